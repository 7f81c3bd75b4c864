/*
 * A mutable holder with defaults, so it can be filled field by field; nullable fields stay null
 * until set. hasWordsToLearn treats a null and an empty addedVocab alike, as nothing to learn.
 */
package com.galvenor.fluentu.ui.inbetween_flow.model

import com.galvenor.fluentu.interactors.model.VocabWord

/**
 * What the in-between screens show about one content, flashcard set or review set: title, type,
 * size, premium and lock state, plus the vocab the user added from it.
 */
class InbetweenDataModel {
    var id: Long = 0
    var title: String? = null
    var contentType: String? = null
    var featured: Boolean = false
    var wordsCount: Int? = null
    var captionsCount: Long = 0
    var fullText: String? = null
    var premium: Boolean = false
    var preview: String? = null
    var difficulty: Int? = null
    var officialFlashcard: Boolean = false
    var isWatchLearnLocked: Boolean = false
    var language: String? = null
    var imageUrl: String? = null
    var dialogueOpened: Boolean = false
    var addedVocab: List<VocabWord>? = null

    /** True when the user has added vocab from this content. */
    fun hasWordsToLearn(): Boolean = !addedVocab.isNullOrEmpty()
}
