/*
 * Logs the throwable through Timber at error level, then prints its stack trace.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import timber.log.Timber

internal object ContentDetailPresenterLoadDataClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        throwable.printStackTrace()
    }
}
