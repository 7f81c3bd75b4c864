/*
 * Joins a status map keyed by definition id with a word list, mapping each word to a VocabModel
 * through InbetweenDataMapper in the same order.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.interactors.model.VocabWord
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel

internal object ContentDetailPresenterUpdateVocabLearningStateClosure : (Map<Long, Int>, List<VocabWord>) -> List<VocabModel> {

    override fun invoke(statusByDefinitionId: Map<Long, Int>, vocabWords: List<VocabWord>): List<VocabModel> {
        val vocabList = mutableListOf<VocabModel>()
        for (word in vocabWords) {
            // A word whose definition id has no entry in the map is not skipped; it is mapped with
            // a null status.
            val vocabModel = InbetweenDataMapper.mapVocabWord(word, statusByDefinitionId[word.definitionId])
            vocabList.add(vocabModel)
        }
        return vocabList
    }
}
