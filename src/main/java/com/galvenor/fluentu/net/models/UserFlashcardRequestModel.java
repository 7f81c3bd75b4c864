package com.galvenor.fluentu.net.models;

import json.JsonKey;

/**
 * Flashcard update sent to the server; date and id are longs, and flag is sent as an int.
 */
public class UserFlashcardRequestModel {
    @JsonKey("date")
    private long date;
    @JsonKey("flag")
    private int flag;
    @JsonKey("id")
    private long id;
    @JsonKey("type")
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
