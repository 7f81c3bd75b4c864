package com.galvenor.fluentu.net.growthbook

import mj.b_2

/**
 * One label per trial state; each may be null independently.
 */
class TitleModel(
    @b_2("eligible_trial")
    val eligibleTrial: String?,
    @b_2("ineligible_trial")
    val ineligibleTrial: String?,
    @b_2("in_trial")
    val inTrial: String?,
)
