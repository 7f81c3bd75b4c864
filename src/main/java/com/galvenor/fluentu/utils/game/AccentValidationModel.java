/*
 * Holds a validation result: a list of correct parts, a list of wrong characters and a first
 * incorrect position, filled in through the constructor or setters.
 */
package com.galvenor.fluentu.utils.game;

import java.util.ArrayList;
import java.util.List;

public class AccentValidationModel {

    private int firstIncorrectPosition;
    private List<CorrectModelPart> correctModelParts;
    private List<Character> wrongChars;

    /**
     * Stores both lists by reference and leaves firstIncorrectPosition at 0.
     */
    public AccentValidationModel(List<CorrectModelPart> correctModelParts, List<Character> wrongChars) {
        this.correctModelParts = correctModelParts;
        this.wrongChars = wrongChars;
    }

    /**
     * Starts wrongChars as an empty mutable list but leaves correctModelParts null and
     * firstIncorrectPosition at 0 until the setters run.
     */
    public AccentValidationModel() {
        wrongChars = new ArrayList<>();
    }

    public void setCorrectModelParts(List<CorrectModelPart> correctModelParts) {
        this.correctModelParts = correctModelParts;
    }

    public void setWrongChars(List<Character> wrongChars) {
        this.wrongChars = wrongChars;
    }

    public List<CorrectModelPart> getCorrectModelParts() {
        return correctModelParts;
    }

    public List<Character> getWrongChars() {
        return wrongChars;
    }

    public int getFirstIncorrectPosition() {
        return firstIncorrectPosition;
    }

    public void setFirstIncorrectPosition(int firstIncorrectPosition) {
        this.firstIncorrectPosition = firstIncorrectPosition;
    }
}
