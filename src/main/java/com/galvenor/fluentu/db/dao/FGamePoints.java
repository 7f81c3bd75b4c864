/*
 * Row object for one points record: a Long pk, an Integer points value, a Long timestamp and a
 * String date. All four are nullable wrappers, and the setters change each field on its own.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUGAMEPOINTS".
 */
public class FGamePoints {

    private Long pk;
    private Integer points;
    private Long timestamp;
    private String date;

    public FGamePoints() {
    }

    public FGamePoints(Long pk) {
        this.pk = pk;
    }

    /**
     * Argument order is pk, points, timestamp, date. pk and timestamp are both Long, so swapping
     * them still compiles.
     */
    public FGamePoints(Long pk, Integer points, Long timestamp, String date) {
        this.pk = pk;
        this.points = points;
        this.timestamp = timestamp;
        this.date = date;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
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
