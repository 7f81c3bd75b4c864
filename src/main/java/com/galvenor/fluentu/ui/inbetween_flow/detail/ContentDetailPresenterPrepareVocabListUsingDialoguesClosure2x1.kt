/*
 * Converts vocab words to VocabModels in input order, passing the mapper each word's status looked
 * up by its definitionId.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.interactors.model.VocabWord
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel

internal object ContentDetailPresenterPrepareVocabListUsingDialoguesClosure2x1 : (Map<Long, Int>, List<VocabWord>) -> List<VocabModel> {
    override fun invoke(
        legendMap: Map<Long, Int>,
        list: List<VocabWord>
    ): List<VocabModel> {
        // A definitionId with no entry in the map gives the mapper a null status.
        return list.fold(mutableListOf()) { totalList, vocabWord ->
            totalList.add(InbetweenDataMapper.mapVocabWord(vocabWord, legendMap[vocabWord.definitionId]))
            totalList
        }
    }
}
