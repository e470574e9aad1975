// Stand-in for the analytics server that the checkout uploads its events to, which can't be had here:
// a small HTTP server on this machine that keeps the events it is posted as a JSON array (2xx), and
// refuses any other body (4xx).
package analyticsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsServer {
    /** The events posted so far, in order. */
    public final List<Object> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Listens on localhost at [port] (0 picks a free one), at /analytics. */
    public AnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/analytics", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        try {
            JSONArray posted = new JSONArray(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            for (int index = 0; index < posted.length(); index++) {
                events.add(posted.get(index));
            }
        } catch (JSONException e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
