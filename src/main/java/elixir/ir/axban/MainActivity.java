package elixir.ir.axban;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Start screen. Its layout holds MainFragment, which shows the author's text and the books.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
