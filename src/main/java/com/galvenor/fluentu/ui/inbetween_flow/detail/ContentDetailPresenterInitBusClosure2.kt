/*
 * Prints the stack trace of each received throwable and does not rethrow it.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

internal object ContentDetailPresenterInitBusClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
