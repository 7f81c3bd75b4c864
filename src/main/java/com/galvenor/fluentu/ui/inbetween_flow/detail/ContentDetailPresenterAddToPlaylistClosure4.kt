/*
 * Logs each throwable passed in through Timber at error level and does not rethrow it.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import timber.log.Timber

internal object ContentDetailPresenterAddToPlaylistClosure4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
