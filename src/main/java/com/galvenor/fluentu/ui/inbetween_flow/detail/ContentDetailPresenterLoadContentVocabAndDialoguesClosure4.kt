/*
 * Filters out null captions by returning true for any non-null caption and false for null.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FCaption

internal object ContentDetailPresenterLoadContentVocabAndDialoguesClosure4 : (FCaption?) -> Boolean {
    override fun invoke(caption: FCaption?): Boolean = caption != null
}
