/*
 * FTSUtils.retryAfterDbError builds the handler for onErrorResumeNext. On a database SQLException
 * it first runs the refresh observable and then resubscribes the source. Any other error is passed
 * on unchanged, and the refresh never runs.
 */
package com.galvenor.fluentu.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.SQLException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FTSUtilsTest {

    @Test
    public void databaseErrorRefreshesThenResumesTheSource() {
        Observable<String> source = Observable.just("a", "b");
        // The upstream fails right away with SQLException, so every emitted value must come from
        // the resumed source after the refresh.
        List<String> got = Observable.<String>error(new SQLException("no such table"))
                .onErrorResumeNext(FTSUtils.retryAfterDbError(source, Observable.just(true)))
                .toList().blockingGet();
        assertEquals(Arrays.asList("a", "b"), got);
    }

    @Test
    public void otherErrorsPassThroughWithoutRefresh() {
        IllegalStateException failure = new IllegalStateException("boom");
        // Subscribing to this refresh throws an AssertionError, so if the handler ran it, the
        // observed error would be that AssertionError and not the original failure.
        Observable<Boolean> refresh = Observable.fromCallable(() -> {
            throw new AssertionError("refresh must not run");
        });
        Throwable seen = Observable.<String>error(failure)
                .onErrorResumeNext(FTSUtils.retryAfterDbError(Observable.just("x"), refresh))
                .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        assertEquals(failure, seen);
    }
}
