/*
 * Predicate on a progress list that returns true only when the list has at least one entry, so an
 * empty list gives false.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FuProgress

internal object ContentDetailPresenterSyncContentStatusClosure3 : (List<FuProgress>) -> Boolean {

    override fun invoke(fuProgresses: List<FuProgress>): Boolean {
        return !fuProgresses.isEmpty()
    }
}
