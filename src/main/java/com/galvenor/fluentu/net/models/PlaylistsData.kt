/*
 * Splits playlists into changed Playlist objects and deleted entries given as strings.
 */
package com.galvenor.fluentu.net.models

class PlaylistsData (var changed: List<Playlist>,
                     var deleted: List<String>)
