/*
 * Row object storing one day as both a Long timestamp and a String date. The setters change each
 * field on its own, so keeping the two consistent is up to the caller.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUDAILYSTREAK".
 */
public class FDailyStreak {

    private Long pk;
    private Long timestamp;
    private String date;

    public FDailyStreak() {
    }

    public FDailyStreak(Long pk) {
        this.pk = pk;
    }

    public FDailyStreak(Long pk, Long timestamp, String date) {
        this.pk = pk;
        this.timestamp = timestamp;
        this.date = date;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
