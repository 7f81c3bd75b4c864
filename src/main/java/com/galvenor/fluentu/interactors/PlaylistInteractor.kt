/*
 * Keeps the user's playlists and playlist items in the local database, records each local change
 * as a FuOfflineConnection marker, and sends the pending changes to the server in one request.
 * Create and delete operations first write local rows and typed markers, then call syncPlaylists.
 * syncPlaylists reads the markers by type right away, turns them into added and deleted payloads,
 * and encodes each as Base64 JSON; the request itself runs only on subscription. saveDataToDb
 * clears the playlist markers, stores the sync time and replaces local playlists and items with
 * the server's copy. Favourite toggles for flashcards and content also write markers, but they do
 * not start a sync.
 */
package com.galvenor.fluentu.interactors

import android.util.Base64
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuLearning
import com.galvenor.fluentu.db.dao.FuOfflineConnection
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao
import com.galvenor.fluentu.db.dao.FuPlaylist
import com.galvenor.fluentu.db.dao.FuPlaylistDao
import com.galvenor.fluentu.db.dao.FuPlaylistItem
import com.galvenor.fluentu.db.dao.FuPlaylistItemDao
import com.galvenor.fluentu.db.dao.FuUserFlashcard
import com.galvenor.fluentu.db.mapping.PlaylistMapper
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor
import com.galvenor.fluentu.net.RestClient
import com.galvenor.fluentu.net.models.Playlist
import com.galvenor.fluentu.net.models.PlaylistItem
import com.galvenor.fluentu.net.models.PlaylistItems
import com.galvenor.fluentu.net.models.PlaylistResponse
import com.galvenor.fluentu.net.models.PlaylistsData
import com.galvenor.fluentu.ui.playlist.AddPlaylistItem
import com.galvenor.fluentu.ui.playlist.list.PlaylistItemDelete
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.google.gson.Gson
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Every database access calls daoSession.get(), so each operation uses whatever session the
 * provider hands out at that moment rather than one session held for the object's lifetime.
 */
class PlaylistInteractor @Inject constructor( val daoSession: Provider<DaoSession>,
                                              val restClient: RestClient,
                                              val tokenInt: Lazy<TokenInteractor>,
                                              val rxbus: RxBus,
                                              val sharedHelper: SharedHelper): BaseNetInteractor(restClient, daoSession, tokenInt, rxbus), IPlaylistInteractor {
    /*
  * Add content to new playlist
  */
    override fun createPlaylistAndAddContent(name : String, contentId : Long):Observable<Boolean> {

        //create playlist
        val playlist = PlaylistMapper.createFuPlaylist(name)
        // The new playlist starts with exactly one item, the content added just below, so the
        // count is set to 1 before the insert.
        playlist.items = 1
        // The insert returns the row id, which is stored as pk because the offline marker and
        // later loads find the playlist by that id.
        playlist.pk = daoSession.get().fuPlaylistDao.insert(playlist)

        //add content to playlist
        val contentItem = PlaylistMapper.createPlaylistItem(contentId.toInt(), "content", playlist.uuid)
        // The item's generated pk is kept so addPlaylistItemToOfflineChanges can reference it; the
        // item is linked to the playlist by uuid, not by pk.
        contentItem.pk = daoSession.get().fuPlaylistItemDao.insert(contentItem)

        // The type string "FuPlaylist" must match the filter in getAddedPlaylistObservable, or the
        // new playlist would never be sent.
        addPlaylistToOfflineChanges(playlist.pk, "FuPlaylist")
        addPlaylistItemToOfflineChanges(contentItem.pk)
        // The markers were just written, and syncPlaylists collects pending markers as soon as it
        // is called, so this playlist and its item are part of the payload.
        return syncPlaylists()
    }

    override fun removeItemFromPlaylist(id: Long, type: String, uuid : String):Observable<Boolean> {
        // Matches on playlist uuid, entity pk and entity type together. If the same entity was
        // added twice, all matching rows are removed.
        var playlistItems = daoSession.get().fuPlaylistItemDao.queryBuilder().where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(uuid), FuPlaylistItemDao.Properties.EntityPk.eq(id), FuPlaylistItemDao.Properties.EntityType.eq(type)).list()?: mutableListOf()
        playlistItems = playlistItems as MutableList<FuPlaylistItem>
        val connects = arrayListOf<FuOfflineConnection>()
        for (playlistItem: FuPlaylistItem in playlistItems){
            val item = FuOfflineConnection()
            item.objectId = playlistItem.pk.toString()
            item.type = "FuPlaylistItemDelete"
            connects.add(item)
        }
        // Only markers are written here. The rows must still exist when syncPlaylists builds its
        // payload, because getDeletedPlaylistItemsObservable loads each row by pk and skips any
        // that are gone.
        daoSession.get().fuOfflineConnectionDao.insertOrReplaceInTx(connects)

        return syncPlaylists()
                .doOnNext {
                    // Local rows are deleted only after the sync emits. If the request fails, the
                    // rows stay, so a later sync can still load them by pk for the delete payload.
                    deleteLocalData(mutableListOf(), playlistItems)
                }
    }

    /**
     * Removes a playlist and all of its items by queueing delete markers for both, syncing, and
     * only then deleting the local rows.
     */
    fun deletePlaylistAndDeleteContent(uuid: String): Observable<Boolean> {
        //playlist items
        var playlistItems = daoSession.get().fuPlaylistItemDao.queryBuilder().where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(uuid)).list()?: mutableListOf()
        playlistItems = playlistItems as MutableList<FuPlaylistItem>

        //save to offline changes
        val itemsConnect = arrayListOf<FuOfflineConnection>()
        for (playlistItem: FuPlaylistItem in playlistItems){
            val item = FuOfflineConnection()
            item.objectId = playlistItem.pk.toString()
            item.type = "FuPlaylistItemDelete"
            itemsConnect.add(item)
        }
        // Each item in the playlist gets a "FuPlaylistItemDelete" marker keyed by its pk, written
        // in one transaction.
        daoSession.get().fuOfflineConnectionDao.insertOrReplaceInTx(itemsConnect)

        //playlists
        var playlists = daoSession.get().fuPlaylistDao.queryBuilder().where(FuPlaylistDao.Properties.Uuid.eq(uuid)).list()?: mutableListOf()
        playlists = playlists as MutableList<FuPlaylist>

        //save to offline changes
        val playlistConnect = arrayListOf<FuOfflineConnection>()
        for (fuPlaylist: FuPlaylist in playlists){
            val item = FuOfflineConnection()
            item.objectId = fuPlaylist.pk.toString()
            item.type = "FuPlaylistDelete"
            playlistConnect.add(item)
        }
        // Usually only one playlist row has this uuid, but every match gets a "FuPlaylistDelete"
        // marker.
        daoSession.get().fuOfflineConnectionDao.insertOrReplaceInTx(playlistConnect)

        return syncPlaylists()
                .doOnNext {
                    // As in removeItemFromPlaylist, deletion waits for a successful emission so
                    // the delete payload can still resolve these rows.
                    deleteLocalData(playlists, playlistItems)
                }
    }

    /**
     * Deletes items before playlists. An empty list skips its delete call entirely, so calling
     * with two empty lists does nothing.
     */
    fun deleteLocalData(playlist: List<FuPlaylist>, items: List<FuPlaylistItem>){
        if (items.isNotEmpty())
            daoSession.get().fuPlaylistItemDao.deleteInTx(items)

        if (playlist.isNotEmpty()) {
            daoSession.get().fuPlaylistDao.deleteInTx(playlist)
        }
    }

    /**
     * Writes one marker whose objectId is the row pk as text. insertOrReplace means a marker with
     * the same key overwrites the earlier one instead of duplicating it.
     */
    private fun addPlaylistToOfflineChanges(id: Long, type : String){
        val item = FuOfflineConnection()
        item.objectId = id.toString()
        item.type = type
        daoSession.get().fuOfflineConnectionDao.insertOrReplace(item)
    }

    private fun addPlaylistItemToOfflineChanges(id: Long){
        val item = FuOfflineConnection()
        item.objectId = id.toString()
        item.type = "FuPlaylistItem"
        daoSession.get().fuOfflineConnectionDao.insertOrReplace(item)
    }

    /**
     * Builds the added-playlists payload synchronously by loading each "FuPlaylist" marker's row
     * by pk. Markers whose row no longer exists are skipped, and a non-numeric objectId would
     * throw from toLong.
     */
    fun getAddedPlaylistObservable(): MutableList<Playlist> {
        var listPlaylistConnections = daoSession.get().fuOfflineConnectionDao.queryBuilder().where(FuOfflineConnectionDao.Properties.Type.eq("FuPlaylist")).list()?: mutableListOf()
        listPlaylistConnections = listPlaylistConnections as MutableList<FuOfflineConnection>

        val playlist = mutableListOf<Playlist>()
        if (listPlaylistConnections.isNotEmpty()) {
            for (connection: FuOfflineConnection in listPlaylistConnections) {
                val storedPlaylist = daoSession.get().fuPlaylistDao.load(connection.objectId.toLong())
                if (storedPlaylist != null) {
                    playlist.add(PlaylistMapper.mapFromDbModel(storedPlaylist))
                }
            }
        }

        return playlist
    }

    /**
     * Pairs the added list with the uuids of playlists marked "FuPlaylistDelete". The uuid comes
     * from the stored row, so a marker whose playlist row is already deleted contributes nothing.
     */
    fun getDeletedPlaylistObservable(added: MutableList<Playlist>): PlaylistsData {
        var listPlaylistConnections = daoSession.get().fuOfflineConnectionDao.queryBuilder().where(FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistDelete")).list()?: mutableListOf()
        listPlaylistConnections = listPlaylistConnections as MutableList<FuOfflineConnection>

        val delPlaylist = mutableListOf<String>()
        if (listPlaylistConnections != null) {
            for (connection: FuOfflineConnection in listPlaylistConnections) {
                val storedPlaylist = daoSession.get().fuPlaylistDao.load(connection.objectId.toLong())
                if (storedPlaylist != null) {
                    delPlaylist.add(storedPlaylist.uuid)
                }
            }
        }

        val currentPlaylistData = PlaylistsData(added, delPlaylist)
        return currentPlaylistData
    }

    /**
     * Collects the "FuPlaylistItem" markers that still have a stored item and maps each one to its
     * network model.
     */
    fun getAddedPlaylistItemObservable(): MutableList<PlaylistItem> {
        var listPlaylistConnections = daoSession.get().fuOfflineConnectionDao.queryBuilder().where(FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistItem")).list()?: mutableListOf()
        listPlaylistConnections = listPlaylistConnections as MutableList<FuOfflineConnection>

        val playlist = mutableListOf<PlaylistItem>()
        if (listPlaylistConnections != null) {
            for (connection: FuOfflineConnection in listPlaylistConnections) {
                val storedItem = daoSession.get().fuPlaylistItemDao.load(connection.objectId.toLong())
                if (storedItem != null) {
                    playlist.add(PlaylistMapper.mapFromDbModel(storedItem))
                }
            }
        }

        return playlist
    }

    /**
     * Combines the added items with delete entries built by mapFromDbModelDelete for each
     * "FuPlaylistItemDelete" marker whose item row still exists.
     */
    fun getDeletedPlaylistItemsObservable(items: MutableList<PlaylistItem>) : PlaylistItems{
        var listPlaylistConnections = daoSession.get().fuOfflineConnectionDao.queryBuilder().where(FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistItemDelete")).list()?: mutableListOf()
        listPlaylistConnections = listPlaylistConnections as MutableList<FuOfflineConnection>

        val delPlaylistItems = mutableListOf<PlaylistItemDelete>()
        if (listPlaylistConnections != null) {
            for (connection: FuOfflineConnection in listPlaylistConnections) {
                val storedItem = daoSession.get().fuPlaylistItemDao.load(connection.objectId.toLong())
                if (storedItem != null) {
                    delPlaylistItems.add(PlaylistMapper.mapFromDbModelDelete(storedItem))
                }
            }
        }

        val playlistItems = PlaylistItems(items, delPlaylistItems)
        return playlistItems
    }

    /**
     * Serializes to JSON, encodes it as UTF-8 and converts it to URL-safe Base64 with no padding
     * or line breaks, so it fits in one request parameter. For example, the 2-byte text "{}"
     * becomes 3 characters instead of 4.
     */
    fun playlistToJson(playlistsData: PlaylistsData): String {
        val json = Gson().toJson(playlistsData)
        Timber.d("playlistToJson  json = $json")
        return Base64.encodeToString(json.toByteArray(Charset.forName("UTF-8")), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Uses the same encoding as playlistToJson, applied to the item payload.
     */
    fun playlistItemToJson(playlistsData: PlaylistItems): String {
        val json = Gson().toJson(playlistsData)
        Timber.d("playlistItemToJson  json = $json")
        return Base64.encodeToString(json.toByteArray(Charset.forName("UTF-8")), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * defer builds the API call anew for each subscription, passing the access token, the fixed
     * section name "user-playlist", the date and both encoded payloads.
     */
    internal fun playlistResponseObservable(date: Long, playlists: String, items: String): Observable<PlaylistResponse> {
        return Observable.defer {
            restClient.api.
                    syncUserPlaylist(sharedHelper.accessToken, "user-playlist", date, playlists, items)
        }
    }

    /**
     * The marker queries and encoding happen now, at call time. Changes queued after this call are
     * not in this request even if subscription happens later.
     */
    override fun syncPlaylists(): Observable<Boolean> {
        val addedPlaylist = getAddedPlaylistObservable()
        val deletedPlaylist = getDeletedPlaylistObservable(addedPlaylist)
        val playlistsJson = playlistToJson(deletedPlaylist)

        val addedPlaylistItems = getAddedPlaylistItemObservable()
        val deletedPlaylistItems = getDeletedPlaylistItemsObservable(addedPlaylistItems)

        val playlistItemJson = playlistItemToJson(deletedPlaylistItems)

        // The value read here is the active user id, which is used below as the key to load the
        // user row.
        val lastSyncDate = sharedHelper.userActiveId
        // The user is loaded once, before subscription, and handed to the request step inside the
        // chain.
        val user = daoSession.get().fUserDao.load(lastSyncDate.toLong())

        // the pending changes are collected now, the request runs on subscription
        return Observable.defer {

            // Both sources emit a single precomputed string, so zip produces exactly one pair, and
            // the request chain runs once per subscription.
            val playlistObservable = Observable.just(playlistsJson)
            val playlistItemObservable = Observable.just(playlistItemJson)

            Observable.zip(playlistObservable, playlistItemObservable, PlaylistInteractorSyncPlaylistsClosure1x1)
                    .flatMap { PlaylistInteractorSyncPlaylistsClosure1x2(this, user)(it) }
                    .doOnNext(PlaylistInteractorSyncPlaylistsClosure1x3(this))
                    .map(PlaylistInteractorSyncPlaylistsClosure1x4)
        }
    }

    override fun loadPlaylists(content: Long): Observable<List<AddPlaylistItem>> {
        // Finds every item that links this content id to a playlist, with entity type "content".
        var listPlaylistItems = daoSession.get().fuPlaylistItemDao.queryBuilder().where(FuPlaylistItemDao.Properties.EntityType.eq("content"),
                FuPlaylistItemDao.Properties.EntityPk.eq(content)).list()?: mutableListOf()
        listPlaylistItems = listPlaylistItems as MutableList<FuPlaylistItem>

        val observablePlaylistList = Observable.fromIterable(listPlaylistItems)
                .map(PlaylistInteractorLoadPlaylistsContentPlaylistClosure2)
                .distinct()
                .toList().onErrorReturn {
                    return@onErrorReturn arrayListOf<String>()
                }
                .toObservable()
        // All playlists are read once when loadPlaylists is called, not on each subscription.
        val observablePlaylists = Observable.just(daoSession.get().fuPlaylistDao.queryBuilder().list())
        return Observable.zip(observablePlaylistList,
                observablePlaylists,
                { contentPlaylistUuids, playlists ->
                    return@zip prepareAddPlaylistModels(playlists, contentPlaylistUuids)
                })
    }

    override fun removePlaylist(uuid: String): Observable<Boolean> {
        return deletePlaylistAndDeleteContent(uuid)
    }

    /**
     * Builds one selectable entry per playlist and marks it added when the playlist's uuid appears
     * in contentPlaylists. For example, playlists with uuids a and b, with contentPlaylists [a],
     * give added=true for a and false for b.
     */
    fun prepareAddPlaylistModels(playlists: List<FuPlaylist>, contentPlaylists: List<String>): MutableList<AddPlaylistItem>{
        val result = mutableListOf<AddPlaylistItem>()
        // When contentPlaylists is empty, the contains check is skipped and every entry gets
        // added=false.
        val isContainsInPlaylist = !contentPlaylists.isEmpty()
        for (playlist in playlists){
            val newItem = AddPlaylistItem()
            if (isContainsInPlaylist){
                newItem.added = contentPlaylists.contains(playlist.uuid)
            } else{
                newItem.added = false
            }
            newItem.id = playlist.pk
            newItem.name = playlist.title
            newItem.type = 3
            newItem.uuid = playlist.uuid
            result.add(newItem)
        }
        return result
    }

    internal fun saveDataToDb(resp: PlaylistResponse?) {
        // Nothing is changed unless the response is non-null, carries data and reports success, so
        // a failed sync keeps all markers for the next attempt.
        if (resp != null && resp.data != null && resp.success) {
            // Every pending playlist marker is cleared before the server data is applied, because
            // the server's reply is taken as the new state.
            deleteOfflineData()
            // The sync time is stored in whole seconds, for example 1700000000123 ms becomes
            // 1700000000.
            saveLastSyncDate(System.currentTimeMillis() / 1000)

            val playlists = mutableListOf<FuPlaylist>()
            val playlistItems = mutableListOf<FuPlaylistItem>()

            val data = resp.data.playlists
            for (apiPlaylist in data) {
                val oldPlaylist = daoSession.get().fuPlaylistDao.queryBuilder().where(FuPlaylistDao.Properties.Uuid.eq(apiPlaylist.uuid)).list()?: mutableListOf()
                // Passes the first stored playlist with the same uuid, or null when there is none,
                // together with the server playlist to the mapper.
                val playlist = PlaylistMapper.mapFromApiModel(apiPlaylist, if(oldPlaylist != null && !oldPlaylist.isEmpty()) oldPlaylist[0] else null)
                playlists.add(playlist)

                val items = apiPlaylist.items
                if (items != null && !items.isEmpty()) {
                    for (apiItem in items) {
                        val item = PlaylistMapper.mapFromApiModel(apiItem, apiPlaylist.uuid)
                        playlistItems.add(item)
                    }
                }

                val offlineItems = daoSession.get().fuPlaylistItemDao.queryBuilder().where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(apiPlaylist.uuid)).list()
                // Removes all local items of this playlist, including any not returned by the
                // server. The server's items, inserted at the end, then fully replace them.
                daoSession.get().fuPlaylistItemDao.deleteInTx(offlineItems)
            }

            if (resp.data.deleted != null && !resp.data.deleted.isEmpty()){
                val uuids = resp.data.deleted
                // Playlists the server reports as deleted are removed locally in one batch query
                // by uuid.
                val forDelete = daoSession.get().fuPlaylistDao.queryBuilder().where(FuPlaylistDao.Properties.Uuid.`in`(uuids)).list()
                daoSession.get().fuPlaylistDao.deleteInTx(forDelete)
            }

            if (!playlists.isEmpty()) {
                // insertOrReplace overwrites rows with the same key, so playlists already stored
                // are updated rather than duplicated.
                daoSession.get().fuPlaylistDao.insertOrReplaceInTx(playlists)
            }

            if (!playlistItems.isEmpty()) {
                daoSession.get().fuPlaylistItemDao.insertOrReplaceInTx(playlistItems)
            }
        }
    }

    override fun changeFlashcardFavouriteStatus(flashcardId: Long): Single<Boolean> {
        // Toggles the favourite flag. A missing row is created as a favourite, a stored 1 becomes
        // 0, and null or any other value becomes 1. The returned value is true when the flashcard
        // is now a favourite.
        return Single.fromCallable {
            var currentFlashcard = daoSession.get().fuUserFlashcardDao.load(flashcardId)
            var isAdd = false

            if (currentFlashcard == null) {
                currentFlashcard = FuUserFlashcard()
                currentFlashcard.pk = flashcardId
                currentFlashcard.isFavorite = 1
                isAdd = true
            } else {
                if (currentFlashcard.isFavorite != null && currentFlashcard.isFavorite == 1) {
                    currentFlashcard.isFavorite = 0
                } else {
                    currentFlashcard.isFavorite = 1
                    isAdd = true
                }
            }

            // The date is updated on both adding and removing.
            currentFlashcard.setDateSubscribe(System.currentTimeMillis() / 1000)

            val currentConnection = FuOfflineConnection()
            currentConnection.setObjectId(flashcardId.toString())
            // The marker type records the direction of the change: "FuUserFlashcard" for an add
            // and "FuUserFlashcardRemoveFavorite" for a removal. Both use the flashcard id as the
            // key.
            currentConnection.setType(if (isAdd) "FuUserFlashcard" else "FuUserFlashcardRemoveFavorite")

            daoSession.get().fuUserFlashcardDao.insertOrReplace(currentFlashcard)
            daoSession.get().fuOfflineConnectionDao.insertOrReplace(currentConnection)
            return@fromCallable isAdd
        }
    }

    override fun changeContentFavouriteStatus(contentId: Long): Single<Boolean> {
        // Same toggle rules as changeFlashcardFavouriteStatus, applied to the learning row for
        // this content id.
        return Single.fromCallable {
            var currentLearning = daoSession.get().fuLearningDao.load(contentId)
            var isAdd = false

            if (currentLearning == null) {
                currentLearning = FuLearning()
                currentLearning.pk = contentId
                currentLearning.isFavorite = 1
                isAdd = true
            } else {
                if (currentLearning.isFavorite != null && currentLearning.isFavorite == 1) {
                    currentLearning.isFavorite = 0
                } else {
                    currentLearning.isFavorite = 1
                    isAdd = true
                }
            }

            currentLearning.setAddDate(System.currentTimeMillis() / 1000)

            val currentConnection = FuOfflineConnection()
            currentConnection.setObjectId(contentId.toString())
            // Unlike the flashcard case, the marker type is "FuLearning" in both directions, so it
            // only points to the row, and the current isFavorite value carries the state.
            currentConnection.setType("FuLearning")

            daoSession.get().fuLearningDao.insertOrReplace(currentLearning)
            daoSession.get().fuOfflineConnectionDao.insertOrReplace(currentConnection)
            return@fromCallable isAdd
        }
    }

  /**
   * Expects a stored user row for the active user id; the playlist sync time is written to it in
   * seconds.
   */
  private  fun saveLastSyncDate(date: Long) {
        val dao = daoSession.get().fUserDao
        val user = dao.load(sharedHelper.userActiveId.toLong())
        user.lastPlaylistSync = date
        dao.update(user)
    }

   /**
    * Deletes only the four playlist marker types. Flashcard and learning favourite markers are
    * kept.
    */
   private fun deleteOfflineData() {
        val offlineItemsDao = daoSession.get().fuOfflineConnectionDao
        var data = offlineItemsDao.queryBuilder().whereOr(FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistItem"), FuOfflineConnectionDao.Properties.Type.eq("FuPlaylist"),
                FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistItemDelete"), FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistDelete")).list()
        data = data as MutableList<FuOfflineConnection>
        offlineItemsDao.deleteInTx(data)
    }
}
