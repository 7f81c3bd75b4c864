/*
 * Prints the throwable's stack trace and then logs it through Timber at error level.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import timber.log.Timber

internal object ContentDetailPresenterRecalculateRelatedCourseProgressClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        Timber.e(throwable)
    }
}
