package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FCaption

internal object ContentDetailPresenterLoadContentVocabAndDialoguesClosure3 : (FCaption) -> Unit {
    /**
     * Reading the list only for its side effect of loading it before later steps.
     */
    override fun invoke(caption: FCaption) {
        // Accessing the word list forces it to be loaded
        caption.fWordList
    }
}
