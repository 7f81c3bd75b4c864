/*
 * Handles a throwable only by printing its stack trace to standard error.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

internal object ContentDetailPresenterOnCreateClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
