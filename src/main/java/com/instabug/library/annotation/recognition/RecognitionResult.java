package com.instabug.library.annotation.recognition;

/**
 * Constructed by ShapeRecognizer#extractFeatures representing the result of feature
 * extraction phase.
 * <p>
 * Represents the result of matching a feature extraction against
 * other results. and its offset and rotation
 * <p>
 * A result object is comparable based on its match score.
 */
public final class RecognitionResult implements Comparable {

    public int score;
    public float pathLength;
    public float hitRatio;
    public float missRatio;
    public float similarity;

    public float offset;
    public int rotation;
    public int leftCount, topCount, rightCount, bottomCount;

    /**
     * Orders only by raw overlap count, so similarity, rotation and offset play no part. Any other
     * argument type throws ClassCastException.
     */
    @Override
    public final int compareTo(Object another) {

        return Integer.valueOf(score).compareTo(((RecognitionResult) another).score);
    }

    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }
}
