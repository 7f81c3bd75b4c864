/*
 * On close, asks the detail activity's presenter to load captions for that activity's current
 * content id.
 */
package app.callbacks3

import app.rating.CloseCallback
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity

class CompletionListener(val activity: ContentDetailActivity) : CloseCallback {
    override fun onClose() {
        activity.presenter.loadCaptions(activity.contentId)
    }
}
