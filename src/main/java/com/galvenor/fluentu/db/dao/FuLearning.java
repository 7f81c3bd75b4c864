/*
 * Holds one FULEARNING row, with every field boxed so that a SQL NULL column stays null instead of
 * becoming 0. FuLearningDao fills it either through the three-argument constructor or through the
 * setters.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FULEARNING".
 */
public class FuLearning {

    private Long pk;
    private Integer isFavorite;
    private Long addDate;

    public FuLearning() {
    }

    public FuLearning(Long pk) {
        this.pk = pk;
    }

    /**
     * The argument order pk, isFavorite, addDate is the same column order that
     * FuLearningDao.readEntity reads from the cursor.
     */
    public FuLearning(Long pk, Integer isFavorite, Long addDate) {
        this.pk = pk;
        this.isFavorite = isFavorite;
        this.addDate = addDate;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Long getAddDate() {
        return addDate;
    }

    public void setAddDate(Long addDate) {
        this.addDate = addDate;
    }

}
