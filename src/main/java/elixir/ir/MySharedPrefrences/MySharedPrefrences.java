package elixir.ir.MySharedPrefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPrefrences {

    public static void setSharedString(Context context, String KEY, String VALUE) {
        if (context != null) {
            // Each key gets its own preferences file named after the key, with the value stored
            // under that same key inside it, so reads must open the file the same way.
            SharedPreferences preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY, VALUE);
            editor.commit();
        }

    }

    public static String getSharedString(Context context, String KEY) {
        // Returns an empty string when the context is null or the key was never set.
        String str = "";
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
            str = preferences.getString(KEY, "");
        }
        return str;
    }


}
