/*
 * One word entry with simplified and traditional forms, pinyin, type, definition and audio ids,
 * plus int flags for featured, ignored and removeSpace. Fields without an annotation use their own
 * names as keys.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class WordModel {
    public long id;
    public int featured;
    public int ignored;
    /**
     * order is read through getOrdering; there is no getOrder method.
     */
    public int order;
    public String simplified;
    public String traditional;
    public String pinyin;
    public String type;

    @SerializedName("definition_id")
    public String definitionId;

    @SerializedName("remove_space")
    public int removeSpace;

    /**
     * The "audio_id" key fills audio, which getAudio returns.
     */
    @SerializedName("audio_id")
    public String audio;

    /**
     * uuid is the only field with a setter, so callers can assign it after parsing.
     */
    public String uuid;

    public String getAudio() {
        return audio;
    }

    public String getDefinitionId() {
        return definitionId;
    }

    public int getFeatured() {
        return featured;
    }

    public long getId() {
        return id;
    }

    public int getIgnored() {
        return ignored;
    }

    public int getOrdering() {
        return order;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getRemoveSpace() {
        return removeSpace;
    }

    public String getSimplified() {
        return simplified;
    }

    public String getTraditional() {
        return traditional;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
