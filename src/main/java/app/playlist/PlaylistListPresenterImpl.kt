/*
 * Builds the playlist screen's rows from the local database, hands them to an attached
 * PlaylistListView, and starts playlist downloads off the main thread. attachView must be called
 * first, because displayLoading and loadPlaylists dereference view with !!. loadPlaylists puts a
 * pinned favorites row first, then one row per stored playlist. Each row gets an item count and a
 * cover image URL chosen from its first entry.
 */
package app.playlist

import app.sync.EventConsumer
import app.util.ImageUrlBuilder
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuPlaylistItemDao
import data.api.LessonStore
import app.sync.ErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PlaylistListPresenterImpl @Inject constructor(
    private val daoSession: DaoSession,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val interactor: LessonStore
) : PlaylistListPresenter {
    @JvmField var view: PlaylistListView? = null

    override fun displayLoading() = view!!.showLoading()

    override fun attachView(view: PlaylistListView) { this.view = view }

    /**
     * The call runs on the io scheduler, and its result or error is delivered on the main thread
     * to the two consumers.
     */
    override fun downloadPlaylist(playlist: PlaylistRow) {
        interactor.checkEmail(playlist.uuid)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EventConsumer(this, 12), ErrorConsumer(10))
    }

    /**
     * Every query here runs synchronously on the calling thread, and showPlaylists is called once
     * with the full list.
     */
    override fun loadPlaylists() {
        val playlists = daoSession.fuPlaylistDao.queryBuilder().list()
        val rows = ArrayList<PlaylistRow>()
        val entityIds = ArrayList<Long?>()
        // -1 means no row has been read yet. Only the first favorites row sets it, from column 1,
        // while column 0 of each row is collected as an id.
        var firstEntityType = -1

        daoSession.database
            .rawQuery(ContentQueryUtils.getAllFavouritesQuery(), null as Array<String>?)
            .use { cursor ->
                while (cursor.moveToNext()) {
                    entityIds.add(cursor.getLong(0))
                    if (firstEntityType == -1) {
                        firstEntityType = cursor.getInt(1)
                    }
                }
            }

        PlaylistRow().also { favoritesRow ->
            favoritesRow.title = view!!.provideContext().getString(R.string.favorites)
            favoritesRow.pinned = true

            // Runs the same query a second time just for its row count. The cursor is closed
            // once counted.
            favoritesRow.itemCount = daoSession.database
                .rawQuery(ContentQueryUtils.getAllFavouritesQuery(), null as Array<String>?)
                .use { it.count }

            // Example: favorites rows (42, 3) and (7, 1) give ids [42, 7] and first type 3, so the
            // deck URL for 42 is used. No rows give the base URL filled with "deck" and
            // "mobile-small".
            favoritesRow.imageUrl =
                if (entityIds.isEmpty()) {
                    String.format(imageUrlBuilder.baseUrl, "deck", "mobile-small")
                } else if (firstEntityType == 3) {
                    imageUrlBuilder.buildImageUrl(entityIds[0]!!, "deck")
                } else {
                    imageUrlBuilder.buildImageUrl(entityIds[0]!!, "content")
                }
            rows.add(favoritesRow)
        }

        if (playlists != null) {
            for (playlist in playlists) {
                val row = PlaylistRow().also {
                    // the playlist must carry a key, although the row does not keep it
                    playlist.pk.toLong()
                    it.pinned = false
                    it.uuid = playlist.uuid
                    it.title = playlist.title
                    val items =
                        daoSession.fuPlaylistItemDao.queryBuilder()
                            .where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(playlist.uuid))
                            .list()
                            .ifEmpty { ArrayList() }

                    // Only the first item decides the cover: entityType "content" gives a content
                    // URL, any other value a deck URL. entityPk passes through Int, so only its
                    // low 32 bits reach the URL.
                    if (items.isNotEmpty()) {
                        val first = items[0]!!
                        if ("content" == first.entityType) {
                            it.imageUrl =
                                imageUrlBuilder.buildImageUrl(
                                    first.entityPk.toInt().toLong(),
                                    "content"
                                )
                        } else {
                            it.imageUrl =
                                imageUrlBuilder.buildImageUrl(
                                    first.entityPk.toInt().toLong(),
                                    "deck"
                                )
                        }
                    } else {
                        it.imageUrl = String.format(imageUrlBuilder.baseUrl, "deck", "mobile-small")
                    }
                    it.itemCount = items.size
                }
                rows.add(row)
            }
        }

        view!!.showPlaylists(rows)
    }
}
