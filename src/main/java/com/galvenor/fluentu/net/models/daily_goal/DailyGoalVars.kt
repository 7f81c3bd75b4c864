/*
 * Carries tuning values for daily goal scoring and streak rules, read from JSON by Gson.
 */
package com.galvenor.fluentu.net.models.daily_goal

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can use the generated no-arg constructor and absent keys
 * keep them.
 */
data class DailyGoalVars(
    @SerializedName("correct_correction_step") var correctCorrectionStep: Int = 0,
    @SerializedName("correct_cq_1") var correctCQ1: Int = 0,
    @SerializedName("correct_cq_2") var correctCQ2: Int = 0,
    @SerializedName("correct_cq_3") var correctCQ3: Int = 0,
    @SerializedName("correct_wq_1") var correctWQ1: Int = 0,
    @SerializedName("correct_wq_2") var correctWQ2: Int = 0,
    @SerializedName("correct_wq_3") var correctWQ3: Int = 0,
    @SerializedName("points_content") var pointsContent: Int = 20,
    @SerializedName("streak_freeze_cost") var freezeCost: Long = 0,
    @SerializedName("streak_recovery_from") var streakRecoveryFrom: Int = 0,
    @SerializedName("streak_recovery_period") var streakRecoveryPeriod: Int = 0
)
