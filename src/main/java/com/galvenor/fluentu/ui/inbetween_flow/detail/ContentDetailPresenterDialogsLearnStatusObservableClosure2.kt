/*
 * Maps each dialogue to its id as a Long, which may be null.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel

internal object ContentDetailPresenterDialogsLearnStatusObservableClosure2 : (DialogueModel) -> Long? {
    override fun invoke(dialogue: DialogueModel): Long? = dialogue.id
}
