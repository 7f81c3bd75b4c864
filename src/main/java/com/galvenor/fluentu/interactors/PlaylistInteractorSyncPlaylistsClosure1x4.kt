package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.net.models.PlaylistResponse

/**
 * Predicate that accepts every playlist response: it returns true whatever the response contains.
 */
object PlaylistInteractorSyncPlaylistsClosure1x4 : (PlaylistResponse) -> Boolean {
    override fun invoke(resp: PlaylistResponse): Boolean {
        return true
    }
}
