/*
 * Stand-in for the app's server, which can't be had here. It serves what AppService calls: the
 * notification history, read from a JSON file on every request, and the registration of push
 * tokens, kept in memory while it runs. Start it with a port and the notifications file:
 *
 *     java stubs/server/catalogserver/CatalogServer.java 8080 stubs/server/notifications.json
 */
package catalogserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CatalogServer {
    private final HttpServer server;
    private final Path notifications;
    private final Set<String> tokens = new LinkedHashSet<>();

    public CatalogServer(int port, Path notifications) throws IOException {
        this.notifications = notifications;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        CatalogServer server = new CatalogServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        server.start();
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + args[0] + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Set<String> tokens() {
        return new LinkedHashSet<>(tokens);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (method.equals("GET") && path.equals("/api/notification/history") && "type=android".equals(query)) {
            answer(exchange, 200, history());
        } else if (method.equals("POST") && (path.equals("/api/app/register") || path.equals("/api/app/remove"))) {
            Map<String, String> form = form(new String(readAll(exchange), StandardCharsets.UTF_8));
            String token = form.get("token");
            if (token == null || token.isEmpty()) {
                answer(exchange, 200, "{\"errors\":[\"token is missing\"],\"result\":null}");
                return;
            }
            boolean register = path.endsWith("register");
            synchronized (this) {
                if (register ? tokens.add(token) : tokens.remove(token)) {
                    System.out.println((register ? "registered " : "removed ") + token + " (" + form.get("appName") + ")");
                }
            }
            answer(exchange, 200, "{\"errors\":[],\"result\":null}");
        } else {
            answer(exchange, 404, "{\"errors\":[\"not found\"],\"result\":null}");
        }
    }

    /** The notifications file holds the JSON array; a file that can't be read is reported as an error. */
    private String history() {
        try {
            String list = new String(Files.readAllBytes(notifications), StandardCharsets.UTF_8).trim();
            if (!list.startsWith("[") || !list.endsWith("]")) {
                throw new IOException("not a JSON array");
            }
            return "{\"errors\":[],\"result\":{\"notifications\":" + list + "}}";
        } catch (IOException e) {
            return "{\"errors\":[\"notifications are unavailable\",\"" + notifications.getFileName() + ": "
                    + e.getMessage().replace("\\", "\\\\").replace("\"", "\\\"") + "\"],\"result\":null}";
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
