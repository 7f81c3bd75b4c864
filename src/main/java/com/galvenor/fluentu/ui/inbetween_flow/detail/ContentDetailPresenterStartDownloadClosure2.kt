/*
 * Only prints the stack trace of each throwable it receives.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

internal object ContentDetailPresenterStartDownloadClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
