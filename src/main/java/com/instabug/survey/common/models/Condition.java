/*
 * A condition made of a key, an operator and a value, carried as strings, that converts to and
 * from JSON. A single condition goes through fromJson and toJson. A list goes through
 * fromJsonArray and toJsonArray, which pass each element through its JSON string form. A key
 * missing from the input leaves that field as it was, which is null on a fresh instance.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import app.assets.JsonSerializable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Condition implements JsonSerializable, Serializable {
    private String key;
    private String operator;
    private String value;

    /**
     * Builds a new Condition for each array element by turning the element back into text and
     * parsing it. An empty array gives an empty list. An element that is not an object makes
     * getJSONObject throw JSONException.
     */
    public static ArrayList<Condition> fromJsonArray(JSONArray array) throws JSONException {
        ArrayList<Condition> arrayList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Condition condition = new Condition();
            condition.fromJson(array.getJSONObject(i).toString());
            arrayList.add(condition);
        }
        return arrayList;
    }

    public static JSONArray toJsonArray(ArrayList<Condition> arrayList) throws JSONException {
        JSONArray array = new JSONArray();
        // A null list gives an empty JSONArray instead of throwing.
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                array.put(new JSONObject(arrayList.get(i).toJson()));
            }
        }
        return array;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getOperator() {
        return this.operator;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Only keys present in the JSON are assigned, so calling this on a used instance merges the
     * new values over the old ones.
     */
    @Override // app.assets.JsonSerializable
    public final void fromJson(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        if (json.has("key")) {
            this.key = json.getString("key");
        }
        if (json.has("value")) {
            this.value = json.getString("value");
        }
        if (json.has("operator")) {
            this.operator = json.getString("operator");
        }
    }

    @Override // app.assets.JsonSerializable
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // org.json removes a key when it is put with a null value, so null fields are left out of
        // the output.
        json.put("key", this.key).put("value", this.value).put("operator", this.operator);
        return json.toString();
    }

    @Override
    public final String toString() {
        // With key "a", operator "equal" and value "1", the result is "(key: a) equal (value: 1)".
        // Null fields print as "null".
        StringBuilder sb = new StringBuilder("(key: ");
        sb.append(this.key);
        sb.append(") ");
        sb.append(this.operator);
        sb.append(" (value: ");
        return sb.append(this.value).append(")").toString();
    }
}
