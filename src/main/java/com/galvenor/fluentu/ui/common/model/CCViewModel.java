package com.galvenor.fluentu.ui.common.model;

/**
 * Example view model that also records which content item it belongs to and that item's type.
 */
public class CCViewModel extends ExampleViewModel {

    private long contentId;
    private String contentType;
    // Clip of a video example: YouTube id and bounds in milliseconds (filled where the model is
    // read from JSON, e.g. the player's "cc_list").
    private String youtubeID;
    private long videoStartAt;
    private long videoEndAt;

    public CCViewModel(long id) {
        super(id);
    }

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getYoutubeID() {
        return youtubeID;
    }

    public long getVideoStartAt() {
        return videoStartAt;
    }

    public long getVideoEndAt() {
        return videoEndAt;
    }
}
