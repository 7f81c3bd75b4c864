/*
 * Turns an eTag string into a content-status sync chain. apply runs a deferred ContentStatusCall
 * on an io thread and sends errors to AccessTokenErrorHandler, with a second call as its
 * replacement source. It retries through RetryWithDelay and passes the mapped result to
 * ContentStatusSyncMapper together with the DAOs and user from the constructor. Errors are
 * reported to ErrorHandler and then replaced by Boolean.TRUE, so the returned observable never
 * ends in onError.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;
import com.galvenor.fluentu.net.models.AccessToken;


public final class ContentStatusMapper implements Function {
    public final ContentStatusRepository repository;
    public final long userId;
    public final FuContentStatusDao contentStatusDao;
    public final FUser user;
    public final FUserDao userDao;

    public ContentStatusMapper(ContentStatusRepository repository, long userId,
                        FuContentStatusDao contentStatusDao, FUser user, FUserDao userDao) {
        this.repository = repository;
        this.userId = userId;
        this.contentStatusDao = contentStatusDao;
        this.user = user;
        this.userDao = userDao;
    }

    @Override
    public final Object apply(Object input) {
        // The input must be a String or null. Any other type fails with ClassCastException before
        // any chain is built.
        String eTag = (String) input;
        // Two separate ContentStatusCall instances are used: one scheduled on Schedulers.io() for the
        // first attempt, the other unscheduled as the retry source after a token error.
        Observable eTagObservable = Observable.defer(new ContentStatusCall(repository, userId, eTag))
                .subscribeOn(Schedulers.io());
        Observable dbObservable = Observable.defer(new ContentStatusCall(repository, userId, eTag));
        final Observable<AccessToken> tokenSource = repository.getAccessToken();

        return eTagObservable
                .onErrorResumeNext(new AccessTokenErrorHandler(repository, tokenSource, dbObservable))
                .retryWhen(new RetryWithDelay(3, 2000, ContentStatusRepository.class.getSimpleName()))
                .map(new com.google.cloud.speech.v1p1beta1.stub.g_2(0))
                .flatMap(new ContentStatusSyncMapper(repository, contentStatusDao, user, userDao))
                .doOnError(new ErrorHandler(repository, 0))
                .onErrorReturnItem(Boolean.TRUE);
    }
}
