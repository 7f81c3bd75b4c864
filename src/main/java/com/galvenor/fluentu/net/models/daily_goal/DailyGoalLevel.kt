/*
 * Pairs a daily goal's minute count with its point value.
 */
package com.galvenor.fluentu.net.models.daily_goal

data class DailyGoalLevel(
    var mins: Int,
    var points: Int
)
