/*
 * Builds the playlist screen's rows from the local database and removes playlists through the
 * interactor. loadPlaylists reads favourites with a raw query and saved playlists with their items
 * through the DAO session, gives each row a preview URL, and pushes the list to the view. bindView
 * must come before loadPlaylists or refreshProgress, since both dereference the view with !!.
 * deletePlaylist finishes by asking the view to reload.
 */
package com.galvenor.fluentu.ui.playlist.list

import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuPlaylistItemDao
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.utils.ImageUrlBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PlaylistPresenterImpl @Inject constructor(
        var daoSession: DaoSession,
        val imageUrlBuilder: ImageUrlBuilder,
        val interactor: IPlaylistInteractor) : IPlaylistsPresenter {

    /**
     * Set by bindView and cleared by unbindView; it is the only state kept between calls.
     */
    private var view: IPlaylistView? = null

    override fun loadPlaylists() {
        val list = daoSession.fuPlaylistDao.queryBuilder().list()
        val result: ArrayList<Playlist> = arrayListOf()
        val favList = arrayListOf<Long>()
        // Type of the first favourite; 3 selects the deck image
        var firstFavouriteType = -1
        // Collects every favourite's id from column 0 and keeps the type from column 1 of the
        // first row only; use closes the cursor even if reading throws.
        daoSession.database.rawQuery(ContentQueryUtils.getAllFavouritesQuery(), null).use { cursor ->
            while (cursor.moveToNext()) {
                favList.add(cursor.getLong(0))
                if (firstFavouriteType == -1) {
                    firstFavouriteType = cursor.getInt(1)
                }
            }
        }

        val favPlaylist = Playlist()
        favPlaylist.name = view!!.provideContext().getString(R.string.favorites)
        favPlaylist.id = 1
        favPlaylist.favourite = true
        // Runs the same query again just to count rows, so this matches favList.size unless the
        // data changes between the two queries.
        favPlaylist.count = daoSession.database.rawQuery(ContentQueryUtils.getAllFavouritesQuery(), null).use { it.count }

        // With no favourites a default deck image is used; otherwise the first favourite's id
        // builds the preview.
        if (favList.isEmpty()) {
            favPlaylist.url = imageUrlBuilder.getDefaultPlaylistUrl("deck")
        } else {
            if (firstFavouriteType == 3) {
                favPlaylist.url = imageUrlBuilder.getAndroidImageUrl(favList[0], "deck")
            } else {
                favPlaylist.url = imageUrlBuilder.getAndroidImageUrl(favList[0], "content")
            }
        }
        // The favourites entry always comes first, even when it holds nothing.
        result += favPlaylist

        list?.forEach {
            val playlist = Playlist().apply {
                id = it.pk.toInt()
                name = it.title
                favourite = false
                uuid = it.uuid
            }

            var itemList = daoSession.fuPlaylistItemDao.queryBuilder().where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(it.uuid)).list().ifEmpty { arrayListOf() }
            // A playlist's preview is its first item: entityType "content" gives a content image
            // and any other type a deck image, e.g. a first item of type "deck" with pk 42 gives
            // the deck image for 42.
            if (itemList.isNotEmpty()) {
                val item = itemList[0]
                if ("content" == item.entityType) {
                    playlist.url = imageUrlBuilder.getAndroidImageUrl(item.entityPk.toLong(), "content")
                } else {
                    playlist.url = imageUrlBuilder.getAndroidImageUrl(item.entityPk.toLong(), "deck")
                }
            } else {
                playlist.url = imageUrlBuilder.getDefaultPlaylistUrl("deck")
            }
            playlist.count = itemList.size

            result += playlist
        }
        view!!.showPlaylists(result)
    }

    override fun bindView(view: IPlaylistView) {
        this.view = view
    }

    override fun unbindView() {
        this.view = null
    }

    override fun refreshProgress() {
        this.view!!.completeRefresh()
    }

    /**
     * Removal runs on the io scheduler and its callbacks on the main thread, so reloadData touches
     * the view on the UI thread; errors are only printed.
     */
    override fun deletePlaylist(item: Playlist) {
        interactor.removePlaylist(item.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Skipped if the view was unbound before the removal finished.
                            view?.reloadData()
                        },
                        {
                            it.printStackTrace()
                        }
                )
    }




}
