/*
 * Builds one DialogueModel per caption in input order, setting its learning-words flag and mapped
 * caption, and its learn status when the map holds the caption's pk.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FCaption
import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel

internal object ContentDetailPresenterLoadContentVocabAndDialoguesClosure5x1 : (Map<Long, Int>, List<FCaption>) -> List<DialogueModel> {
    override fun invoke(
        statusByCaptionPk: Map<Long, Int>,
        captionsList: List<FCaption>
    ): List<DialogueModel> {
        return captionsList.fold(mutableListOf()) { list, caption ->
            list.add(DialogueModel().apply {
                // A null count is treated as zero, so a caption with wordsCount 5 and uniqueWords
                // null gets false.
                isContainLearningWords = (caption.wordsCount ?: 0) > 0 && (caption.uniqueWords ?: 0) > 0
                this.caption = DialogWordsViewModel.mappingDatabaseToViewModel(caption)
                // When the pk has no entry in the map, learnStatus keeps the model's default
                // value.
                statusByCaptionPk[caption.pk]?.let {
                    learnStatus = it
                }
            })
            list
        }
    }
}
