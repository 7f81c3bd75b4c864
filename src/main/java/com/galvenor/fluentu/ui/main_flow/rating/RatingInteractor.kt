/*
 * Decides when to offer the in-app rating prompt and records each answer, keeping a review state
 * per user in SharedHelper under the active user id. needDisplayRatingPopup compares the time
 * elapsed since the first touch (before the prompt was shown) or since the last answer against the
 * rating settings, then caps the result by answer count. nextRatingSession and
 * completeRatingSessions both pass the stored state through updatedReviewState and write it back;
 * completion also disables it. openReviewPopup runs the Play review flow and notifies an
 * OnReviewListener activity when it ends.
 */
package com.galvenor.fluentu.ui.main_flow.rating

import android.app.Activity
import android.util.Base64
import com.galvenor.fluentu.ui.review.OnReviewListener
import com.galvenor.fluentu.ui.review.ReviewState
import com.galvenor.fluentu.utils.SharedHelper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RatingInteractor @Inject constructor(private val sharedHelper: SharedHelper) :
    IRatingInteractor {

    /**
     * Returns the stored review state string encoded as URL-safe Base64 without padding or line
     * breaks, or an empty string when nothing is stored.
     */
    override val reviewStateStr: String
        get() {
            var result: String?
            val userActiveId = sharedHelper.userActiveId
            result = sharedHelper.getReviewStateStr(userActiveId.toLong())
            if (result != null) {
                // The UTF-8 bytes are encoded; for example "ab" becomes "YWI", since the trailing
                // "=" padding is dropped.
                result = Base64.encodeToString(result.toByteArray(Charset.forName("UTF-8")),
                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                )
            }
            return result ?: ""
        }

    /**
     * A null activity makes this a no-op. Otherwise it requests review info first and, only if
     * that succeeds, launches the flow with it.
     */
    override fun openReviewPopup(context: Activity?) {
        if (context == null) {
            return
        }
        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(object : OnCompleteListener<ReviewInfo?> {
            override fun onComplete(task: Task<ReviewInfo?>) {
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = reviewManager.launchReviewFlow(
                        context,
                        reviewInfo!!
                    )
                    // In this callback, both branches call onComplete on an OnReviewListener
                    // activity, so the caller can continue without telling success from failure.
                    flow
                        .addOnCompleteListener { task: Task<Void?>? ->
                            // The flow has finished; continue the app flow regardless of the result.
                            if (context is OnReviewListener) {
                                context.onComplete()
                            }
                        }
                        .addOnFailureListener { ex: Exception ->
                            ex.printStackTrace()
                            if (context is OnReviewListener) {
                                context.onComplete()
                            }
                        }

                } else {
                    // There was some problem, continue regardless of the result.
                    task.exception!!.printStackTrace()
                    if (context is OnReviewListener) {
                        context.onComplete()
                    }
                }
            }
        }).addOnFailureListener { ex: Exception -> ex.printStackTrace() }
    }

    /**
     * Builds the rating row: when both a review state and settings exist, it gets the position
     * from ratingListPosition and the saved view state; otherwise its state is 0.
     */
    override val reviewPopupItem: RatingItemModel
        get() {
            val model = RatingItemModel()
            val ratingSettings = sharedHelper.ratingSettings
            val reviewState = sharedHelper.getReviewState(sharedHelper.userActiveId.toLong())
            if (reviewState != null && ratingSettings != null) {
                model.setPosition(ratingListPosition)
                model.setState(sharedHelper.rateViewState)
            } else {
                model.setState(0)
            }
            return model
        }

    /**
     * Returns false when the settings or review state are missing, when the state is disabled, or
     * when no first touch was recorded.
     */
    override fun needDisplayRatingPopup(): Boolean {
        val userActiveId: Long = sharedHelper.userActiveId.toLong()
        val reviewState = sharedHelper.getReviewState(userActiveId)
        val settings = sharedHelper.ratingSettings ?: return false
        if (reviewState == null || !reviewState.enabled) {
            return false
        }
        // A zero first touch means no session has been recorded yet, because updatedReviewState
        // sets it on the first call.
        if (reviewState.firstTouchTimestamp.toInt() == 0) {
            return false
        }

        // Before the prompt has been shown, the wait counts from the first touch; afterwards it
        // counts from the last answer.
        if (!reviewState.isAlreadyShown) {
            val intervalInMilliseconds =
                System.currentTimeMillis() - reviewState.getFirstTouchTimestamp() * 1000

            // With the cheat interval enabled, elapsed time is measured in minutes instead of
            // days, so the settings act as minutes. Example: a first touch 3 days ago with
            // firstDayNumber 3 gives 3, which is not below 3, so the check passes.
            val intervalFromFirstTouch: Long =
                if (sharedHelper.isReviewCheatIntervalEnabled) TimeUnit.MILLISECONDS.toMinutes(
                    intervalInMilliseconds
                ) else TimeUnit.MILLISECONDS.toDays(intervalInMilliseconds)

            /*timestamps are kept in seconds,
            * so x 1000 converts them to millis*/
            if (intervalFromFirstTouch < settings.firstDayNumber) {
                return false
            }
        } else {
            val intervalInMilliseconds =
                System.currentTimeMillis() - reviewState.getLastAnswerTimestamp() * 1000

            // Days are floored; for example, a last answer 47 hours ago gives 1 day, so with
            // interval 2 the prompt stays hidden.
            val daysPassed: Long =
                if (sharedHelper.isReviewCheatIntervalEnabled) TimeUnit.MILLISECONDS.toMinutes(
                    intervalInMilliseconds
                ) else TimeUnit.MILLISECONDS.toDays(intervalInMilliseconds)

            if (daysPassed < settings.interval) {
                return false
            }
        }
        // Final cap: with 2 answers and maxNumber 3 this returns true, and with 3 answers it
        // returns false.
        return reviewState.answerCount < settings.maxNumber
    }

    /**
     * Records one more answer for the active user and saves it.
     */
    override fun nextRatingSession() {
        val userActiveId: Long = sharedHelper.userActiveId.toLong()
        val reviewState = sharedHelper.getReviewState(userActiveId)
        val updatedReviewState = updatedReviewState(reviewState)
        sharedHelper.setReviewState(updatedReviewState, userActiveId)
    }

    /**
     * The rating row is always placed at position 3.
     */
    override val ratingListPosition: Int
        get() {
            return 3
        }

    /**
     * Disables the prompt for the user, while still counting this answer and updating its
     * timestamps.
     */
    override fun completeRatingSessions() {
        val userActiveId: Long = sharedHelper.userActiveId.toLong()
        val reviewState = sharedHelper.getReviewState(userActiveId)
        reviewState.enabled = false
        val updatedReviewState = updatedReviewState(reviewState)
        sharedHelper.setReviewState(updatedReviewState, userActiveId)
    }

    /**
     * Mutates and returns the same object: marks it shown, increments answerCount and stamps the
     * last answer in epoch seconds.
     */
    private fun updatedReviewState(reviewState: ReviewState): ReviewState {
        if (!reviewState.alreadyShown) {
            reviewState.alreadyShown = true
        }
        reviewState.answerCount++
        reviewState.lastAnswerTimestamp = System.currentTimeMillis() / 1000
        // First touch is set only while it is unset, so later calls keep the original start time.
        if (reviewState.firstTouchTimestamp == 0L) {
            reviewState.firstTouchTimestamp = System.currentTimeMillis() / 1000
        }
        return reviewState
    }

}
