/*
 * Lists returned playlists alongside deleted entries, which are given only as strings.
 */
package com.galvenor.fluentu.net.models

class PlaylistResponseModel (var playlists: List<PlaylistModel>,
                             var deleted: List<String>)
