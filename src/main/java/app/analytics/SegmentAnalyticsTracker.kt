/*
 * Sends the app's analytics events through Segment's Analytics instance for the given context.
 * trackUserProfile stores a profile map, buildDefaultProperties copies it into a fresh Properties
 * for most events, and reset clears it, so events sent before trackUserProfile or after reset
 * carry only the platform. Each event method builds its own property set, overrides or adds keys,
 * then calls track.
 */
package app.analytics

import android.content.Context
import analytics.props.UserProperties
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject

class SegmentAnalyticsTracker(val context: Context) : AnalyticsManager {

    override fun trackSignupStarted() {
        // When DEFAULT_FLAG is false nothing is sent. trackLanguageSelected,
        // trackEventWithProperties, trackEvent and reset skip this check.
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        val props = buildDefaultProperties()
        Analytics.with(context).track("Signup Started", props)
    }

    override fun trackPlatform(isTablet: Boolean) {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        val propsObj = JSONObject()
        try {
            propsObj.putOpt("Platform",if (isTablet) "Android tablet" else "Android phone")
        } catch (e: JSONException) {
            e.printStackTrace()
            Logger2.logError(e)
        }
    }

    override fun trackDailyGoal() {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        Analytics.with(context).track("Daily Goal", buildDefaultProperties())
    }

    override fun trackPricing() {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        Analytics.with(context).track("Pricing", buildDefaultProperties())
    }

    override fun trackPlanSelected(planName: String?, planLength: String?) {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        val props = buildDefaultProperties()
        // Keys set here overwrite any profile entry of the same name, since they are written after
        // the profile copy.
        props["plan_length"] = planLength
        props["currency"] = "USD"
        props["plan_name"] = planName
        Analytics.with(context).track("Plan Selected", props)
    }

    override fun trackLanguageSelected(name: String?) {
        val props = buildDefaultProperties()
        props["language_selected"] = name
        Analytics.with(context).track("Language Selected", props)
    }
    /**
     * Profile merged into every event by buildDefaultProperties. It is null until trackUserProfile
     * succeeds and again after reset.
     */
    var profileProperties: HashMap<String, Any>? = null


    override fun trackUserProfile(
        lang: String,
        langLevel: String,
        currentUserData: RequestInfo?,
        paidPlanName: String,
        extraUserProfileData: ArrayList<Any?>?
    ) {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        var profileProps: UserProperties
        // Cleared first so that when the build below throws, no profile from an earlier user stays
        // in use.
        profileProperties = null
        try {
            val builder = UserProperties.Builder(currentUserData!!.key, currentUserData.value)
            builder.createdAt =
                app.util.TextUtils2.isoDateTimeFormat.format(Date(currentUserData.timestampMillis * 1000))
            val userType = currentUserData.type
            // Teacher is tested first, so a type containing both "teacher" and "student" becomes
            // Teacher; any type with neither becomes Regular.
            builder.accountType =
                if ((userType.contains("teacher"))) "Teacher" else ((if (userType.contains("student")) "Student" else "Regular"))
            builder.primaryLanguage = lang
            builder.plan = paidPlanName
            // Any plan name containing "free" is marked free, e.g. "free_trial"; a name such as
            // "premium_annual" is marked paying.
            builder.paying = if ((!paidPlanName.contains("free"))) "paying" else "free"
            builder.extraProperties = extraUserProfileData as List<androidx.core.util.Pair<String, String>>?
            builder.languageLevel = langLevel
            profileProps = UserProperties(builder)

            profileProperties = profileProps.toMap()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            Logger2.logError(e)
        }
    }

    override fun reset() {
        Analytics.with(context).reset()
        // Dropping the map keeps the next user's events free of this profile, even before a new
        // trackUserProfile call.
        profileProperties = null
    }

    override fun trackLevelSelection() {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        val props = buildDefaultProperties()
        Analytics.with(context).track("Level Selection", props)
    }

    override fun trackEventWithProperties(eventName: String, eventData: Map<String, Any?>) {
        val analyticsProperties = Properties()
        // Uses only the caller's map, not the stored profile; "platform" defaults to Android
        // unless the caller supplied one.
        for (entry in eventData.entries) analyticsProperties.put(entry.key, entry.value)
        if (!analyticsProperties.containsKey("platform")) analyticsProperties.put("platform", "Android")
        Analytics.with(context).track(eventName, analyticsProperties)
    }

    override fun trackEvent(eventName: String) {
        val props = buildDefaultProperties()
        Analytics.with(context).track(eventName, props)
    }

    override fun trackPostSignupScreen(difficulty: String, lang: String) {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        val props = buildDefaultProperties()
        // Profile values win here: difficulty and language from the arguments are added only when
        // the profile lacks those keys.
        if (!props.containsKey("difficulty")) props["difficulty"] = difficulty
        if (!props.containsKey("language")) props["language"] = lang
        Analytics.with(context).track("Post-Signup Screen", props)
        Logger2.log("$lang" + "trackBrowseAppear lang = ")
    }

    override fun trackRegistration() {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        // Sent with no properties at all, so not even the platform key is attached.
        Analytics.with(context).track("Registration")
    }

    override fun flush() {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        Analytics.with(context).flush()
    }

    override fun trackPurchaseFailed() {
        if (!app.dispatch.Flags.DEFAULT_FLAG) return
        val props = buildDefaultProperties()
        Analytics.with(context).track("Purchase Failed", props)
    }

    /**
     * Returns a new object on each call, so callers may add keys without touching
     * profileProperties; a profile "platform" value is kept over the Android default.
     */
    fun buildDefaultProperties(): Properties {
        val properties = Properties()
        if (profileProperties != null) {
            for (ep in profileProperties!!.entries) properties.put(ep.key, ep.value)
            if (!profileProperties!!.containsKey("platform")) properties.put("platform", "Android")
        } else properties.put("platform", "Android")
        return properties
    }
}
