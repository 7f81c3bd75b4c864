package com.galvenor.fluentu.net.models

import app.playlist.PlaylistItemEntry

/**
 * Additions use PlaylistItem, but removals use PlaylistItemEntry, so the two lists hold different
 * types.
 */
class PlaylistItems (var added: List<PlaylistItem>,
                     var removed: List<PlaylistItemEntry>)
