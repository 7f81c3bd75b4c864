/*
 * Holds one FUFLUENCY_A row as a mutable bean: a Long pk, Integer counters and scheduling values,
 * Integer caption and definition ids, Long timestamps, and a Float ef. No scheduling or scoring
 * happens here. Accessors keep whatever values callers write, so nothing in this class keeps the
 * fields consistent with each other.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUFLUENCY_A".
 */
public class FuFluency {

    private Long pk;
    private Integer alreadyKnown;
    /**
     * interval and iteration are plain Integers; the class does not derive one from the other or
     * bound either one.
     */
    private Integer interval;
    private Integer iteration;
    /**
     * The four quiz tallies come in correct and incorrect pairs for l1 and l2. Nothing increments
     * them here, and on an object built with the empty or key-only constructor they are null, not
     * 0.
     */
    private Integer l1CorrQuiz;
    private Integer l2CorrQuiz;
    private Integer l1InCorrQuiz;
    private Integer l2InCorrQuiz;
    /**
     * captionId and definitionId are Integer, so ids above Integer.MAX_VALUE cannot be held in
     * these fields.
     */
    private Integer captionId;
    private Integer definitionId;
    private Long alknAddDate;
    private Long due;
    /**
     * ef is a Float, so a value like 2.5 is stored exactly but most decimal fractions are stored
     * approximately; compare with a tolerance rather than ==.
     */
    private Float ef;
    private Long lastAnswer;

    public FuFluency() {
    }

    public FuFluency(Long pk) {
        this.pk = pk;
    }

    /**
     * Assigns every field positionally; nine Integer arguments run in a row after pk, so swapping
     * any two of them compiles silently.
     */
    public FuFluency(Long pk, Integer alreadyKnown, Integer interval, Integer iteration, Integer l1CorrQuiz, Integer l2CorrQuiz, Integer l1InCorrQuiz, Integer l2InCorrQuiz, Integer captionId, Integer definitionId, Long alknAddDate, Long due, Float ef, Long lastAnswer) {
        this.pk = pk;
        this.alreadyKnown = alreadyKnown;
        this.interval = interval;
        this.iteration = iteration;
        this.l1CorrQuiz = l1CorrQuiz;
        this.l2CorrQuiz = l2CorrQuiz;
        this.l1InCorrQuiz = l1InCorrQuiz;
        this.l2InCorrQuiz = l2InCorrQuiz;
        this.captionId = captionId;
        this.definitionId = definitionId;
        this.alknAddDate = alknAddDate;
        this.due = due;
        this.ef = ef;
        this.lastAnswer = lastAnswer;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getAlreadyKnown() {
        return alreadyKnown;
    }

    public void setAlreadyKnown(Integer alreadyKnown) {
        this.alreadyKnown = alreadyKnown;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getIteration() {
        return iteration;
    }

    public void setIteration(Integer iteration) {
        this.iteration = iteration;
    }

    public Integer getL1CorrQuiz() {
        return l1CorrQuiz;
    }

    public void setL1CorrQuiz(Integer l1CorrQuiz) {
        this.l1CorrQuiz = l1CorrQuiz;
    }

    public Integer getL2CorrQuiz() {
        return l2CorrQuiz;
    }

    public void setL2CorrQuiz(Integer l2CorrQuiz) {
        this.l2CorrQuiz = l2CorrQuiz;
    }

    public Integer getL1InCorrQuiz() {
        return l1InCorrQuiz;
    }

    public void setL1InCorrQuiz(Integer l1InCorrQuiz) {
        this.l1InCorrQuiz = l1InCorrQuiz;
    }

    public Integer getL2InCorrQuiz() {
        return l2InCorrQuiz;
    }

    public void setL2InCorrQuiz(Integer l2InCorrQuiz) {
        this.l2InCorrQuiz = l2InCorrQuiz;
    }

    public Integer getCaptionId() {
        return captionId;
    }

    public void setCaptionId(Integer captionId) {
        this.captionId = captionId;
    }

    public Integer getDefinitionId() {
        return definitionId;
    }

    public void setDefinitionId(Integer definitionId) {
        this.definitionId = definitionId;
    }

    public Long getAlknAddDate() {
        return alknAddDate;
    }

    public void setAlknAddDate(Long alknAddDate) {
        this.alknAddDate = alknAddDate;
    }

    public Long getDue() {
        return due;
    }

    public void setDue(Long due) {
        this.due = due;
    }

    /**
     * Returns the boxed Float, so unboxing it to float throws NullPointerException if ef was never
     * set.
     */
    public Float getEf() {
        return ef;
    }

    public void setEf(Float ef) {
        this.ef = ef;
    }

    public Long getLastAnswer() {
        return lastAnswer;
    }

    public void setLastAnswer(Long lastAnswer) {
        this.lastAnswer = lastAnswer;
    }

}
