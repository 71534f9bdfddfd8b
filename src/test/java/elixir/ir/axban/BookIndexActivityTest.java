/*
 * Drives BookIndexActivity under Robolectric against the local book service. open() builds the
 * activity with a book ID and a title in its intent, then waits until the activity's static
 * progress dialog has been dismissed. The first test checks the toolbar title, the three grid
 * cells in priority order, a loaded thumbnail, the intent a tapped cell sends, and the toolbar's
 * back arrow. The second checks that an unknown or empty book ID leaves the grid empty and starts
 * nothing.
 */
package elixir.ir.axban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import Adapt.BookIndex.ItemField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookIndexActivityTest {

    private static BookIndexActivity open(String bookID, String title) throws Exception {
        TestBookService.start();
        Intent intent = new Intent().putExtra("_BookID", bookID).putExtra("_Title", title);
        // The dialog is static and outlives each activity, so it is cleared first; otherwise the
        // wait below could see a previous run's dismissed dialog and return at once.
        BookIndexActivity.dialog = null;
        BookIndexActivity activity = Robolectric.buildActivity(BookIndexActivity.class, intent).setup().get();
        TestBookService.idleUntil(() -> shadowOf(BookIndexActivity.dialog).hasBeenDismissed());
        return activity;
    }

    @Test
    public void showsTheBooksPagesAndOpensTheTappedOneThenGoesBack() throws Exception {
        BookIndexActivity activity = open("1", "دفتر سرخ");
        assertEquals("دفتر سرخ", ((TextView) activity.findViewById(R.id.text_view_toolbar_title)).getText().toString());
        final GridView grid = activity.findViewById(R.id.gridview);
        TestBookService.idleUntil(() -> grid.getChildCount() == 3);
        assertEquals("1", ((ItemField) grid.getAdapter().getItem(0)).get_Priority());
        assertEquals("3", ((ItemField) grid.getAdapter().getItem(2)).get_Priority());
        final ImageView thumbnail = grid.getChildAt(2).findViewById(R.id.Img_PhotoT);
        // The thumbnail can be set after the cell exists, so the test waits for it before tapping
        // that cell.
        TestBookService.idleUntil(() -> thumbnail.getDrawable() != null);

        grid.performItemClick(grid.getChildAt(2), 2, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("_ID"));
        assertEquals("1", page.getStringExtra("_BookID"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation button is found by its type rather than by an ID, so the loop keeps the
        // last ImageButton among the toolbar's children.
        ImageButton arrow = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                arrow = (ImageButton) toolbar.getChildAt(i);
            }
        }
        assertNotNull(arrow.getDrawable());
        arrow.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownOrEmptyBookIdLeavesTheGridEmpty() throws Exception {
        for (String bookID : new String[] {"99", ""}) {
            BookIndexActivity activity = open(bookID, "");
            GridView grid = activity.findViewById(R.id.gridview);
            // Either outcome passes here: no adapter at all, or an adapter with no items.
            assertTrue(grid.getAdapter() == null || grid.getAdapter().isEmpty());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
