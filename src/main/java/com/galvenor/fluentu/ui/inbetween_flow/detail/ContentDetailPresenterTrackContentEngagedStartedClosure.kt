/*
 * Success callback for the content-engaged tracking call that ignores the response, including a
 * null one.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import com.galvenor.fluentu.net.models.BaseResponse

internal object ContentDetailPresenterTrackContentEngagedStartedClosure : (BaseResponse?) -> Unit {

    override fun invoke(response: BaseResponse?) {
        // doNothing
    }
}
