/*
 * Holds playlist fields as boxed values, so each one, the Integer items and Long created included,
 * may be null until it is set. The full constructor takes them in the order pk, title, uuid,
 * items, created, and each getter returns exactly what was stored, with no checks or defaults.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUPLAYLIST".
 */
public class FuPlaylist {

    private Long pk;
    private String title;
    private String uuid;
    private Integer items;
    private Long created;

    public FuPlaylist() {
    }

    public FuPlaylist(Long pk) {
        this.pk = pk;
    }

    /**
     * This constructor assigns all five fields in one call; the other two constructors leave every
     * field, or every field except pk, null.
     */
    public FuPlaylist(Long pk, String title, String uuid, Integer items, Long created) {
        this.pk = pk;
        this.title = title;
        this.uuid = uuid;
        this.items = items;
        this.created = created;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getItems() {
        return items;
    }

    public void setItems(Integer items) {
        this.items = items;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

}
