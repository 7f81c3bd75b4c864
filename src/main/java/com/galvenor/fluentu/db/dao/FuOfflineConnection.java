/*
 * Holds one FUOFFLINECONNECTION row of four boxed fields, so any column may be null.
 * FuOfflineConnectionDao builds it with the four-argument constructor when it reads a row, and
 * reads it back through the getters when it binds one.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUOFFLINECONNECTION".
 */
public class FuOfflineConnection {

    private Long pk;
    private String type;
    private String objectId;
    private Long date;

    public FuOfflineConnection() {
    }

    public FuOfflineConnection(Long pk) {
        this.pk = pk;
    }

    /**
     * The argument order pk, type, objectId, date matches the column order used by
     * FuOfflineConnectionDao.readEntity.
     */
    public FuOfflineConnection(Long pk, String type, String objectId, Long date) {
        this.pk = pk;
        this.type = type;
        this.objectId = objectId;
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

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

}
