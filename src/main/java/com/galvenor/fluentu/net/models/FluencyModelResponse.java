/*
 * Receives one fluency record from the server, with Gson filling each string field from the key in
 * its annotation. It carries the same scheduling and quiz keys as FluencyModelRequestModel, adds
 * "entity_type" and has no "understood".
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class FluencyModelResponse {

    /**
     * The id arrives under "entity_id", not under the "entity" key the request model sends.
     */
    @SerializedName("entity_id")
    public String id;

    @SerializedName("due")
    public String due;

    @SerializedName("EF")
    public String ef;

    /**
     * entity_type and type are separate keys held in separate fields, and neither fills the other.
     */
    @SerializedName("entity_type")
    public String entityType;

    @SerializedName("interval")
    public String interval;

    /**
     * iteration and round have no getters, so they are read through the public fields.
     */
    @SerializedName("iteration")
    public String iteration;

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

    public String getDue() {
        return due;
    }

    public String getEf() {
        return ef;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getId() {
        return id;
    }

    public String getInterval() {
        return interval;
    }

    public String getL1CorrectQuiz() {
        return l1CorrectQuiz;
    }

    public String getL1InCorrect() {
        return l1InCorrect;
    }

    public String getL2CorrectQuiz() {
        return l2CorrectQuiz;
    }

    public String getL2InCorrect() {
        return l2InCorrect;
    }

    public String getLastAnswer() {
        return lastAnswer;
    }

    public String getType() {
        return type;
    }

    /**
     * Only due, id, lastAnswer and type have setters; the other fields change only through Gson or
     * direct assignment.
     */
    public void setDue(String due) {
        this.due = due;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }

    public void setType(String type) {
        this.type = type;
    }
}
