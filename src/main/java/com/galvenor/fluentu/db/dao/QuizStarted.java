/*
 * Holds only a nullable pk, so a row carries nothing but its key; pk is null until it is set.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "QUIZ_STARTED".
 */
public class QuizStarted {

    private Long pk;

    public QuizStarted() {
    }

    public QuizStarted(Long pk) {
        this.pk = pk;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

}
