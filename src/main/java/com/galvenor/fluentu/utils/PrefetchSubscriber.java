/*
 * Nothing is retried or reported back to the caller: a success ends in a debug line, and a failure
 * in a warning line that carries its cause.
 */
package com.galvenor.fluentu.utils;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import timber.log.Timber;

/**
 * Subscriber of image prefetch requests: the result is only the image landing in the disk cache,
 * so success and failure are just logged.
 */
public class PrefetchSubscriber extends BaseDataSubscriber<Void> {

    @Override
    protected void onNewResultImpl(DataSource<Void> dataSource) {
        Timber.d("prefetch finished");
    }

    @Override
    protected void onFailureImpl(DataSource<Void> dataSource) {
        // The cause goes to Timber as the throwable, so its stack trace shows in the log.
        Throwable failure = dataSource.getFailureCause();
        Timber.w(failure, "prefetch failed");
    }
}
