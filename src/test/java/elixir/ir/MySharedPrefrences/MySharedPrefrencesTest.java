/*
 * Runs under Robolectric with the application context. It checks that a string stored under a key
 * reads back unchanged, and that a key never written reads as the empty string rather than null.
 */
package elixir.ir.MySharedPrefrences;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySharedPrefrencesTest {

    @Test
    public void savedStringIsReadBackAndUnsetKeyReadsEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        MySharedPrefrences.setSharedString(context, "lastBook", "2");
        assertEquals("2", MySharedPrefrences.getSharedString(context, "lastBook"));
        assertEquals("", MySharedPrefrences.getSharedString(context, "neverSet"));
    }
}
