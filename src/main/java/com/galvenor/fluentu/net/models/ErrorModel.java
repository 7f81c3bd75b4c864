/*
 * Gson reads error and error_description from the body; code stays 0 until the caller sets it.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed HTTP call (OAuth style: "error" and "error_description"); code is not
 * part of the body, callers set it from the HTTP status.
 */
public class ErrorModel {

    @SerializedName("error")
    public String error;

    @SerializedName("error_description")
    public String description;

    /**
     * transient keeps Gson from reading or writing it, so a "code" key in the body never replaces
     * the HTTP status set by readErrorModel.
     */
    public transient int code;

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }
}
