package com.galvenor.fluentu.utils;

/**
 * Plan codes compare as plain ints; there is no plan 4, so code must not assume the values run in
 * order.
 */
public final class Constants {

    /**
     * Durations are in milliseconds.
     */
    public static final int ARROW_ANIMATE_DURATION = 350;
    public static final int ANIM_INTERVAL = 700;

    /**
     * Free regular plan.
     */
    public static final int FREE_REGULAR_PREMIUM_PLAN = 0;

    /**
     * Basic regular plan.
     */
    public static final int BASIC_REGULAR_PREMIUM_PLAN = 1;

    /**
     * Plus regular plan.
     */
    public static final int PLUS_REGULAR_PREMIUM_PLAN = 2;

    /**
     * Free academic plan.
     */
    public static final int FREE_ACADEMIC_PREMIUM_PLAN = 3;

    /**
     * Basic academic plan.
     */
    public static final int BASIC_ACADEMIC_PREMIUM_PLAN = 5;

    /**
     * Plus academic plan.
     */
    public static final int PLUS_ACADEMIC_PREMIUM_PLAN = 6;

}
