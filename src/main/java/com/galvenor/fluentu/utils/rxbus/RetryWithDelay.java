/*
 * Resubscribes a failed RxJava source after a fixed delay until a retry budget is spent, matching
 * the function shape retryWhen takes. Each error advances a counter and either emits a timer tick,
 * which triggers resubscription, or forwards the error.
 */
package com.galvenor.fluentu.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
  private final int maxRetries;
  private final int retryDelayMillis;
  /**
   * Never reset, so a reused instance starts with its count already spent.
   */
  private int retryCount;

  public RetryWithDelay(final int maxRetries, final int retryDelayMillis, String from) {
    Timber.d("RetryWithDelay from %s", from);
    this.maxRetries = maxRetries;
    this.retryDelayMillis = retryDelayMillis;
    this.retryCount = 0;
  }

  @Override
  public Observable<?> apply(final Observable<? extends Throwable> attempts) {
    return attempts
        .flatMap(e -> {
          // Pre-increment means maxRetries 3 allows two retries: counts 1 and 2 pass, and the
          // third error makes 3 and is forwarded.
          if (++retryCount < maxRetries) {
            Timber.d("retryCount %s", retryCount);
            // When this Observable calls onNext, the original
            // Observable will be retried (i.e. re-subscribed).
            return Observable.timer(retryDelayMillis,
                TimeUnit.MILLISECONDS);
          }

          // Max retries hit. Just pass the error along.
          return Observable.error(e);
        });
  }
}
