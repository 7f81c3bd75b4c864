package com.galvenor.fluentu.ui.learn.swq

/**
 * One scored speech-recognition result: the recognized text, whether the recognizer marked it
 * final, its similarity to the expected answer (1.0 = identical) and its state (0 matched,
 * 2 close, 1 wrong). approximate marks a match that was not exact on any accepted form.
 */
data class SpeechModel(
    val text: String,
    val final: Boolean,
    val eqValue: Double,
    val state: Int,
    val approximate: Boolean = false
)
