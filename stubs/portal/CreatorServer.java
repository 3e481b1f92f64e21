/*
 * Stand-in for the form server behind Main3Activity.url, which can't be reached here. It takes
 * the POSTed application at /legaladvice/creator.php, keeps it with all its fields, prints it and
 * answers with the application's new registration number (1, 2, 3 ...).
 * Start alone: java stubs/portal/CreatorServer.java PORT
 */
package portal;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreatorServer {
    public final List<Map<String, String>> applications = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public CreatorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/legaladvice/creator.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = new LinkedHashMap<>();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            int number;
            synchronized (applications) {
                applications.add(fields);
                number = applications.size();
            }
            System.out.println("application " + number + ": " + fields);
            byte[] reply = String.valueOf(number).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/legaladvice/creator.php";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CreatorServer creator = new CreatorServer(Integer.parseInt(args[0]));
        System.out.println("listening at " + creator.url());
    }
}
