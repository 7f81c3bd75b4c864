/*
 * Returns the dialogue's isContainLearningWords flag unchanged, so it can serve as a predicate
 * over dialogues.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel

internal object ContentDetailPresenterDialogsLearnStatusObservableClosure : (DialogueModel) -> Boolean {
    override fun invoke(dialogue: DialogueModel): Boolean = dialogue.isContainLearningWords
}
