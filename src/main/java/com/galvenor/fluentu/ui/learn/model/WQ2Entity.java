/*
 * Adds a lastAnswer string to GameEntity; the type and definition id pass straight to GameEntity,
 * and lastAnswer stays null until set.
 */
package com.galvenor.fluentu.ui.learn.model;

/**
 * Game item of a choice word question; it keeps the user's last answer so the word card can
 * show it afterwards.
 */
public class WQ2Entity extends GameEntity {

    private String lastAnswer;

    public WQ2Entity(int type, long definitionId) {
        super(type, definitionId);
    }

    public String getLastAnswer() {
        return lastAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }
}
