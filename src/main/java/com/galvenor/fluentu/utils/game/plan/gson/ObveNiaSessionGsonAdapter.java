/*
 * Each value is written as a two-member object: CLASSNAME holds the runtime class name and
 * INSTANCE holds the fields. It is read back by loading that class by name. Because the class name
 * is stored, renaming or moving a subclass makes plans saved earlier fail to load with a
 * JsonParseException.
 */
package com.galvenor.fluentu.utils.game.plan.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for the abstract parts of a saved game plan (events, entities, states): the
 * concrete class name is written next to the object's fields so that loading rebuilds the same
 * subclass.
 */
public class ObveNiaSessionGsonAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
    private static final String CLASSNAME = "CLASSNAME";
    private static final String INSTANCE = "INSTANCE";

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        result.add(CLASSNAME, new JsonPrimitive(src.getClass().getName()));
        // Serializing with the runtime class rather than typeOfSrc makes Gson write the concrete
        // subclass's own fields.
        result.add(INSTANCE, context.serialize(src, src.getClass()));
        return result;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        String className = object.get(CLASSNAME).getAsString();
        try {
            Class<?> type = Class.forName(className);
            return context.deserialize(object.get(INSTANCE), type);
        } catch (ClassNotFoundException e) {
            // An unknown class name is reported as a parse error, so callers handle a single
            // exception type.
            throw new JsonParseException(e);
        }
    }
}
