/*
 * Holds a read-only copy of one saved progress row; fromDb turns the row's nullable columns into
 * primitives.
 */
package com.galvenor.fluentu.utils.game.plan;

import com.galvenor.fluentu.db.dao.FuProgress;

public class ObveNiaProgressModel {
    private long id;
    private int content;
    private int flashcard;
    private float learned;
    private float strength;

    public ObveNiaProgressModel(long id, int content, int flashcard, float learned, float strength) {
        this.id = id;
        this.content = content;
        this.flashcard = flashcard;
        this.learned = learned;
        this.strength = strength;
    }

    /**
     * A missing content or flashcard id becomes -1 and a missing learned or strength value becomes
     * 0, so a flashcard-only row reads content -1.
     */
    public static ObveNiaProgressModel fromDb(FuProgress progress) {
        return new ObveNiaProgressModel(
                progress.getPk(),
                progress.getContent() != null ? progress.getContent() : -1,
                progress.getFlashcard() != null ? progress.getFlashcard() : -1,
                progress.getLearned() != null ? progress.getLearned() : 0,
                progress.getStrength() != null ? progress.getStrength() : 0);
    }

    public int getContent() {
        return content;
    }

    public int getFlashcard() {
        return flashcard;
    }

    public long getId() {
        return id;
    }

    public float getLearned() {
        return learned;
    }

    public float getStrength() {
        return strength;
    }
}
