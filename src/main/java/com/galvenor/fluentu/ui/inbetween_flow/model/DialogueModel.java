/*
 * Holds one dialogue caption line and its display state: learn status, playback, and whether it
 * contains words being learned.
 */
package com.galvenor.fluentu.ui.inbetween_flow.model;

import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;

public class DialogueModel {
    private DialogWordsViewModel caption;
    /**
     * New lines start with learn status 1 until set otherwise.
     */
    private int learnStatus = 1;
    private boolean isPlaying = false;
    private boolean slow = false;
    private boolean containLearningWords;

    public DialogWordsViewModel getCaption() {
        return caption;
    }

    public long getId() {
        // The id comes from the caption, so setCaption must run first; with no caption this throws
        // a NullPointerException.
        return getCaption().getId();
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public void setCaption(DialogWordsViewModel caption) {
        this.caption = caption;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isSlow() {
        return slow;
    }

    /**
     * Playing and slow are set together, so a stop call also resets the slow flag to whatever is
     * passed.
     */
    public void setPlaying(boolean playing, boolean slow) {
        isPlaying = playing;
        this.slow = slow;
    }

    public void setContainLearningWords(boolean isContainLearningWords){
        this.containLearningWords = isContainLearningWords;
    }

    public boolean isContainLearningWords(){
        return containLearningWords;
    }
}
