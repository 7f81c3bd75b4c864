package app.sync;

import com.galvenor.fluentu.utils.AccessTokenThrowable;

import app.dispatch.DispatchConsumer;
import app.util.TextUtils2;
import rx.schedulers.a_2;
import fw.o_2;
import mw.j_2;

/**
 * Retries through first then second only when the error is an auth failure; any other error passes
 * on unchanged.
 */
public final class AccessTokenErrorHandler implements j_2 {

    public final SyncInteractorBase interactor;
    public final o_2 first;
    public final o_2 second;

    public AccessTokenErrorHandler(SyncInteractorBase interactor, o_2 first, o_2 second) {
        this.interactor = interactor;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        final SyncInteractorBase interactor = this.interactor;
        final o_2 firstObservable = first;
        final o_2 secondObservable = second;
        final Throwable throwable = (Throwable) obj;
        // Either an unauthorized response or an AccessTokenThrowable leads to the retry path.
        if (!TextUtils2.isUnauthorized(interactor.api.context, throwable)) {
            if (!(throwable instanceof AccessTokenThrowable)) {
                return o_2.r(throwable);
            }
        }
        // first runs on the scheduler from a_2.b() before the work chained through
        // DispatchConsumer.
        return firstObservable.N(a_2.b()).t(new DispatchConsumer(secondObservable, 1));
    }
}
