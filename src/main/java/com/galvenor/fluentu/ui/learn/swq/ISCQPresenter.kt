/*
 * Declares the presenter contract for ISCQuestionView: binding and unbinding it, loading data,
 * text-to-speech, matching speech transcripts against the answer, and resume and pause hooks.
 */
package com.galvenor.fluentu.ui.learn.swq

interface ISCQPresenter {

    fun bindView(view: ISCQuestionView)

    fun unbindView()

    fun loadData()

    fun speechCaption(langId: Int, isSlow: Boolean)

    fun compareSpeechWithCorrectAnswer(transcript: String, isFinal: Boolean): SpeechModel

    fun getPhrases(): Iterable<String>

    fun getOriginPhrase(): String

    /**
     * Takes a list of SpeechModel results and returns one SpeechModel.
     */
    fun getPreferableAnswerModel(list: MutableList<SpeechModel>): SpeechModel

    fun handleAnswer(mode: Int, notHear: Boolean)

    fun answerChanged()

    fun manualShowRightAnswer()

    fun answerValidated(mode: Int, notHear: Boolean)

    fun provideNextAction()

    fun goNext()

    fun stopTTS()

    fun onResume()

    fun onPause()
}
