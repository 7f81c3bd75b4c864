/*
 * Lists the analytics events the app reports, from signup and plan choice to purchase failure;
 * SegmentAnalyticsTracker is the implementation shown.
 */
package app.analytics

interface AnalyticsManager {
    fun trackSignupStarted()
    fun trackPlatform(isTablet: Boolean)
    fun trackDailyGoal()
    fun trackPricing()
    fun trackPlanSelected(planName: String?, planLength: String?)
    fun trackLanguageSelected(name: String?)
    /**
     * In the Segment implementation the profile built here is merged into later events until reset
     * clears it.
     */
    fun trackUserProfile(
        lang: String,
        langLevel: String,
        currentUserData: RequestInfo?,
        paidPlanName: String,
        extraUserProfileData: ArrayList<Any?>?
    )
    fun reset()
    fun trackLevelSelection()
    fun trackEventWithProperties(eventName: String, eventData: Map<String, Any?>)
    fun trackEvent(eventName: String)
    fun trackPostSignupScreen(difficulty: String, lang: String)
    fun trackRegistration()
    fun flush()
    fun trackPurchaseFailed()
}
