/*
 * Declares what the content detail screen must do for its presenter. It supplies a Context and
 * renders the content model and vocab list. It shows learning progress, download, favorite and
 * rating state. It runs audio, video or game actions and opens dialogs, pricing or a browser.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import android.content.Context
import android.graphics.drawable.Drawable
import com.galvenor.fluentu.ui.BaseView
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel

interface IContentDetailView : BaseView {

    fun provideContext(): Context

    fun bindData(dataModel: InbetweenDataModel)

    fun finishLoading()

    fun listenAudio()

    fun startGame()

    fun watchVideo()

    fun updateLearnProgressValue(drawable: Drawable, progress: Int)

    /**
     * Takes access, media state, learn status, progress and animation flags in one call to redraw
     * the learning area.
     */
    fun updateLearningState(hasAccessToLearn: Boolean, mediaState: Int, learnStatus: Int, progress: Int, animatePointArrow: Boolean, dialogueOpened: Boolean)

    fun animateContentWatchedState(hasAccessToLearn: Boolean, learnStatus: Int, animatePoinArrow: Boolean)

    fun showStudentAccessDialog()

    fun showNonStudentAccessDialog()

    fun animateLearnedState(progressValue: Int, mediaState: Int, learnStatus: Int, dialogueOpened: Boolean)

    fun openPricingActivity()

    fun showProgressCaptionSync()

    fun hideProgressCaptionSync()

    fun captionsLoadingError(errorLoadingDialogs: String)

    fun updateFavoriteState(isFavorite: Boolean)

    fun updateDowloadStatus(status: Int)

    fun openBrowserWithUrl(url: String)

    fun showAssignmentDueDate(due: String)

    fun showMessage(message: String)

    /**
     * count is a separate parameter, so the interface does not require it to equal the list size.
     */
    fun setVocabList(vocabModels: List<VocabModel>, count: Int)

    fun showProgressBuildingObveNia()

    fun getAudioIds(): String

    fun showRating(rating: Float, rated: Boolean, ratingCount: Int)

    fun startEndOfSession(contentPk: Long?)
}
