/*
 * Each call reads the active user's ReviewState from AppPreferences afresh, so the object holds no
 * state. shouldShowReviewPopup weighs that state against the stored rating settings; markReviewed
 * and markPositive record an answer and write it back; buildReviewData encodes the same state as
 * text.
 */
package rating

import android.util.Base64
import app.util.AppPreferences
import com.galvenor.fluentu.ui.review.ReviewState
import com.google.gson.Gson
import feedback.ReviewPopupItem
import java.util.concurrent.TimeUnit

/**
 * Review-prompt state of the active user, kept in AppPreferences; timestamps are in seconds.
 */
class ResultCache : RatingInteractor {

    override val reviewPopupItem: ReviewPopupItem
        get() {
            val prefs = AppPreferences.getInstance()
            val item = ReviewPopupItem()
            // The saved view state is used only when both the review state and the settings exist.
            item.type = if (prefs.getRatingSettings() != null && prefs.getReviewState(prefs.activeUserId.toLong()) != null)
                // Without a stored RATE_VIEW_STATE the type is 1; missing settings or state give
                // 0.
                prefs.prefs.getInt("RATE_VIEW_STATE", 1) else 0
            return item
        }

    override fun shouldShowReviewPopup(): Boolean {
        val prefs = AppPreferences.getInstance()
        val settings = prefs.getRatingSettings() ?: return false
        val state = prefs.getReviewState(prefs.activeUserId.toLong())
        // A disabled prompt, as markPositive leaves it, or one never touched is never shown.
        if (state == null || !state.enabled || state.firstTouchTimestamp == 0L) {
            return false
        }
        // Before the first showing the wait runs from the first touch, afterwards from the last answer.
        val since = if (state.alreadyShown) state.lastAnswerTimestamp else state.firstTouchTimestamp
        // since is in seconds, hence the * 1000; toDays truncates, so with firstDayNumber 3 a gap
        // of 2.9 days gives 2 and the prompt keeps waiting.
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - since * 1000)
        if (days < (if (state.alreadyShown) settings.interval else settings.firstDayNumber)) {
            return false
        }
        // Past the wait, the prompt shows until answerCount reaches maxNumber: with maxNumber 3,
        // counts 0 to 2 pass and 3 stops it.
        return state.answerCount < settings.maxNumber
    }

    /**
     * Stores the state again, so a state read from defaults is written out.
     */
    override fun sync() {
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId.toLong()
        prefs.setReviewState(prefs.getReviewState(userId), userId)
    }

    /** Counts one more answer to the prompt. */
    fun markReviewed() {
        update(false)
    }

    /** Counts the answer and turns the prompt off for good. */
    fun markPositive() {
        update(true)
    }

    private fun update(disable: Boolean) {
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId.toLong()
        // The non-null declared type makes a null stored state throw here rather than be created.
        val state: ReviewState = prefs.getReviewState(userId)
        if (disable) {
            state.enabled = false
        }
        state.alreadyShown = true
        state.answerCount++
        state.lastAnswerTimestamp = System.currentTimeMillis() / 1000
        // When no touch was recorded, the answer time also becomes the first touch.
        if (state.firstTouchTimestamp == 0L) {
            state.firstTouchTimestamp = System.currentTimeMillis() / 1000
        }
        prefs.setReviewState(state, userId)
    }

    /**
     * The saved state as URL-safe Base64 JSON, for the "review_data" user setting.
     */
    fun buildReviewData(): String {
        val prefs = AppPreferences.getInstance()
        val json = Gson().toJson(prefs.getReviewState(prefs.activeUserId.toLong()))
        // URL_SAFE swaps + and / for - and _, NO_PADDING drops trailing =, and NO_WRAP keeps the
        // result on one line.
        return Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
