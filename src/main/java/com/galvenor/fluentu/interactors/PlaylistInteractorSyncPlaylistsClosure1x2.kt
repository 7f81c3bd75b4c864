/*
 * Function object that takes a pair of strings and requests playlist data through the interactor,
 * starting from the user's last playlist sync time. If that request fails, it refreshes the access
 * token and retries the same request.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.net.models.PlaylistResponse

import io.reactivex.ObservableSource

class PlaylistInteractorSyncPlaylistsClosure1x2(private val interactor: PlaylistInteractor,
                                                private val user: FUser) : (Pair<String, String>) -> ObservableSource<out PlaylistResponse> {
    override fun invoke(pair: Pair<String, String>): ObservableSource<out PlaylistResponse> {
        // A null lastPlaylistSync is sent as 0L. The retry observable is built here, when this
        // runs, not when an error occurs.
        return interactor.playlistResponseObservable(user.lastPlaylistSync ?: 0L, pair.first, pair.second).onErrorResumeNext(
                interactor.refreshTokenAndRetry(interactor.playlistResponseObservable(user.lastPlaylistSync ?: 0L, pair.first, pair.second),
                        interactor.accessTokenObservable)
        )
    }
}
