// Stand-in for the app's score server: POST /saveMB stores a posted score {s, d, o, v}; GET /topMB
// answers the stored scores as a JSON array of {s, d}, highest score first, at most 20.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScoreServer {
    private static final int TOP_COUNT = 20;

    private final HttpServer server;
    private final List<JSONObject> scores = new ArrayList<JSONObject>();

    /** Listens at the host and port that url names. */
    public ScoreServer(String url) throws IOException {
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/saveMB", this::save);
        server.createContext("/topMB", this::top);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void save(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            answer(exchange, 405, "");
            return;
        }
        try {
            JSONObject score = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            score.getInt("s");
            score.getString("d");
            synchronized (scores) {
                scores.add(score);
            }
            answer(exchange, 200, "");
        } catch (JSONException e) {
            answer(exchange, 400, e.getMessage());
        }
    }

    private void top(HttpExchange exchange) throws IOException {
        JSONArray top = new JSONArray();
        synchronized (scores) {
            scores.sort(Comparator.comparingInt((JSONObject score) -> score.optInt("s")).reversed());
            for (JSONObject score : scores.subList(0, Math.min(TOP_COUNT, scores.size()))) {
                try {
                    top.put(new JSONObject().put("s", score.getInt("s")).put("d", score.getString("d")));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        answer(exchange, 200, top.toString());
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
