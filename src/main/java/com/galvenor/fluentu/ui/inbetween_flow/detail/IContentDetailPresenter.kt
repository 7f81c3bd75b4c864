/*
 * Declares what a content detail screen's presenter offers: setup through onCreate and view
 * binding, loading of content data and captions, playback and quiz actions, favorites, rating,
 * downloads, playlists and a subscription upgrade.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

interface IContentDetailPresenter {

    fun onCreate(contentType: String?, contentId: Long, openedFromAssignment: Boolean)

    /**
     * The view is passed in through bindView and released through unbindView.
     */
    fun bindView(view: IContentDetailView)

    fun unbindView()

    fun detectUserRoleCode()

    fun watchOrListenClicked(id: Long)

    fun updateFavoritesState()

    fun addToFavorites()

    fun loadData(type: String, id: Long, fromPlayer: Boolean)

    fun loadCaptions(id: Long)

    fun updateContentRating()

    fun processQuiz()

    fun speachWord(text: String, idElement: String, audio: String, slow: Boolean?)

    fun recalculateRelatedCourseProgress(courseId: Int)

    fun markContentDialogueOpened()

    fun isContentWatched(): Boolean

    fun isDownloadedContent(): Boolean

    fun isCaptionsDownloaded(): Boolean

    fun startDownload()

    fun addToPlaylist(uuid: String, title: String)

    fun setIsWatched(isWatched: Boolean)

    fun setPlayerStarted(playerStarted: Boolean)

    fun isBestContent(): Boolean

    fun isChineseOrJapanese(): Boolean

    fun onUpgradeSubscriptionClick()
}
