/*
 * Maps each caption to its pk as a Long, which may be null.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FCaption

internal object ContentDetailPresenterCaptionsLearnStatusObservableClosure2 : (FCaption) -> Long? {
    override fun invoke(caption: FCaption): Long? = caption.pk
}
