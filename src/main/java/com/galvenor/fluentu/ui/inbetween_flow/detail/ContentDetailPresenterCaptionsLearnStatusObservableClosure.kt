/*
 * Accepts a caption only when its wordsCount and its uniqueWords are both non-null and greater
 * than zero.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FCaption

internal object ContentDetailPresenterCaptionsLearnStatusObservableClosure : (FCaption) -> Boolean {
    override fun invoke(caption: FCaption): Boolean {
        return (caption.wordsCount != null
                && caption.wordsCount > 0
                && caption.uniqueWords != null
                && caption.uniqueWords > 0)
    }
}
