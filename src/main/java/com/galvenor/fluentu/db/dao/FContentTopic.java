/*
 * Row object tying a contentId to a topicId, both Strings, under its own Long pk. All fields may
 * be null, and nothing here relates the two ids beyond holding them.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUCONTENTTOPIC".
 */
public class FContentTopic {

    private Long pk;
    private String contentId;
    private String topicId;

    public FContentTopic() {
    }

    public FContentTopic(Long pk) {
        this.pk = pk;
    }

    /**
     * contentId comes before topicId. Both are Strings, so a swapped call compiles without error.
     */
    public FContentTopic(Long pk, String contentId, String topicId) {
        this.pk = pk;
        this.contentId = contentId;
        this.topicId = topicId;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

}
