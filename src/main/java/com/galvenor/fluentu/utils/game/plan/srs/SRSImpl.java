/*
 * Schedules the next review of one FuFluency item in a spaced-repetition scheme.
 * processGameItemWithSRS checks that the item is due, then writes its interval, easiness factor,
 * due time and iteration count back into the same object. Times are Unix seconds, and intervals
 * count units whose length comes from intervalOfSRSUnit.
 */
package com.galvenor.fluentu.utils.game.plan.srs;

import com.galvenor.fluentu.db.dao.FuFluency;

public class SRSImpl {


    private static long calculateDueByInterval(SRSSettings settings, int interval) {
        final int intervalFactor = intervalOfSRSUnit(settings.getUnit());
        interval = intervalFactor * interval;
        long now = System.currentTimeMillis() / 1000;
        return now + interval;
    }

    /**
     * Quality below minQuality leaves the factor unchanged. Otherwise quality 6 adds 0.16 and
     * quality 1 subtracts 0.54, and the result is then clamped to [minEF, maxEF].
     */
    private static float calculateEasinessFactor(SRSSettings settings, float easiness, int quality) {

        if (quality < settings.getMinQuality()) {
            return easiness;
        }

        // SM-2 style easiness update, clamped to the configured bounds
        float nextEf = easiness + (0.1f - (5.0f - quality) * (0.08f + (5.0f - quality) * 0.02f));

        if (nextEf < settings.getMinEF()) {
            nextEf = settings.getMinEF();
        } else if (nextEf > settings.getMaxEF()) {
            nextEf = settings.getMaxEF();
        }

        return nextEf;
    }

    private static int calculateInterval(SRSSettings settings, FuFluency item) {

        int intervalFactor = intervalOfSRSUnit(settings.getUnit());
        int lastInterval = item.getInterval();
        long passedTime = System.currentTimeMillis() / 1000 - item.getDue();

        // overdue items get the elapsed units added to their last interval
        if (item.getDue() > 0 && passedTime > intervalFactor) {
            lastInterval += (int) (Math.floor(passedTime / (intervalFactor * 1.0f)));
        }

        // The factor scales the interval and the result is truncated: ef 2.5 with lastInterval 4
        // gives 10. A maxInterval of 0 means no cap, and the result is never below 1.
        int interval = (int) Math.floor(item.getEf() * lastInterval);

        if (settings.getMaxInterval() > 0) {
            interval = Math.min(settings.getMaxInterval(), interval);
        }

        if (interval <= 0) {
            interval = 1;
        }

        return interval;
    }

    /**
     * The switch needs a non-null unit, and DAY_UNIT takes the default branch.
     */
    public static int intervalOfSRSUnit(SRSSettings.SRSIntervalUnit unit) {
        switch (unit) {
            case MINUTE_UNIT:
                return 60;
            case HOUR_UNIT:
                return 3600;
            case TEST_UNIT:
                return 180;
            default:
                return 86400;
        }
    }

    /**
     * Writing 0 back for a null due lets later getDue() calls unbox safely. Only a due time still
     * in the future returns false.
     */
    private static boolean needCalculateSRS(FuFluency item) {
        if (item.getDue() == null) {
            item.setDue(0L);
        }

        if (item.getDue() - System.currentTimeMillis() / 1000 > 0) {
            return false;
        }

        return true;

    }

    public static FuFluency processGameItemWithSRS(SRSSettings settings, FuFluency item, boolean allowNew) {
        boolean isShown = item.getL1CorrQuiz() > 0 || item.getL2CorrQuiz() > 0;

        if (!allowNew && !isShown) {
            return item;
        }

        if (!needCalculateSRS(item)) {
            return item;
        }

        Integer iteration = item.getIteration();
        // A null iteration counts as the first pass, so the item gets I1 and its iteration becomes
        // 2.
        if (iteration == null) {
            iteration = 1;
        }

        int qualityEF = allowNew ? settings.getL4() : settings.getL1();

        if (iteration == 1) {
            item.setInterval(settings.getI1());
        } else if (iteration == 2) {
            item.setInterval(settings.getI2());
        } else {
            item.setEf(calculateEasinessFactor(settings, item.getEf(), qualityEF));
            item.setInterval(allowNew ? calculateInterval(settings, item) : settings.getI1());
        }
        // Without allowNew, the next due time is one unit away whatever interval was stored.
        int qualityD = allowNew ? item.getInterval() : 1;

        long due = calculateDueByInterval(settings, qualityD);
        item.setDue(due);
        item.setIteration(iteration + 1);

        return item;
    }
}
