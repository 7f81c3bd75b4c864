package com.galvenor.fluentu.net.models

import com.galvenor.fluentu.ui.playlist.list.PlaylistItemDelete

/**
 * Additions use PlaylistItem, but removals use PlaylistItemDelete, so the two lists hold different
 * types.
 */
class PlaylistItems (var added: List<PlaylistItem>,
                     var removed: List<PlaylistItemDelete>)
