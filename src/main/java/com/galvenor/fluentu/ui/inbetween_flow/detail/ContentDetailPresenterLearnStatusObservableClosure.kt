/*
 * Maps a vocab word to its definitionId, a Long that may be null.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.interactors.model.VocabWord

internal object ContentDetailPresenterLearnStatusObservableClosure : (VocabWord) -> Long? {
    override fun invoke(word: VocabWord): Long? = word.definitionId
}
