/*
 * Error callback for the content-engaged tracking call that only prints the stack trace.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

internal object ContentDetailPresenterTrackContentEngagedStartedClosure2 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
