/*
 * Error-resume step for a request pipeline. An AccessTokenThrowable, or a session-expired error
 * judged against the auth service's Retrofit instance, subscribes to the token observable on the
 * io scheduler and flat-maps into the retry observable. Any other error is re-emitted unchanged.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import com.galvenor.fluentu.utils.AccessTokenThrowable;

import app.util.TextUtils2;

public final class ErrorRetryHandler implements Function {
  public final AuthInteractor authInteractor;
  public final Observable tokenObservable;
  public final Observable retryObservable;

  public ErrorRetryHandler(AuthInteractor authInteractor, Observable tokenObservable, Observable retryObservable) {
    this.authInteractor = authInteractor;
    this.tokenObservable = tokenObservable;
    this.retryObservable = retryObservable;
  }

  @Override public final Object apply(Object obj) {
    return (TextUtils2.isSessionExpiredError(this.authInteractor.authService.retrofit,
            (Throwable) obj) || (Throwable) obj instanceof AccessTokenThrowable) ? this.tokenObservable.subscribeOn(
            Schedulers.io()).flatMap(new DispatchingCallback(this.retryObservable, 1)) : Observable.error(
            (Throwable) obj);
  }
}
