/*
 * Function object that maps a content record to its nullable pk as a Long.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

import com.galvenor.fluentu.db.dao.FContent

internal object BaseContentPresenterGetAudiosIdsClosure :
    Function1<FContent, Long?> {
    override fun invoke(content: FContent): Long? {
        return content.pk
    }
}
