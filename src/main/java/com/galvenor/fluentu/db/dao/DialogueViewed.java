/*
 * Carries only a nullable Long key, pk. The no-argument constructor leaves it null until it is
 * set.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "DIALOGUE_VIEWED".
 */
public class DialogueViewed {

    private Long pk;

    public DialogueViewed() {
    }

    public DialogueViewed(Long pk) {
        this.pk = pk;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

}
