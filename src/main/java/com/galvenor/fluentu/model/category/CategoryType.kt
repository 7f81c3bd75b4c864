/*
 * Maps each content grouping to an id, a view-more flag and the query parameters used to load it.
 * Fixed groupings are singleton objects, while topic and format groupings are data classes keyed
 * by a caller-supplied id, so two instances with the same id compare equal. Every variant builds
 * its ContentQueryParams from its matching Category value.
 */
package com.galvenor.fluentu.model.category

import com.galvenor.fluentu.datasource.ContentQueryParams

/**
 * Sealed, so a when over CategoryType can cover every variant without an else branch.
 */
sealed class CategoryType(
    val internalId: Long,
    var isViewMoreDisabled: Boolean = false,
    val filters: ContentQueryParams
) {
    /**
     * Fixed objects use internal ids 0–2 and 5–11, while the data classes take theirs from the
     * caller.
     */
    object Newest : CategoryType(
        internalId = 11,
        filters = ContentQueryParams(Category.NEWEST)
    )

    object AudioContent : CategoryType(
        internalId = 0,
        filters = ContentQueryParams(Category.AUDIO_CONTENT)
    )

    object VideoContent : CategoryType(
        internalId = 1,
        filters = ContentQueryParams(Category.VIDEO_CONTENT)
    )

    object FlashcardContent : CategoryType(
        internalId = 2,
        filters = ContentQueryParams(Category.FLASHCARD_CONTENT)
    )

    /**
     * Both internalId and filterId come from topicId, so TopicContent(42) yields 42 for each.
     */
    data class TopicContent(val topicId: Long) : CategoryType(
        internalId = topicId,
        filters = ContentQueryParams(Category.TOPIC_FILTER, filterId = topicId)
    )

    // The format id is passed in the same filter-id slot as the topic id
    data class FormatContent(val formatId: Long) : CategoryType(
        internalId = formatId,
        filters = ContentQueryParams(Category.FORMAT_FILTER, filterId = formatId)
    )

    /**
     * Vocabulary is the only variant that starts with view-more disabled.
     */
    object Vocabulary : CategoryType(
        internalId = 5,
        isViewMoreDisabled = true,
        filters = ContentQueryParams(Category.VOCABULARY)
    )

    object RecentlyUsed : CategoryType(
        internalId = 6,
        filters = ContentQueryParams(Category.RECENTLY_USED)
    )

    object Favourites : CategoryType(
        internalId = 7,
        filters = ContentQueryParams(Category.FAVOURITES)
    )

    object UserFlashcards : CategoryType(
        internalId = 8,
        filters = ContentQueryParams(Category.USER_FLASHCARDS)
    )

    object UserPlaylists : CategoryType(
        internalId = 9,
        filters = ContentQueryParams(Category.USER_PLAYLIST)
    )

    object Downloaded : CategoryType(
        internalId = 10,
        filters = ContentQueryParams(Category.DOWNLOADED)
    )
}
