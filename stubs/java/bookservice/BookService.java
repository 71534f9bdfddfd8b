// Stand-in for the app's SOAP BookService (http://www.bookservice.example/services/BookService.asmx),
// a server that can't be had here. JDK only: it answers GetBooksJSON, GetPagesJSON and
// GetPagesPhoto from a plain data file (stubs/books.txt by default) as an ASP.NET service does,
// and serves the photo files that the data names from the photos folder beside that file.
// Run: java -cp target/classes bookservice.BookService [port] [data file]
package bookservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class BookService {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String[] BOOK_KEYS = {"ID", "Name", "Shabak", "Description", "Photo"};
    private static final String[] PAGE_KEYS = {"ID", "BookID", "Priority", "Photo", "PhotoT"};

    private final List<String[]> books = new ArrayList<String[]>();
    private final List<String[]> pages = new ArrayList<String[]>();
    private final File photos;

    private BookService(File data) throws IOException {
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("book")) {
                books.add(Arrays.copyOfRange(fields, 1, 6));
            } else if (fields[0].equals("page")) {
                pages.add(Arrays.copyOfRange(fields, 1, 6));
            }
        }
        pages.sort(Comparator.comparingInt(page -> Integer.parseInt(page[2])));
        photos = new File(data.getAbsoluteFile().getParentFile(), "photos");
    }

    public static HttpServer start(int port, File data) throws IOException {
        final BookService service = new BookService(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/services/BookService.asmx", service::soap);
        server.createContext("/photos/", service::photo);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/books.txt");
        start(port, data);
        System.out.println("BookService on 127.0.0.1:" + port + "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
    }

    private void soap(HttpExchange exchange) throws IOException {
        String xml;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getDocumentElement().getElementsByTagNameNS(ENV, "Body").item(0);
            Element request = element(body.getFirstChild());
            String operation = request.getLocalName();
            Map<String, String> params = new HashMap<String, String>();
            for (Element p = element(request.getFirstChild()); p != null; p = element(p.getNextSibling())) {
                params.put(p.getLocalName(), p.getTextContent());
            }
            String result = answer(operation, params);
            xml = "<" + operation + "Response xmlns=\"http://tempuri.org/\"><" + operation + "Result>"
                    + escape(result) + "</" + operation + "Result></" + operation + "Response>";
        } catch (Exception e) {
            status = 500;
            xml = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
                + "\"><soap:Body>" + xml + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        send(exchange, status, reply);
    }

    private String answer(String operation, Map<String, String> params) {
        switch (operation) {
            case "GetBooksJSON":
                return json(books, BOOK_KEYS);
            case "GetPagesJSON":
                return json(pagesOf(params.get("id")), PAGE_KEYS);
            case "GetPagesPhoto":
                StringBuilder photos = new StringBuilder();
                for (String[] page : pagesOf(params.get("bookID"))) {
                    photos.append(page[3]).append(',');
                }
                return photos.toString();
            default:
                throw new IllegalArgumentException("Unknown operation: " + operation);
        }
    }

    // A non-numeric id throws, which the caller answers with a SOAP Fault.
    private List<String[]> pagesOf(String bookID) {
        String id = Integer.toString(Integer.parseInt(String.valueOf(bookID).trim()));
        List<String[]> found = new ArrayList<String[]>();
        for (String[] page : pages) {
            if (page[1].equals(id)) {
                found.add(page);
            }
        }
        return found;
    }

    private static String json(List<String[]> rows, String[] keys) {
        StringBuilder json = new StringBuilder("[");
        for (String[] row : rows) {
            json.append(json.length() > 1 ? ",{" : "{");
            for (int i = 0; i < keys.length; i++) {
                json.append(i > 0 ? ",\"" : "\"").append(keys[i]).append("\":\"")
                        .append(row[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    private void photo(HttpExchange exchange) throws IOException {
        File file = new File(photos, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The first element from node on, skipping text between elements.
    private static Element element(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
