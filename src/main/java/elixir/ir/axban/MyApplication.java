/*
 * Keeps a static flag saying whether one of the app's activities is in the foreground. It
 * registers itself for activity lifecycle callbacks in onCreate, sets the flag on each resume and
 * clears it on each pause; the other callbacks do nothing.
 */
package elixir.ir.axban;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether one of the app's activities is on screen, for NetworkReceiver.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static boolean activityVisible;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityVisible = true;
    }

    /**
     * When one activity opens another, the old one pauses before the new one resumes, so the flag
     * ends true.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        activityVisible = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
