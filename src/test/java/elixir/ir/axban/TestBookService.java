package elixir.ir.axban;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bookservice.BookService;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the BookService stand-in on this machine and routes the app's requests for
 * www.bookservice.example to it through the JVM's proxy settings.
 */
public final class TestBookService {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = BookService.start(0, new File("stubs/books.txt"));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    // Routes the app's requests to a free port where nothing listens; start() routes them back.
    public static void routeToNothingListening() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    // Runs the main looper, whose clock also drives animations, until done or twenty seconds pass.
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
