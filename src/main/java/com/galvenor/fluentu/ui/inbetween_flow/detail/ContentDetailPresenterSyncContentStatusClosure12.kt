/*
 * Callback for a content status sync result that, when updating is requested and the list is
 * non-empty, saves its first progress entry on the presenter and redraws progress.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.db.dao.FuProgress
import timber.log.Timber

internal class ContentDetailPresenterSyncContentStatusClosure12(private val updateAfterSync: Boolean, private val contentPresenter: ContentDetailPresenter) : (List<FuProgress>) -> Unit {

    override fun invoke(fuProgresses: List<FuProgress>) {
        if (updateAfterSync && !fuProgresses.isEmpty()) {
            Timber.d("checkCachedContentStatus after   ${fuProgresses[0].learned} ${fuProgresses[0].strength}")

            contentPresenter.updateLastProgress(fuProgresses[0])

            // Learning counts as accessible only if a data model exists and is not locked; a null
            // model gives false.
            contentPresenter.showProgress(contentPresenter.lastProgress, contentPresenter.inbetweenDataModel?.let { !it.isWatchLearnLocked } ?: false)
        }
    }
}
