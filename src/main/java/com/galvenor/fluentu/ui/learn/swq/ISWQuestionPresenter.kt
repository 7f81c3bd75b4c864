/*
 * Declares the presenter contract for ISWQuestionView. It differs from ISCQPresenter in taking a
 * content id in loadData and in exposing a ValidationModel, a language code and answerChecked.
 */
package com.galvenor.fluentu.ui.learn.swq

import com.galvenor.fluentu.utils.game.plan.ValidationModel

interface ISWQuestionPresenter {

    fun bindView(view: ISWQuestionView)

    fun unbindView()

    fun loadData(contentId: Long)

    fun getValidationModel(): ValidationModel

    fun speechDefinition(langId: Int, isSlow: Boolean)

    fun compareSpeechWithCorrectAnswer(userText: String, finalRes: Boolean): SpeechModel

    fun getLanguageCode(): String

    /**
     * Returns a List rather than ISCQPresenter's Iterable, so callers get indexed access.
     */
    fun getPhrases(): List<String>

    fun getPreferableAnswerModel(list: MutableList<SpeechModel>): SpeechModel

    fun handleAnswer(mode: Int, notHear: Boolean)

    fun answerChecked()

    fun answerChanged()

    fun manualShowRightAnswer()

    fun answerValidated(mode: Int, notHear: Boolean)

    fun provideNextAction()

    fun goNext()

    fun stopTTS()

    fun onResume()

    fun onPause()

}
