/*
 * Holds the tuning values SRSImpl reads: the first two intervals, easiness bounds, quality
 * thresholds, per-session limits and the interval unit. They come either from
 * getDefaultSrsSettings or from SRSSettingsMapper. The no-argument constructor leaves every number
 * at 0 and the unit null, so a unit must be set before SRSImpl.intervalOfSRSUnit is reached.
 */
package com.galvenor.fluentu.utils.game.plan.srs;

public class SRSSettings {

    /**
     * Each constant carries the name returned by toString, and SRSSettingsMapper.mappingUnit
     * compares incoming strings against it. Renaming one changes which input string selects that
     * unit.
     */
    public enum SRSIntervalUnit {
        DAY_UNIT("day"), HOUR_UNIT("hour"), TEST_UNIT("three_minute"), MINUTE_UNIT("minute");
        private String name;

        SRSIntervalUnit(String name) {
            this.name = name;
        }


        @Override
        public String toString() {
            return name;
        }
    }

    private int firstInterval;
    private int secondInterval;
    private double initialEF;
    private int learnStep1;
    private int learnStep4;
    /**
     * The easiness bounds are ints, so SRSImpl clamps its float factor to whole-number limits such
     * as 1 and 300.
     */
    private int maxEF;
    private int maxInterval;
    private int maxNewPerSession;
    private int maxOneByOnePerSession;
    private int maxRfrPerSession1;
    private int maxRfrPerSession2;
    private int minEF;
    private int minQuality;
    private SRSIntervalUnit unit;

    public SRSSettings() {
    }

    /**
     * With these defaults, a review at iteration 3 or later is capped at 150 days and its factor
     * stays between 1 and 300. Quality 1 (L1) is not below minQuality 1, so the factor is still
     * updated.
     */
    public static SRSSettings getDefaultSrsSettings() {
        SRSSettings result = new SRSSettings();
        result.setI1(2);
        result.setI2(4);
        result.setL1(1);
        result.setL4(6);
        result.setInitialEF(3.50d);
        result.setMaxEF(300);
        result.setMaxInterval(150);
        result.setMaxRfrPerSession1(4);
        result.setMaxRfrPerSession2(20);
        result.setMaxOneByOnePerSession(20);
        result.setMaxNewPerSession(4);
        result.setMinEF(1);
        result.setMinQuality(1);
        result.setUnit(SRSIntervalUnit.DAY_UNIT);

        return result;
    }


    public int getI1() {
        return firstInterval;
    }

    public int getI2() {
        return secondInterval;
    }

    public double getInitialEF() {
        return initialEF;
    }

    public int getL1() {
        return learnStep1;
    }

    public int getL4() {
        return learnStep4;
    }

    public int getMaxEF() {
        return maxEF;
    }

    public int getMaxInterval() {
        return maxInterval;
    }

    public int getMaxNewPerSession() {
        return maxNewPerSession;
    }

    public int getMaxOneByOnePerSession() {
        return maxOneByOnePerSession;
    }

    /**
     * This returns the same field as getMaxRfrPerSession1, and the next getter matches
     * getMaxRfrPerSession2 the same way. A call to setMaxRfrPerSession1 therefore changes what
     * both readers return.
     */
    public int getMaxReviewsPerSession() {
        return maxRfrPerSession1;
    }

    public int getMaxReviewsPerSessionWithoutNewWords() {
        return maxRfrPerSession2;
    }

    public int getMaxRfrPerSession1() {
        return maxRfrPerSession1;
    }

    public int getMaxRfrPerSession2() {
        return maxRfrPerSession2;
    }

    public int getMinEF() {
        return minEF;
    }

    public int getMinQuality() {
        return minQuality;
    }

    public SRSIntervalUnit getUnit() {
        return unit;
    }

    public void setI1(int firstInterval) {
        this.firstInterval = firstInterval;
    }

    public void setI2(int secondInterval) {
        this.secondInterval = secondInterval;
    }

    public void setInitialEF(double initialEF) {
        this.initialEF = initialEF;
    }

    public void setL1(int learnStep1) {
        this.learnStep1 = learnStep1;
    }

    public void setL4(int learnStep4) {
        this.learnStep4 = learnStep4;
    }

    public void setMaxEF(int maxEF) {
        this.maxEF = maxEF;
    }

    public void setMaxInterval(int maxInterval) {
        this.maxInterval = maxInterval;
    }

    public void setMaxNewPerSession(int maxNewPerSession) {
        this.maxNewPerSession = maxNewPerSession;
    }

    public void setMaxOneByOnePerSession(int maxOneByOnePerSession) {
        this.maxOneByOnePerSession = maxOneByOnePerSession;
    }

    public void setMaxRfrPerSession1(int maxRfrPerSession) {
        this.maxRfrPerSession1 = maxRfrPerSession;
    }

    public void setMaxRfrPerSession2(int maxRfrPerSession) {
        this.maxRfrPerSession2 = maxRfrPerSession;
    }

    public void setMinEF(int minEF) {
        this.minEF = minEF;
    }

    public void setMinQuality(int minQuality) {
        this.minQuality = minQuality;
    }

    public void setUnit(SRSIntervalUnit unit) {
        this.unit = unit;
    }
}
