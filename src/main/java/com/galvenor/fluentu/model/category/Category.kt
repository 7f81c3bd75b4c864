/*
 * Enumerates the content groupings a query can name; every CategoryType builds its filters from
 * one of these.
 */
package com.galvenor.fluentu.model.category

enum class Category {
    NEWEST,
    AUDIO_CONTENT,
    VIDEO_CONTENT,
    FLASHCARD_CONTENT,
    TOPIC_FILTER,
    FORMAT_FILTER,
    VOCABULARY,
    RECENTLY_USED,
    FAVOURITES,
    USER_FLASHCARDS,
    USER_PLAYLIST,
    DOWNLOADED
}
