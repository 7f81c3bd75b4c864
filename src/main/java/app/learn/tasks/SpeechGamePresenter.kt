/*
 * Presenter contract for a definition speaking item. It drives a DefinitionView2 through loading,
 * word playback and recognition, scores transcripts into Answer values, and updates state and the
 * next step.
 */
package app.learn.tasks

import com.galvenor.fluentu.ui.learn.swq.SpeechModel as Answer

interface SpeechGamePresenter {
    fun speakWord(word: Int, next: Boolean)

    fun attachView(definitionView: DefinitionView2)

    fun loadDefinition()

    fun markSkipped()

    fun stopSpeech()

    fun provideNextAction()

    fun startSpeechRecognition()

    fun pickBestResult(answers: ArrayList<Answer>): Answer

    fun updateState(bestScore: Int, correctPronunciation: Boolean)

    fun handleAnswerResult(bestScore: Int, correctPronunciation: Boolean)

    fun compareAnswer(transcript: String, isFinal: Boolean): Answer

    fun retry()

    fun onPause()
}
