/*
 * Returns true only when the progress list has at least one entry.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FuProgress

internal object ContentDetailPresenterSyncContentStatusClosure11 : (List<FuProgress>) -> Boolean {
    override fun invoke(fuProgresses: List<FuProgress>): Boolean = fuProgresses.isNotEmpty()
}
