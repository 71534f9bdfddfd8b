/*
 * Walks MainActivity under Robolectric against the local book service. It checks the author text,
 * shown with inter-word justification, and the three books in the horizontal list. A tap on the
 * second book must show its details, large image and bitmap background and hide the author
 * section. A tap on the third must replace those details. The book index button must start
 * BookIndexActivity with the third book's ID and title, and finish this activity.
 */
package elixir.ir.axban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsAuthorAndBooksThenATappedBookAndOpensItsIndex() throws Exception {
        TestBookService.start();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView author = activity.findViewById(R.id.textRules);
        // The expected text is the author resource run through Html.fromHtml and turned into plain
        // text, so any markup in the resource does not count.
        assertEquals(Html.fromHtml(activity.getString(R.string.author)).toString(), author.getText().toString());
        // getJustificationMode exists only from API 26, so this line needs Robolectric to run at
        // that level or above.
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, author.getJustificationMode());

        final HorizontalListView books = activity.findViewById(R.id.HorizontalListView);
        TestBookService.idleUntil(() -> books.getChildCount() == 3);
        assertEquals("دفتر سبز", ((TextView) books.getChildAt(1).findViewById(R.id.TextView_BookName)).getText().toString());
        final ImageView cover = books.getChildAt(1).findViewById(R.id.Img_Book);
        TestBookService.idleUntil(() -> cover.getDrawable() != null);

        books.getChildAt(1).performClick();
        final View bookInfo = activity.findViewById(R.id.BookInfo);
        final ImageView large = activity.findViewById(R.id.BookLarge);
        final View background = activity.findViewById(R.id.LinearLayoutBg);
        // All three conditions are awaited together because each may be set after the tap returns.
        TestBookService.idleUntil(() -> bookInfo.getVisibility() == View.VISIBLE && large.getDrawable() != null
                && background.getBackground() instanceof BitmapDrawable);
        assertEquals(View.GONE, activity.findViewById(R.id.AboutAuthor).getVisibility());
        assertEquals("نام اثر : دفتر سبز", ((TextView) activity.findViewById(R.id.Name)).getText().toString());
        assertEquals("شابک : 978-600-00-0002-8", ((TextView) activity.findViewById(R.id.Shabak)).getText().toString());
        assertEquals("توضیحات : دومین کتاب عکس، با سه صفحه.", ((TextView) activity.findViewById(R.id.Description)).getText().toString());

        // There is no wait after this second tap, so the test expects the details to change at
        // once.
        books.getChildAt(2).performClick();
        assertEquals("نام اثر : دفتر آبی", ((TextView) activity.findViewById(R.id.Name)).getText().toString());

        activity.findViewById(R.id.button_bookindex).performClick();
        Intent index = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookIndexActivity.class.getName(), index.getComponent().getClassName());
        assertEquals("3", index.getStringExtra("_BookID"));
        assertEquals("دفتر آبی", index.getStringExtra("_Title"));
        assertTrue(activity.isFinishing());
    }
}
