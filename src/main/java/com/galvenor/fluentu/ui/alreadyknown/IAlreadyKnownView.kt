/*
 * Callbacks the presenter calls to render the already-known list, its count and loading state,
 * playback start and end by definition id, errors and toasts.
 */
package com.galvenor.fluentu.ui.alreadyknown

import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel

interface IAlreadyKnownView {
    fun startVocabPlay(definitionId: Int)

    fun doneVocabPlay(definitionId: Int)

    fun showError(error: String)

    fun setVocabList(vocabModel: List<VocabModel>, alreadyKnownCount: Int)

    fun setAlreadyKnownCount(alreadyKnown: Int)

    fun updateTextToSpeach()

    fun updateLoadingState(loading: Boolean)

    fun showToastMessage(message: String)
}
