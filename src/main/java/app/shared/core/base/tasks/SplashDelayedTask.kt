/*
 * Runnable that makes the ivAdditional view visible in the given activity. The !! throws
 * NullPointerException if the current layout lacks that view.
 */
package app.shared.core.base.tasks

import android.app.Activity
import android.view.View
import com.galvenor.fluentu.R

/**
 * Posted 250 ms after the free-trial splash resumes while its additional image is hidden; it shows
 * the image. Written from its caller (ui/free_trial/FreeTrialSplashActivity).
 */
class SplashDelayedTask(private val activity: Activity) : Runnable {

    override fun run() {
        activity.findViewById<View>(R.id.ivAdditional)!!.visibility = View.VISIBLE
    }
}
