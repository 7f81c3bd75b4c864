/*
 * Error handler that prints the stack trace of the throwable it receives.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

internal object BaseContentPresenterRefreshProgressClosure2 :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
