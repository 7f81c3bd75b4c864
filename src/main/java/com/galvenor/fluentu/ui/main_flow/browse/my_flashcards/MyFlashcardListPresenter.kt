/*
 * Defines what the flashcard list fragment asks of its presenter: loading, refreshing, loading the
 * user and removing a flashcard.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_flashcards

import com.galvenor.fluentu.ui.Presenter
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel

interface MyFlashcardListPresenter : Presenter<MyFlashcardsListView> {

    fun loadData()

    fun updateData()

    fun refreshProgress()

    fun loadUserFromDB()

    fun removeUserFlashcard(contentModel: BrowseContentModel)
}
