/*
 * Groups list items under a titled category; excludeDuplicate drops items whose ids are in a given
 * set, such as another category's getContentsIds.
 */
package com.galvenor.fluentu.model.explore

import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import kotlin.random.Random

data class ContentsCategory(
    val title: String,
    val categoryType: CategoryType,
    var contents: List<ContentListItem>
) : ContentListItem {
    /**
     * Equal titles give equal ids, since the id is the title's hash.
     */
    override val itemId: Long = title.hashCode().toLong()
    override var order: Int = Random.nextInt(0, 100)

    fun getContentsIds(): Set<Long> {
        return contents.map {
            it.itemId
        }.toSet()
    }

    fun excludeDuplicate(ids: Set<Long>) {
        contents = contents.filter(predicate = {
            !ids.contains(it.itemId)
        })
    }
}
