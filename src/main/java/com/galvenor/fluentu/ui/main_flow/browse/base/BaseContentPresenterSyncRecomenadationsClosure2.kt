/*
 * Error callback that only prints the stack trace of the given throwable.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

internal object BaseContentPresenterSyncRecomenadationsClosure2 :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
