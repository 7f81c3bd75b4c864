/*
 * Gson fills lang from the JSON key named in its annotation, and getLang returns the field
 * unchanged, which is null when the key is absent.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * The language part of the primary-language check: the code of the language the server holds
 * for the user.
 */
public class LangResponse {

    @SerializedName("lang")
    public String lang;

    public String getLang() {
        return lang;
    }
}
