/*
 * Gson model of a sync response: file names to add and remove, a success flag, and a date stored
 * as a long. The lists start empty, so a key absent from the JSON leaves an empty list rather than
 * null.
 */
package com.galvenor.fluentu.utils.sync_utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MainFileModel {

    @SerializedName("addFiles")
    @Expose
    public List<String> addFiles = new ArrayList<>();
    @SerializedName("removeFiles")
    @Expose
    public List<String> removeFiles = new ArrayList<>();
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("date")
    @Expose
    public long date;

}
