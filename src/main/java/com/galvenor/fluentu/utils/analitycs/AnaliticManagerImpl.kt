/*
 * Sends app events to Segment through Analytics.with(context), each with a Properties object built
 * fresh per call. Most methods return early when BuildConfig.WITH_ANALITIC is false, but
 * trackScreenAppear, trackEvent, trackLanguageSelection, trackCrashEvent and clearUserInfo are not
 * gated. identifyUser builds user super-properties into globalPropertyMap, which getProperties()
 * copies into nearly every event, and clearUserInfo drops them. Events sent before identifyUser
 * succeeds, or after clearUserInfo, carry only "platform" = "Android".
 */
package com.galvenor.fluentu.utils.analitycs

import android.content.Context

import androidx.core.util.Pair

import com.galvenor.fluentu.BuildConfig
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.mixpanel_utils.MixPanelSuperProperty
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class AnaliticManagerImpl constructor(private val context: Context): IAnaliticManager {
    /**
     * Null until identifyUser builds it. It is set to null again at the start of each identifyUser
     * call and by clearUserInfo.
     */
    private var globalPropertyMap:Map<String,Any>? = null

    override fun trackSignupStart() {
        if (!BuildConfig.WITH_ANALITIC) return
        Analytics.with(context).track("Signup Started",getProperties());
    }

    override fun trackRegistrationScreenDisplay() {
        if (!BuildConfig.WITH_ANALITIC) return
        Analytics.with(context).track("Registration")
    }

    override fun trackScreenAppear(name: String) {
        Analytics.with(context).track(name,getProperties())
    }

    /**
     * Uses the data-only overload, so global user properties are not merged. "platform" is added
     * only when the caller's map lacks it.
     */
    override fun trackEvent(name: String, data: Map<String, Any>) {
        val props = getProperties(data)
        if (!props.containsKey("platform")) props.put("platform", "Android")
        Analytics.with(context).track(name,props)
    }

    /**
     * Copies the global map into a new Properties so per-event puts never change
     * globalPropertyMap. A "platform" value from the global map is kept, and otherwise "Android"
     * is filled in.
     */
    private fun getProperties(): Properties {
        val props = Properties()
        val globalProperties =  globalPropertyMap
        if(globalProperties!=null){
            for ((key, value) in globalProperties) {
                props.put(key,value)
            }
            if (!globalProperties.containsKey("platform")) props.put("platform", "Android")
        } else{
            props.put("platform", "Android")
        }
        return props
    }

    /**
     * A null map yields an empty Properties.
     */
    private fun getProperties(dataMap:Map<String,Any>?): Properties {
        val props = Properties()
        if(dataMap!=null) {
            for ((key, value) in dataMap) {
                props.put(key,value)
            }
        }
        return props
    }

    override fun trackSelectDailyGoalDisplay() {
        if (!BuildConfig.WITH_ANALITIC) return
        Analytics.with(context).track("Daily Goal",getProperties());
    }

    override fun trackSelectLevelDisplay() {
        if (!BuildConfig.WITH_ANALITIC) return
        val properties = getProperties()
        Analytics.with(context).track("Level Selection",properties);
    }

    /**
     * These puts come after the global copy, so they overwrite any global key of the same name.
     */
    override fun trackStartSubscriptionBuy(plan: String, currency: String, planLength: String) {
        if (!BuildConfig.WITH_ANALITIC) return
        val properties = getProperties()
        properties.put("plan_length", planLength)
        properties.put("currency",currency)
        properties.put("plan_name",plan)
        Analytics.with(context).track("Plan Selected",properties);
    }

    override fun trackSubscriptionBuyIssue() {
        if (!BuildConfig.WITH_ANALITIC) return
        Analytics.with(context).track("Purchase Failed",getProperties());
    }

    override fun trackPricingScreenAppear() {
        if (!BuildConfig.WITH_ANALITIC) return
        Analytics.with(context).track("Pricing",getProperties());
    }

    /**
     * Each argument goes under a snake_case key, e.g. openFrom under "context", def under
     * "definition", captionInLearn under "caption_in_studied_language".
     */
    override fun trackDetailedWordLookup(word: String, def: String, openFrom: String,
                                         depth: String,
                                         content_id: String,
                                         contentName: String,
                                         englishName: String,
                                         lang: String,
                                         captionInLearn: String,
                                         captionInNative: String,
                                         exampleInLearn: String,
                                         exampleInNative: String
    ) {
        if (!BuildConfig.WITH_ANALITIC) return
        val properties = getProperties()
        properties.put("word",word)
        properties.put("definition",def)
        properties.put("caption_in_native_language",captionInNative)
        properties.put("caption_in_studied_language",captionInLearn)
        properties.put("example_in_native_language",exampleInNative)
        properties.put("example_in_studied_language",exampleInLearn)
        properties.put("context",openFrom)
        properties.put("depth",depth)
        properties.put("content_id",content_id)
        properties.put("displayed_content_name",contentName)
        properties.put("english_content_name",englishName)
        properties.put("language",lang)
        Analytics.with(context).track("Detailed Word Lookup in First 5 Days of Trial",properties);
    }

    override fun trackPricingViewed(annualPlan: String, monthlyPlan: String) {
        if (!BuildConfig.WITH_ANALITIC) return
        val properties = getProperties()
        properties.put("annual_plan_name",annualPlan)
        properties.put("monthly_plan_name",monthlyPlan)
        Analytics.with(context).track("Viewed Pricing Page",properties);
    }

    override fun trackBrowseAppear(difficulty: String,lang:LanguageModel) {
        if (!BuildConfig.WITH_ANALITIC) return
        val properties = getProperties()
        // A global "difficulty" or "language" from identifyUser wins over the arguments. If the
        // global map has "language", the lang argument only reaches the Timber log.
        if (!properties.containsKey("difficulty")) properties.put("difficulty", difficulty)
        if (!properties.containsKey("language")) properties.put("language", lang.toAnalyticFormat())
        Analytics.with(context).track("Post-Signup Screen",properties);
        Timber.d("trackBrowseAppear lang = "+lang)
    }

    override fun trackLanguageSelection(lang: LanguageModel) {
        val properties = getProperties()
        properties.put("language_selected",lang.toAnalyticFormat())
        Analytics.with(context).track("Language Selected",properties);
    }

    override fun identifyUser(fromSignup: Boolean, lang: LanguageModel,
                              langLevel: String, userData: User, paidPlanName: String,
                              updateProperties: Boolean,
                              abTestList: List<Pair<String, String>>) {
        if (!BuildConfig.WITH_ANALITIC) return
        // Cleared first so that if the builder throws, events fall back to platform-only
        // properties and the previous user's values are not kept.
        globalPropertyMap = null
        try {
            // createdDate is multiplied by 1000 before Date(), so it is treated as seconds, e.g.
            // 1_700_000 becomes 1_700_000_000 ms.
            val props = MixPanelSuperProperty.MixPanelSuperPropertiesBuilder(userData.email,
                    userData.name)
                    .created(Utils.DATE_FORMAT.format(Date(userData.createdDate * 1000)))
                    .accountType(userData.roleCode)
                    .primaryLang(lang.toAnalyticFormat())
                    .plan(paidPlanName)
                    .abTestList(abTestList)
                    .userLangLevel(langLevel)
                    .build()
            globalPropertyMap = props.toMap()
        }
        catch(e: IndexOutOfBoundsException){
            e.printStackTrace()
            Timber.e(e)
        }
    }

    /**
     * Not gated by WITH_ANALITIC. Resets Segment's stored identity and removes the
     * super-properties from later events.
     */
    override fun clearUserInfo(){
        Analytics.with(context).reset()
        globalPropertyMap = null
    }

    override fun identifyDevice(isTablet: Boolean){
        if (!BuildConfig.WITH_ANALITIC) return
        // putOpt may throw JSONException, which is logged rather than propagated.
        val deviceInfo = JSONObject()
        try {
            deviceInfo.putOpt("Platform",if(isTablet) {"Android tablet"} else{"Android phone"})
        } catch (e: JSONException) {
            e.printStackTrace()
            Timber.e(e)
        }
    }

    /**
     * Asks Segment to send its queued events now instead of waiting for its own batching.
     */
    override fun flushEvents() {
        if (!BuildConfig.WITH_ANALITIC) return
        Analytics.with(context).flush()
    }

    /**
     * Not gated by WITH_ANALITIC, so the event is attempted in every build.
     */
    override fun trackCrashEvent() {
        Analytics.with(context).track("Application Crashed",getProperties());
    }
}
