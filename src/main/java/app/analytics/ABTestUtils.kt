/*
 * Filters stored A/B test entries to answer three questions: which variations are active, whether
 * a given test is active, and whether the user is outside a test's control group. activeVariations
 * loads the entries from AppPreferences itself, while the two functions take the list from the
 * caller, and nothing is kept between calls.
 */
package app.analytics

import java.util.ArrayList
import androidx.core.util.Pair as ABTestVariation

class ABTestUtils {
    companion object ABTestQueries {
        /**
         * Rebuilt from preferences on each access and returned as (name, variationName) pairs; an
         * entry counts only when it is active and its variation is not -1.
         */
        val activeVariations: ArrayList<ABTestVariation<String?, String?>?>
            get() {
                val abTestData: MutableList<com.galvenor.fluentu.net.models.ABTestModel?>? =
                    app.util.AppPreferences.instance.getABTestData()
                val result = ArrayList<ABTestVariation<String?, String?>?>()
                if (abTestData != null) {
                    for (data in abTestData!!) {
                        if (data!!.isActive && data!!.variation != -1) {
                            result.add(ABTestVariation(data!!.name, data!!.variationName))
                        }
                    }
                }
                return result
            }

        fun getActiveVariationForTest(
            abTestID: String?, abTestData: MutableList<com.galvenor.fluentu.net.models.ABTestModel?>?
        ): Boolean {
            var result = false
            if (abTestData != null
            ) {
                for (data in abTestData!!) {
                    // A null abTestID matches only entries whose id is also null; the loop never
                    // breaks, so duplicate ids give the same answer, and a null list gives false.
                    if (abTestID.equals(data!!.id
                        ) && data!!.isActive && data!!.variation != -1
                    ) {
                        result = true
                    }
                }
            }
            return result
        }

        fun isExcludedFromControl(
            abTestID: String?, abTestData: MutableList<com.galvenor.fluentu.net.models.ABTestModel?>?
        ): Boolean {
            // Starts true, so a null list or an id with no entries counts as excluded; e.g.
            // entries for the id with variations 2 and 0 give false because one of them is 0.
            var result = true
            if (abTestData != null
            ) {
                val testData: MutableList<com.galvenor.fluentu.net.models.ABTestModel?> =
                    ArrayList<com.galvenor.fluentu.net.models.ABTestModel?>()

                for (data in abTestData!!) {
                    var isTestMatched = false
                    if (abTestID.equals(data!!.id)) {
                        isTestMatched = true
                    }
                    if (isTestMatched) {
                        testData.add(data)
                    }
                }
                // Variation 0 is the control group
                for (data in testData) {
                    if (data!!.variation == 0) {
                        result = false
                    }
                }
            }
            return result
        }
    }
}
