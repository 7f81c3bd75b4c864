/*
 * Fixed at construction: there are no setters, so a part never changes once it is built.
 */
package com.galvenor.fluentu.utils.game;

/**
 * One word of the correct answer and whether the user typed its diacritics right.
 */
public class CorrectModelPart {

    private String answer;
    private boolean correct;

    public CorrectModelPart(String answer, boolean correct) {
        this.answer = answer;
        this.correct = correct;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isCorrect() {
        return correct;
    }
}
