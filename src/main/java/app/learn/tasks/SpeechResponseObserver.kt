/*
 * Feeds streaming speech-recognition callbacks into an SWQuestionFragment. Each response goes to
 * the UI thread through a DispatchRunnable with code 3. An error stops recording, and a completion
 * removes the fragment's timeout. After either one, the fragment shows its best answer and posts a
 * follow-up runnable, but only while it is attached to an activity.
 */
package app.learn.tasks

import app.callbacks.DispatchRunnable
import app.callbacks.UiTaskRunnable
import app.course.progress.DeferredAction
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment
import com.google.api.gax.rpc.ResponseObserver
import com.google.api.gax.rpc.StreamController
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import timber.log.Timber

class SpeechResponseObserver(private val fragment: SWQuestionFragment) :
    ResponseObserver<StreamingRecognizeResponse> {
    override fun onStart(streamController: StreamController) {}
    override fun onResponse(streamingRecognizeResponse: StreamingRecognizeResponse) {
        if (fragment.activity != null) {
            fragment.getActivity()!!.runOnUiThread(DispatchRunnable(3,
                streamingRecognizeResponse,
                fragment))
        }
    }

    override fun onError(e: Throwable) {
        Timber.d("StreamingRecognizeResponse onError : ")
        e.printStackTrace()
        // Recording is stopped before the attachment check, so it ends even when the fragment is
        // already detached.
        fragment.stopRecording()
        // Like onResponse, nothing is shown when the fragment is detached from its activity
        // (showBestAnswer posts to it too).
        if (fragment.activity == null) return
        fragment.showBestAnswer()
        fragment.getActivity()?.runOnUiThread(UiTaskRunnable(fragment, 4))
    }

    override fun onComplete() {
        Timber.d("StreamingRecognizeResponse onComplete : ")
        // Removing the pending timeout first keeps it from firing after the stream has already
        // finished.
        fragment.timeoutHandler.removeCallbacks(fragment.timeoutRunnable)
        if (fragment.activity == null) return
        fragment.showBestAnswer()
        fragment.getActivity()?.runOnUiThread(DeferredAction(fragment, 5))
    }
}
