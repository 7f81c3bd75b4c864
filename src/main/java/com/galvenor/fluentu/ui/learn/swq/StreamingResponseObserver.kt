/*
 * Turns streaming recognition responses into graded answers on the fragment. Each response is
 * scored on the UI thread and stored in the fragment's answers, and a state of 0 stops recording.
 * Completion cancels the pending timeout, stops recording and posts a task with code 3. An error
 * processes the answers gathered so far, stops recording and posts a deferred task with code 2.
 */
package com.galvenor.fluentu.ui.learn.swq

import com.google.api.gax.rpc.ResponseObserver
import com.google.api.gax.rpc.StreamController
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import app.browse.view.DeferredActionTask
import app.callbacks.FragmentTaskRunnable
import timber.log.Timber

class StreamingResponseObserver(private val fragment: SCQuestionFragment) : ResponseObserver<StreamingRecognizeResponse> {

    override fun onStart(controller: StreamController) {
    }

    override fun onResponse(response: StreamingRecognizeResponse) {
        // If the fragment has no activity, the response is ignored.
        fragment.activity?.runOnUiThread {
            // Only the first alternative of the first result is scored; every scored transcript is
            // kept, and a match ends the request stream so that onComplete grades the answers.
            if (response.resultsCount > 0 && response.getResults(0).alternativesCount > 0) {
                val result = response.getResults(0)
                val answer = fragment.presenter.compareSpeechWithCorrectAnswer(result.getAlternatives(0).transcript, result.isFinal)
                fragment.answers.add(answer)
                if (answer.state == 0) fragment.stopRecording()
            }
        }
    }

    override fun onComplete() {
        Timber.d("StreamingRecognizeResponse onComplete : ")
        // Cancelling the timeout first keeps it from firing after the stream has ended.
        fragment.timeoutHandler.removeCallbacks(fragment.timeoutRunnable)
        fragment.stopRecording()
        fragment.activity?.runOnUiThread(FragmentTaskRunnable(fragment, 3))
    }

    override fun onError(t: Throwable) {
        Timber.d("StreamingRecognizeResponse onError : ")
        t.printStackTrace()
        // Runs on the observer's calling thread, before recording stops.
        SCQuestionFragment.processAnswers(fragment)
        fragment.stopRecording()
        fragment.activity?.runOnUiThread(DeferredActionTask(fragment, 2))
    }
}
