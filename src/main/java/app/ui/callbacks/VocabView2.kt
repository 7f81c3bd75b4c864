package app.ui.callbacks

/**
 * Callbacks for the vocab screen: word list, progress, messages, errors, refresh state and
 * per-position playback.
 */
interface VocabView2 {
    fun onPlaybackStopped()

    fun showVocabWords(total: Int, words: List<*>)

    fun showError(message: String?)

    fun showMessage(message: String?)

    fun setRefreshing(refreshing: Boolean)

    fun onWordPlaybackFinished(position: Int)

    fun onWordPlaybackStarted(position: Int)

    fun showProgress()
}
