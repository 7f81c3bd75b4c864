/*
 * Builds one VocabModel per word, in input order, using the status looked up by the word's
 * definition id.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.interactors.model.VocabWord
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel

internal object ContentDetailPresenterVocabWordWithProgressObservableClosure1x1 :
        (Map<Long, Int>, List<VocabWord>) -> List<VocabModel> {

    override fun invoke(statusByDefinitionId: Map<Long, Int>, vocabWords: List<VocabWord>): List<VocabModel> {
        val vocabModels = mutableListOf<VocabModel>()
        for (word in vocabWords) {
            // For example, a map of {5 to 2} with words whose definition ids are 5 and 9 gives the
            // mapper statuses 2 and null.
            val vocabModel = InbetweenDataMapper.mapVocabWord(word,
                    statusByDefinitionId.get(word.definitionId))

            vocabModels.add(vocabModel)
        }
        return vocabModels
    }
}
