/*
 * Holds one FUOFFLINELIST row with five boxed fields, so every column, the integer flag included,
 * can be null. FuOfflineListDao fills it through the five-argument constructor and reads it
 * through the getters. The fields carry no checks, so any value, including null or duplicates, is
 * accepted.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUOFFLINELIST".
 */
public class FuOfflineList {

    private Long pk;
    private String objectId;
    private String listType;
    private Integer flag;
    private Long date;

    public FuOfflineList() {
    }

    public FuOfflineList(Long pk) {
        this.pk = pk;
    }

    /**
     * The order pk, objectId, listType, flag, date is the column order that
     * FuOfflineListDao.readEntity reads.
     */
    public FuOfflineList(Long pk, String objectId, String listType, Integer flag, Long date) {
        this.pk = pk;
        this.objectId = objectId;
        this.listType = listType;
        this.flag = flag;
        this.date = date;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

}
