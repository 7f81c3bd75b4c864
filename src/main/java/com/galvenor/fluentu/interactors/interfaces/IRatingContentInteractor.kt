/*
 * Declares rating a content item with a score, a comment and a type, reading a rating back, and
 * syncing ratings.
 */
package com.galvenor.fluentu.interactors.interfaces

import io.reactivex.Observable

interface IRatingContentInteractor {
    fun rateContent(contentId: Long, rating: Int, comment: String, type: String): Observable<Boolean>
    fun getRating(contentId: Long, type: String): Observable<Int>
    fun syncContentRating(): Observable<Boolean>
}
