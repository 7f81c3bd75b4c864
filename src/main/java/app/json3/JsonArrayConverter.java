package app.json3;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Converts a list of items to a JSONArray.
 */
public interface JsonArrayConverter {
    /**
     * Converts the given list of items to a JSON array.
     */
    JSONArray convertToJsonArray(ArrayList items) throws JSONException;
}
