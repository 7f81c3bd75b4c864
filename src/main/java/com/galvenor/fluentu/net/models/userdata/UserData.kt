/*
 * Holds the user profile and account settings Gson parses from JSON, nesting Subscription,
 * ReviewData, Reminders and VisitorHashResponse objects. defaultPrice reads through subscription
 * and its product to expose a price string without null checks at call sites.
 */
package com.galvenor.fluentu.net.models.userdata

import com.galvenor.fluentu.net.models.Reminders
import com.galvenor.fluentu.net.models.VisitorHashResponse
import com.google.gson.annotations.SerializedName

class UserData {
    @SerializedName("chinese_questions")
    var chineseQuestions = 0
    var created: Long = 0

    @SerializedName("daily_goal")
    var dailyGoal = 0
    var email: String? = null

    /**
     * Filled from the daily_goal_points key despite the field name.
     */
    @SerializedName("daily_goal_points")
    var gamepoints = 0

    @SerializedName("android_mobile_help")
    var helpTootipsState: String? = null

    @SerializedName("isBeta")
    var isBeta = false

    @SerializedName("is_expects_payment_data")
    var isExpectPayment = false
    /**
     * Has no SerializedName, so Gson reads the key isTrial by field name.
     */
    var isTrial = false

    @SerializedName("language_level")
    var languageLevel: String? = null

    @SerializedName("payment_system")
    var paymentSystem: String? = null

    @SerializedName("pinyin_questions")
    var pinyinQuestions = 0

    @SerializedName("plan_amount")
    var planAmount: String? = null

    @SerializedName("plan_cancelled")
    var planCancelled: String? = null

    @SerializedName("premium_plan")
    var premiumPlan: String? = null

    @SerializedName("preset_step")
    var presetStep: String? = null

    @SerializedName("primary_lang")
    var primaryLang: String? = null

    @SerializedName("product_app_name_localized")
    var productNameLocalized: String? = null

    @SerializedName("purchased_by")
    var purchasedBy: String? = null
    var reminders: Reminders? = null

    @SerializedName("review_data")
    var reviewData: ReviewData? = null

    @SerializedName("role_code")
    var roleCode: String? = null
    var seats: String? = null
    var subscription: Subscription? = null

    @SerializedName("use_traditional")
    var useTraditional: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("username")
    var userName: String? = null

    /**
     * Filled from the ab_tests key.
     */
    @SerializedName("ab_tests")
    var visitorHashResponse: VisitorHashResponse? = null

    /**
     * Starts at 0 when the key is absent, but an explicit JSON null sets it to null.
     */
    @SerializedName("paywall")
    var paywall: Int? = 0

    /**
     * Falls back to an empty string when subscription, its product or that product's defaultPrice
     * is null; being getter-only, Gson ignores it.
     */
    val defaultPrice: String
        get() = subscription?.product?.defaultPrice ?: ""
}
