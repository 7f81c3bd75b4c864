/*
 * Targeting criteria for an item: three Condition lists, a list of events, an operator for
 * combining them (default "and"), a trigger and frequency settings, all round-tripped through
 * JSON. fromJson replaces only the fields whose keys are present, so absent keys keep the
 * constructor defaults or earlier values. getPrimitiveTypes is the exception among the getters: it
 * returns the result of ConditionsProcessor.process on the stored list, not the list itself.
 * toJson writes every key on every call.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import processing.ConditionsProcessor;
import app.assets.JsonSerializable;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetingRules implements JsonSerializable, Serializable {
    /**
     * The events list and the operator get their defaults here, while the other fields get theirs
     * in the constructor.
     */
    private ArrayList<WordCardPresenter> events = new ArrayList<>();
    private String operator = "and";
    private ArrayList<Condition> customAttributes;
    private FrequencySettings frequency;
    private ArrayList<Condition> primitiveTypes;
    private ArrayList<Condition> userEvents;

    private CourseRowMapper trigger;

    public TargetingRules() {
        this.primitiveTypes = new ArrayList<>();
        this.customAttributes = new ArrayList<>();
        this.userEvents = new ArrayList<>();
        this.trigger = new CourseRowMapper();
        this.frequency = new FrequencySettings();
    }

    @Override // app.assets.JsonSerializable
    public final void fromJson(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        // Fields are assigned one after another. A malformed later key throws JSONException after
        // the earlier fields have already been replaced, so a failed parse can leave a partial
        // update.
        if (json.has("primitive_types")) {
            this.primitiveTypes = Condition.fromJsonArray(json.getJSONArray("primitive_types"));
        }
        if (json.has("custom_attributes")) {
            this.customAttributes = Condition.fromJsonArray(json.getJSONArray("custom_attributes"));
        }
        if (json.has("user_events")) {
            this.userEvents = Condition.fromJsonArray(json.getJSONArray("user_events"));
        }
        if (json.has("events")) {
            this.events = WordCardPresenter.fromJsonArray(json.getJSONArray("events"));
        }
        if (json.has("operator")) {
            this.operator = json.getString("operator");
        }
        if (json.has("trigger")) {
            // The trigger and frequency are parsed from the nested object's text.
            this.trigger = CourseRowMapper.fromJson(json.getJSONObject("trigger").toString());
        }
        if (json.has("frequency")) {
            this.frequency = FrequencySettings.fromJson(json.getJSONObject("frequency").toString());
        }
    }

    public final ArrayList<WordCardPresenter> getEvents() {
        return this.events;
    }

    public final FrequencySettings getFrequency() {
        return this.frequency;
    }

    public final String getOperator() {
        return this.operator;
    }

    public final ArrayList<Condition> getPrimitiveTypes() {
        // Creates a new ConditionsProcessor on each call. After setPrimitiveTypes, this getter may
        // not return the same list that was set.
        return (ArrayList) new ConditionsProcessor().process(this.primitiveTypes);
    }

    public final ArrayList<Condition> getUserEvents() {
        return this.userEvents;
    }

    public final ArrayList<Condition> getCustomAttributes() {
        return this.customAttributes;
    }

    /**
     * Accepts null. Condition.toJsonArray turns a null condition list into an empty array when
     * serialized.
     */
    public final void setCustomAttributes(ArrayList<Condition> arrayList) {
        this.customAttributes = arrayList;
    }

    public final void setEvents(ArrayList<WordCardPresenter> arrayList) {
        this.events = arrayList;
    }

    public final void setOperator(String operator) {
        this.operator = operator;
    }

    public final void setPrimitiveTypes(ArrayList<Condition> arrayList) {
        this.primitiveTypes = arrayList;
    }

    public final void setUserEvents(ArrayList<Condition> arrayList) {
        this.userEvents = arrayList;
    }

    public final CourseRowMapper getTrigger() {
        return this.trigger;
    }

    @Override // app.assets.JsonSerializable
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Serializes the stored primitiveTypes as they are, not the processed list. Frequency is
        // written as a nested object with its raw interval.
        json.put("primitive_types", Condition.toJsonArray(this.primitiveTypes)).put("custom_attributes", Condition.toJsonArray(this.customAttributes)).put("user_events", Condition.toJsonArray(this.userEvents)).put("events", WordCardPresenter.toJsonArray(this.events)).put("trigger", this.trigger.toJson()).put("frequency", this.frequency.toJson()).put("operator", this.operator);
        return json.toString();
    }
}
