package com.galvenor.fluentu.ui.common.model;

/**
 * Example view model that also records which content item it belongs to and that item's type.
 */
public class CCViewModel extends ExampleViewModel {

    private long contentId;
    private String contentType;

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
}
