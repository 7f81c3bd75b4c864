/*
 * Function object that hands each playlist response to the interactor, which saves that response
 * to the database.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.net.models.PlaylistResponse

class PlaylistInteractorSyncPlaylistsClosure1x3(private val interactor: PlaylistInteractor) : (PlaylistResponse) -> Unit {
    override fun invoke(response: PlaylistResponse) {
        interactor.saveDataToDb(response)
    }
}
