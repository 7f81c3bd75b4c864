// Part of the backend stand-in (see BackendServer): the shipped data set (stubs/backend/data)
// and the model shapes the app's net/models read, built from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DataSet {

    final JsonArray users;
    final JsonObject settings;
    final Map<String, Lang> langs = new LinkedHashMap<>();

    private DataSet(JsonArray users, JsonObject settings) {
        this.users = users;
        this.settings = settings;
    }

    /**
     * Reads the data from -Dbackend.data.dir, else from the class path (backend/data/), else from
     * stubs/backend/data found from the working directory upwards.
     */
    static DataSet load() {
        DataSet set = new DataSet(read("users.json").getAsJsonArray(), read("settings.json").getAsJsonObject());
        for (JsonElement l : set.settings.getAsJsonArray("languages")) {
            JsonObject lang = l.getAsJsonObject();
            String code = lang.get("code").getAsString();
            set.langs.put(code, new Lang(code, lang.get("name").getAsString(), read(code + ".json").getAsJsonObject()));
        }
        return set;
    }

    private static JsonElement read(String name) {
        try {
            String dir = System.getProperty("backend.data.dir");
            if (dir != null) return parse(Files.readString(Path.of(dir, name)));
            InputStream in = DataSet.class.getResourceAsStream("/backend/data/" + name);
            if (in != null) {
                try (InputStream stream = in) {
                    return parse(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            for (Path p = Path.of("").toAbsolutePath(); p != null; p = p.getParent()) {
                Path file = p.resolve("stubs/backend/data").resolve(name);
                if (Files.exists(file)) return parse(Files.readString(file));
            }
            throw new IOException("data file not found: " + name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    /** Language code for the URL's language segment ("spanish" or "es"); null if none. */
    String languageCode(String segment) {
        if (segment == null) return null;
        for (Lang lang : langs.values()) {
            if (lang.code.equalsIgnoreCase(segment) || lang.name.equalsIgnoreCase(segment)) return lang.code;
        }
        return null;
    }

    Lang lang(String code) {
        Lang lang = langs.get(code);
        return lang != null ? lang : langs.values().iterator().next();
    }

    long contentUpdated() {
        return Json.num(settings, "content_updated", 0);
    }

    JsonObject serverSettings() {
        return settings.getAsJsonObject("server_settings");
    }

    /** Every audio id the data set knows (captions, definitions, examples). */
    Set<String> audioIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (Lang lang : langs.values()) {
            for (JsonObject content : lang.contents.values()) {
                for (JsonElement c : content.getAsJsonArray("captions")) ids.add(Json.str(c.getAsJsonObject(), "audio", ""));
            }
            for (JsonObject def : lang.definitions.values()) {
                ids.add(Json.str(def, "audio", ""));
                for (JsonElement e : def.getAsJsonArray("examples")) ids.add(Json.str(e.getAsJsonObject(), "audio", ""));
            }
        }
        ids.remove("");
        return ids;
    }

    /** One language of the data set with its indexes. */
    static final class Lang {
        final String code;
        final String name;
        final Map<Long, JsonObject> contents = new LinkedHashMap<>();
        final Map<Long, JsonObject> definitions = new LinkedHashMap<>();
        final Map<Long, JsonObject> courses = new LinkedHashMap<>();
        final Map<Long, JsonObject> decks = new LinkedHashMap<>();
        final Map<Long, JsonObject> captions = new LinkedHashMap<>();
        final Map<Long, Long> contentOfCaption = new LinkedHashMap<>();

        Lang(String code, String name, JsonObject json) {
            this.code = code;
            this.name = name;
            index(json.getAsJsonArray("contents"), contents);
            index(json.getAsJsonArray("definitions"), definitions);
            index(json.getAsJsonArray("courses"), courses);
            index(json.getAsJsonArray("decks"), decks);
            for (JsonObject content : contents.values()) {
                for (JsonElement c : content.getAsJsonArray("captions")) {
                    long id = c.getAsJsonObject().get("id").getAsLong();
                    captions.put(id, c.getAsJsonObject());
                    contentOfCaption.put(id, content.get("id").getAsLong());
                }
            }
        }

        private static void index(JsonArray items, Map<Long, JsonObject> into) {
            for (JsonElement e : items) into.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }

        /** Distinct definition ids of a caption, in order. */
        static List<Long> definitionsOfCaption(JsonObject caption) {
            Set<Long> ids = new LinkedHashSet<>();
            for (JsonElement w : caption.getAsJsonArray("words")) {
                JsonElement def = w.getAsJsonArray().get(1);
                if (!def.isJsonNull()) ids.add(def.getAsLong());
            }
            return new ArrayList<>(ids);
        }

        List<Long> definitionsOfContent(long contentId) {
            Set<Long> ids = new LinkedHashSet<>();
            JsonObject content = contents.get(contentId);
            if (content != null) {
                for (JsonElement c : content.getAsJsonArray("captions")) ids.addAll(definitionsOfCaption(c.getAsJsonObject()));
            }
            return new ArrayList<>(ids);
        }

        List<Long> definitionsOfDeck(long deckId) {
            List<Long> ids = new ArrayList<>();
            JsonObject deck = decks.get(deckId);
            if (deck != null) for (JsonElement e : deck.getAsJsonArray("definitions")) ids.add(e.getAsLong());
            return ids;
        }

        /** Captions (of any content) whose words carry the definition. */
        List<Long> captionsWithDefinition(long definitionId) {
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> e : captions.entrySet()) {
                if (definitionsOfCaption(e.getValue()).contains(definitionId)) ids.add(e.getKey());
            }
            return ids;
        }

        // ------------------------------------------------------------ model shapes

        /** WordModel list for a caption or example; word ids are owner id * 100 + position. */
        static JsonArray words(long ownerId, JsonArray words) {
            JsonArray out = new JsonArray();
            boolean glueNext = false;
            for (int i = 0; i < words.size(); i++) {
                JsonArray w = words.get(i).getAsJsonArray();
                String text = w.get(0).getAsString();
                boolean punctuation = !Character.isLetterOrDigit(text.codePointAt(0));
                boolean removeSpace = glueNext || (punctuation && ".,?!:;".contains(text));
                glueNext = text.equals("¿") || text.equals("¡");
                JsonElement def = w.get(1);
                out.add(Json.obj("id", ownerId * 100 + i, "featured", def.isJsonNull() ? 0 : 1, "ignored", 0,
                        "order", i, "simplified", text, "traditional", text, "pinyin", "",
                        "type", punctuation ? "punctuation" : "word",
                        "definition_id", def.isJsonNull() ? null : def.getAsString(),
                        "remove_space", removeSpace ? 1 : 0, "audio_id", "", "uuid", code(ownerId, i)));
            }
            return out;
        }

        private static String code(long ownerId, int position) {
            return "w-" + ownerId + "-" + position;
        }

        /** CaptionModel, as listed inside a ContentModel. */
        static JsonObject captionModel(JsonObject caption) {
            return Json.obj("caption_english", Json.str(caption, "english", ""),
                    "words_count", String.valueOf(definitionsCount(caption)),
                    "glued", Json.str(caption, "text", ""),
                    "id", Json.str(caption, "id", ""),
                    "audio", Json.str(caption, "audio", ""));
        }

        private static int definitionsCount(JsonObject caption) {
            int n = 0;
            for (JsonElement w : caption.getAsJsonArray("words")) if (!w.getAsJsonArray().get(1).isJsonNull()) n++;
            return n;
        }

        /** CaptionDetailModel, with its words. */
        JsonObject captionDetail(long captionId) {
            JsonObject caption = captions.get(captionId);
            return Json.obj("content_id", contentOfCaption.get(captionId), "id", String.valueOf(captionId),
                    "caption_english", Json.str(caption, "english", ""), "audio", Json.str(caption, "audio", ""),
                    "unique_words", definitionsOfCaption(caption).size(),
                    "words", words(captionId, caption.getAsJsonArray("words")),
                    "words_count", definitionsCount(caption),
                    "startTime", caption.get("start"), "stopTime", caption.get("stop"));
        }

        static long durationSeconds(JsonObject content) {
            double stop = 0;
            for (JsonElement c : content.getAsJsonArray("captions")) stop = Math.max(stop, c.getAsJsonObject().get("stop").getAsDouble());
            return (long) Math.ceil(stop);
        }

        /** yyyy-MM-dd of an epoch second (the form the app's date parser reads). */
        static String date(long epochSecond) {
            return java.time.LocalDate.ofEpochDay(Math.floorDiv(epochSecond, 86400)).toString();
        }

        static String hms(long seconds) {
            return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }

        /** ContentModel of the content-lists browse list. */
        JsonObject contentModel(JsonObject content, String action) {
            long id = content.get("id").getAsLong();
            long duration = durationSeconds(content);
            JsonArray captionModels = new JsonArray();
            for (JsonElement c : content.getAsJsonArray("captions")) captionModels.add(captionModel(c.getAsJsonObject()));
            return Json.obj("action", action, "content_id", String.valueOf(id), "youtube", Json.str(content, "youtube", ""),
                    "excerpt_start", "0", "excerpt_end", String.valueOf(duration), "excerpt_length", String.valueOf(duration),
                    "public", date(Json.num(content, "public", 0)), "premium_plan", Json.str(content, "premium", "0"),
                    "title_eng", Json.str(content, "title", ""), "summary", Json.str(content, "summary", ""),
                    "difficulty", Json.str(content, "difficulty", "1"),
                    "unique_words", String.valueOf(definitionsOfContent(id).size()),
                    "type", Json.str(content, "type", "video").toLowerCase(java.util.Locale.ROOT), "duration", String.valueOf(duration),
                    "topics", Json.str(content, "topics", ""), "format", Json.str(content, "format", ""),
                    "is_restricted", "0", "captions", captionModels, "durationHMS", hms(duration),
                    "excerptLengthHMS", hms(duration), "featured_words", definitionsOfContent(id).size());
        }

        /** ExampleModel. */
        static JsonObject exampleModel(JsonObject example) {
            long id = example.get("id").getAsLong();
            return Json.obj("words", words(id, example.getAsJsonArray("words")), "id", String.valueOf(id),
                    "audio", Json.str(example, "audio", ""), "examples_eng", Json.str(example, "english", ""));
        }

        /** Map definition id -> examples, for the given definitions. */
        JsonObject examplesOf(List<Long> definitionIds) {
            JsonObject map = new JsonObject();
            for (long defId : definitionIds) {
                JsonObject def = definitions.get(defId);
                if (def == null) continue;
                JsonArray list = new JsonArray();
                for (JsonElement e : def.getAsJsonArray("examples")) list.add(exampleModel(e.getAsJsonObject()));
                map.add(String.valueOf(defId), list);
            }
            return map;
        }

        /** Map definition id -> caption details using it (other captions first, at most 3). */
        JsonObject comprehensiblesOf(List<Long> definitionIds, long exceptContentId) {
            JsonObject map = new JsonObject();
            for (long defId : definitionIds) {
                List<Long> ids = captionsWithDefinition(defId);
                ids.sort((a, b) -> Boolean.compare(contentOfCaption.get(a) == exceptContentId,
                        contentOfCaption.get(b) == exceptContentId));
                JsonArray list = new JsonArray();
                for (long captionId : ids.subList(0, Math.min(3, ids.size()))) list.add(captionDetail(captionId));
                map.add(String.valueOf(defId), list);
            }
            return map;
        }

        /** DefinitionModel (definitions sync). */
        JsonObject definitionModel(JsonObject def) {
            long id = def.get("id").getAsLong();
            String word = Json.str(def, "word", "");
            boolean hasExamples = def.getAsJsonArray("examples").size() > 0;
            JsonObject examples = examplesOf(List.of(id));
            return Json.obj("capitalized", false, "definition_id", id, "eng_definition", Json.str(def, "english", ""),
                    "grammar_entity_simplified", "", "grammar_entity_traditional", "",
                    "entity_simplified", word, "entity_traditional", word, "extra_info", "", "grammar_pinyin", "",
                    "pos_id", Json.str(def, "pos", ""), "is_grammar", 0, "persons_ids", "", "phrasePinyin", "",
                    "frequency", Json.num(def, "frequency", 0), "has_examples", hasExamples ? 1 : 0,
                    "use_examples", hasExamples ? 1 : 0, "style_id", "1", "pinyin-mp3", "", "tense_id", "",
                    "quantity_id", 0, "isWithPoster", 1, "gender", "", "audio", Json.str(def, "audio", ""),
                    "locked", 0, "poster", String.valueOf(id), "examples", examples);
        }

        /** The contents and flashcard sets of a course, through its units: [kind, id] pairs. */
        List<JsonArray> leafItems(JsonObject course) {
            List<JsonArray> out = new ArrayList<>();
            for (JsonElement e : course.getAsJsonArray("items")) {
                JsonArray item = e.getAsJsonArray();
                if (item.get(0).getAsString().equals("unit")) out.addAll(leafItems(courses.get(item.get(1).getAsLong())));
                else out.add(item);
            }
            return out;
        }

        /**
         * CourseModel. A course ("course") lists its units as "course" entities; a unit
         * ("playlist") lists its contents and decks.
         */
        JsonObject courseModel(JsonObject course, int subscribers) {
            long id = course.get("id").getAsLong();
            JsonArray entities = new JsonArray();
            Set<Long> defs = new LinkedHashSet<>();
            long duration = 0;
            int weight = 0;
            for (JsonElement e : course.getAsJsonArray("items")) {
                String entity = e.getAsJsonArray().get(0).getAsString();
                entities.add(Json.obj("date", Json.num(course, "public", 0), "course_id", id,
                        "entity", entity.equals("flashcard") ? "deck" : entity.equals("unit") ? "course" : "content",
                        "entity_id", e.getAsJsonArray().get(1).getAsLong(), "weight", weight++));
            }
            for (JsonArray item : leafItems(course)) {
                String entity = item.get(0).getAsString();
                long entityId = item.get(1).getAsLong();
                if (entity.equals("flashcard")) {
                    defs.addAll(definitionsOfDeck(entityId));
                } else {
                    defs.addAll(definitionsOfContent(entityId));
                    if (contents.containsKey(entityId)) duration += durationSeconds(contents.get(entityId));
                }
            }
            return Json.obj("id", id, "title", Json.str(course, "title", ""), "description", Json.str(course, "description", ""),
                    "entities", entities, "difficulty", Json.num(course, "difficulty", 1), "duration", String.valueOf(duration),
                    "short_description", Json.str(course, "short_description", ""),
                    "type", course.has("unit") ? "playlist" : "course",
                    "unique_words", defs.size(), "subscribers", String.valueOf(subscribers),
                    "is_premium", Json.num(course, "premium", 0), "items_count", entities.size(),
                    "words_count", defs.size(), "public", date(Json.num(course, "public", 0)));
        }

        /** FlashCardModel of an official deck. */
        JsonObject deckModel(JsonObject deck, String action, int subscribers) {
            long id = deck.get("id").getAsLong();
            JsonArray words = new JsonArray();
            int order = 0;
            for (long defId : definitionsOfDeck(id)) {
                JsonObject def = definitions.get(defId);
                words.add(Json.obj("definition_id", defId, "vocabulary_word_id", id * 1000 + order,
                        "date_added", Json.num(deck, "public", 0), "frequency", Json.num(def, "frequency", 0), "order", order++));
            }
            return Json.obj("alias", id, "difficulty", Json.num(deck, "difficulty", 1), "date", Json.num(deck, "public", 0),
                    "words_count", words.size(), "description", Json.str(deck, "description", ""),
                    "subscribers", subscribers, "id", id, "action", action, "words", words,
                    "is_premium", Json.num(deck, "premium", 0), "publish_date", Json.num(deck, "public", 0),
                    "name", Json.str(deck, "name", ""), "is_official", 1);
        }
    }
}
