/*
 * Checks GetPagesPhoto against the local book service that TestBookService starts: for book 2 it
 * must return the three photo URLs as one comma-joined string that ends in a comma. When the proxy
 * port points where nothing listens, it and the other two service calls must throw a
 * RuntimeException instead of returning.
 */
package Soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import Adapt.BookIndex.BookIndexSoap;
import Adapt.BookList.BookListSoap;

import elixir.ir.axban.TestBookService;

import org.junit.Test;

public class GetPagesPhotoTest {

    @Test
    public void returnsThePhotosOfTheBookAskedFor() throws Exception {
        TestBookService.start();
        assertEquals("http://www.bookservice.example/photos/page2_1.png,"
                + "http://www.bookservice.example/photos/page2_2.png,"
                + "http://www.bookservice.example/photos/page2_3.png,", new GetPagesPhoto().Call("2"));
    }

    @Test
    public void withNoServerEachCallThrowsRatherThanReturningTheErrorAsAReply() throws Exception {
        TestBookService.start();
        TestBookService.routeToNothingListening();
        try {
            assertThrows(RuntimeException.class, () -> new BookListSoap().Call());
            assertThrows(RuntimeException.class, () -> new BookIndexSoap().Call("1"));
            assertThrows(RuntimeException.class, () -> new GetPagesPhoto().Call("1"));
        } finally {
            // Points requests back at the running service so that later tests are unaffected.
            TestBookService.start();
        }
    }
}
