/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

internal object ContentDetailPresenterSyncContentStatusClosure9 : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
