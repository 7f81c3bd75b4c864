/*
 * Success callback that logs the school content sync result at debug level; a null result is
 * logged as null.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import timber.log.Timber

internal object ContentDetailPresenterSyncContentStatusClosure8 : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        Timber.d("Sync content for school: %s", result)
    }
}
