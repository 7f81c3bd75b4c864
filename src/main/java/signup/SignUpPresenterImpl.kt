/*
 * Records sign-up question answers. Each answer is written into the stored MarketingAnswerModel
 * and sent to analytics as both a user trait and an event. The next screen is then picked from the
 * question id and the stored user. The view must be attached before recordAnswer runs, and
 * detached afterwards.
 */
package signup

import android.text.TextUtils
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import app.analytics.AnalyticsManager
import app.util.AppPreferences
import javax.inject.Inject

class SignUpPresenterImpl @Inject constructor(private val daoSession: DaoSession,private val analyticsManager: AnalyticsManager) : SignUpPresenter {

    /**
     * Set by attachView and cleared by detachView. recordAnswer dereferences it with !!, so
     * calling it while detached throws.
     */
    private var view: SignUpView? = null



    override fun recordAnswer(qid: Int, answer: String, selectedOpt: String) {
        // Starts from the previously stored answers, so each question fills one field and earlier
        // answers are kept.
        var marketingAnswerModel= AppPreferences.getInstance().getMarketingAnswer()

        if (marketingAnswerModel == null) {
            marketingAnswerModel = MarketingAnswerModel()

        }
        val userId=AppPreferences.getInstance().activeUserId
        // The user may be null if no row exists for the active id, and the branches below treat
        // that case separately.
        val user=daoSession.fUserDao.load(userId.toLong())
        val signParams: SignDataModel = AppPreferences.getInstance().signParams
        // An empty lang is filled from the active user's stored primary language.
        if (TextUtils.isEmpty(signParams.lang)) {
            signParams.lang=AppPreferences.getInstance().getUserPrimaryLang(userId)
        }

        // Question 2 records age and question 4 records the learning reason. Every other id,
        // duplicates included, records how the user heard about the app.
        when (qid) {
            2 -> {
                marketingAnswerModel.howOld = answer
                // The model is saved before navigation, so the answer persists even if the next
                // screen is never reached.
                AppPreferences.getInstance().setMarketingAnswer(marketingAnswerModel)
                val props = HashMap<String, String>()
                props["age"] = selectedOpt
                val traits = Traits()
                traits.put("Age", selectedOpt)
                Analytics.with(view!!.getContext()).identify(traits)
                analyticsManager.trackEventWithProperties("Select Age", props)
                view!!.openStep(3)
            }
            4 -> {
                marketingAnswerModel.whyLearn = answer
                AppPreferences.getInstance().setMarketingAnswer(marketingAnswerModel)
                val props = HashMap<String, String>()
                props["learning_reason"] = selectedOpt
                val traits = Traits()
                traits.put("Reason for Learning", selectedOpt)
                Analytics.with(view!!.getContext()).identify(traits)
                analyticsManager.trackEventWithProperties("Select Reason for Learning", props)
                // For example, a user with presetStep null and dailygoal 0 goes to the plan
                // screen, and one with dailygoal 15 opens step 2. A null user, or one with
                // presetStep 0, goes to the reason screen.
                if (user!=null && (user.presetStep == null || user.presetStep != 0)) {
                    if (user.dailygoal==null || user.dailygoal<=0) {
                        view!!.openPlanScreen(view!!.getUserEmail())
                    } else {
                        view!!.openStep(2)

                    }
                } else {
                    view!!.openReasonScreen(view!!.getUserEmail())
                }

            }
            else -> {
                marketingAnswerModel.howHear = answer
                AppPreferences.getInstance().setMarketingAnswer(marketingAnswerModel)
                val props = HashMap<String, String>()
                props["source"] = selectedOpt
                val traits = Traits()
                traits.put("Source", selectedOpt)
                Analytics.with(view!!.getContext()).identify(traits)
                analyticsManager.trackEventWithProperties("How did you hear about us", props)
                // A stored user with a non-empty email goes home. A null user or an empty email
                // leads to the source screen.
                if (user!=null && !TextUtils.isEmpty(user.email)) {
                    view!!.openHomeScreen()
                } else {
                    view!!.openSourceScreen(view!!.getUserEmail())
                }
            }
        }
    }

    override fun attachView(view: SignUpView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }


}
