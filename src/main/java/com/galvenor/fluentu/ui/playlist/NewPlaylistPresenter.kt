/*
 * Binds one INewPlaylistView at a time. It creates a playlist holding one content through the
 * interactor and reports success back to the bound view.
 */
package com.galvenor.fluentu.ui.playlist

import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * A Class for creating a custom playlist from the NewPlaylist view and adding the current content
 * to it. The interactor arrives by field injection (NewPlaylistPresenter_MembersInjector).
 */
class NewPlaylistPresenter @Inject constructor() : INewPlaylistPresenter {
    /**
     * The field is lateinit, so using the presenter before injection sets it throws.
     */
    @Inject
    lateinit var playlistInteractor: IPlaylistInteractor

    private var view: INewPlaylistView? = null

    override fun bindView(view: INewPlaylistView) {
        this.view = view
    }

    override fun unbindView() {
        view = null
    }

    override fun createCustomPlaylist(title: String, contentId: Long) {
        // The subscription is not kept, so unbindView does not stop it. A late result reaches no
        // view, and a false result shows nothing.
        playlistInteractor.createPlaylistAndAddContent(title, contentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ created: Boolean ->
                    if (created) {
                        view?.playlistCreated(title)
                    }
                }, { it.printStackTrace() })
    }
}
