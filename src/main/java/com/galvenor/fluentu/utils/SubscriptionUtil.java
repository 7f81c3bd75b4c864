/*
 * Decides whether a plan name is the free plan for the user's role; a null role or plan gives
 * false.
 */
package com.galvenor.fluentu.utils;

public class SubscriptionUtil {

    public static boolean isFreePlan(String userRole, String planName) {
        if ("teacher".equals(userRole)) {
            return "app-teacher-free".equals(planName);
        }
        return "app-free".equals(planName);
    }
}
