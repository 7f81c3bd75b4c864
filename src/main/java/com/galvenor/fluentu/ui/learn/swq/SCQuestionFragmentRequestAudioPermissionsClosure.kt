/*
 * Adapts the fragment's startRecording call to a suspend function over a coroutine scope, which it
 * never uses.
 */
package com.galvenor.fluentu.ui.learn.swq

import kotlinx.coroutines.CoroutineScope

internal class SCQuestionFragmentRequestAudioPermissionsClosure(
    private val fragment: SCQuestionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.startRecording()
    }
}
