package elixir.ir.axban;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by NetworkReceiver in place of every other screen when the network is lost.
 */
public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
    }
}
