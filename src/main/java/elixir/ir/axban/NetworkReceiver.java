/*
 * Reacts to connectivity broadcasts by sending the user to ErrorActivity when no network is
 * connected. The check runs only while MyApplication reports an activity as visible. The error
 * screen replaces the app's current task.
 */
package elixir.ir.axban;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver {

    private final String TAG = "NetworkReceiver";
    private final String CONNECTED = "onReceive: Internet found.";
    private final String DISCONNECTED = "onReceive: Internet not found!";
    private final String WIFI_AVAILABLE = "onReceive: Wifi is available.";
    private final String WIFI_NOTAVAILABLE = "onReceive: Wifi is inavailable.";
    private final String _3G_AVAILABLE = "onReceive: 3G is available.";
    private final String _3G_NOTAVAILABLE = "onReceive: 3G is inavailable.";
    private final String WIFI_CONNECTED = "onReceive: Wifi is connected.";
    private final String WIFI_DISCONNECTED = "onReceive: Wifi is not connected.";
    private final String _3G_CONNECTED = "onReceive: 3G is connected.";
    private final String _3G_DISCONNECTED = "onReceive: 3G is not connected.";

    @Override
    public void onReceive(Context context, Intent intent){
        Log.i(TAG, "Inside Broadcast Receiver");
        // Broadcasts that arrive while no activity is reported visible are ignored.
        if(MyApplication.isActivityVisible()){
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService ( Context.CONNECTIVITY_SERVICE );
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network means there is no default network at all, which is treated the
            // same as a network that is not connected.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                ChangeActivity(context);
            }

        }
    }

    public void ChangeActivity(Context context) {

        Intent intentone = new Intent(context.getApplicationContext(), ErrorActivity.class);
        // NEW_TASK lets startActivity run from a receiver's non-activity context, and CLEAR_TASK
        // empties the existing task, so ErrorActivity becomes its only activity.
        intentone.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intentone);


    }

}
