/*
 * Error callback for flashcard progress sync that logs the throwable through Timber as an error,
 * then prints its stack trace.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import timber.log.Timber

internal object ContentDetailPresenterSyncFlashcardProgressClosure2 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        throwable.printStackTrace()
    }
}
