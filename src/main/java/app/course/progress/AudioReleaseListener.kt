/*
 * Releases a finished MediaPlayer and gives up audio focus, picking the host activity from type: 0
 * means a CourseCompleteActivity and any other value a DailyGoalActivity. Each branch casts the
 * activity, so a type that does not match the activity throws a ClassCastException before the
 * player is released.
 */
package app.course.progress

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import app.base.LocalizedActivity
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity

class AudioReleaseListener(
    private val activity: LocalizedActivity,
    private val type: Int
) :
    OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        when (type) {
            0 -> {
                val proxyActivity = activity as CourseCompleteActivity
                val audioManager =
                    proxyActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.abandonAudioFocus(proxyActivity.audioFocusListener)
                // Focus is abandoned with the same listener the activity registered, and only then
                // is the player released; a released player cannot be used again.
                mp.release()
            }

            else -> {
                val activity = activity
                val dailyGoalActivity = activity as DailyGoalActivity
                // Here the AudioManager is taken as nullable, so if the service is missing,
                // abandoning focus is skipped but the player is still released.
                val manager =
                    activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                manager?.abandonAudioFocus(dailyGoalActivity.audioFocusListener)
                mp.release()
            }
        }
    }
}
