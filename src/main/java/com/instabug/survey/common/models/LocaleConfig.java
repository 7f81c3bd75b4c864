/*
 * Holds whether content is localized, the current locale and the list of available locales. It
 * reads them from, and writes them into, a JSONObject the caller supplies. Each fromJson call
 * resets localized and currentLocale, but the locales list is replaced only when the key is
 * present.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocaleConfig implements Serializable {
    private String currentLocale;

    private List<String> locales;

    private boolean localized = false;

    /**
     * Replaces the whole list rather than appending to it. An empty array gives an empty list.
     */
    public final void parseLocales(JSONArray array) throws JSONException {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            arrayList.add(array.getString(i));
        }
        this.locales = arrayList;
    }

    public final void fromJson(JSONObject json) throws JSONException {
        this.localized = json.optBoolean("localized", false);
        // A missing key gives an empty string instead of null, so the next toJson writes
        // current_locale.
        this.currentLocale = json.optString("current_locale");
        if (json.has("locales")) {
            parseLocales(json.getJSONArray("locales"));
        }
    }

    public final String getCurrentLocale() {
        return this.currentLocale;
    }

    public final boolean isLocalized() {
        return this.localized;
    }

    public final void setCurrentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public final void setLocalized(boolean localized) {
        this.localized = localized;
    }

    /**
     * Modifies the caller's object in place and skips fields that are null.
     */
    public final void toJson(JSONObject json) throws JSONException {
        json.put("localized", this.localized);
        if (this.locales != null) {
            json.put("locales", this.locales);
        }
        if (this.currentLocale != null) {
            json.put("current_locale", this.currentLocale);
        }
    }

    public final List<String> getLocales() {
        // Returns an immutable empty list when nothing was parsed. Otherwise it returns the stored
        // list itself, so changes the caller makes show up here.
        return this.locales == null ? Collections.emptyList() : this.locales;
    }
}
