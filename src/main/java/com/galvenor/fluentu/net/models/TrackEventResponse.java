package com.galvenor.fluentu.net.models;

import com.google.gson.j_2;

import com.google.gson.annotations.SerializedName;

/**
 * data is kept as a raw Gson tree for the caller to interpret.
 */
public class TrackEventResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public j_2 data;
}
