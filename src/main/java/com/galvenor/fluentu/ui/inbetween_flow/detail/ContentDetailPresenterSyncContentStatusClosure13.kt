/*
 * Error callback for a content status sync that prints the stack trace and logs the throwable
 * through Timber.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import timber.log.Timber

internal object ContentDetailPresenterSyncContentStatusClosure13 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        Timber.e(throwable)
    }
}
