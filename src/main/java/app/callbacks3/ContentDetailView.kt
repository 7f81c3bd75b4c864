/*
 * Declares what a content detail screen must offer: loading, error and progress states, content
 * and item lists, completion counts, playback controls, rating display and navigation actions.
 * Because it extends MessageListener, every implementer must also handle that interface's
 * callbacks.
 */
package app.callbacks3

import android.content.Context
import app.base.MessageListener
import app.study.ContentRecord

interface ContentDetailView : MessageListener {
    fun showError()
    fun showErrorMessage(message: String)
    fun showProgress()
    fun hideLoading()
    fun showProgressCaptionSync()
    val context: Context
    fun hideContent()
    fun showContent(content: ContentRecord)
    fun setPlaybackSpeed(speed: Float, index: Int, showControls: Boolean)
    fun showTitle(title: String)

    val subtitle: String

    fun hideKeyboard()
    fun dismissDialog()
    fun showItems(position: Int, items: List<*>)
    fun showEmpty()
    fun showCompletion()
    fun showEmptyState()
    fun updateCounts(complete: Int, total: Int, remain: Int)
    fun showToast(message: String)
    /**
     * Takes a nullable Long, so implementations must accept null.
     */
    fun setDuration(duration: Long?)
    fun setPageState(position: Int, showPagination: Boolean, keepPosition: Boolean)
    fun openUrl(url: String)
    fun finishScreen()
    fun setStatusBarColor(color: Int)
    /** The content's rating: average, how many rated it, and whether this user rated it (RatingConsumer). */
    fun showRating(rating: Float, count: Int, selected: Boolean)

    /**
     * Speed and duration arrive here as Int, unlike the Float speed of setPlaybackSpeed and the
     * Long duration of setDuration.
     */
    fun showControls(
        playbackSpeed: Int,
        videoDuration: Int,
        beginVisible: Int,
        animate: Boolean,
        showWebsite: Boolean
    )

}
