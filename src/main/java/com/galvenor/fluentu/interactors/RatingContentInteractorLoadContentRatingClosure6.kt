/*
 * Error callback that logs the throwable at Timber's error level.
 */
package com.galvenor.fluentu.interactors

import timber.log.Timber

object RatingContentInteractorLoadContentRatingClosure6 : Function1<Throwable?, Unit>{
    override fun invoke(p1: Throwable?) {
        Timber.e(p1)
    }

}
