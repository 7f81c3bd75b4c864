/*
 * Declares the contract for a presenter bound to InbetweenView, which extends
 * Presenter<InbetweenView>. It covers lifecycle hooks, loading content by type and id, favorites,
 * ratings, playlists, captions, quizzes and subscription upgrades. Implementations supply every
 * member, since none has a default body.
 */
package com.galvenor.fluentu.ui.inbetween_flow

import com.galvenor.fluentu.ui.Presenter
import com.galvenor.fluentu.ui.common.model.WordViewModel
import com.galvenor.fluentu.ui.wordlookup.WordItem

interface InbetweenPresenter : Presenter<InbetweenView> {
    fun onCreate(contentType: String, contentId: Long)
    fun updateFavoritesState()
    fun updateContentRating()
    fun addToFavorites()
    fun detectUserRoleCode()
    fun setIsWatched(isWatched: Boolean)
    fun setPlayerStarted(playerStarted: Boolean)
    fun addToPlaylist(uuid: String, title: String)
    fun isBestContent(): Boolean
    fun enableTTSEngineCallback()
    fun onResume()
    fun isDownloadedContent(): Boolean
    fun isHasAccessVocabDialog(): Boolean
    fun loadCaptions(id: Long)
    fun isCaptionsDownloaded(): Boolean
    fun onPause()
    fun onUpgradeSubscriptionClick()
    fun getImageUrl(): String
    fun isAvailableLearnMode(): Boolean
    /**
     * The result is nullable, so callers must handle null separately from an empty list.
     */
    fun getAlternativeWords(wordViewModel: WordViewModel): MutableList<WordItem>?
    fun speachWord(text: String?, idElement: String?, audio: String?, slow: Boolean?)
    fun isChineseOrJapanese(): Boolean
    fun isContentWatched(): Boolean
    fun loadData(contentType:String?, contentId:Long, openPlayer: Boolean)
    fun checkAssignmentsDate(id: Long)
    fun processQuiz()
    fun watchOrListenClicked(id: Long)
}
