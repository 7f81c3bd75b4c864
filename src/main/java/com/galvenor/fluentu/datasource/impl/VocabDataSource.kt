/*
 * Builds a fixed three-entry vocab menu with counts taken from UserVocabRFRInteractor: ready for
 * review, my vocab and already known. The paging params and excluded categories are not read, so
 * every call returns the same three entries with the current counts.
 */
package com.galvenor.fluentu.datasource.impl

import com.galvenor.fluentu.datasource.ContentQueryParams
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.VocabItem
import com.galvenor.fluentu.model.explore.VocabItemType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VocabDataSource @Inject constructor (
    private val vocabIntercator : UserVocabRFRInteractor
): BaseCategoryDataSource()  {
    override suspend fun loadContents(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentListItem> {
        // The interactor's counting calls run on the IO dispatcher.
        return withContext(Dispatchers.IO) {

            val list = mutableListOf<VocabItem>()
            // Ready for review sums two counts, so 5 definitions and 3 captions show as 8. Ids 1
            // to 3 and the order of the entries are fixed.
            list.add(VocabItem(1,"Ready for review",vocabIntercator.getRfrDefinitionsCount() + vocabIntercator.getRfrCaptionsCount(),VocabItemType.Rfr))
            list.add(VocabItem(2,"My Vocab",vocabIntercator.getUserVocabWordsCount(),VocabItemType.Vocab))
            list.add(VocabItem(3,"Already Known",vocabIntercator.getAlreadyknownCounts(),VocabItemType.AlreadyKnown))
            return@withContext list
        }
    }

    /**
     * No follow-up query is built, so this returns null.
     */
    override fun prepareLastQuery(params: ContentQueryParams,excludeFormat: List<Long>,excludeTopics: List<Long>): String?  = null
}
