/*
 * Carries one content link as four mutable strings (an id, a display name, a content type and a
 * language), each set and read through plain accessors. The constants hold the type strings for
 * courses, playable content and flashcard decks.
 */
package com.galvenor.fluentu.ui.main_flow.content_link;

public class NewContentLink {
    // Content types
    public final static String COURSES = "courses";
    public final static String CONTENT = "play";
    public final static String FLASHCARD = "decks";

    private String contentId;
    private String contentName;
    /**
     * setContentType accepts any string or null; nothing checks it against the three constants.
     */
    private String contentType;
    private String lang;

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLang() {
        return lang;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
