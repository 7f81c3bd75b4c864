/*
 * Loads one page of the user's playlists from the local database and turns each one into a
 * Playlist list item. For each playlist it fetches that playlist's items by UUID, and the first
 * item picks the cover image: a content image or a deck image. The item count is recorded, and
 * playlists with no items are left out of the result, so a page can return fewer than pageSize
 * entries.
 */
package com.galvenor.fluentu.datasource.impl

import com.galvenor.fluentu.datasource.ContentQueryParams
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuPlaylist
import com.galvenor.fluentu.db.dao.FuPlaylistItem
import com.galvenor.fluentu.db.dao.FuPlaylistItemDao
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.ui.playlist.list.Playlist
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserPlaylistDataSource @Inject constructor(
    val daoSession: Provider<DaoSession>,
    val imageUrlBuilder: ImageUrlBuilder,
    private val accessCheckInteractor: IAccessCheckInteractor,
    private val sharedHelper: SharedHelper
) : BaseCategoryDataSource() {
    override suspend fun loadContents(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentListItem> {
        // Both DAO queries run on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            val limit: Int = params.pageSize
            val offset: Int = params.page * params.pageSize
            val playlists : MutableList<Playlist> = mutableListOf()
            // Paging applies to playlists before empty ones are filtered out, so offset 20 with
            // limit 20 skips the first 20 playlists whether or not they have items.
            val fuPlaylistList: List<FuPlaylist>? =
                daoSession.get().fuPlaylistDao.queryBuilder().offset(offset).limit(limit).list()
            fuPlaylistList?.forEach { fuPlaylist ->
                val playlist = Playlist()
                playlist.id = fuPlaylist.pk.toInt()
                playlist.name = fuPlaylist.title
                playlist.favourite = false
                playlist.uuid = fuPlaylist.uuid
                // Items are matched by playlist UUID, not primary key; ifEmpty swaps in a fresh
                // ArrayList when nothing matches.
                var fuPlaylistItemList : List<FuPlaylistItem> =
                    daoSession.get().fuPlaylistItemDao.queryBuilder()
                        .where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(fuPlaylist.uuid))
                        .list().ifEmpty { ArrayList() }

                if (fuPlaylistItemList.isNotEmpty()) {
                    val playlistItem: FuPlaylistItem = fuPlaylistItemList[0]
                    // Only an entityType of exactly "content" picks the content image; every other
                    // value, including null, is treated as a deck.
                    if ("content" == playlistItem.entityType) {
                        playlist.url = imageUrlBuilder.getAndroidImageUrl(playlistItem.entityPk.toLong(), "content")
                    } else {
                        playlist.url = imageUrlBuilder.getAndroidImageUrl(playlistItem.entityPk.toLong(), "deck")
                    }
                } else {
                    playlist.url = imageUrlBuilder.getDefaultPlaylistUrl("deck")
                }
                playlist.count = fuPlaylistItemList.size
                // Only playlists holding at least one item reach the returned list.
                if (playlist.count > 0) {
                    playlists.add(playlist)
                }
            }
            return@withContext playlists
        }
    }

    /**
     * This source builds no follow-up query and returns null.
     */
    override fun prepareLastQuery(params: ContentQueryParams,excludeFormat: List<Long>,excludeTopics: List<Long>): String? = null
}
