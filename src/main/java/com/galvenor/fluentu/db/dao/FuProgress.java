/*
 * Holds one FUPROGRESS row as nullable boxed fields with plain getters and setters. FuProgressDao
 * fills and reads the fields in the order pk, course, content, flashcard, playlist, learned,
 * strength, mastered. It keeps three Float measures alongside four Integer references, each of
 * which FuProgressDao's table indexes as unique.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table FUPROGRESS.
 */
public class FuProgress {

    /**
     * Null until inserted; FuProgressDao.updateKeyAfterInsert then copies the SQLite row id here.
     */
    private Long pk;
    /**
     * Each of these four Integer fields has its own unique index. No two rows may share the same
     * non-null value in any one of them, though rows may leave any of them null.
     */
    private Integer course;
    private Integer content;
    private Integer flashcard;
    private Integer playlist;
    /**
     * Stored as REAL, which SQLite keeps as a double. A float value read back with getFloat
     * returns to the same float, so 0.1f comes back as 0.1f.
     */
    private Float learned;
    private Float strength;
    private Float mastered;

    /**
     * Leaves every field null.
     */
    public FuProgress() {
    }

    public FuProgress(Long pk) {
        this.pk = pk;
    }

    /**
     * Parameter order is the column order that FuProgressDao.readEntity passes position by
     * position.
     */
    public FuProgress(Long pk, Integer course, Integer content, Integer flashcard, Integer playlist, Float learned, Float strength, Float mastered) {
        this.pk = pk;
        this.course = course;
        this.content = content;
        this.flashcard = flashcard;
        this.playlist = playlist;
        this.learned = learned;
        this.strength = strength;
        this.mastered = mastered;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getCourse() {
        return course;
    }

    public void setCourse(Integer course) {
        this.course = course;
    }

    public Integer getContent() {
        return content;
    }

    public void setContent(Integer content) {
        this.content = content;
    }

    public Integer getFlashcard() {
        return flashcard;
    }

    public void setFlashcard(Integer flashcard) {
        this.flashcard = flashcard;
    }

    public Integer getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Integer playlist) {
        this.playlist = playlist;
    }

    public Float getLearned() {
        return learned;
    }

    public void setLearned(Float learned) {
        this.learned = learned;
    }

    public Float getStrength() {
        return strength;
    }

    public void setStrength(Float strength) {
        this.strength = strength;
    }

    public Float getMastered() {
        return mastered;
    }

    public void setMastered(Float mastered) {
        this.mastered = mastered;
    }

}
