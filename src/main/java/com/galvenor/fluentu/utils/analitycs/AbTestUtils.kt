/*
 * Turns a list of A/B test records into answers the app needs. It can give name and variation-name
 * pairs for analytics, or a yes/no on whether a feature is available or active. Everything sits in
 * a stateless companion object, and callers pass the records in. Only getAbTestListForMixpanel
 * reads them itself, from SharedHelper.experimentsData.
 */
package com.galvenor.fluentu.utils.analitycs

import androidx.core.util.Pair

import com.galvenor.fluentu.net.models.ABTestModel
import com.galvenor.fluentu.utils.SharedHelper

class AbTestUtils {
    companion object {
        const val freeTestMode = "test_mode_trial_2"
        const val hint23Code = "hint_2_and_3"
        const val voiceHintAutoplay = "quiz_autoplay"
        const val discountFeature = "discount_feature"
        const val letterBlockFeature = "letter_block_feature"
        const val recommendingContentFeature = "recommending_content"
        const val correctingWrongAnswers = "correcting_wrong_answers"

        fun getAbTestListForMixpanel(sharedHelper: SharedHelper): List<Pair<String, String>> {
            return getActiveABTests(sharedHelper.experimentsData)
        }

        /**
         * Keeps tests that are active and have a variation other than -1, matched by nothing but
         * those two fields, so a null or empty list gives an empty result.
         */
        private fun getActiveABTests(models: List<ABTestModel>?): List<Pair<String, String>> {
            val abtestList = ArrayList<Pair<String, String>>()
            models?.asSequence()?.forEach { abtest ->
                if (abtest.isActive && abtest.variation != -1) abtestList.add(Pair(abtest.name,
                        abtest.variationName))
            }
            return abtestList
        }

        // A feature counts as unavailable only when a matching test assigns variation 0
        fun isFeatureAvailable(code: String, models: List<ABTestModel>?): Boolean {
            // isActive is not checked here, and a null, empty or non-matching list leaves this
            // true.
            var disabled = true
            models?.asSequence()
                    ?.filter { code == it.id && it.variation == 0 }
                    ?.forEach { disabled = false }
            return disabled
        }

        /**
         * Matches by id, unlike getActiveABTests, which reports names. An active test with
         * variation 0 counts as active here.
         */
        fun isFeatureActive(code: String, models: List<ABTestModel>?): Boolean {
            var enabled = false
            models?.asSequence()
                    ?.filter { code == it.id && it.isActive && it.variation != -1 }
                    ?.forEach { enabled = true }
            return enabled
        }
    }
}
