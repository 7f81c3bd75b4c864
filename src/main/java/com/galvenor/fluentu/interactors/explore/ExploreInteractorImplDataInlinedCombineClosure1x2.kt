/*
 * Supplies a new array of nulls with one slot per flow in flowArray, typed to hold
 * CategoryContentModel values.
 */
package com.galvenor.fluentu.interactors.explore

import com.galvenor.fluentu.model.category.CategoryContentModel
import kotlinx.coroutines.flow.Flow

class ExploreInteractorImplDataInlinedCombineClosure1x2(
    val flowArray: Array<out Flow<*>>
) : () -> Array<CategoryContentModel?> {
    override fun invoke(): Array<CategoryContentModel?> {
        return arrayOfNulls(flowArray.size)
    }
}
