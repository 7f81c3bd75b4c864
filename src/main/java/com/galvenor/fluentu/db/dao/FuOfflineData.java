/*
 * Holds one FUOFFLINEDATA row as boxed fields that may each be null. FuOfflineDataDao creates it
 * with the four-argument constructor and reads it through the getters.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUOFFLINEDATA".
 */
public class FuOfflineData {

    private Long pk;
    private String type;
    private String data;
    private Long date;

    public FuOfflineData() {
    }

    public FuOfflineData(Long pk) {
        this.pk = pk;
    }

    /**
     * The parameter order pk, type, data, date must match the column order that
     * FuOfflineDataDao.readEntity passes in.
     */
    public FuOfflineData(Long pk, String type, String data, Long date) {
        this.pk = pk;
        this.type = type;
        this.data = data;
        this.date = date;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

}
