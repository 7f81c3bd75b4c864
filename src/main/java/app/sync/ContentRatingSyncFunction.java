/*
 * Supplies two Rx functions, chosen by mode, for a sync run driven by ObveNiaPresenter, and
 * ignores the input value in both. Mode 0 starts the content rating step: it posts a progress
 * event, looks up the active user's last rating sync time and returns an Observable that fetches,
 * processes and stores ratings since then. Any other mode returns the presenter's access token
 * fetch.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.AccessToken;

import content.SyncResponseMapper;
import mapping.UpdateFunction;
import rxtools.TagOperator;
import app.util.AppPreferences;

public final class ContentRatingSyncFunction implements Function {
    public final int mode;
    public final ObveNiaPresenter repository;

    public ContentRatingSyncFunction(ObveNiaPresenter repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override public final Object apply(Object input) {
        switch (mode) {
        case 0: {
            ObveNiaPresenter presenter = this.repository;
            presenter.eventBus.send(new ProgressModel(56.0F, "syncContentRating"));
            SyncInteractorBase interactor = presenter.syncInteractor;
            FUser user = interactor.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
            // Defaults to 1 when the user row or its last rating sync time is missing, so a first
            // sync asks for ratings since the earliest possible time.
            long timestamp = 1L;
            if (user != null && user.getLastUserRatingSync() != null) {
                Number lastUserRatingSync = user.getLastUserRatingSync();
                timestamp = lastUserRatingSync.longValue();
            }

            // Two deferred copies with the same timestamp: the first is the primary call, the
            // second goes to ErrorRetryHandler with the access token stream for use after a
            // failure.
            Observable request = Observable.defer(new ContentCallTask(interactor, timestamp, 0));
            Observable retryRequest = Observable.defer(new ContentCallTask(interactor, timestamp, 0));
            Observable<AccessToken> accessToken = interactor.getAccessToken();
            // onErrorReturn turns any failure in this step into a value from SyncResponseMapper,
            // so the step emits a value instead of ending the surrounding sync with an error.
            Observable result = request.onErrorResumeNext(new ErrorRetryHandler(interactor, accessToken, retryRequest))
                    .flatMap(new SyncStepFunction(interactor, 3))
                    .compose(new TagOperator(RatingInteractor.class.getSimpleName()))
                    .filter(new com.google.cloud.speech.v1p1beta1.stub.c_2(4))
                    .flatMap(new UpdateFunction(interactor, 3))
                    .doAfterNext(new PairingCallback(interactor, 1))
                    .onErrorReturn(new SyncResponseMapper(2));
            return result;
        }
        default: {
            ObveNiaPresenter presenter = this.repository;
            return presenter.tokenLoader.fetchAccessToken();
        }
        }
    }
}
