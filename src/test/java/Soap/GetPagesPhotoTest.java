package Soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Adapt.BookList.BookListSoap;
import Adapt.BookList.JsonParserFlickr;

import elixir.ir.axban.TestBookService;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;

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
    public void withNoServerTheCallReturnsTheErrorWhichParsesToNull() throws Exception {
        TestBookService.start();
        String closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = String.valueOf(socket.getLocalPort());
        }
        System.setProperty("http.proxyPort", closedPort);
        try {
            String reply = new BookListSoap().Call();
            assertTrue(reply, reply.contains("ConnectException"));
            String json = "{\"items\":" + reply + "}";
            assertNull(new JsonParserFlickr().getFeedsPhotosPublic(new ByteArrayInputStream(json.getBytes("UTF-8"))));
        } finally {
            TestBookService.start();
        }
    }
}
