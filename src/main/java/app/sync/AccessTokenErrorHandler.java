/*
 * Error-mapping function for an Rx chain. It receives a Throwable and either passes it on as an
 * error or starts a recovery sequence. Recovery runs only for a session-expired error, as
 * TextUtils2 judges it against the interactor's Retrofit instance, or for an AccessTokenThrowable.
 * In that case it subscribes to the first observable on the io scheduler and flat-maps each value
 * through DispatchConsumer with the second observable.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import com.galvenor.fluentu.utils.AccessTokenThrowable;

import app.dispatch.DispatchConsumer;
import app.util.TextUtils2;

public final class AccessTokenErrorHandler implements Function {

    public final SyncInteractorBase interactor;
    public final Observable first;
    public final Observable second;

    public AccessTokenErrorHandler(SyncInteractorBase interactor, Observable first, Observable second) {
        this.interactor = interactor;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        final SyncInteractorBase interactor = this.interactor;
        final Observable firstObservable = first;
        final Observable secondObservable = second;
        final Throwable throwable = (Throwable) obj;
        if (!TextUtils2.isSessionExpiredError(interactor.api.retrofit, throwable)) {
            if (!(throwable instanceof AccessTokenThrowable)) {
                // Any other error is re-emitted unchanged, so the downstream chain sees the
                // original failure.
                return Observable.error(throwable);
            }
        }
        // first runs on the io scheduler before the work chained through
        // DispatchConsumer.
        return firstObservable.subscribeOn(Schedulers.io()).flatMap(new DispatchConsumer(secondObservable, 1));
    }
}
