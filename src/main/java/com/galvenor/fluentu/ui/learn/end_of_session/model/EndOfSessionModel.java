/*
 * Carries the id, title, content type, level and preview text that the end-of-session card shows,
 * as plain getters and setters with no checks. Until they are set, the fields keep Java defaults:
 * id and level are 0 and the strings are null.
 */
package com.galvenor.fluentu.ui.learn.end_of_session.model;

/**
 * What the end-of-session card shows about the session's content, flashcard set or vocab set.
 */
public class EndOfSessionModel {

    private long id;
    private String title;
    private String contentType;
    private int level;
    private String previewText;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }
}
