package com.galvenor.fluentu.ui.playlist

/**
 * A Interface representing contract between presenter and view for NewPlaylist(-Fragment)
 */
interface INewPlaylistPresenter {
    /**
     * Method for receiving view to bind to current presenter
     *
     * @param view view to bind to current presenter
     */
    fun bindView(view: INewPlaylistView)

    /**
     * Method for cleaning view pointer to free up memory
     */
    fun unbindView()

    /**
     * Method for creating custom playlist and linking current content to it
     *
     * @param title custom playlist title
     * @param contentId id of the content to add
     */
    fun createCustomPlaylist(title: String, contentId: Long)
}
