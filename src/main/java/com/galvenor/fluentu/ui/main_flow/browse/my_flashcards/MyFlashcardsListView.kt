/*
 * Declares the callbacks the flashcard list presenter drives: progress display, list contents,
 * item removal, free-plan state and refresh completion, plus the Context its loading needs.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_flashcards

import android.content.Context
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem

interface MyFlashcardsListView {
    fun hideProgress()
    fun showProgress()
    fun setItems(items: List<ListItem>)
    fun provideContext(): Context
    fun onItemRemoved(contentModel: BrowseContentModel)
    fun setUserFreePlan(freePlan: Boolean)
    fun completeRefresh()
}
