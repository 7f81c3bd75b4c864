// Stands in for Recombee's recommendation API (rapi.recombee.com), the server behind the served
// Recombee Java client (com.recombee:api-client 4.1.0) that the app builds in
// dagger/module/NetworkModule and calls in interactors/GetRecomendationInteractor; it can't be had.
// Part of the backend stand-in, served on its port: it answers the call the app makes,
// RecommendItemsToUser (POST /<database id>/recomms/users/<user id>/items/?hmac_timestamp=..&hmac_sign=..
// with a JSON body: count, scenario, cascadeCreate, filter, ...), from the data set. Its items are
// the contents of every language, id "<language>-<locale>-<content id>", with the properties the
// app's filter reads: published (the public date has come), restricted, language, and locale
// ("en": the data set's titles, summaries and translations are English). The filter's
// 'property'==value terms joined by "and" choose the items; they are ranked for the user: nearest
// the user's level in that language first, then most topics shared with the user's favourites,
// then newest; count limits the list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Recombee {

    /** Path of RecommendItemsToUser: /<database id>/recomms/users/<user id>/items/. */
    static final Pattern RECOMMEND_ITEMS_TO_USER = Pattern.compile("^/[^/]+/recomms/users/([^/]+)/items/?$");
    private static final Pattern TERM = Pattern.compile("^'([A-Za-z_]+)'\\s*==\\s*(true|false|\"[^\"]*\"|-?\\d+)$");
    private static final String LOCALE = "en";

    private final DataSet data;
    private final Accounts accounts;

    Recombee(DataSet data, Accounts accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    /**
     * The hmac_timestamp and hmac_sign in the query are never checked here, whereas Recombee
     * refuses a request whose signature does not match.
     */
    void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject reply;
        Matcher path = RECOMMEND_ITEMS_TO_USER.matcher(exchange.getRequestURI().getPath());
        try {
            if (!path.matches() || !exchange.getRequestMethod().equals("POST")) {
                throw new IllegalStateException("No such endpoint: " + exchange.getRequestURI().getPath());
            }
            reply = recommendItemsToUser(path.group(1), JsonParser.parseString(new String(
                    exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IllegalArgumentException | JsonParseException e) {
            code = 400;
            reply = Json.obj("statusCode", code, "message", e.getMessage());
        } catch (IllegalStateException e) {
            code = 404;
            reply = Json.obj("statusCode", code, "message", e.getMessage());
        }
        byte[] bytes = Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private JsonObject recommendItemsToUser(String userId, JsonObject body) {
        Accounts.User user = null;
        for (Accounts.User u : accounts.users.values()) {
            if (String.valueOf(Json.num(u.profile, "user_id", -1)).equals(userId)) user = u;
        }
        // With cascadeCreate an unknown user is not stored here, only ranked as having level 0 and
        // no favourites, where Recombee creates the user.
        if (user == null && !(body.has("cascadeCreate") && body.get("cascadeCreate").getAsBoolean())) {
            throw new IllegalStateException("User " + userId + " not found");
        }
        List<JsonPrimitive[]> terms = filter(body.has("filter") ? body.get("filter").getAsString() : "");
        long now = Accounts.now();
        List<JsonObject> items = new ArrayList<>();
        for (DataSet.Lang lang : data.langs.values()) {
            Set<String> liked = new HashSet<>();
            if (user != null) {
                for (Map.Entry<Long, JsonObject> e : user.lang(lang.code).learning.entrySet()) {
                    if (Json.str(e.getValue(), "type", "").equals("favorite") && !e.getValue().get("removed").getAsBoolean()
                            && lang.contents.containsKey(e.getKey())) {
                        liked.addAll(topics(lang.contents.get(e.getKey())));
                    }
                }
            }
            long level = user == null ? 0 : Json.num(user.languages.get(lang.code), "level", 0);
            for (JsonObject content : lang.contents.values()) {
                Set<String> shared = topics(content);
                shared.retainAll(liked);
                JsonObject item = Json.obj("id", lang.code + "-" + LOCALE + "-" + content.get("id").getAsLong(),
                        "published", Json.num(content, "public", 0) <= now, "restricted", Json.num(content, "restricted", 0) == 1,
                        "language", lang.code, "locale", LOCALE, "distance", Math.abs(Json.num(content, "difficulty", 1) - level),
                        "shared", shared.size(), "public", Json.num(content, "public", 0));
                if (matches(item, terms)) items.add(item);
            }
        }
        items.sort(Comparator.comparingLong((JsonObject i) -> Json.num(i, "distance", 0))
                .thenComparing(i -> -Json.num(i, "shared", 0)).thenComparing(i -> -Json.num(i, "public", 0)));
        JsonArray recomms = new JsonArray();
        // A body without count gives an empty list here, while Recombee requires count.
        long count = body.has("count") ? body.get("count").getAsLong() : 0;
        for (JsonObject item : items.subList(0, (int) Math.min(count, items.size()))) {
            // Only ids are returned: returnProperties and the other body fields that ask for item
            // values are ignored, unlike Recombee.
            recomms.add(Json.obj("id", Json.str(item, "id", "")));
        }
        return Json.obj("recommId", UUID.randomUUID().toString(), "recomms", recomms, "numberNextRecommsCalls", 0);
    }

    private static Set<String> topics(JsonObject content) {
        Set<String> topics = new HashSet<>();
        for (String topic : Json.str(content, "topics", "").split(",")) if (!topic.isBlank()) topics.add(topic.trim());
        return topics;
    }

    /** The filter's terms, 'property'==value joined by "and"; anything else is refused. */
    private static List<JsonPrimitive[]> filter(String filter) {
        List<JsonPrimitive[]> terms = new ArrayList<>();
        if (filter.isBlank()) return terms;
        // Recombee's ReQL filters may also use other operators, or, not and parentheses, all of
        // which fail here with status 400.
        for (String part : filter.split("\\s+and\\s+")) {
            Matcher term = TERM.matcher(part.trim());
            if (!term.matches()) throw new IllegalArgumentException("Filter term not understood: " + part);
            String value = term.group(2);
            JsonPrimitive wanted = value.startsWith("\"") ? new JsonPrimitive(value.substring(1, value.length() - 1))
                    : value.equals("true") || value.equals("false") ? new JsonPrimitive(Boolean.parseBoolean(value))
                    : new JsonPrimitive(Long.parseLong(value));
            terms.add(new JsonPrimitive[]{new JsonPrimitive(term.group(1)), wanted});
        }
        return terms;
    }

    private static boolean matches(JsonObject item, List<JsonPrimitive[]> terms) {
        for (JsonPrimitive[] term : terms) {
            JsonElement value = item.get(term[0].getAsString());
            if (value == null || !value.equals(term[1])) return false;
        }
        return true;
    }
}
