/*
 * Each setter fills one field, and Gson writes that field under the JSON key in its SerializedName
 * rather than under the Java name, so renaming a field does not change what is sent.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * One now-learning / favourite change of a content item, sent in the "actions" list.
 */
public class LearningRequestModel {
    @SerializedName("content_id")
    private int contentId;
    @SerializedName("type")
    private String type;
    /**
     * date is a boxed Long, so it can stay null; contentId and flag are primitives and read as 0
     * when never set.
     */
    @SerializedName("date")
    private Long date;
    @SerializedName("flag")
    private int flag;

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
