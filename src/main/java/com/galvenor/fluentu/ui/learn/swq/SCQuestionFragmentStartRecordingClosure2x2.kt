/*
 * Sends each captured audio chunk to the open recognition stream as a request. The shared flag
 * makes only the first chunk carry the recognition config: the origin phrase as a hint, the speech
 * code for the user's language, and the audio format. Every later chunk carries audio alone.
 */
package com.galvenor.fluentu.ui.learn.swq

import com.google.cloud.speech.v1.RecognitionConfig
import com.google.cloud.speech.v1.StreamingRecognitionConfig
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.protobuf.ByteString
import com.galvenor.fluentu.utils.LanguageUtils
import java.util.concurrent.atomic.AtomicBoolean

internal class SCQuestionFragmentStartRecordingClosure2x2(
    private val isFirstRequest: AtomicBoolean,
    private val fragment: SCQuestionFragment
) : (ByteString) -> Unit {

    override fun invoke(bytes: ByteString) {
        val request = StreamingRecognizeRequest.newBuilder()
            .setAudioContent(bytes)
        // getAndSet reads and clears the shared flag in one step, so even across threads at most
        // one invocation sees true and attaches the config, which the streaming API expects in the
        // first message.
        if (isFirstRequest.getAndSet(false)) {
            // Build configuration for first request
            // The cast below assumes text is a String; after trimming it is one, otherwise it must
            // already be a String.
            var text: CharSequence = fragment.presenter.getOriginPhrase()
            // Phrase hints are limited to the first 99 characters
            if (text.length > 99) text = text.subSequence(0, 99).toString()
            val speechContextMy =
                com.google.cloud.speech.v1.SpeechContext.newBuilder()
                    .addPhrases(
                        text as String
                    ).build()
            // Interim results let partial transcripts arrive while the user speaks; with single
            // utterance off, recognition is not ended after the first pause.
            val streamingRecognitionConfig = StreamingRecognitionConfig.newBuilder()
                .setConfig(
                    RecognitionConfig.newBuilder()
                        .setLanguageCode(
                            LanguageUtils.getLanguageCodeForSpeech(
                                fragment.sharedHelper.userLanguage
                            )
                        )
                        .addSpeechContexts(speechContextMy)
                        .setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                        .setSampleRateHertz(16000)
                        .build()
                )
                .setInterimResults(true)
                .setSingleUtterance(false)
                .build()
            request.setStreamingConfig(streamingRecognitionConfig)
        }
        // With no open stream, the chunk is dropped without error.
        fragment.clientStream?.send(request.build())
    }
}
