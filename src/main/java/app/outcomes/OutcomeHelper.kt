/*
 * Parses JSON id arrays into outcome influence data and reads the outcomes-v2 flag. The companion
 * helpers fill InfluenceChannelParam and InfluenceParams objects and need no instance. An instance
 * only keeps the logger, dbHelper and preferences it was constructed with.
 */
package app.outcomes

import com.onesignal.d2_2
import com.onesignal.d4_2
import com.onesignal.e2_2
import com.onesignal.e4_2
import com.onesignal.h3_2
import com.onesignal.h4_2
import com.onesignal.influence.domain.OSInfluenceChannel
import com.onesignal.influence.domain.OSInfluenceType
import influence.InfluenceChannelParam
import influence.InfluenceParams
import influence.OutcomeInfluence
import org.json.JSONArray
import org.json.JSONException

class OutcomeHelper(
    logger: d2_2,
    dbHelper: e4_2,
    val preferences: h3_2
) {

    /**
     * The d2_2 logger passed in is kept under the type e2_2.
     */
    val logger: e2_2 = logger

    val dbHelper: d4_2 = dbHelper

    companion object {

        @JvmStatic
        fun parseInfluenceIds(influenceIds: ArrayList<OutcomeInfluence>, idArr: JSONArray?, channel: OSInfluenceChannel) {
            // A null array leaves influenceIds unchanged.
            if (idArr == null) return

            // Each id is appended after the existing entries with the same channel, so ["a","b"]
            // adds two entries. An element that throws JSONException is printed and skipped, and
            // the loop goes on.
            for (i in 0 until idArr.length()) {
                try {
                    influenceIds.add(
                        OutcomeInfluence(idArr.getString(i), channel)
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun setInfluenceJson(
            entryType: OSInfluenceType,
            sessionIndirectIds: InfluenceChannelParam,
            sessionDirectIds: InfluenceChannelParam,
            jsonString: String,
            targetParam: InfluenceParams?
        ) {
            // Ordinal 0 fills the indirect additional ids and links them into targetParam, ordinal
            // 1 does the same for the direct side, and other ordinals change nothing. If the JSON
            // fails to parse, the exception leaves both objects untouched.
            when (entryType.ordinal) {
                0 -> sessionIndirectIds.additionalIdsJSONArray = JSONArray(jsonString).also { targetParam?.indirectPrams = sessionIndirectIds}
                1 -> sessionDirectIds.additionalIdsJSONArray = JSONArray(jsonString).also { targetParam?.directParams = sessionDirectIds}
                else -> {}
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun createInfluenceParams(
            entryType: OSInfluenceType,
            sessionIndirectIds: InfluenceChannelParam,
            sessionDirectIds: InfluenceChannelParam,
            jsonString: String
        ): InfluenceParams? {
            var params: InfluenceParams? = null
            // Returns params holding only the matching side with the other side null, or null for
            // any other ordinal.
            when (entryType.ordinal) {
                0 -> sessionIndirectIds.idsJSONArray = JSONArray(jsonString).also { params = InfluenceParams(sessionIndirectIds, null) }
                1 -> sessionDirectIds.idsJSONArray = JSONArray(jsonString).also { params = InfluenceParams(null, sessionDirectIds) }
                else -> {}
            }
            return params
        }

    }

    /**
     * Recomputed on every read by passing h4_2.a, the key "PREFS_OS_OUTCOMES_V2" and false to
     * h4_2.b.
     */
    val isOutcomesV2Enabled: Boolean
        get() = h4_2.b(h4_2.a, "PREFS_OS_OUTCOMES_V2", false)

}
