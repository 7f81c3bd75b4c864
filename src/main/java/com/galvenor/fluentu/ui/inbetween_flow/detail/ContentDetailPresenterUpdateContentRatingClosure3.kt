/*
 * Error callback for a content rating update that prints the stack trace and logs the throwable
 * through Timber.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import timber.log.Timber

internal object ContentDetailPresenterUpdateContentRatingClosure3 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        Timber.e(throwable)
    }
}
