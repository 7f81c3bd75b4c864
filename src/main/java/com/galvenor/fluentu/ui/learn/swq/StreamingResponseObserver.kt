package com.galvenor.fluentu.ui.learn.swq

import com.google.api.gax.rpc.ResponseObserver
import com.google.api.gax.rpc.StreamController
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import app.browse.view.DeferredActionTask
import app.callbacks.FragmentTaskRunnable

class StreamingResponseObserver(private val fragment: SCQuestionFragment) : ResponseObserver<StreamingRecognizeResponse> {

    override fun onStart(controller: StreamController) {
    }

    override fun onResponse(response: StreamingRecognizeResponse) {
        // Responses arrive off the main thread, so handling is posted to the UI thread; if the
        // fragment has no activity the response is dropped.
        fragment.activity?.runOnUiThread(ContentListView.ContentListHelper(2, response, fragment))
    }

    override fun onComplete() {
        Logger2.log("StreamingRecognizeResponse onComplete : ")
        // The timeout is cancelled first so it cannot fire after the stream has already completed.
        fragment.timeoutHandler.removeCallbacks(fragment.timeoutRunnable)
        fragment.resetRecording()
        fragment.activity!!.runOnUiThread(FragmentTaskRunnable(fragment, 3))
    }

    override fun onError(t: Throwable) {
        Logger2.log("StreamingRecognizeResponse onError : ")
        t.printStackTrace()
        fragment.onRecognitionError()
        fragment.resetRecording()
        fragment.activity!!.runOnUiThread(DeferredActionTask(fragment, 2))
    }
}
