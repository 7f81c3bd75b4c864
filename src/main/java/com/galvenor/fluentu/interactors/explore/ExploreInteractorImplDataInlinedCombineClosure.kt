/*
 * Merges several category flows into one content list, emitting once every source has emitted and
 * again on each later emission. Categories keep the order of the passed flows, and that order
 * drives de-duplication: ids from earlier categories are removed from later ones.
 */
package com.galvenor.fluentu.interactors.explore

import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryContentModel
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.ContentsCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
class ExploreInteractorImplDataInlinedCombineClosure(
    private vararg val flows: Flow<CategoryContentModel>
) : Flow<List<ContentListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ContentListItem>>) {
        // The block rebuilds the list and id set from scratch on every combination, so no state
        // carries between emissions.
        combine(*flows) { models: Array<CategoryContentModel> ->
            val resultModel = mutableListOf<ContentsCategory>()
            val allExistIds = mutableSetOf<Long>()

            for (model in models) {
                val category = ContentCategoryMappers.mapToCategory(model)
                if (category.contents.isEmpty()) continue
                // Items already shown in earlier categories are dropped, except for video content
                if (allExistIds.isNotEmpty()
                    && model.categoryType != CategoryType.VideoContent
                ) category.excludeDuplicate(allExistIds)

                if (category.contents.isNotEmpty()) resultModel.add(category)
                // Video categories still add their ids here, so their items are removed from later
                // non-video categories.
                allExistIds.addAll(category.getContentsIds())
            }
            resultModel as List<ContentListItem>
        }.collect(collector)
    }
}
