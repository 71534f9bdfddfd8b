/*
 * Checks what a connectivity broadcast starts while MainActivity is set up. With no active network
 * and an activity on screen, it must start ErrorActivity with the new-task and clear-task flags.
 * With Wi-Fi connected it must start nothing, and with no network after the activity is paused and
 * stopped it must also start nothing.
 */
package elixir.ir.axban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    private static Intent broadcast(Application app) {
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered through the main looper, so idling it runs the receiver
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lostNetworkOnScreenOpensErrorActivityAndNothingElseDoes() throws Exception {
        TestBookService.start();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        shadowOf(cm).setActiveNetworkInfo(null);
        Intent error = broadcast(app);
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask keeps only these two flags, so other flags the intent may carry do not fail the
        // check.
        assertEquals(flags, error.getFlags() & flags);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertNull(broadcast(app));

        shadowOf(cm).setActiveNetworkInfo(null);
        // Pausing makes MyApplication.isActivityVisible false; with that, the same lost network is
        // expected to start nothing.
        main.pause().stop();
        assertNull(broadcast(app));
    }
}
