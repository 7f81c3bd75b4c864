/*
 * Flattens a list of FuRating rows into an RxJava Observable that emits each row in list order; an
 * empty list completes at once.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.db.dao.FuRating
import io.reactivex.Observable
import io.reactivex.ObservableSource

object RatingContentInteractorLoadFlashcardsRatingClosure2 : Function1<List<FuRating>, ObservableSource<out FuRating>> {

    override fun invoke(p1: List<FuRating>): ObservableSource<out FuRating> {

        return Observable.fromIterable(p1)
    }
}
