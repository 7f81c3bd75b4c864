/*
 * Declares the contract for a presenter bound to InbetweenCourseView, which extends
 * Presenter<InbetweenCourseView>. It covers loading a course by id, playlist item status and
 * progress, next-content queries, acting on PlaylistContentModel items and subscription checks.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course

import com.galvenor.fluentu.interactors.model.BestContent
import com.galvenor.fluentu.ui.Presenter
import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel
import com.galvenor.fluentu.utils.ImageUrlBuilder

interface InbetweenCoursePresenter : Presenter<InbetweenCourseView> {
    fun onCreate(id: Long)
    fun updateContentRating()
    fun isBestContent(id: Long): Boolean
    fun enableCheckProgressChange()
    fun loadPlaylistItemsContentStatusAndProgress()
    /**
     * contentType is nullable, while both ids are required Long values.
     */
    fun prepareNextContentQuery(playlistId: Long, contentId: Long, contentType: String?)
    fun loadCourse(id: Long)
    fun setIsWatched(isWatched: Boolean, nextContentId: Int)
    fun getAudioIds(): List<Long>
    fun getImageBuilder(): ImageUrlBuilder
    fun getImageUrl(): String
    fun detectUserRoleCode()
    fun listenOrWatch(item: PlaylistContentModel)
    fun processQuizForContent(item: PlaylistContentModel, studyNow: Boolean)
    /**
     * Nullable, so callers must handle null as well as an empty list.
     */
    fun getBestContent(): List<BestContent>?
    fun getCurentCourseId(): Long
    fun onUpgradeSubscriptionClick()
    fun checkUserSubscriptionChange(): Boolean
}
