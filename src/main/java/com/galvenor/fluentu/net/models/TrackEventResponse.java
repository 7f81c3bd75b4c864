package com.galvenor.fluentu.net.models;

import com.google.gson.j_2;

import json.JsonKey;

/**
 * data is kept as a raw Gson tree for the caller to interpret.
 */
public class TrackEventResponse {
    @JsonKey("success")
    public boolean success;

    @JsonKey("data")
    public j_2 data;
}
