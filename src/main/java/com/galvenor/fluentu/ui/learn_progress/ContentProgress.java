/*
 * Immutable value holding one item's learned and strength scores, an integer status and the item
 * id; the constructor sets all four once and the getters only read them.
 */
package com.galvenor.fluentu.ui.learn_progress;

public class ContentProgress {
    private float learnedValue;
    private float strengthValue;
    /**
     * Stored exactly as passed; the constructor does not check it against any set of codes.
     */
    private int status;
    private long itemId;

    public ContentProgress(float learnedValue, float strengthValue, int status, long itemId) {
        this.learnedValue = learnedValue;
        this.strengthValue = strengthValue;
        this.status = status;
        this.itemId = itemId;
    }

    public float getLearnedValue() {
        return learnedValue;
    }

    public float getStrengthValue() {
        return strengthValue;
    }

    public int getStatus() {
        return status;
    }

    public long getItemId() {
        return itemId;
    }
}
