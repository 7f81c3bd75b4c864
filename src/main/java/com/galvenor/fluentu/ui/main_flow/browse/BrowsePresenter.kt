/*
 * Contract for presenters of a BaseBrowseView: queueing upcoming content, audio ids, the current
 * user, the free-plan flag and refreshing filters.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.ui.Presenter
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseView

interface BrowsePresenter : Presenter<BaseBrowseView> {
    fun prepareNextContentQueue(contentId: Long, contentType: String?, position: Int)
    fun getAudiosIds(): List<Long>
    fun getUser(): FUser?
    fun loadUserFromDB()
    val isFreeUserPlan: Boolean
    fun updateLastFilters()
}
