package com.galvenor.fluentu.net.models.userdata

import com.galvenor.fluentu.net.models.Reminders
import com.galvenor.fluentu.net.models.VisitorHashResponse
import mj.b_2

class UserData {
    @b_2("chinese_questions")
    var chineseQuestions = 0
    var created: Long = 0

    @b_2("daily_goal")
    var dailyGoal = 0
    var email: String? = null

    /**
     * Key "daily_goal_points" lands in gamepoints, while "daily_goal" fills dailyGoal.
     */
    @b_2("daily_goal_points")
    var gamepoints = 0

    /**
     * The field name spells "Tootips"; it holds the "android_mobile_help" value.
     */
    @b_2("android_mobile_help")
    var helpTootipsState: String? = null

    @b_2("isBeta")
    var isBeta = false

    @b_2("is_expects_payment_data")
    var isExpectPayment = false
    /**
     * Not annotated and independent of Subscription.isTrial; the two can disagree.
     */
    var isTrial = false

    @b_2("language_level")
    var languageLevel: String? = null

    @b_2("payment_system")
    var paymentSystem: String? = null

    @b_2("pinyin_questions")
    var pinyinQuestions = 0

    @b_2("plan_amount")
    var planAmount: String? = null

    @b_2("plan_cancelled")
    var planCancelled: String? = null

    @b_2("premium_plan")
    var premiumPlan: String? = null

    @b_2("preset_step")
    var presetStep: String? = null

    @b_2("primary_lang")
    var primaryLang: String? = null

    @b_2("product_app_name_localized")
    var productNameLocalized: String? = null

    @b_2("purchased_by")
    var purchasedBy: String? = null
    var reminders: Reminders? = null

    @b_2("review_data")
    var reviewData: ReviewData? = null

    @b_2("role_code")
    var roleCode: String? = null
    var seats: String? = null
    var subscription: Subscription? = null

    @b_2("use_traditional")
    var useTraditional: String? = null

    @b_2("user_id")
    var userId: String? = null

    @b_2("username")
    var userName: String? = null

    /**
     * The "ab_tests" key is read into a VisitorHashResponse.
     */
    @b_2("ab_tests")
    var visitorHashResponse: VisitorHashResponse? = null

    /**
     * Nullable but preset to 0; an explicit null in the payload may still override it.
     */
    @b_2("paywall")
    var paywall: Int? = 0

    /**
     * Empty string when subscription, product or defaultPrice is null, so callers never see null.
     */
    val defaultPrice: String
        get() = subscription?.product?.defaultPrice ?: ""
}
