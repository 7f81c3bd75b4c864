/*
 * Declares what a flashcard screen's presenter offers its view: loading content by id, playing
 * word audio, favorites and vocab state, rating and progress checks, assignment dates, download
 * and role checks, a subscription upgrade action and the onCreate, onResume and onPause lifecycle
 * hooks.
 */
package com.galvenor.fluentu.ui.inbetween_flow.flashcard

import com.galvenor.fluentu.ui.Presenter

interface InbetweenFlashcardPresenter: Presenter<InbetweenFlashcardView> {
    fun loadData(contentId: Long)
    fun processQuiz()
    fun isOfficialFlashcard(): Boolean
    fun speachWord(audio: String?, text: String?, idElement: String?, slow: Boolean)
    fun isChineseOrJapanese(): Boolean
    fun isChinese(): Boolean
    fun addToFavorites()
    fun updateFavoritesState()
    fun getImageUrl(): String
    fun isHasAccessVocabDialog(): Boolean
    fun removeFromVocab(definitionId: Long)
    fun updateVocabLearningState()
    fun updateContentRating()
    fun checkContentProgress()
    fun checkAssignmentsDate(contentId: Long)
    fun isFlashcardDownloaded(): Boolean
    fun detectUserRoleCode()
    fun onUpgradeSubscriptionClick()
    fun onResume()
    fun onPause()
    fun onCreate(contentId: Long)
}
