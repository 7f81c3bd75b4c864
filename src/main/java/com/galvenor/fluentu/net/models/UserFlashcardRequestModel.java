/*
 * Flashcard request entry with a date, flag, id and type. Gson reads the private fields directly,
 * so the accessors serve callers only.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class UserFlashcardRequestModel {
    /**
     * date, flag and id are primitives, so any left unset are sent as 0 rather than omitted.
     */
    @SerializedName("date")
    private long date;
    @SerializedName("flag")
    private int flag;
    @SerializedName("id")
    private long id;
    @SerializedName("type")
    private String type;

    public long getDate() {
        return date;
    }

    public int getFlag() {
        return flag;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
