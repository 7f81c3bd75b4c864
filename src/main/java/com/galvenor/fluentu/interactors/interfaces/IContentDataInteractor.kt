/*
 * Declares loading content or flashcard data ahead of use, deleting loaded content, and reading
 * its audio load status.
 */
package com.galvenor.fluentu.interactors.interfaces

import io.reactivex.Observable

interface IContentDataInteractor {

    fun preloadContentData(id: Long, type: String): Observable<Boolean>
    fun preloadFlashcardData(flashcardId: Long): Observable<Boolean>
    fun deleteLoadedContent(content: Long)
    fun getAudioLoadStatus(content: Long): Int
}
