// Part of the backend stand-in (see BackendServer): the "action" values of token-free/ and
// access/, each answered from the data set and from what the user posted before.
package backend;

import backend.Accounts.LangState;
import backend.Accounts.Playlist;
import backend.Accounts.User;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

final class Actions {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern DAY = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}.*");

    private final DataSet data;
    private final Accounts accounts;
    volatile Function<String, String> streamKey;

    Actions(DataSet data, Accounts accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    private static long now() {
        return Accounts.now();
    }

    private static Reply ok(Object... keysAndValues) {
        JsonObject o = Json.obj("success", true);
        JsonObject rest = Json.obj(keysAndValues);
        for (Map.Entry<String, JsonElement> e : rest.entrySet()) o.add(e.getKey(), e.getValue());
        return Reply.json(o);
    }

    private static Reply unknown(String action) {
        return Reply.error(400, "unknown-action", "Unknown action " + action);
    }

    // ------------------------------------------------------------ token-free/

    Reply tokenFree(Request r) {
        String action = r.get("action", "");
        switch (action) {
            case "get-poster":
                return poster(r);
            case "visitor-hash": {
                String hash = r.get("hash", "");
                if (hash.isEmpty()) hash = BackendServer.md5Hex(r.get("user-agent", "") + System.nanoTime());
                accounts.visitorHashes.put(hash, r.get("user-agent", ""));
                return Reply.json(accounts.visitorHashResponse(hash));
            }
            case "check-email-is-valid-and-used": {
                String email = r.get("email", "").trim();
                return Reply.json(Json.obj("data", Json.obj("isValid", EMAIL.matcher(email).matches(),
                        "isUsed", accounts.users.containsKey(email.toLowerCase(Locale.ROOT)))));
            }
            case "get-linguistic-data":
                return ok("data", data.settings.get("linguistic"));
            case "formats-topics":
                return ok("data", Json.obj("topics", data.settings.get("topics"), "formats", data.settings.get("formats")));
            case "text-to-speech":
                return Reply.bytes("audio/mpeg", Media.silentMp3(Math.max(4, r.get("text", "").length())));
            case "ab/track-registration-started":
                accounts.visitorHashes.putIfAbsent(r.get("hash", ""), "");
                return ok("data", Json.obj("tracked", !r.get("hash", "").isEmpty()));
            default:
                return unknown(action);
        }
    }

    /** A solid-colour PNG whose colour follows type and id; size-type picks the size. */
    private Reply poster(Request r) {
        String key = r.get("type", "") + ":" + r.get("id", "");
        int hash = key.hashCode();
        int rgb = (0x40 + Math.floorMod(hash, 0x90)) << 16 | (0x40 + Math.floorMod(hash >> 8, 0x90)) << 8
                | (0x40 + Math.floorMod(hash >> 16, 0x90));
        String sizeType = r.get("size-type", "");
        int size = sizeType.contains("small") ? 32 : sizeType.contains("large") || sizeType.contains("big") ? 128 : 64;
        return Reply.bytes("image/png", Media.png(size, rgb));
    }

    // ------------------------------------------------------------ access/

    Reply access(Request r, User u, String langCode) {
        DataSet.Lang lang = data.lang(langCode);
        LangState st = u.lang(lang.code);
        String action = r.get("action", "");
        if (action.startsWith("event/") || action.startsWith("ab/")) return event(r, u, st, action);
        switch (action) {
            case "get-user-data":
                return ok("userData", accounts.userData(u), "serverSettings", data.serverSettings());
            case "set-user-settings":
                return setUserSettings(r, u);
            case "check-iap-google":
                u.posted(Json.obj("action", action, "receiptJson", r.get("receiptJson"), "signature", r.get("signature")));
                // Receipts can't be verified here: the status stays what the server object says.
                return Reply.json(Json.obj("success", u.paid, "error", u.paid ? null : "purchase-not-verified",
                        "userData", accounts.userData(u)));
            case "cancel-iap-google":
                u.posted(Json.obj("action", action));
                if (u.paid) u.planCancelled = true;
                return ok("userData", accounts.userData(u));
            case "set-advertisement-params":
                u.posted(params(r));
                return ok();
            case "get-start-user-info":
                return startUserInfo(st);
            case "get-topics":
                return ok("data", data.settings.get("topics"));
            case "check-language-settings": {
                // The app's primary language is "<code>-<locale>" (LanguageModel.getPrimaryLanguage,
                // SharedHelper.setUserPrimaryLang: "es" is kept as "es-en"), and it compares that form.
                String primary = r.get("primary_lang", "").split("-")[0];
                if (data.langs.containsKey(primary)) setPrimary(u, primary, -1);
                return Reply.json(Json.obj("data", Json.obj("lang", u.primaryLang() + "-en", "success", true)));
            }
            case "user-language/get-user-languages-list":
                return languages(u);
            case "user-language/set-user-primary-language": {
                String code = r.get("code", "");
                if (!data.langs.containsKey(code)) return Reply.json(Json.obj("data", null, "success", false, "error", "unknown-language"));
                setPrimary(u, code, (int) r.getLong("level", 0));
                return languages(u);
            }
            case "content-lists":
                return contentLists(r, lang, st);
            case "content-status":
                return contentStatus(r, st);
            case "content-views-count":
                return contentViewsCount(lang);
            case "get-recommended-content":
                return recommended(r, u, lang, st);
            case "set-favorite-genres":
                u.genres = r.get("genres", "");
                u.posted(params(r));
                return ok();
            case "course-list":
                return courseList(r, lang, st);
            case "assignments":
                return assignments(u);
            case "user-playlist":
                return playlists(r, lang, st);
            case "rate-content":
                return rateContent(r, u);
            case "progress-all":
                return progressAll(lang, st);
            case "get-contents-data":
            case "get-courses-data":
                return progressByIds(r, lang, st, action.equals("get-courses-data"));
            case "school-progress":
                return schoolProgress(r, st);
            case "vocab":
                return vocab(r, st);
            case "vocab-core":
                return Reply.json(vocabSince(st, r.getLong("date", 0)));
            case "user-fluency":
                return fluency(r, st);
            case "flashcard-list":
                return flashcardList(r, lang, st);
            case "user-flashcards":
                return userFlashcards(r, lang, st);
            case "user-daily-goal":
                return dailyGoal(r, u);
            case "user-achievements":
                return achievements(u);
            case "user-streak-recovery":
                return streakRecovery(r, u);
            case "user-streak-freeze-buy":
                return freezeBuy(u);
            case "get-captions":
                return captions(lang, List.of(r.getLong("id", 0)), true);
            case "get-captions-by-ids":
                return captions(lang, longs(r.all("ids[]")), false);
            case "get-definitions-data":
                return definitionsData(r, lang);
            case "comprehensible":
                return comprehensible(lang);
            case "get-definitions-preview-captions":
                return previewCaptions(r, lang);
            case "get-updated-examples":
                return updatedExamples(r, lang);
            case "alternative-words":
                return alternativeWords(r, lang);
            case "definitions":
                return definitionsZip(r, lang);
            case "words":
                // With a date: SyncInteractorImpl's delta of alternative words (AlternativeWordsData);
                // without: the full encrypted archive.
                return r.get("date") != null ? alternativeWords(r, lang) : wordsZip(lang);
            case "content-zip":
                return contentZip(r, u, lang);
            case "flashcard-zip":
                return flashcardZip(r, lang);
            case "get-audio-list-zip":
            case "get-audio-content-zip":
                return audioListZip(r);
            case "get-mp3": {
                String id = r.get("id", "");
                // An audio content's own stream (the audio player's, by content id) lasts as its captions.
                JsonObject audio = lang.contents.get(r.getLong("id", 0));
                if (audio != null && "audio".equalsIgnoreCase(Json.str(audio, "type", ""))) {
                    return Reply.bytes("audio/mpeg", Media.silentMp3((int) (DataSet.Lang.durationSeconds(audio) * 1000 / 26) + 1));
                }
                if (!data.audioIds().contains(id)) return Reply.error(404, "not-found", "No audio " + id);
                return Reply.bytes("audio/mpeg", Media.silentMp3(20));
            }
            case "get-recombee-scenarios":
                return ok("data", data.settings.has("recombee_scenarios") ? data.settings.get("recombee_scenarios") : new JsonObject());
            default:
                return unknown(action);
        }
    }

    private static JsonObject params(Request r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            if (e.getKey().equals("access_token")) continue;
            o.add(e.getKey(), e.getValue().size() == 1 ? Json.el(e.getValue().get(0)) : Json.arr(e.getValue()));
        }
        return o;
    }

    private static List<Long> longs(List<String> values) {
        List<Long> out = new ArrayList<>();
        for (String v : values) {
            try {
                out.add(Long.parseLong(v.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    private Reply event(Request r, User u, LangState st, String action) {
        u.posted(params(r));
        if (action.equals("event/course-viewed")) {
            long courseId = r.getLong("course_id", 0);
            st.courses.put(courseId, Json.obj("id", courseId, "subscribed", 1, "date", now()));
        }
        if (action.equals("ab/track-registration-completed")) return ok("data", Json.obj("tracked", true));
        return ok();
    }

    // ------------------------------------------------------------ user, settings, languages

    private Reply setUserSettings(Request r, User u) {
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            String key = e.getKey();
            if (key.equals("access_token") || key.equals("action") || key.equals("platform")) continue;
            String value = e.getValue().get(0);
            if (key.equals("reminders")) {
                JsonElement rem = parseLoose(value);
                if (rem != null && rem.isJsonObject()) {
                    String time = Json.any(rem.getAsJsonObject(), "daily_practice", "dailyPractice", "time");
                    if (time != null) u.settings.put("reminder_time", time);
                }
            } else if (key.equals("review_data")) {
                JsonElement review = parseLoose(value);
                if (review != null && review.isJsonObject()) u.reviewData = review.getAsJsonObject();
            } else if (key.equals("primary_lang") && data.langs.containsKey(value)) {
                setPrimary(u, value, -1);
            }
            u.settings.put(key, value);
        }
        u.posted(params(r));
        return ok("userData", accounts.userData(u), "serverSettings", data.serverSettings());
    }

    private static JsonElement parseLoose(String text) {
        JsonElement e = Json.payload(text);
        if (e == null && text != null) {
            try {
                e = JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                // left as null
            }
        }
        return e;
    }

    private void setPrimary(User u, String code, int level) {
        u.profile.addProperty("primary_lang", code);
        for (JsonObject l : u.languages.values()) {
            if (Json.str(l, "primary", "false").equals("true") && !Json.str(l, "code", "").equals(code)) {
                l.addProperty("primary", false);
                l.addProperty("updated", now());
            }
        }
        JsonObject lang = u.languages.computeIfAbsent(code, c -> Json.obj("code", c, "level", 0, "updated", now(),
                "deleted", false, "primary", true));
        lang.addProperty("primary", true);
        lang.addProperty("deleted", false);
        if (level >= 0) lang.addProperty("level", level);
        lang.addProperty("updated", now());
    }

    private Reply languages(User u) {
        List<JsonObject> list = new ArrayList<>(u.languages.values());
        list.sort(Comparator.comparing(l -> Json.str(l, "code", "")));
        return Reply.json(Json.obj("data", list, "success", true, "error", ""));
    }

    private Reply startUserInfo(LangState st) {
        long known = st.vocab.values().stream().filter(v -> Json.str(v, "is_already_known", "0").equals("1")).count();
        long due = 0;
        long dueCaptions = 0;
        for (JsonObject f : st.fluency.values()) {
            if (dueTime(Json.str(f, "due", "")) <= now()) {
                if (Json.str(f, "type", "").contains("caption")) dueCaptions++;
                else due++;
            }
        }
        return Reply.json(Json.obj("data", Json.obj("vocab", st.vocab.size(), "already_known_count", known,
                "rfr_count", Json.obj("captions", dueCaptions, "words", due))));
    }

    private static long dueTime(String due) {
        if (due == null || due.isEmpty()) return Long.MAX_VALUE;
        try {
            if (DAY.matcher(due).matches()) return LocalDate.parse(due.substring(0, 10)).toEpochDay() * 86400;
            long v = (long) Double.parseDouble(due);
            return v > 100_000_000_000L ? v / 1000 : v;
        } catch (RuntimeException e) {
            return Long.MAX_VALUE;
        }
    }

    // ------------------------------------------------------------ content lists and status

    private Reply contentLists(Request r, DataSet.Lang lang, LangState st) {
        long since = r.getLong("date", 0);
        long browseSince = r.getLong("browse-date", 0);
        for (JsonElement e : Json.payloadArray(r.get("actions"))) {
            if (!e.isJsonObject()) continue;
            JsonObject a = e.getAsJsonObject();
            String id = Json.any(a, "content_id", "contentId", "id");
            if (id == null) continue;
            long contentId = (long) Double.parseDouble(id);
            boolean favorite = "favorite".equals(Json.str(a, "type", "")) && Json.num(a, "flag", 0) == 1;
            st.learning.put(contentId, Json.obj("type", favorite ? "favorite" : "now-learning",
                    "date", Json.num(a, "date", now()), "updated", now(), "removed", false));
        }
        JsonArray favorite = new JsonArray();
        JsonArray nowLearning = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : st.learning.entrySet()) {
            JsonObject l = e.getValue();
            if (Json.num(l, "updated", 0) < since) continue;
            boolean isFavorite = Json.str(l, "type", "").equals("favorite");
            JsonObject add = Json.obj("content_id", String.valueOf(e.getKey()), "date", Json.num(l, "date", 0), "action", "add");
            JsonObject remove = Json.obj("content_id", String.valueOf(e.getKey()), "date", Json.num(l, "date", 0), "action", "remove");
            if (isFavorite) {
                favorite.add(add);
            } else {
                nowLearning.add(add);
                if (since > 0) favorite.add(remove);
            }
        }
        JsonArray browse = new JsonArray();
        for (JsonObject content : lang.contents.values()) {
            if (Json.num(content, "public", 0) >= browseSince) browse.add(lang.contentModel(content, "add"));
        }
        return ok("actions", Json.obj("favorite", favorite, "now-learning", nowLearning, "browse", browse));
    }

    private Reply contentStatus(Request r, LangState st) {
        long since = r.getLong("date", 0);
        for (JsonElement e : Json.payloadArray(r.get("actions"))) {
            if (!e.isJsonObject()) continue;
            JsonObject a = e.getAsJsonObject();
            String id = Json.any(a, "content_id", "contentId", "id");
            if (id == null) continue;
            long contentId = (long) Double.parseDouble(id);
            JsonObject status = st.contentStatus.computeIfAbsent(contentId, c -> Json.obj("content_id", c,
                    "in_progress", 0, "progress_count", 0, "watch_status", 0));
            for (String[] k : new String[][]{{"in_progress", "inProgress"}, {"progress_count", "progressCount"},
                    {"watch_status", "watchStatus"}}) {
                String v = Json.any(a, k[0], k[1]);
                if (v != null) status.addProperty(k[0], (long) Double.parseDouble(v));
            }
            status.addProperty("updated", now());
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : st.contentStatus.values()) {
            if (Json.num(s, "updated", 0) >= since) out.add(withoutUpdated(s));
        }
        return ok("actions", out);
    }

    private static JsonObject withoutUpdated(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("updated");
        return copy;
    }

    private Reply contentViewsCount(DataSet.Lang lang) {
        Map<String, String> counts = new LinkedHashMap<>();
        for (long id : lang.contents.keySet()) {
            int n = 0;
            for (User u : accounts.users.values()) {
                for (JsonObject p : u.posted) {
                    String action = Json.str(p, "action", "");
                    if ((action.equals("event/content-engaged") || action.equals("event/content-engagement-started"))
                            && Json.str(p, "entity-id", "").equals(String.valueOf(id))) n++;
                }
            }
            counts.put(String.valueOf(id), String.valueOf(n));
        }
        return ok("data", counts);
    }

    private Reply recommended(Request r, User u, DataSet.Lang lang, LangState st) {
        int limit = (int) r.getLong("limit", 10);
        String genres = u.genres.toLowerCase(Locale.ROOT);
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject c : lang.contents.values()) {
            long id = c.get("id").getAsLong();
            if (st.learning.containsKey(id) || progress(lang.definitionsOfContent(id), st, "content:" + id)[0] > 0) continue;
            candidates.add(c);
        }
        candidates.sort(Comparator.comparing((JsonObject c) -> !matchesGenres(c, genres))
                .thenComparing(c -> Json.num(c, "difficulty", 1)).thenComparing(c -> Json.num(c, "id", 0)));
        List<Long> ids = new ArrayList<>();
        for (JsonObject c : candidates.subList(0, Math.min(Math.max(limit, 0), candidates.size()))) ids.add(c.get("id").getAsLong());
        return ok("data", ids);
    }

    private boolean matchesGenres(JsonObject content, String genres) {
        if (genres.isEmpty()) return false;
        for (String topic : Json.str(content, "topics", "").split(",")) {
            if (topic.isEmpty()) continue;
            if (genres.matches(".*\\b" + Pattern.quote(topic.trim()) + "\\b.*")) return true;
            for (JsonElement t : data.settings.getAsJsonArray("topics")) {
                JsonObject to = t.getAsJsonObject();
                if (Json.str(to, "id", "").equals(topic.trim()) && genres.contains(Json.str(to, "name", "?").toLowerCase(Locale.ROOT))) {
                    return true;
                }
            }
        }
        return false;
    }

    private Reply courseList(Request r, DataSet.Lang lang, LangState st) {
        long since = r.getLong("date", 0);
        long browseSince = r.getLong("browse-date", 0);
        JsonArray add = new JsonArray();
        for (JsonObject course : lang.courses.values()) {
            if (Json.num(course, "public", 0) >= browseSince) {
                add.add(lang.courseModel(course, subscribers(course.get("id").getAsLong(), lang.code, true)));
            }
        }
        JsonArray userCourses = new JsonArray();
        for (JsonObject c : st.courses.values()) if (Json.num(c, "date", 0) >= since) userCourses.add(c);
        return ok("actions", Json.obj("courses", Json.obj("add", add, "remove", new JsonArray()), "user-courses", userCourses));
    }

    private int subscribers(long id, String langCode, boolean course) {
        int n = 0;
        for (User u : accounts.users.values()) {
            LangState st = u.langStates.get(langCode);
            if (st == null) continue;
            if (course) {
                if (Json.num(st.courses.get(id), "subscribed", 0) == 1) n++;
            } else if (Json.num(st.deckUsage.get(id), "subscribed", 0) == 1) {
                n++;
            }
        }
        return n;
    }

    private Reply assignments(User u) {
        JsonArray add = new JsonArray();
        String seeded = u.settings.get("assignments");
        if (seeded != null) {
            for (JsonElement e : JsonParser.parseString(seeded).getAsJsonArray()) add.add(e);
        }
        return ok("actions", Json.obj("add", add, "remove", new JsonArray()));
    }

    // ------------------------------------------------------------ playlists, ratings

    private Reply playlists(Request r, DataSet.Lang lang, LangState st) {
        long since = r.getLong("date", 0);
        JsonElement lists = Json.payload(r.get("playlists"));
        if (lists != null && lists.isJsonObject()) {
            JsonObject o = lists.getAsJsonObject();
            if (o.has("changed")) {
                for (JsonElement e : o.getAsJsonArray("changed")) {
                    JsonObject p = e.getAsJsonObject();
                    String uuid = Json.str(p, "uuid", "");
                    Playlist existing = st.playlists.get(uuid);
                    if (existing != null) {
                        existing.title = Json.str(p, "title", existing.title);
                        existing.updated = now();
                    } else if (!uuid.isEmpty()) {
                        long id = st.playlists.values().stream().mapToLong(x -> x.id).max().orElse(0) + 1;
                        st.playlists.put(uuid, new Playlist(id, uuid, Json.str(p, "title", ""),
                                Json.num(p, "created_at", now()), new ArrayList<>(), now()));
                        st.deletedPlaylists.remove(uuid);
                    }
                }
            }
            if (o.has("deleted")) {
                for (JsonElement e : o.getAsJsonArray("deleted")) {
                    if (st.playlists.remove(e.getAsString()) != null) st.deletedPlaylists.put(e.getAsString(), now());
                }
            }
        }
        JsonElement items = Json.payload(r.get("items"));
        if (items != null && items.isJsonObject()) {
            JsonObject o = items.getAsJsonObject();
            if (o.has("added")) {
                for (JsonElement e : o.getAsJsonArray("added")) {
                    JsonObject i = e.getAsJsonObject();
                    Playlist p = st.playlists.get(Json.str(i, "playlist_uuid", ""));
                    if (p == null) continue;
                    long entityId = Json.num(i, "entity_id", 0);
                    String type = Json.str(i, "entity_type", "content");
                    p.items.removeIf(x -> Json.num(x, "id", -1) == entityId && Json.str(x, "type", "").equals(type));
                    p.items.add(Json.obj("id", entityId, "type", type, "added_at", Json.num(i, "added_at", now())));
                    p.updated = now();
                }
            }
            if (o.has("removed")) {
                for (JsonElement e : o.getAsJsonArray("removed")) {
                    JsonObject i = e.getAsJsonObject();
                    Playlist p = st.playlists.get(Json.str(i, "playlist_uuid", ""));
                    if (p == null) continue;
                    long entityId = Json.num(i, "entity_id", 0);
                    String type = Json.str(i, "entity_type", "content");
                    if (p.items.removeIf(x -> Json.num(x, "id", -1) == entityId && Json.str(x, "type", "").equals(type))) {
                        p.updated = now();
                    }
                }
            }
        }
        JsonArray out = new JsonArray();
        st.playlists.values().stream().sorted(Comparator.comparingLong(p -> p.id)).forEach(p -> {
            if (p.updated >= since) {
                out.add(Json.obj("id", p.id, "uuid", p.uuid, "title", p.title, "created_at", p.created, "items", p.items));
            }
        });
        List<String> deleted = new ArrayList<>();
        for (Map.Entry<String, Long> e : st.deletedPlaylists.entrySet()) if (e.getValue() >= since) deleted.add(e.getKey());
        return Reply.json(Json.obj("data", Json.obj("playlists", out, "deleted", deleted), "success", true, "error", ""));
    }

    private static String ratingType(String type) {
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (t.contains("flash")) return "flashcard";
        if (t.contains("playlist")) return "playlist";
        return "content";
    }

    private Reply rateContent(Request r, User u) {
        long id = r.getLong("id", 0);
        int rating = (int) r.getLong("rating", 0);
        if (id > 0 && rating > 0) {
            String type = ratingType(r.get("type"));
            u.ratings.put(type + ":" + id, Json.obj("rating", Math.min(rating, 5), "comment", r.get("comment", ""), "updated", now()));
        }
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (String type : new String[]{"content", "flashcard", "playlist"}) byType.put(type, new JsonArray());
        Set<String> keys = new LinkedHashSet<>();
        for (User other : accounts.users.values()) keys.addAll(other.ratings.keySet());
        for (String key : keys) {
            int count = 0;
            double sum = 0;
            for (User other : accounts.users.values()) {
                JsonObject rt = other.ratings.get(key);
                if (rt != null) {
                    count++;
                    sum += Json.num(rt, "rating", 0);
                }
            }
            JsonObject mine = u.ratings.get(key);
            String[] parts = key.split(":");
            byType.get(parts[0]).add(Json.obj("id", parts[1], "rated", mine == null ? 0 : Json.num(mine, "rating", 0),
                    "count", count, "comment", mine == null ? "" : Json.str(mine, "comment", ""),
                    "avg", count == 0 ? 0f : (float) (sum / count)));
        }
        return ok("data", byType);
    }

    // ------------------------------------------------------------ progress, vocab, fluency

    /**
     * {learned, strength, mastered} in percent over the definitions: learned = share known (in
     * fluency, or marked already known in vocab), raised to the best quiz score posted through
     * school-progress; strength = mean of min(100, iteration * 20); mastered = share with
     * iteration >= 4.
     */
    private int[] progress(List<Long> definitionIds, LangState st, String schoolKey) {
        int known = 0;
        int strength = 0;
        int mastered = 0;
        for (long defId : definitionIds) {
            JsonObject f = null;
            for (JsonObject x : st.fluency.values()) {
                if (Json.str(x, "entity_id", "").equals(String.valueOf(defId)) && !Json.str(x, "type", "").contains("caption")) f = x;
            }
            JsonObject v = st.vocab.get(defId);
            if (f != null || (v != null && Json.str(v, "is_already_known", "0").equals("1"))) known++;
            if (f != null) {
                long iteration = Json.num(f, "iteration", 0);
                strength += (int) Math.min(100, iteration * 20);
                if (iteration >= 4) mastered++;
            }
        }
        int n = definitionIds.size();
        int learned = n == 0 ? 0 : known * 100 / n;
        JsonObject school = st.school.get(schoolKey);
        if (school != null && Json.num(school, "answers_all", 0) > 0) {
            learned = Math.max(learned, (int) (Json.num(school, "answers_correct", 0) * 100 / Json.num(school, "answers_all", 1)));
        }
        return new int[]{Math.min(learned, 100), n == 0 ? 0 : strength / n, n == 0 ? 0 : mastered * 100 / n};
    }

    private int[] contentProgress(DataSet.Lang lang, LangState st, long contentId) {
        return progress(lang.definitionsOfContent(contentId), st, "content:" + contentId);
    }

    private int[] deckProgress(DataSet.Lang lang, LangState st, long deckId) {
        return progress(lang.definitionsOfDeck(deckId), st, "flashcard:" + deckId);
    }

    private int[] itemsProgress(DataSet.Lang lang, LangState st, List<long[]> items) {
        int[] sum = new int[3];
        for (long[] item : items) {
            int[] p = item[0] == 1 ? deckProgress(lang, st, item[1]) : contentProgress(lang, st, item[1]);
            for (int i = 0; i < 3; i++) sum[i] += p[i];
        }
        if (!items.isEmpty()) for (int i = 0; i < 3; i++) sum[i] /= items.size();
        return sum;
    }

    private Reply progressAll(DataSet.Lang lang, LangState st) {
        JsonArray content = new JsonArray();
        for (long id : lang.contents.keySet()) {
            int[] p = contentProgress(lang, st, id);
            if (p[0] > 0 || p[1] > 0) content.add(Json.obj("id", id, "learned", p[0], "strength", p[1]));
        }
        JsonArray flashcard = new JsonArray();
        for (long id : lang.decks.keySet()) {
            int[] p = deckProgress(lang, st, id);
            if (p[0] > 0 || p[1] > 0) flashcard.add(Json.obj("id", id, "learned", p[0], "strength", p[1]));
        }
        JsonArray playlists = new JsonArray();
        for (Playlist pl : st.playlists.values()) {
            List<long[]> items = new ArrayList<>();
            for (JsonObject i : pl.items) {
                items.add(new long[]{Json.str(i, "type", "").toLowerCase(Locale.ROOT).contains("flash") ? 1 : 0, Json.num(i, "id", 0)});
            }
            int[] p = itemsProgress(lang, st, items);
            if (p[0] > 0 || p[1] > 0) playlists.add(Json.obj("id", pl.id, "learned", p[0], "strength", p[1]));
        }
        return ok("data", Json.obj("content", content, "flashcard", flashcard, "user-playlist", playlists));
    }

    private Reply progressByIds(Request r, DataSet.Lang lang, LangState st, boolean courses) {
        JsonArray out = new JsonArray();
        for (long id : longs(r.all("ids[]"))) {
            int[] p;
            if (courses) {
                JsonObject course = lang.courses.get(id);
                if (course == null) continue;
                List<long[]> items = new ArrayList<>();
                for (JsonArray e : lang.leafItems(course)) {
                    items.add(new long[]{e.get(0).getAsString().equals("flashcard") ? 1 : 0, e.get(1).getAsLong()});
                }
                p = itemsProgress(lang, st, items);
            } else {
                if (!lang.contents.containsKey(id)) continue;
                p = contentProgress(lang, st, id);
            }
            out.add(Json.obj("id", String.valueOf(id), "learned", p[0], "mastered", p[2], "strength", p[1], "success", "1"));
        }
        return Reply.json(out);
    }

    private Reply schoolProgress(Request r, LangState st) {
        for (JsonElement e : Json.payloadArray(r.get("actions"))) {
            if (!e.isJsonObject()) continue;
            JsonObject a = e.getAsJsonObject();
            String type = Json.str(a, "type", "content").toLowerCase(Locale.ROOT).contains("flash") ? "flashcard" : "content";
            long id = Json.num(a, "id", 0);
            JsonObject entry = st.school.computeIfAbsent(type + ":" + id, k -> Json.obj("answers_all", 0, "answers_correct", 0, "watched", 0));
            String action = Json.str(a, "action", "");
            if (action.equals("watched")) {
                entry.addProperty("watched", 1);
                if (type.equals("content")) {
                    JsonObject status = st.contentStatus.computeIfAbsent(id, c -> Json.obj("content_id", c,
                            "in_progress", 0, "progress_count", 0, "watch_status", 0));
                    status.addProperty("watch_status", 1);
                    status.addProperty("updated", now());
                }
            } else if (action.equals("learned")) {
                long all = Json.num(a, "answers_all", 0);
                long correct = Math.min(all, Json.num(a, "answers_correct", 0));
                long bestAll = Json.num(entry, "answers_all", 0);
                long bestCorrect = Json.num(entry, "answers_correct", 0);
                if (all > 0 && (bestAll == 0 || correct * bestAll >= bestCorrect * all)) {
                    entry.addProperty("answers_all", all);
                    entry.addProperty("answers_correct", correct);
                }
            }
            entry.addProperty("updated", now());
        }
        return ok();
    }

    private Reply vocab(Request r, LangState st) {
        long since = r.getLong("date", 0);
        for (JsonElement e : Json.payloadArray(r.get("vocab"))) {
            if (!e.isJsonObject()) continue;
            JsonObject v = e.getAsJsonObject();
            String def = Json.any(v, "definition_id", "definitionId");
            if (def == null || def.isEmpty()) continue;
            long defId = (long) Double.parseDouble(def);
            // Ids are kept as an id column keeps them: a word the game added has no content or
            // caption, which the app sends as "null" (none), not as an id.
            JsonObject stored = Json.obj("content_id", idOrNone(Json.any(v, "content_id", "contentId")),
                    "caption_id", idOrNone(Json.any(v, "caption_id", "captionId")), "definition_id", String.valueOf(defId),
                    "date_added", Json.str(v, "date_added", String.valueOf(now())),
                    "added_by_user", Json.str(v, "added_by_user", "1"),
                    "is_already_known", Json.str(v, "is_already_known", "0"),
                    "is_visible", Json.str(v, "is_visible", "1"), "updated", now());
            st.vocab.put(defId, stored);
        }
        return Reply.json(vocabSince(st, since));
    }

    private static Long idOrNone(String id) {
        try {
            return id == null ? null : (long) Double.parseDouble(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject vocabSince(LangState st, long since) {
        JsonArray list = new JsonArray();
        for (JsonObject v : st.vocab.values()) if (Json.num(v, "updated", 0) >= since) list.add(withoutUpdated(v));
        return Json.obj("success", true, "vocab", list);
    }

    private static final String[] FLUENCY_FIELDS = {"due", "EF", "interval", "iteration", "l1_correct_quiz",
            "l1_incorrect_quiz", "l2_correct_quiz", "l2_incorrect_quiz", "last_answer", "round", "type", "understood"};

    private Reply fluency(Request r, LangState st) {
        long since = r.getLong("date", 0);
        for (JsonElement e : Json.payloadArray(r.get("fluency"))) {
            if (!e.isJsonObject()) continue;
            JsonObject f = e.getAsJsonObject();
            String entity = Json.any(f, "entity", "entity_id", "id");
            if (entity == null) continue;
            String type = Json.str(f, "type", "word");
            JsonObject stored = Json.obj("entity_id", entity, "entity_type", type);
            for (String k : FLUENCY_FIELDS) stored.add(k, Json.el(Json.str(f, k, null)));
            stored.addProperty("updated", now());
            st.fluency.put(type + ":" + entity, stored);
        }
        for (JsonElement e : Json.payloadArray(r.get("captions"))) {
            if (!e.isJsonObject()) continue;
            long id = Json.num(e.getAsJsonObject(), "id", 0);
            if (id > 0) st.knownCaptions.put(id, now());
        }
        JsonArray fluency = new JsonArray();
        for (JsonObject f : st.fluency.values()) if (Json.num(f, "updated", 0) >= since) fluency.add(withoutUpdated(f));
        List<String> captions = new ArrayList<>();
        for (Map.Entry<Long, Long> e : st.knownCaptions.entrySet()) if (e.getValue() >= since) captions.add(String.valueOf(e.getKey()));
        return ok("actions", Json.obj("fluency", fluency, "captions", captions));
    }

    // ------------------------------------------------------------ flashcards

    private Reply flashcardList(Request r, DataSet.Lang lang, LangState st) {
        long browseSince = r.getLong("browse-date", 0);
        userFlashcardActions(r, st);
        JsonArray official = new JsonArray();
        for (JsonObject deck : lang.decks.values()) {
            if (Json.num(deck, "public", 0) >= browseSince) {
                official.add(lang.deckModel(deck, "add", subscribers(deck.get("id").getAsLong(), lang.code, false)));
            }
        }
        return ok("actions", Json.obj("official", official, "user", new JsonArray()));
    }

    private void userFlashcardActions(Request r, LangState st) {
        for (JsonElement e : Json.payloadArray(r.get("actions"))) {
            if (!e.isJsonObject()) continue;
            JsonObject a = e.getAsJsonObject();
            long id = Json.num(a, "id", 0);
            if (id <= 0) continue;
            String type = Json.str(a, "type", "").toLowerCase(Locale.ROOT);
            long flag = Json.num(a, "flag", 0);
            JsonObject usage = st.deckUsage.computeIfAbsent(id, k -> Json.obj("id", k, "favorite", 0, "subscribed", 0, "mastering", 0));
            String field = type.startsWith("fav") ? "favorite" : type.startsWith("sub") ? "subscribed"
                    : type.startsWith("master") ? "mastering" : null;
            if (field != null) usage.addProperty(field, flag);
            usage.addProperty("last_action_date", Json.num(a, "date", now()));
            usage.addProperty("updated", now());
        }
    }

    private Reply userFlashcards(Request r, DataSet.Lang lang, LangState st) {
        long since = r.getLong("date", 0);
        userFlashcardActions(r, st);
        JsonArray out = new JsonArray();
        for (JsonObject usage : st.deckUsage.values()) {
            if (Json.num(usage, "updated", 0) < since) continue;
            JsonObject o = withoutUpdated(usage);
            o.addProperty("progress", deckProgress(lang, st, Json.num(usage, "id", 0))[0]);
            if (!o.has("last_action_date")) o.addProperty("last_action_date", 0);
            out.add(o);
        }
        return ok("actions", out);
    }

    // ------------------------------------------------------------ daily goal and streak

    private static LocalDate day(JsonElement date, ZoneOffset zone) {
        if (date == null || date.isJsonNull()) return LocalDate.now(zone);
        String s = date.getAsString();
        if (DAY.matcher(s).matches()) return LocalDate.parse(s.substring(0, 10));
        long v = (long) Double.parseDouble(s);
        if (v > 100_000_000_000L) v /= 1000;
        return Instant.ofEpochSecond(v).atOffset(zone).toLocalDate();
    }

    private static ZoneOffset zone(Request r) {
        long minutes = Math.max(-18 * 60, Math.min(18 * 60, r.getLong("client-time-zone", 0)));
        return ZoneOffset.ofTotalSeconds((int) minutes * 60);
    }

    private Reply dailyGoal(Request r, User u) {
        ZoneOffset zone = zone(r);
        JsonArray posted = Json.payloadArray(r.get("points"));
        if (posted.size() > 0) u.posted(Json.obj("action", "user-daily-goal", "points", posted));
        for (JsonElement e : posted) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject();
            int points = (int) Json.num(p, "points", 0);
            if (points <= 0) continue;
            u.points.merge(day(p.get("date"), zone).toString(), points, Integer::sum);
        }
        return ok("data", dailyGoalData(u, zone));
    }

    private int goalPoints(User u) {
        int goal = Accounts.intOf(u.setting("daily_goal", Json.str(u.profile, "daily_goal", "0")));
        if (goal > 0) return goal;
        JsonArray levels = data.serverSettings().getAsJsonArray("daily_goal_points_settings");
        return (int) Json.num(levels.get(0).getAsJsonObject(), "points", 20);
    }

    private boolean completed(User u, LocalDate day) {
        return u.points.getOrDefault(day.toString(), 0) >= goalPoints(u) || u.recoveredDays.contains(day.toString());
    }

    /** Days missed just before today, and the completed run before them. */
    private int[] missedAndRun(User u, LocalDate today) {
        int missed = 0;
        LocalDate d = today.minusDays(1);
        while (!completed(u, d) && missed < 366) {
            missed++;
            d = d.minusDays(1);
        }
        int run = 0;
        while (completed(u, d)) {
            run++;
            d = d.minusDays(1);
        }
        return new int[]{missed, run};
    }

    private boolean recoveryAllowed(User u, LocalDate today) {
        JsonObject vars = data.serverSettings().getAsJsonObject("daily_goal_vars");
        int[] mr = missedAndRun(u, today);
        return !u.settings.getOrDefault("recovery_rejected", "").equals(today.toString())
                && mr[0] >= 1 && mr[0] <= Json.num(vars, "streak_recovery_period", 2)
                && mr[1] >= Json.num(vars, "streak_recovery_from", 3);
    }

    private JsonObject dailyGoalData(User u, ZoneOffset zone) {
        LocalDate today = LocalDate.now(zone);
        int streak = 0;
        LocalDate d = completed(u, today) ? today : today.minusDays(1);
        boolean frozen = false;
        while (true) {
            if (completed(u, d)) {
                streak++;
            } else if (u.freezeBought && !frozen && d.equals(today.minusDays(1)) && streak == 0 && completed(u, d.minusDays(1))) {
                frozen = true;
            } else {
                break;
            }
            d = d.minusDays(1);
        }
        boolean allowed = recoveryAllowed(u, today);
        JsonArray calendar = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            String status = completed(u, day) ? "completed" : day.equals(today) ? "active" : "missed";
            calendar.add(Json.obj("name", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "date", day.toString(), "isCurrent", day.equals(today), "status", status));
        }
        return Json.obj("points", u.points.getOrDefault(today.toString(), 0), "streakDaysCount", streak,
                "streak_days_lost", allowed ? missedAndRun(u, today)[1] : 0, "total_points", u.totalPoints(),
                "freeze_already_bought", u.freezeBought, "freeze_price", Json.num(data.settings, "freeze_price", 50),
                "streak_recovery_allowed", allowed, "calendar", calendar);
    }

    private Reply streakRecovery(Request r, User u) {
        ZoneOffset zone = zone(r);
        LocalDate today = LocalDate.now(zone);
        JsonArray notifications = new JsonArray();
        boolean accepted = "accepted".equals(r.get("recovery_action"));
        if (recoveryAllowed(u, today)) {
            if (accepted) {
                // The restore costs the user's daily goal in points (the price the app's popup names),
                // taken as freezeBuy takes its price; without enough points nothing is restored.
                synchronized (u) {
                    int price = goalPoints(u);
                    if (u.totalPoints() >= price) {
                        u.spentPoints += price;
                        int[] mr = missedAndRun(u, today);
                        for (int i = 1; i <= mr[0]; i++) u.recoveredDays.add(today.minusDays(i).toString());
                        notifications.add(Json.obj("type", "daily-goals-streak-recovery", "is_user_notification", true, "level", "info",
                                "message", "Your streak of " + (mr[1] + mr[0]) + " days is back."));
                    }
                }
            } else {
                u.settings.put("recovery_rejected", today.toString());
            }
        }
        u.posted(params(r));
        return Reply.json(Json.obj("notifications", notifications, "data", dailyGoalData(u, zone)));
    }

    private Reply freezeBuy(User u) {
        long price = Json.num(data.settings, "freeze_price", 50);
        synchronized (u) {
            if (u.freezeBought) return Reply.json(Json.obj("data", Json.obj("success", false, "error", "already-bought")));
            if (u.totalPoints() < price) return Reply.json(Json.obj("data", Json.obj("success", false, "error", "not-enough-points")));
            u.spentPoints += (int) price;
            u.freezeBought = true;
        }
        return Reply.json(Json.obj("data", Json.obj("success", true)));
    }

    private Reply achievements(User u) {
        int best = 0;
        int run = 0;
        List<String> days = new ArrayList<>(u.points.keySet());
        days.addAll(u.recoveredDays);
        LocalDate first = days.stream().map(LocalDate::parse).min(Comparator.naturalOrder()).orElse(LocalDate.now(ZoneOffset.UTC));
        for (LocalDate d = first; !d.isAfter(LocalDate.now(ZoneOffset.UTC).plusDays(1)); d = d.plusDays(1)) {
            run = completed(u, d) ? run + 1 : 0;
            best = Math.max(best, run);
        }
        int captions = 0;
        int words = 0;
        for (LangState st : u.langStates.values()) {
            captions += st.knownCaptions.size();
            words += st.vocab.size();
        }
        return ok("data", Json.obj("bestStreak", Json.obj("daysCount", best), "learned", Json.obj("captions", captions, "words", words)));
    }

    // ------------------------------------------------------------ captions and definitions

    private Reply captions(DataSet.Lang lang, List<Long> ids, boolean byContent) {
        JsonArray out = new JsonArray();
        if (byContent) {
            JsonObject content = lang.contents.get(ids.get(0));
            if (content == null) return Reply.error(404, "not-found", "No content " + ids.get(0));
            for (JsonElement c : content.getAsJsonArray("captions")) out.add(lang.captionDetail(c.getAsJsonObject().get("id").getAsLong()));
        } else {
            for (long id : ids) if (lang.captions.containsKey(id)) out.add(lang.captionDetail(id));
        }
        return ok("captions", out);
    }

    private Reply definitionsData(Request r, DataSet.Lang lang) {
        JsonArray out = new JsonArray();
        for (long id : longs(r.all("ids[]"))) {
            if (!lang.definitions.containsKey(id)) continue;
            out.add(Json.obj("definition_id", id, "examples", lang.examplesOf(List.of(id))));
        }
        return ok("definitions", out);
    }

    private Reply comprehensible(DataSet.Lang lang) {
        JsonObject map = new JsonObject();
        for (long defId : lang.definitions.keySet()) map.add(String.valueOf(defId), Json.arr(lang.captionsWithDefinition(defId)));
        return ok("comprehensible", map);
    }

    private Reply previewCaptions(Request r, DataSet.Lang lang) {
        int limit = (int) r.getLong("limit", 3);
        Set<Long> ids = new LinkedHashSet<>();
        JsonElement payload = Json.payload(r.get("definitions"));
        if (payload != null && payload.isJsonArray()) {
            for (JsonElement e : payload.getAsJsonArray()) {
                if (e.isJsonObject()) ids.add(Json.num(e.getAsJsonObject(), "id", 0));
                else if (e.isJsonPrimitive()) ids.add(e.getAsLong());
            }
        } else {
            ids.addAll(longs(List.of(r.get("definitions", "").split("[,\\s]+"))));
        }
        JsonObject map = new JsonObject();
        for (long defId : ids) {
            if (!lang.definitions.containsKey(defId)) continue;
            List<Long> captions = lang.captionsWithDefinition(defId);
            map.add(String.valueOf(defId), Json.arr(captions.subList(0, Math.min(Math.max(limit, 0), captions.size()))));
        }
        return ok("data", map);
    }

    private Reply updatedExamples(Request r, DataSet.Lang lang) {
        List<String> ids = new ArrayList<>();
        if (r.getLong("date", 0) < data.contentUpdated()) {
            for (JsonObject def : lang.definitions.values()) {
                for (JsonElement e : def.getAsJsonArray("examples")) ids.add(Json.str(e.getAsJsonObject(), "id", ""));
            }
        }
        return ok("data", ids);
    }

    /** Alternative forms: items carry both the WordModel and the RelationItem fields. */
    private Reply alternativeWords(Request r, DataSet.Lang lang) {
        JsonArray add = new JsonArray();
        if (r.getLong("date", 0) < data.contentUpdated()) {
            for (JsonObject def : lang.definitions.values()) {
                long defId = def.get("id").getAsLong();
                int i = 0;
                for (JsonElement alt : def.getAsJsonArray("alternatives")) {
                    long wordId = defId * 100 + 90 + i++;
                    add.add(Json.obj("id", wordId, "word_id", wordId, "definition_id", defId, "simplified", alt.getAsString(),
                            "traditional", alt.getAsString(), "pinyin", "", "type", "word", "featured", 0, "ignored", 0,
                            "order", 0, "remove_space", 0, "audio_id", "", "uuid", "alt-" + wordId));
                }
            }
        }
        return ok("data", Json.obj("add", add, "delete", new JsonArray()));
    }

    private String key(String name) {
        Function<String, String> f = streamKey;
        return f == null ? null : f.apply(name);
    }

    /** Archive with main.json {addedFiles, removedFiles} and the listed part files. */
    private static byte[] partsZip(String partName, JsonArray items) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        List<String> added = new ArrayList<>();
        if (items.size() > 0) {
            added.add(partName);
            entries.put(partName, Json.GSON.toJson(items).getBytes(StandardCharsets.UTF_8));
        }
        Map<String, byte[]> all = new LinkedHashMap<>();
        all.put("main.json", Json.GSON.toJson(Json.obj("addedFiles", added, "removedFiles", new ArrayList<String>()))
                .getBytes(StandardCharsets.UTF_8));
        all.putAll(entries);
        return Media.zip(all);
    }

    private Reply definitionsZip(Request r, DataSet.Lang lang) {
        JsonArray defs = new JsonArray();
        if (r.getLong("date", 0) < data.contentUpdated()) {
            for (JsonObject def : lang.definitions.values()) defs.add(lang.definitionModel(def));
        }
        return Reply.bytes("application/octet-stream", Media.encrypt(partsZip("definitions_1.json", defs), key("definitions")));
    }

    private Reply wordsZip(DataSet.Lang lang) {
        JsonArray words = new JsonArray();
        for (Map.Entry<Long, JsonObject> c : lang.captions.entrySet()) {
            words.addAll(DataSet.Lang.words(c.getKey(), c.getValue().getAsJsonArray("words")));
        }
        return Reply.bytes("application/octet-stream", Media.encrypt(partsZip("words_1.json", words), key("words")));
    }

    // ------------------------------------------------------------ content archives

    private Reply contentZip(Request r, User u, DataSet.Lang lang) {
        long id = r.getLong("id", 0);
        JsonObject content = lang.contents.get(id);
        if (content == null) return Reply.error(404, "not-found", "No content " + id);
        List<Long> defs = lang.definitionsOfContent(id);
        JsonArray captions = new JsonArray();
        if ("1".equals(r.get("add-captions"))) {
            for (JsonElement c : content.getAsJsonArray("captions")) captions.add(lang.captionDetail(c.getAsJsonObject().get("id").getAsLong()));
        }
        JsonObject json = Json.obj("captions", captions,
                "examples", "1".equals(r.get("add-examples")) ? lang.examplesOf(defs) : new JsonObject(),
                "comprehensibles", "1".equals(r.get("add-comprehensible")) ? lang.comprehensiblesOf(defs, id) : new JsonObject());
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("json.txt", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        if ("1".equals(r.get("add-poster"))) entries.put("poster.png", Media.png(64, 0x3366aa + (int) (id % 0x40)));
        if ("1".equals(r.get("add-mp3")) && "audio".equalsIgnoreCase(Json.str(content, "type", ""))) {
            int frames = (int) (DataSet.Lang.durationSeconds(content) * 1000 / 26) + 1;
            entries.put("audio.mp3", Media.encrypt(Media.silentMp3(frames), key(Json.str(u.profile, "user_id", ""))));
        }
        return Reply.bytes("application/zip", Media.zip(entries));
    }

    private Reply flashcardZip(Request r, DataSet.Lang lang) {
        long id = r.getLong("id", 0);
        if (!lang.decks.containsKey(id)) return Reply.error(404, "not-found", "No flashcard deck " + id);
        List<Long> defs = lang.definitionsOfDeck(id);
        JsonObject json = Json.obj("examples", "1".equals(r.get("add-examples")) ? lang.examplesOf(defs) : new JsonObject(),
                "comprehensibles", "1".equals(r.get("add-comprehensible")) ? lang.comprehensiblesOf(defs, -1) : new JsonObject());
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("json.txt", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        if ("1".equals(r.get("add-poster"))) entries.put("poster.png", Media.png(64, 0xaa6633 + (int) (id % 0x40)));
        return Reply.bytes("application/zip", Media.zip(entries));
    }

    /** ids = Base64(JSON list of audio ids) -> zip of "<id>.mp3" for the ids the data set has. */
    private Reply audioListZip(Request r) {
        Set<String> known = data.audioIds();
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (JsonElement e : Json.payloadArray(r.get("ids"))) {
            String id = e.getAsString();
            if (known.contains(id)) entries.put(id + ".mp3", Media.silentMp3(20));
        }
        return Reply.bytes("application/zip", Media.zip(entries));
    }
}
