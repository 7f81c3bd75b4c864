/*
 * Declares the analytics contract the app calls. It has one method per tracked screen or action,
 * plus calls to set up and clear user identity, describe the device and flush queued events.
 * Implementations such as AnaliticManagerImpl decide where events go and which build flags silence
 * them.
 */
package com.galvenor.fluentu.utils.analitycs

import androidx.core.util.Pair

import com.galvenor.fluentu.net.models.LanguageModel

interface IAnaliticManager {
    fun trackSignupStart()
    fun trackRegistrationScreenDisplay()
    fun trackScreenAppear(name: String)
    /**
     * data holds free-form event properties supplied by the caller.
     */
    fun trackEvent(name: String, data: Map<String, Any>)
    fun trackSelectDailyGoalDisplay()
    fun trackSelectLevelDisplay()
    fun trackStartSubscriptionBuy(plan: String, currency: String, planLength: String)
    fun trackSubscriptionBuyIssue()
    fun trackPricingScreenAppear()
    fun trackDetailedWordLookup(word: String, def: String, openFrom: String,
                                depth: String,
                                content_id: String,
                                contentName: String,
                                englishName: String,
                                lang: String,
                                captionInLearn: String,
                                captionInNative: String,
                                exampleInLearn: String,
                                exampleInNative: String)
    fun trackPricingViewed(annualPlan: String, monthlyPlan: String)
    fun trackBrowseAppear(difficulty: String, lang: LanguageModel)
    fun trackLanguageSelection(lang: LanguageModel)

    /**
     * abTestList is a list of (test name, variation name) pairs, the form that
     * AbTestUtils.getAbTestListForMixpanel returns.
     */
    fun identifyUser(fromSignUp: Boolean, lang: LanguageModel,
                      langLevel: String, userData: User, paidPlanName: String,
                      updateProperties: Boolean,
                      abTestList: List<Pair<String, String>>)

    /**
     * Undoes identifyUser so later events no longer carry that user's properties.
     */
    fun clearUserInfo()
    fun identifyDevice(isTablet: Boolean)
    fun flushEvents()
    fun trackCrashEvent()
}
