/*
 * Gson maps the "success" key onto a primitive boolean, so a missing or null key reads as false
 * and isSuccess reports failure.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the server's JSON answers: the "success" flag. Subclasses add their own payload
 * fields ("data", "error", ...).
 */
public class BaseResponse {

    @SerializedName("success")
    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
