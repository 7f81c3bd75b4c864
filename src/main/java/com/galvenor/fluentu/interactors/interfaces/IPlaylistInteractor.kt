/*
 * Declares the playlist operations. Toggling a favourite for a flashcard or a content item returns
 * a single Boolean, while loading, creating, syncing and removing playlists return Observables.
 */
package com.galvenor.fluentu.interactors.interfaces

import com.galvenor.fluentu.ui.playlist.AddPlaylistItem
import io.reactivex.Observable
import io.reactivex.Single

interface IPlaylistInteractor {
    fun changeFlashcardFavouriteStatus(flashcardId: Long): Single<Boolean>
    fun changeContentFavouriteStatus(contentId: Long): Single<Boolean>
    fun loadPlaylists(content: Long): Observable<List<AddPlaylistItem>>
    fun createPlaylistAndAddContent(name: String, contentId: Long): Observable<Boolean>

    fun syncPlaylists(): Observable<Boolean>
    /**
     * An item is removed using its id, its type string and a playlist uuid together.
     */
    fun removeItemFromPlaylist(id: Long, type: String, uuid: String): Observable<Boolean>
    fun removePlaylist(uuid: String): Observable<Boolean>
}
