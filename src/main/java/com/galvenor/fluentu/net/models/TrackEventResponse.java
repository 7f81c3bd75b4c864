/*
 * Reply holding a success flag and an untyped JsonElement in data, which the caller interprets.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public class TrackEventResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public JsonElement data;
}
