package com.galvenor.fluentu.ui.playlist

/**
 * A Interface representing contract between presenter and view for AddToPlaylist(-Fragment)
 */
interface IAddToPlaylistPresenter {
    /**
     * Method for receiving component from view during onViewCreated()
     *
     * @param view view to bind to current presenter
     */
    fun bindView(view: IAddToPlaylistView)

    /**
     * Method for cleaning view pointer to free up memory
     */
    fun unbindView()

    /**
     * Method for loading the playlists available for this content
     *
     * @param contentId - id of instance of this content
     */
    fun loadData(contentId: Long)
}
