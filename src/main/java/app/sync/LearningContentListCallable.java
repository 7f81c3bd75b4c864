/*
 * Fetches a content list from the API with the access token, the two longs fixed at construction
 * and a string built from the locally stored FuLearning ids. The call blocks its thread until that
 * string is ready.
 */
package app.sync;

import api.FluentApi;
import com.galvenor.fluentu.db.dao.FuLearningDao;

import common.Preferences;
import mappers.DaoMapper;
import mappers.ValueMapper;
import operators.FilterPredicate;
import playback.ResultFunction;

import java.util.concurrent.Callable;

public final class LearningContentListCallable implements Callable {
    public final ObveNiaPresenter owner;
    public final long arg;
    public final long arg1;

    public LearningContentListCallable(ObveNiaPresenter owner, long arg, long arg2) {
        this.owner = owner;
        this.arg = arg;
        this.arg1 = arg2;
    }

    @Override
    public final Object call() {
        SyncInteractorBase presenter = owner;
        long first = arg;
        long second = arg1;
        FluentApi api = presenter.restClient.api;
        String accessToken = Preferences.getInstance().getAccessToken();
        FuLearningDao fuLearningDao = presenter.daoSession.get().getFuLearningDao();
        // single("") supplies an empty string when the chain emits nothing. An error goes to the
        // doOnError callback and is then thrown out of blockingGet, so call fails before any
        // request is made.
        return api.getContentList(accessToken, "content-lists", first, second,
                (String) presenter.queryEntityIds("FuLearning").map(new DaoMapper(fuLearningDao, 4))
                        .filter(new FilterPredicate(2)).map(new ValueMapper(7)).toList()
                        .map(new ResultFunction(4)).doOnError(new com.google.cloud.speech.v1p1beta1.stub.c_2(2)).toObservable().single("").blockingGet());
    }
}
