/*
 * Mutable holder of learned and strength scores plus a count; each init method overwrites both
 * scores with a fixed pair and leaves count untouched.
 */
package com.galvenor.fluentu.ui.learn_progress;

public class ProgressState {
    public float learned;
    public float strength;
    public int count;

    /**
     * learned and strength start at 0 until one of the init methods runs.
     */
    public ProgressState(int defaultCount) {
        count = defaultCount;
    }

    public void initRFRInstance() {
        learned = 100;
        strength = 20;
    }

    public void initLearningInstance() {
        learned = 0;
        strength = 0;
    }

    public void initLearnedInstance() {
        learned = 100;
        strength = 100;
    }
}
