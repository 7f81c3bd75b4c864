/*
 * Contract between the question screen and its presenter: the view is attached for its lifetime,
 * and each picked answer goes through onAnswerSelected.
 */
package com.galvenor.fluentu.ui.signup_flow.questions

/**
 * Sign-up questionnaire (age, where the user heard of the app, why they learn). Question types
 * are the QuestionType values.
 */
interface IQuestionPresenter {
    fun attachView(view: QuestionsView)
    fun detachView()
    /**
     * answerKey is the answer's id sent to the server, answerValue the text the user picked.
     */
    fun onAnswerSelected(@QuestionType questionType: Int, answerKey: String, answerValue: String)
}
