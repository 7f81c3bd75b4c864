/*
 * Function object that packs its two string arguments, in order, into a Pair.
 */
package com.galvenor.fluentu.interactors

object PlaylistInteractorSyncPlaylistsClosure1x1 : (String, String) -> Pair<String, String> {
    override fun invoke(p: String, i: String): Pair<String, String> {
        return Pair(p, i)
    }
}
