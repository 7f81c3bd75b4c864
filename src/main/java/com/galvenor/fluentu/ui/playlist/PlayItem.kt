package com.galvenor.fluentu.ui.playlist

/**
 * One entry of the playlist being played: the content id, its type ("Video", "Audio" or
 * "Flashcard") and its title. The list is kept in the shared preferences as JSON.
 */
class PlayItem(var contentId: Long, var contentType: String?, var title: String?)
