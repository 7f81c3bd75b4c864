/*
 * ProgressRepository that reports content progress through deferred tasks, so no request starts
 * until the result is subscribed. markCompleted wraps FavoriteToggleTask. markUnlocked tries the
 * status call first; on error it hands the access token observable and the unlock task to
 * AccessTokenErrorHandler, and it maps the result through ErrorHandler.
 */
package app.sync;

import io.reactivex.Observable;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.models.AccessToken;

import data.api.ProgressRepository;
import dagger.Lazy;

import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

public final class OfflineContentRepository extends SyncInteractorBase implements ProgressRepository {
    public OfflineContentRepository(ApiClient api, Provider<DaoSession> daoProvider, Lazy<AccessTokenLoader> loader, RxBus eventBus) {
        super(api, daoProvider, loader, eventBus);
    }

    @Override
    public final Observable<Boolean> markCompleted(long contentId) {
        return Observable.defer(new FavoriteToggleTask(this, contentId, 0));
    }

    @Override
    public final Observable<Boolean> markUnlocked(long contentId) {
        Observable statusTask = Observable.defer(new AlternativeWordsCall(this, contentId));
        Observable unlockTask = Observable.defer(new LazyTask(this, contentId, 0));
        Observable<AccessToken> tokenTask = getAccessToken();
        // Building the deferred tasks sends nothing; unlockTask is passed only to the error
        // handler, so it can run only after statusTask has failed.
        return statusTask.onErrorResumeNext(new AccessTokenErrorHandler(this, tokenTask, unlockTask)).flatMap(new ErrorHandler(this, 0));
    }
}
