/*
 * Plain data holder for four nullable values (pk, content, flashcard and rate), with a getter and
 * setter for each. It extends nothing and does no work beyond storing what it is given.
 */
package com.galvenor.fluentu.db.dao;

public class FuCTRsortContent {

    private Integer pk;
    private Integer content;
    private Integer flashcard;
    private Float rate;

    public FuCTRsortContent() {
    }

    public Integer getContent() {
        return content;
    }

    public void setContent(Integer content) {
        this.content = content;
    }

    public Integer getFlashcard() {
        return flashcard;
    }

    public void setFlashcard(Integer flashcard) {
        this.flashcard = flashcard;
    }

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    /**
     * Sets only pk and leaves content, flashcard and rate null.
     */
    public FuCTRsortContent(Integer pk) {
        this.pk = pk;
    }

    public FuCTRsortContent(Integer pk, Integer content, Integer flashcard, Float rate) {
        this.pk = pk;
        this.content = content;
        this.flashcard = flashcard;
        this.rate = rate;
    }

}
