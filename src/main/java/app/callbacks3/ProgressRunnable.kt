/*
 * Reads activity.binding only when it runs, so the binding must exist by then. The state is fixed
 * when the runnable is built.
 */
package app.callbacks3

import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity

/**
 * Posted 700 ms after each progress frame: a state of 3 (learned) gives the progress bar the dark
 * green drawable, any other state the orange one.
 */
class ProgressRunnable(val state: Int, val activity: ContentDetailActivity) : Runnable {
    override fun run() {
        val drawable = ContextCompat.getDrawable(activity,
            if (state == 3) R.drawable.browse_progress_dark_green else R.drawable.browse_progress_orange)
        // If no drawable comes back, the bar keeps its current one.
        if (drawable != null) {
            activity.binding.progressBar.progressDrawable = drawable
        }
    }
}
