/*
 * Builds an RxJava error-resume function. An SQLException is recovered by running the refresh on
 * the io scheduler and then the source again. Every other error is passed on unchanged.
 */
package com.galvenor.fluentu.db;

import android.database.SQLException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class FTSUtils {

    // On a database error, runs the refresh and then resubscribes to the original source
    public static <T> Function<Throwable, ? extends Observable<? extends T>> retryAfterDbError(
            Observable<T> toBeResumed,
            Observable<Boolean> retryWhenRefreshed) {

        return throwable -> {
            if (throwable instanceof SQLException) {
                return retryWhenRefreshed
                        .subscribeOn(Schedulers.io())
                        .flatMap(__ -> toBeResumed);
            }
            return Observable.error(throwable);
        };
    }
}
