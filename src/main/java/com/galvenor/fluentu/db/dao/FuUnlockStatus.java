/*
 * Plain entity for one FUUNLOCKSTATUS row, populated and read by FuUnlockStatusDao. All fields are
 * nullable wrappers, so NULL columns come back as null rather than zero.
 */
package com.galvenor.fluentu.db.dao;

public class FuUnlockStatus {

    public Long pk;
    /**
     * Persisted in the column named ENTITY, not ENTITYF, so raw SQL must use that name.
     */
    public Integer entityF;
    /**
     * Stored in an SQLite INTEGER column. The DAO widens it to long when binding and reads it back
     * with getInt; quiz is handled the same way.
     */
    public Integer play;
    public Integer quiz;
    public String type;

    public FuUnlockStatus() {
    }

    /**
     * Key-only form: the other four fields stay null until set.
     */
    public FuUnlockStatus(Long pk) {
        this.pk = pk;
    }

    public FuUnlockStatus(
            Long pk,
            Integer entityF,
            Integer play,
            Integer quiz,
            String type
    ) {
        this.pk = pk;
        this.entityF = entityF;
        this.play = play;
        this.quiz = quiz;
        this.type = type;
    }

    public Integer getEntityF() {
        return entityF;
    }

    public Long getPk() {
        return pk;
    }

    public Integer getPlay() {
        return play;
    }

    public Integer getQuiz() {
        return quiz;
    }

    public String getType() {
        return type;
    }

    public void setEntityF(Integer entityF) {
        this.entityF = entityF;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public void setPlay(Integer play) {
        this.play = play;
    }

    public void setQuiz(Integer quiz) {
        this.quiz = quiz;
    }

    public void setType(String type) {
        this.type = type;
    }
}
