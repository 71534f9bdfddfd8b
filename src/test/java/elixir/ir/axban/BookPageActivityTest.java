/*
 * Drives BookPageActivity under Robolectric against the local book service. open() starts it with
 * a book ID and a page ID in its intent, then waits until its ViewPager has an adapter and at
 * least one child. One test checks which page is shown first and the photo URL that a shown page
 * carries as its tag. The other checks that, after a fetch fails, the pages loaded earlier for
 * another book are not shown.
 */
package elixir.ir.axban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookPageActivityTest {

    private static ViewPager open(String bookID, String pageID) throws Exception {
        TestBookService.start();
        Intent intent = new Intent().putExtra("_BookID", bookID).putExtra("_ID", pageID);
        BookPageActivity activity = Robolectric.buildActivity(BookPageActivity.class, intent).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewer);
        TestBookService.idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        return pager;
    }

    @Test
    public void opensAtTheTappedPageAndANonNumericPageAtTheFirst() throws Exception {
        ViewPager pager = open("2", "2");
        assertEquals(3, pager.getAdapter().getCount());
        // Page ID "2" opens at index 2, the last of book 2's three photos; the non-numeric "x"
        // below opens at index 0.
        assertEquals(2, pager.getCurrentItem());
        String third = "http://www.bookservice.example/photos/page2_3.png";
        boolean shown = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown |= third.equals(pager.getChildAt(i).getTag());
        }
        assertTrue(shown);

        pager = open("2", "x");
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aFailedFetchShowsNoneOfThePagesLoadedBefore() throws Exception {
        // Loading book 2 first leaves its pages in the static jsonString, which the test then
        // waits to see become null after the failed fetch.
        open("2", "0");
        TestBookService.routeToNothingListening();
        try {
            BookPageActivity activity = Robolectric.buildActivity(BookPageActivity.class,
                    new Intent().putExtra("_BookID", "1").putExtra("_ID", "0")).setup().get();
            TestBookService.idleUntil(() -> BookPageActivity.jsonString == null);
            // One more idle runs any work still queued on the main looper before the adapter is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(((ViewPager) activity.findViewById(R.id.viewer)).getAdapter());
        } finally {
            TestBookService.start();
        }
    }
}
