/*
 * Presenter contract for browse screens: load the content list from the database in full or by
 * page, load progress and the user, and list audio ids.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel

interface BaseBrowsePresenter {
    fun loadBrowseListFromDB()

    fun loadBrowseListFromDBByPage(page: Int)

    fun loadProgress(contentIdsList: List<BrowseContentModel>)

    fun loadProgress(contentId: Long)

    fun loadUserFromDB()

    fun getAudiosIds(): List<Long>
}
