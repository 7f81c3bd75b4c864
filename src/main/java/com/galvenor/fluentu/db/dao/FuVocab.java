/*
 * Plain holder for one FUVOCAB row: a Long key, three Integer values and five Long values, all
 * nullable. FuVocabDao fills it from the cursor and reads it back when binding. No setter or
 * constructor checks its input.
 */
package com.galvenor.fluentu.db.dao;

public class FuVocab{
    private Long pk;
    private Integer addedByUser;
    private Integer isAlreadyKnow;
    private Integer isVisible;
    private Long captionId;
    private Long contentId;
    private Long definitionId;
    private Long userId;
    /**
     * Read and written as a long; FuVocabDao stores it in a column declared TIMESTAMP, which
     * SQLite gives numeric affinity, so the value stays an integer.
     */
    private Long addDate;
    public FuVocab() {
    }
    
    public Long getAddDate() {
        return this.addDate;
    }
    public Integer getAddedByUser() {
        return this.addedByUser;
    }
    public Long getCaptionId() {
        return this.captionId;
    }
    public Long getContentId() {
        return this.contentId;
    }
    public Long getDefinitionId() {
        return this.definitionId;
    }
    public Integer getIsAlreadyKnow() {
        return this.isAlreadyKnow;
    }
    public Integer getIsVisible() {
        return this.isVisible;
    }
    public Long getPk() {
        return this.pk;
    }
    public Long getUserId() {
        return this.userId;
    }
    public void setAddDate(Long addDate) {
        this.addDate = addDate;
    }
    public void setAddedByUser(Integer addedByUser) {
        this.addedByUser = addedByUser;
    }
    public void setCaptionId(Long captionId) {
        this.captionId = captionId;
    }
    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }
    public void setDefinitionId(Long definitionId) {
        this.definitionId = definitionId;
    }
    public void setIsAlreadyKnow(Integer isAlreadyKnow) {
        this.isAlreadyKnow = isAlreadyKnow;
    }
    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }
    public void setPk(Long pk) {
        this.pk = pk;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    /**
     * Sets only the key; every other field stays null until it is set.
     */
    public FuVocab(Long pk) {
        this.pk = pk;
    }
    /**
     * The parameter order is the column order FuVocabDao.readEntity passes in, so reordering would
     * shift cursor values into the wrong fields.
     */
    public FuVocab(Long pk, Integer addedByUser, Integer isAlreadyKnow, Integer isVisible, Long captionId,
            Long contentId, Long definitionId, Long userId, Long addDate) {
        this.pk = pk;
        this.addedByUser = addedByUser;
        this.isAlreadyKnow = isAlreadyKnow;
        this.isVisible = isVisible;
        this.captionId = captionId;
        this.contentId = contentId;
        this.definitionId = definitionId;
        this.userId = userId;
        this.addDate = addDate;
    }

}
