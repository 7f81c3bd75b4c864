// Part of the backend stand-in (see BackendServer): users, passwords, authorization codes,
// access/refresh tokens, sign-up, and the per-user state that the app's posts change.
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

final class Accounts {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final long CODE_LIFETIME_SECONDS = 600;

    private final DataSet data;
    final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeExpiry = new ConcurrentHashMap<>();
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> visitorHashes = new ConcurrentHashMap<>();
    volatile long tokenLifetimeSeconds;
    private long nextUserId = 1000;

    Accounts(DataSet data) {
        this.data = data;
        this.tokenLifetimeSeconds = Json.num(data.settings, "token_lifetime_seconds", 3600);
        for (JsonElement e : data.users) {
            JsonObject seed = e.getAsJsonObject().deepCopy();
            User user = new User(seed);
            users.put(user.email().toLowerCase(Locale.ROOT), user);
            nextUserId = Math.max(nextUserId, Json.num(seed, "user_id", 0) + 1);
            user.seedLists(data);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    User require(String email) {
        User user = users.get(email.toLowerCase(Locale.ROOT));
        if (user == null) throw new IllegalArgumentException("no user " + email);
        return user;
    }

    private User byLogin(String login) {
        if (login == null) return null;
        User user = users.get(login.toLowerCase(Locale.ROOT));
        if (user != null) return user;
        for (User u : users.values()) if (login.equalsIgnoreCase(Json.str(u.profile, "username", ""))) return u;
        return null;
    }

    // ------------------------------------------------------------ auth endpoints

    /** ordinary-auth/: login + password (plain or its md5 hex, as the app sends) -> code. */
    Reply ordinaryAuth(Request r) {
        String login = r.get("login", "").trim();
        User user = byLogin(login);
        if (login.isEmpty() || user == null) {
            return Reply.error(400, "empty_user", "No user with this email or username");
        }
        if (r.get("impersonate_id") != null && !r.get("impersonate_id").isEmpty()) {
            return Reply.error(400, "access_denied", "Impersonation is not allowed");
        }
        String password = r.get("password", "");
        if (!password.equals(user.password) && !password.equalsIgnoreCase(BackendServer.md5Hex(user.password))) {
            return Reply.error(400, "invalid_password", "The password is incorrect");
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, user.email());
        codeExpiry.put(code, now() + CODE_LIFETIME_SECONDS);
        return Reply.json(Json.obj("success", true, "code", code, "state", r.get("state", "auth")));
    }

    /** token/: authorization code -> access and refresh token (with the user's data). */
    Reply token(Request r) {
        if (!r.get("grant_type", "authorization_code").equals("authorization_code")) {
            return Reply.error(400, "unsupported_grant_type", "Grant type not supported here");
        }
        String code = r.get("code");
        String email = code == null ? null : codes.remove(code);
        Long expiry = code == null ? null : codeExpiry.remove(code);
        if (email == null || expiry == null || expiry < now()) {
            return Reply.error(400, "invalid_grant", "Authorization code doesn't exist or is invalid for the client");
        }
        return Reply.json(issue(require(email)));
    }

    /** refresh/: refresh token -> new access and refresh token; the old refresh token is used up. */
    Reply refresh(Request r) {
        if (!r.get("grant_type", "refresh_token").equals("refresh_token")) {
            return Reply.error(400, "unsupported_grant_type", "Grant type not supported here");
        }
        String email = r.get("refresh_token") == null ? null : refreshTokens.remove(r.get("refresh_token"));
        if (email == null) {
            return Reply.error(400, "invalid-refresh", "Invalid refresh token");
        }
        return Reply.json(issue(require(email)));
    }

    private JsonObject issue(User user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Token(user.email(), now() + tokenLifetimeSeconds));
        refreshTokens.put(refresh, user.email());
        return Json.obj("success", true, "access_token", access, "expires_in", tokenLifetimeSeconds,
                "token_type", "Bearer", "scope", null, "refresh_token", refresh,
                "userData", userData(user), "serverSettings", data.serverSettings());
    }

    User userForToken(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        if (token == null || token.expiresAt < now()) return null;
        return users.get(token.email.toLowerCase(Locale.ROOT));
    }

    /** The 400 body the app's token checks read for a missing, unknown or expired token. */
    Reply tokenError(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        if (token != null) return Reply.error(400, "expired", "The access token provided has expired");
        return Reply.error(400, "invalid-access", "The access token provided is invalid");
    }

    void expireAll() {
        for (Token t : accessTokens.values()) t.expiresAt = now() - 1;
    }

    /** signup/: creates a user (primary language from the URL), answers SignResponse. */
    Reply signUp(Request r) {
        String email = r.get("email", "").trim();
        String password = r.get("password", "");
        // Error codes as the app's sign-up presenters read them: 1 email used, 2 user name used,
        // 3 email invalid; a short password has no code of its own there.
        if (!EMAIL.matcher(email).matches()) {
            return Reply.json(Json.obj("data", Json.obj("success", 0, "error_code", 3)));
        }
        if (password.length() < 6) {
            return Reply.json(Json.obj("data", Json.obj("success", 0, "error_code", 4)));
        }
        synchronized (this) {
            if (users.containsKey(email.toLowerCase(Locale.ROOT))) {
                return Reply.json(Json.obj("data", Json.obj("success", 0, "error_code", 1)));
            }
            String lang = r.lang != null ? r.lang : data.langs.keySet().iterator().next();
            JsonArray languages = new JsonArray();
            languages.add(Json.obj("code", lang, "level", 0));
            JsonObject seed = Json.obj("user_id", nextUserId++, "email", email, "username", email.split("@")[0],
                    "password", password, "primary_lang", lang, "languages", languages, "role_code", "user",
                    "daily_goal", 0, "language_level", "0", "created", now(), "favorites", new JsonArray(),
                    "playlists", new JsonArray());
            User user = new User(seed);
            user.visitorHash = r.get("visitor-hash");
            user.posted(Json.obj("action", "signup", "appsflyer_id", r.get("appsflyer_id"), "device_id", r.get("device_id"),
                    "app_version", r.get("app_version"), "os_version", r.get("os_version")));
            users.put(email.toLowerCase(Locale.ROOT), user);
        }
        return Reply.json(Json.obj("data", Json.obj("success", 1, "error_code", null)));
    }

    // ------------------------------------------------------------ user data

    /** UserData as net/models/userdata/UserData reads it. */
    JsonObject userData(User u) {
        JsonObject p = u.profile;
        JsonObject reminders = Json.obj("daily_practice", u.settings.get("reminder_time"));
        JsonObject review = u.reviewData != null ? u.reviewData
                : Json.obj("is_shown", false, "first_touch", 0, "last_answer", 0, "answers_count", 0, "enabled", true);
        // UserMapper reads the subscription of every user; an unpaid one is on the free plan
        // (SubscriptionUtil.isFreePlan: "app-free", teachers "app-teacher-free").
        JsonObject subscription = Json.obj("product_id", Json.str(p, "role_code", "").equals("teacher")
                ? "app-teacher-free" : "app-free", "is_trial", 0, "plan_cancelled", 0, "term_end_timestamp", 0,
                "trial_end_timestamp", 0);
        if (u.paid) {
            subscription = Json.obj("order_id", "stand-in-" + Json.num(p, "user_id", 0), "is_paused", false,
                    "payment_amount", "", "plan_cancelled", u.planCancelled ? 1 : 0, "product_id", "plus",
                    "purchase_token", "", "seats", "1", "term_end_timestamp", now() + 30L * 86400, "is_trial", 0,
                    "trial_end_timestamp", 0);
        }
        return Json.obj("user_id", Json.str(p, "user_id", "0"), "username", Json.str(p, "username", ""),
                "email", u.email(), "created", Json.num(p, "created", 0),
                "primary_lang", u.primaryLang(), "role_code", Json.str(p, "role_code", "user"),
                "daily_goal", intOf(u.setting("daily_goal", Json.str(p, "daily_goal", "0"))),
                "daily_goal_points", u.totalPoints(),
                "language_level", u.setting("language_level", Json.str(p, "language_level", "0")),
                "preset_step", u.setting("preset_step", Json.str(p, "preset_step", "0")),
                "chinese_questions", intOf(u.setting("chinese_questions", "0")),
                "pinyin_questions", intOf(u.setting("pinyin_questions", "0")),
                "use_traditional", u.setting("use_traditional", "0"),
                "android_mobile_help", u.setting("android_mobile_help", ""),
                "isBeta", false, "is_expects_payment_data", !u.paid, "isTrial", false,
                "payment_system", u.paid ? "google" : "", "plan_amount", u.paid ? "1" : "0",
                "plan_cancelled", u.planCancelled ? "1" : "0", "premium_plan", u.paid ? "2" : "0",
                "product_app_name_localized", u.paid ? "Plus" : "", "purchased_by", u.paid ? "self" : "",
                "reminders", reminders, "review_data", review, "seats", "1", "subscription", subscription,
                "ab_tests", visitorHashResponse(u.visitorHash), "paywall", u.paid ? 0 : 1);
    }

    static int intOf(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** VisitorHashResponse: the visitor's hash and the A/B tests with its variations. */
    JsonObject visitorHashResponse(String hash) {
        String h = hash == null || hash.isEmpty() ? "" : hash;
        JsonArray tests = new JsonArray();
        for (JsonElement e : data.settings.getAsJsonArray("ab_tests")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int variation = h.isEmpty() ? 0 : Math.floorMod((h + Json.str(t, "id", "")).hashCode(), 2);
            t.addProperty("variation", variation);
            t.addProperty("variation_name", variation == 0 ? "control" : "variant");
            tests.add(t);
        }
        return Json.obj("success", true, "hash", h, "data", tests);
    }

    private static final class Token {
        final String email;
        volatile long expiresAt;

        Token(String email, long expiresAt) {
            this.email = email;
            this.expiresAt = expiresAt;
        }
    }

    /** One user and everything the app stored for them. */
    static final class User {
        final JsonObject profile;
        final String password;
        volatile boolean paid;
        volatile boolean planCancelled;
        volatile String visitorHash;
        volatile JsonObject reviewData;
        final Map<String, String> settings = new ConcurrentHashMap<>();
        final List<JsonObject> posted = new CopyOnWriteArrayList<>();
        /** code -> {code, level, updated, deleted, primary}. */
        final Map<String, JsonObject> languages = new ConcurrentHashMap<>();
        final Map<String, LangState> langStates = new ConcurrentHashMap<>();
        /** yyyy-MM-dd -> points of that day. */
        final Map<String, Integer> points = new ConcurrentHashMap<>();
        volatile int spentPoints;
        volatile boolean freezeBought;
        final List<String> recoveredDays = new CopyOnWriteArrayList<>();
        /** "type:id" -> {rating, comment, updated}. */
        final Map<String, JsonObject> ratings = new ConcurrentHashMap<>();
        volatile String genres = "";

        User(JsonObject seed) {
            this.profile = seed;
            this.password = Json.str(seed, "password", "");
            for (JsonElement e : seed.getAsJsonArray("languages")) {
                JsonObject l = e.getAsJsonObject();
                String code = Json.str(l, "code", "");
                languages.put(code, Json.obj("code", code, "level", Json.num(l, "level", 0), "updated", Json.num(seed, "created", 0),
                        "deleted", false, "primary", code.equals(Json.str(seed, "primary_lang", ""))));
            }
            if (seed.has("assignments")) settings.put("assignments", seed.get("assignments").toString());
        }

        void seedLists(DataSet data) {
            LangState state = lang(primaryLang());
            long created = Json.num(profile, "created", 0);
            for (JsonElement e : profile.getAsJsonArray("favorites")) {
                state.learning.put(e.getAsLong(), Json.obj("type", "favorite", "date", created, "updated", created, "removed", false));
            }
            long id = 1;
            for (JsonElement e : profile.getAsJsonArray("playlists")) {
                JsonObject p = e.getAsJsonObject();
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement i : p.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    items.add(Json.obj("id", item.get("id"), "type", item.get("type"), "added_at", Json.num(p, "created_at", created)));
                }
                state.playlists.put(Json.str(p, "uuid", ""), new Playlist(id++, Json.str(p, "uuid", ""), Json.str(p, "title", ""),
                        Json.num(p, "created_at", created), items, created));
            }
        }

        String email() {
            return Json.str(profile, "email", "");
        }

        String primaryLang() {
            return Json.str(profile, "primary_lang", "es");
        }

        String setting(String key, String fallback) {
            String value = settings.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int totalPoints() {
            int total = 0;
            for (int p : points.values()) total += p;
            return total - spentPoints;
        }

        LangState lang(String code) {
            return langStates.computeIfAbsent(code, c -> new LangState());
        }

        void posted(JsonObject what) {
            what.addProperty("at", now());
            posted.add(what);
        }
    }

    /** What a user stored for one language. */
    static final class LangState {
        /** definition id -> VocabModel fields + "updated". */
        final Map<Long, JsonObject> vocab = new ConcurrentHashMap<>();
        /** "type:entity" -> FluencyModelResponse fields + "updated". */
        final Map<String, JsonObject> fluency = new ConcurrentHashMap<>();
        /** caption id -> when it was marked known. */
        final Map<Long, Long> knownCaptions = new ConcurrentHashMap<>();
        /** content id -> {type favorite|now-learning, date, updated, removed}. */
        final Map<Long, JsonObject> learning = new ConcurrentHashMap<>();
        /** "content:id" / "flashcard:id" -> {answers_all, answers_correct, watched, updated}. */
        final Map<String, JsonObject> school = new ConcurrentHashMap<>();
        /** content id -> ContentStatusModel fields + "updated". */
        final Map<Long, JsonObject> contentStatus = new ConcurrentHashMap<>();
        /** deck id -> FlashcardUsageModel fields + "updated". */
        final Map<Long, JsonObject> deckUsage = new ConcurrentHashMap<>();
        /** course id -> {id, subscribed, date}. */
        final Map<Long, JsonObject> courses = new ConcurrentHashMap<>();
        final Map<String, Playlist> playlists = new ConcurrentHashMap<>();
        final Map<String, Long> deletedPlaylists = new ConcurrentHashMap<>();
    }

    static final class Playlist {
        final long id;
        final String uuid;
        volatile String title;
        final long created;
        final List<JsonObject> items;
        volatile long updated;

        Playlist(long id, String uuid, String title, long created, List<JsonObject> items, long updated) {
            this.id = id;
            this.uuid = uuid;
            this.title = title;
            this.created = created;
            this.items = new CopyOnWriteArrayList<>(items);
            this.updated = updated;
        }
    }
}
