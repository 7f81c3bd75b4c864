/*
 * Plain holder for one FUUSERFLASHCARD row: a Long key, two Integer values and a Long value, all
 * nullable, which FuUserFlashcardDao reads and writes through the getters and setters.
 */
package com.galvenor.fluentu.db.dao;

public class FuUserFlashcard{
    private Long pk;
    private Integer isSubscribed;
    private Integer isFavorite;
    private Long dateSubscribe;
    public FuUserFlashcard() {
    }
    public Long getDateSubscribe() {
        return this.dateSubscribe;
    }
    public Integer getIsFavorite() {
        return this.isFavorite;
    }
    public Integer getIsSubscribed() {
        return this.isSubscribed;
    }
    public Long getPk() {
        return this.pk;
    }
    public void setDateSubscribe(Long dateSubscribe) {
        this.dateSubscribe = dateSubscribe;
    }
    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }
    public void setIsSubscribed(Integer isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
    public void setPk(Long pk) {
        this.pk = pk;
    }
    public FuUserFlashcard(Long pk) {
        this.pk = pk;
    }
    /**
     * The argument order matches the column order FuUserFlashcardDao.readEntity reads, so
     * reordering the parameters would put cursor values into the wrong fields.
     */
    public FuUserFlashcard(Long pk, Integer isSubscribed, Integer isFavorite, Long dateSubscribe) {
        this.pk = pk;
        this.isSubscribed = isSubscribed;
        this.isFavorite = isFavorite;
        this.dateSubscribe = dateSubscribe;
    }

}
