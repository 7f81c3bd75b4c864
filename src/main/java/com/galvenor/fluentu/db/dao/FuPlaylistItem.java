/*
 * Holds one FUPLAYLISTITEM row as nullable boxed fields with plain getters and setters.
 * FuPlaylistItemDao fills it through the full constructor or the setters and reads it back through
 * the getters.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table FUPLAYLISTITEM.
 */
public class FuPlaylistItem {

    /**
     * Stays null until the row is inserted; FuPlaylistItemDao.updateKeyAfterInsert then sets it to
     * the SQLite row id.
     */
    private Long pk;
    private String playlist;
    private String playlistUuid;
    private String entityType;
    private Integer entityPk;
    private Long added;

    /**
     * Leaves every field null. FuPlaylistItemDao's in-place readEntity can then fill it.
     */
    public FuPlaylistItem() {
    }

    public FuPlaylistItem(Long pk) {
        this.pk = pk;
    }

    /**
     * Parameter order matches the table's column order pk, playlist, playlistUuid, entityType,
     * entityPk, added, which FuPlaylistItemDao.readEntity passes position by position.
     */
    public FuPlaylistItem(Long pk, String playlist, String playlistUuid, String entityType, Integer entityPk, Long added) {
        this.pk = pk;
        this.playlist = playlist;
        this.playlistUuid = playlistUuid;
        this.entityType = entityType;
        this.entityPk = entityPk;
        this.added = added;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getPlaylist() {
        return playlist;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getPlaylistUuid() {
        return playlistUuid;
    }

    public void setPlaylistUuid(String playlistUuid) {
        this.playlistUuid = playlistUuid;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Integer getEntityPk() {
        return entityPk;
    }

    public void setEntityPk(Integer entityPk) {
        this.entityPk = entityPk;
    }

    public Long getAdded() {
        return added;
    }

    public void setAdded(Long added) {
        this.added = added;
    }

}
