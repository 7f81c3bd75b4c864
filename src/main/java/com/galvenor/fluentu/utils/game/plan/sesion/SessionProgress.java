/*
 * Tracks how far a player has got in a session. It records the total item count, items shown,
 * correct and incorrect answers, progress steps and questions asked, plus the distinct definition
 * and caption ids answered correctly. Counters change only through the single-step increment
 * methods or through add(), which folds another instance into this one so several states' progress
 * can be summed.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import java.util.HashSet;

import logging.Logger2;

public class SessionProgress {

    /**
     * The sets keep each id once, so getCorrectW and getCorrectC count distinct items, while
     * correct counts every addCorrect call.
     */
    private HashSet<Long> correctDef = new HashSet<>();
    private HashSet<Long> correctCapt = new HashSet<>();
    private int totalCount;
    private int actualItem;
    private int correct;
    private int incorrect;
    private int progress;
    private int questionsCount;

    public SessionProgress(int count) {
        this.totalCount = count;
    }

    /**
     * Sums every counter and unions both id sets into this instance, leaving another unchanged; an
     * id present in both sets is counted once afterwards.
     */
    public void add(SessionProgress another) {
        correct += another.correct;
        incorrect += another.incorrect;
        actualItem += another.actualItem;
        totalCount += another.totalCount;
        progress += another.progress;
        questionsCount += another.questionsCount;
        correctDef.addAll(another.correctDef);
        correctCapt.addAll(another.correctCapt);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getActualItem() {
        return actualItem;
    }

    public void showNewItem() {
        Logger2.log("showNewItem");
        actualItem++;
    }

    public void addCorrect() {
        correct++;
    }

    public void addIncorect() {
        incorrect++;
    }

    public void addProgress() {
        progress++;
    }

    public int getCorrect() {
        return correct;
    }

    public int getCorrectW() {
        return correctDef.size();
    }

    public int getCorrectC() {
        return correctCapt.size();
    }

    public int getIncorrect() {
        return incorrect;
    }

    /**
     * Offsets progress by one before dividing by the total: progress 3 with totalCount 4 gives 2 /
     * 4 = 0.5. Float division means a totalCount of 0 yields Infinity, -Infinity or NaN instead of
     * throwing, and before any addProgress call the result is negative.
     */
    public float getProgress() {
        return (progress - 1) / (float) (totalCount * 1.0);
    }

    public void addQuestionsCount() {
        this.questionsCount++;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void addTotalCount() {
        this.totalCount++;
    }

    public void addCorrectWords(long defId) {
        correctDef.add(defId);
    }

    public void addCorrectCaption(long id) {
        correctCapt.add(id);
    }

    /**
     * The sets of correct ids are left out of the text.
     */
    @Override
    public String toString() {
        return "SessionProgress{" +
                "totalCount=" + totalCount +
                ", actualItem=" + actualItem +
                ", correct=" + correct +
                ", incorrect=" + incorrect +
                ", progress=" + progress +
                ", questionsCount=" + questionsCount +
                '}';
    }
}
