/*
 * Progress figures for one id: learned, mastered and strength as floats, and success as a string.
 */
package com.galvenor.fluentu.net.models;

public class ProgressModel {
    public String id;
    public float learned;
    public float mastered;
    public float strength;
    public String success;

    public String getId() {
        return id;
    }

    public float getLearned() {
        return learned;
    }

    /**
     * mastered has a getter but no setter, so it changes only through the public field or
     * deserialization.
     */
    public float getMastered() {
        return mastered;
    }

    public float getStrength() {
        return strength;
    }

    public String getSuccess() {
        return success;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearned(float learned) {
        this.learned = learned;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
