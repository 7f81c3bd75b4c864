/*
 * Loads the playlists for a content id and passes them to the bound view. loadData runs the
 * interactor on the IO scheduler. On the main thread it builds the list with getGeneralPlaylist,
 * which puts the new-playlist and favorites entries first. The list goes to showPlaylists only if
 * a view is still bound. Errors are only printed.
 */
package com.galvenor.fluentu.ui.playlist

import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * A Class for making operations possible with list of playlists' view
 */
class AddToPlaylistPresenter @Inject constructor(val daoSession: DaoSession, val interactor: IPlaylistInteractor) : IAddToPlaylistPresenter {
    /**
     * Set by bindView and cleared by unbindView, so results that arrive after unbinding are
     * dropped.
     */
    private var view: IAddToPlaylistView? = null
    override fun bindView(view: IAddToPlaylistView) {
        this.view = view
    }

    override fun unbindView() {
        view = null
    }

    override fun loadData(contentId: Long) {
        // The subscription is not kept, so unbindView does not stop the load. The null check on
        // view is what prevents delivery.
        interactor.loadPlaylists(contentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ list: List<AddPlaylistItem> ->
                    if (view != null) {
                        view!!.showPlaylists(getGeneralPlaylist(list, contentId))
                    }
                }, { error: Throwable -> error.printStackTrace() })
    }

    /**
     * Needs a bound view, because both labels come from its context. It runs in the main-thread
     * callback and also reads the learning unit from the DAO there. Example: two user playlists
     * give four entries: new playlist (id 1), favorites (id 2), then the two playlists in
     * interactor order.
     */
    fun getGeneralPlaylist(userPlaylist: List<AddPlaylistItem>, contentId: Long): List<AddPlaylistItem> {
        val result: MutableList<AddPlaylistItem> = ArrayList()
        val item = AddPlaylistItem()
        item.name = view!!.provideContext().getString(R.string.new_playlist)
        item.type = 1
        item.added = false
        item.id = 1
        val learningUnit = daoSession.fuLearningDao.load(contentId)
        // Favorites counts as added only when isFavorite equals 1. A missing unit or a null flag
        // leaves it tappable.
        val isFavorite = learningUnit != null && learningUnit.isFavorite != null && learningUnit.isFavorite == 1
        val favoritesItem = AddPlaylistItem()
        favoritesItem.name = view!!.provideContext().getString(R.string.favorites)
        favoritesItem.type = 2
        favoritesItem.added = isFavorite
        favoritesItem.id = 2
        result.add(item)
        result.add(favoritesItem)
        if (!userPlaylist.isEmpty()) {
            result.addAll(userPlaylist)
        }
        return result
    }
}
