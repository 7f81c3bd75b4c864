/*
 * Gives the settings of any key as just that key under Segment.io with an empty plan, where
 * Segment's service returns the project's saved settings.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Part of the backend stand-in: takes the calls that the analytics library (Segment) makes in
 * builds with analytics off, which the app sends to its own host: the project settings
 * (GET /v1/projects/KEY/settings) and batches of events (POST /v1/import), whose events it keeps.
 */
final class Segment {

    private final List<JsonObject> events = new ArrayList<>();

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply = "{}";
        if (path.endsWith("/settings")) {
            String key = path.split("/")[3];
            reply = "{\"integrations\":{\"Segment.io\":{\"apiKey\":\"" + key + "\"}},\"plan\":{}}";
        } else {
            InputStream in = exchange.getRequestBody();
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JsonArray batch = body.getAsJsonObject().getAsJsonArray("batch");
            synchronized (events) {
                for (JsonElement event : batch) events.add(event.getAsJsonObject());
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
