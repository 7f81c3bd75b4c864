/*
 * Records one sign-up answer and moves the screen on. onAnswerSelected takes the stored marketing
 * answers, or starts a new set when none is stored. It writes the answer id into the field for the
 * question type and saves the whole set back. It then reports the pick to analytics with the shown
 * answer text and asks the attached view, if there is one, for the next step.
 */
package com.galvenor.fluentu.ui.signup_flow.questions

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import javax.inject.Inject

/**
 * Keeps each answer's id in the marketing answers, which are sent with the user's settings once
 * the account exists (SignPassPresenter).
 */
class QuestionPresenter @Inject constructor(
    private val daoSession: DaoSession,
    private val analiticManager: IAnaliticManager,
    private val sharedHelper: SharedHelper
) : IQuestionPresenter {

    private var view: QuestionsView? = null

    override fun attachView(view: QuestionsView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun onAnswerSelected(questionType: Int, answerKey: String, answerValue: String) {
        val answers = sharedHelper.marketingAnswerModels ?: MarketingAnswerModel()
        // Any type other than AGE and CAUSE_LEARN fills howHear, SOURCES included.
        when (questionType) {
            QuestionType.AGE -> answers.howOld = answerKey
            QuestionType.CAUSE_LEARN -> answers.whyLearn = answerKey
            else -> answers.howHear = answerKey
        }
        sharedHelper.saveMarketingAnswerModels(answers)
        analiticManager.trackEvent("Signup Question Answered",
            mapOf("question" to questionType, "answer" to answerValue))
        view?.goNext(questionType)
    }
}
