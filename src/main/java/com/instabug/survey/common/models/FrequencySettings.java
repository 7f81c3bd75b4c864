/*
 * Holds how often items may be shown: a frequency type and an interval, read from JSON. A missing
 * frequency_type leaves the type at 0, so neither isFrequencyTypeOne nor isFrequencyTypeTwo is
 * true.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FrequencySettings implements Serializable {
    private int frequencyType;
    private int showingSurveysInterval;

    public static FrequencySettings fromJson(String jsonString) throws JSONException {
        FrequencySettings frequencySettings = new FrequencySettings();
        JSONObject json = new JSONObject(jsonString);
        if (json.has("frequency_type")) {
            frequencySettings.frequencyType = json.getInt("frequency_type");
        }
        // optInt falls back to 30 when the key is absent or not numeric. A stored 0 or negative
        // value is kept here and repaired later by the getter.
        frequencySettings.showingSurveysInterval = json.optInt("showing_surveys_interval", 30);
        return frequencySettings;
    }

    public final int getFrequencyType() {
        return this.frequencyType;
    }

    public final int getShowingSurveysInterval() {
        int interval = this.showingSurveysInterval;
        if (interval <= 0) {
            interval = 30;
        }
        // Writes the repaired value back. An interval of -5 becomes 30, and every later toJson
        // then emits 30.
        this.showingSurveysInterval = interval;
        return interval;
    }

    public final boolean isFrequencyTypeOne() {
        return this.frequencyType == 1;
    }

    public final boolean isFrequencyTypeTwo() {
        return this.frequencyType == 2;
    }

    public final JSONObject toJson() throws JSONException {
        // Emits the stored interval as it is. A new FrequencySettings() writes 0 unless
        // getShowingSurveysInterval ran first.
        return new JSONObject().put("frequency_type", this.frequencyType).put("showing_surveys_interval", this.showingSurveysInterval);
    }
}
