/*
 * Presenter contract for a caption speaking item. It drives a CaptionView2 through loading,
 * playback and recognition, scores transcripts into Answer values, and updates state and the next
 * step.
 */
package app.learn.tasks

import com.galvenor.fluentu.ui.learn.swq.SpeechModel as Answer

interface GameItemPresenter {
    fun loadCaption()

    fun markSkipped()

    fun stopSpeech()

    fun provideNextAction()

    fun startSpeechRecognition()

    fun pickBestResult(answers: ArrayList<Answer>): Answer

    fun updateState(bestScore: Int, correctPronunciation: Boolean)

    fun handleAnswerResult(bestScore: Int, correctPronunciation: Boolean)

    fun compareAnswer(transcript: String, isFinal: Boolean): Answer

    fun attachView(view: CaptionView2)

    fun retry()

    fun onPause()

    fun speakCaption(currentGameIndex: Int, b: Boolean)
}
