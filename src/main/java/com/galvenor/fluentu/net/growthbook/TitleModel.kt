/*
 * Holds three optional strings, one per trial state, and SerializedName maps them from snake_case
 * JSON keys such as eligible_trial.
 */
package com.galvenor.fluentu.net.growthbook

import com.google.gson.annotations.SerializedName

class TitleModel(
    @SerializedName("eligible_trial")
    val eligibleTrial: String?,
    @SerializedName("ineligible_trial")
    val ineligibleTrial: String?,
    @SerializedName("in_trial")
    val inTrial: String?,
)
