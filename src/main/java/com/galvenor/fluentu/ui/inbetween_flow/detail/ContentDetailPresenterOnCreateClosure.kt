/*
 * Accepts a response body and does nothing with it.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import okhttp3.ResponseBody

internal object ContentDetailPresenterOnCreateClosure : (ResponseBody) -> Unit {
    override fun invoke(body: ResponseBody) { }
}
