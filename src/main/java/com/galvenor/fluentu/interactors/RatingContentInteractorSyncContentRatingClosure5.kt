/*
 * Prints the throwable's stack trace and returns true for any RuntimeException, subclasses
 * included, and false otherwise.
 */
package com.galvenor.fluentu.interactors

object RatingContentInteractorSyncContentRatingClosure5 : Function1<Throwable, Boolean> {

    override fun invoke(p1: Throwable): Boolean {
        p1.printStackTrace()
        return p1 is RuntimeException
    }

}
