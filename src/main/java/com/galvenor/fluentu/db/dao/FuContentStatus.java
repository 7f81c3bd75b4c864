/*
 * Holds one FUCONTENTSTATUS row as a Long key and four nullable Integer fields; FuContentStatusDao
 * builds it through the five-argument constructor and refills it through the setters, and a null
 * field stands for a NULL column.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUCONTENTSTATUS".
 */
public class FuContentStatus {

    /**
     * Null for a new object until FuContentStatusDao.updateKeyAfterInsert stores the inserted
     * row's id here.
     */
    private Long pk;
    private Integer isWatched;
    private Integer watchCount;
    private Integer prevStrength;
    private Integer watchStatus;

    public FuContentStatus() {
    }

    public FuContentStatus(Long pk) {
        this.pk = pk;
    }

    /**
     * Argument order matches the columns PK, IS_WATCHED, WATCH_COUNT, PREV_STRENGTH, WATCH_STATUS
     * as the DAO reads them.
     */
    public FuContentStatus(Long pk, Integer isWatched, Integer watchCount, Integer prevStrength, Integer watchStatus) {
        this.pk = pk;
        this.isWatched = isWatched;
        this.watchCount = watchCount;
        this.prevStrength = prevStrength;
        this.watchStatus = watchStatus;
    }

    public Integer getIsWatched() {
        return isWatched;
    }

    public void setIsWatched(Integer isWatched) {
        this.isWatched = isWatched;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getPrevStrength() {
        return prevStrength;
    }

    public void setPrevStrength(Integer prevStrength) {
        this.prevStrength = prevStrength;
    }

    public Integer getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(Integer watchCount) {
        this.watchCount = watchCount;
    }

    public Integer getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(Integer watchStatus) {
        this.watchStatus = watchStatus;
    }

}
