/*
 * Holds one fluency record to send to the server. Every value is a string that Gson writes under
 * the key in its annotation. Callers fill it through the setters, or through the public field for
 * round, which has no setter. Only due, id and type can be read back through getters.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for one fluency record; every value is carried as a string, and each field's wire
 * name comes from its SerializedName, so renaming a field does not change the payload.
 */
public class FluencyModelRequestModel {

    @SerializedName("due")
    public String due;

    /**
     * Gson matches the upper-case key "EF" exactly, which is the same key FluencyModelResponse
     * reads.
     */
    @SerializedName("EF")
    public String ef;

    /**
     * The id goes out under "entity", while FluencyModelResponse reads its id from "entity_id", so
     * the same value travels under different keys in each direction.
     */
    @SerializedName("entity")
    public String id;

    @SerializedName("interval")
    public String interval;

    @SerializedName("iteration")
    public String iteration;

    /**
     * The four quiz counters are strings, so a caller holding numbers converts them before
     * setting; for example, 3 becomes "3".
     */
    @SerializedName("l1_correct_quiz")
    public String l1CorrectQuiz;

    @SerializedName("l1_incorrect_quiz")
    public String l1InCorrect;

    @SerializedName("l2_correct_quiz")
    public String l2CorrectQuiz;

    @SerializedName("l2_incorrect_quiz")
    public String l2InCorrect;

    @SerializedName("last_answer")
    public String lastAnswer;

    @SerializedName("round")
    public String round;

    @SerializedName("type")
    public String type;

    /**
     * understood exists only on the request; FluencyModelResponse has no matching field.
     */
    @SerializedName("understood")
    public String understood;


    public String getDue() {
        return due;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public void setEf(String ef) {
        this.ef = ef;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setIteration(String iteration) {
        this.iteration = iteration;
    }

    public void setL1CorrectQuiz(String l1CorrectQuiz) {
        this.l1CorrectQuiz = l1CorrectQuiz;
    }

    public void setL1InCorrect(String l1InCorrect) {
        this.l1InCorrect = l1InCorrect;
    }

    public void setL2CorrectQuiz(String l2CorrectQuiz) {
        this.l2CorrectQuiz = l2CorrectQuiz;
    }

    public void setL2InCorrect(String l2InCorrect) {
        this.l2InCorrect = l2InCorrect;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnderstood(String understood) {
        this.understood = understood;
    }
}
