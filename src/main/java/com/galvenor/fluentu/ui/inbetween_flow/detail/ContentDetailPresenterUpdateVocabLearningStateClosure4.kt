/*
 * Copies learn statuses keyed by caption id onto dialogue models in place and returns the same
 * list it received.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel

internal object ContentDetailPresenterUpdateVocabLearningStateClosure4 : (Map<Long, Int>, List<DialogueModel>) -> List<DialogueModel> {

    override fun invoke(statusByCaptionId: Map<Long, Int>, dialogueModels: List<DialogueModel>): List<DialogueModel> {
        for (model in dialogueModels) {
            val status = statusByCaptionId[model.caption.id]
            if (status != null) {
                // A model whose caption id has no status keeps its current learnStatus, so nothing
                // is reset.
                model.learnStatus = status
            }
        }
        return dialogueModels
    }
}
