/*
 * Syncs fluency records for the active user. syncFluency decides from the stored last-sync time
 * whether to run at all. It then passes the chain from loadFluencyModels through token-error
 * handling and RetryWithDelay, and hands the result to SaveFluencyFunction with the offline
 * connections captured at the start. loadFluencyModels reads the "FuFluency" offline connections,
 * maps them through two separate pipelines sharing one Gson instance, and defers the rest to
 * CombineCallable.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import retrofit2.adapter.rxjava2.Result;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.SyncFluencyModel;
import com.google.gson.Gson;

import app.api.ApiClient;
import app.callbacks.SwitchAdapter;
import app.mapping.RxDispatcher;
import app.mapping.SwitchedFunctionAdapter;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.util.AppPreferences;
import app.util.LanguageUtils;
import dagger.Lazy;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import javax.inject.Provider;

public final class FluencySyncer extends SyncInteractorBase {
    public FluencySyncer(RxBus eventBus, ApiClient sessionManager, Provider<DaoSession> daoSession, Lazy<AccessTokenLoader> accessTokenLoader) {
        super(sessionManager, daoSession, accessTokenLoader, eventBus);
    }

    public final Observable<Boolean> syncFluency(boolean updateRecord) {
        FUser user = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        Long lastSync = null;
        if (user != null) {
            lastSync = user.getLastFluencSync();
        }

        // Missing, null or negative values count as 0, and the value is compared in seconds. With
        // lastSync 1000 and a clock of 1002900 ms, 1002 - 1000 = 2, so true is emitted with no
        // request. At 1004000 ms the difference is 4 and the sync proceeds.
        long timestamp = (lastSync == null || lastSync < 0) ? 0 : lastSync;

        // skip the sync if the last one was at most 3 seconds ago
        if (System.currentTimeMillis() / 1000 - timestamp <= 3) {
            return Observable.just(true);
        }

        // Captured before the request, so SaveFluencyFunction receives the connections that
        // existed when this sync started.
        final List<FuOfflineConnection> queuedConnections = findOfflineConnections("FuFluency");
        // loadFluencyModels runs its database queries at once on the calling thread, so these two
        // calls read the connections twice before subscribeOn applies. The second result serves
        // only as the replacement source for AccessTokenErrorHandler.
        final Observable<Result<SyncFluencyModel>>[] remoteObservable = new Observable[]{loadFluencyModels(timestamp)};
        final Observable<Result<SyncFluencyModel>>[] retrySource = new Observable[]{loadFluencyModels(timestamp)};
        final Observable<AccessToken> tokenSource = getAccessToken();

        // subscribeOn moves subscription of the whole upstream to an io thread wherever it sits in
        // the chain. After ErrorHandler2 sees an error, onErrorReturnItem turns it into an emitted
        // true.
        return remoteObservable[0]
            .onErrorResumeNext(new AccessTokenErrorHandler(this, tokenSource, retrySource[0]))
            .retryWhen(new RetryWithDelay(3, 2000, FluencySyncer.class.getSimpleName()))
            .flatMap(new SyncResultFunction(this, 5))
            .subscribeOn(Schedulers.io())
            .flatMap(new SaveFluencyFunction(this, updateRecord, queuedConnections))
            .doOnError(new ErrorHandler2(this, 6))
            .onErrorReturnItem(true);
    }

    /**
     * When the user language is Chinese, the active user row and its pinyin and character flags
     * must be non-null. Only then are they read, and a null there throws NullPointerException
     * while the chain is built.
     */
    public final Observable<Result<SyncFluencyModel>> loadFluencyModels(long timestampSeconds) {
        final Gson gson = new Gson();
        FUser currentUser = daoProvider.get().getFUserDao()
            .load((long) AppPreferences.getInstance().getActiveUserId());
        boolean chinese = LanguageUtils.isChinese(AppPreferences.getInstance().getUserLang());

        // usePinyin is true only for Chinese with the pinyin flag at 1. useCharacters is true for
        // every other language, and for Chinese only with the character flag at 1. So Chinese with
        // flags 1 and 0 gives true and false.
        boolean usePinyin = chinese
                && currentUser.getUsePinyInQuestions().intValue() == 1;
        boolean useCharacters = !chinese
                || currentUser.getUseChineseCharQuestions().intValue() == 1;

        // load cached offline connections from database
        QueryBuilder offlineQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        offlineQuery.where(FuOfflineConnectionDao.Properties.Type.eq("FuFluency"), new WhereCondition[0]);
        // list() runs now, so the observable below replays a snapshot taken when this method is
        // called, not when it is subscribed.
        List offlineConnections = offlineQuery.list();
        Observable offlineObservable = Observable.fromIterable(offlineConnections);
        FuFluencyDao fluencyDao = daoProvider.get().getFuFluencyDao();
        Single singleFluency = offlineObservable
                .map(new DispatchingCallback(fluencyDao, 4))
                .filter(new SwitchAdapter(3))
                .map(new FluencyPredicate(this, usePinyin, useCharacters))
                .toList();
        SwitchedFunctionAdapter iterableMapper = new SwitchedFunctionAdapter(3);
        int bufferSize = Flowable.bufferSize();
        // Errors in this pipeline are replaced through SwitchedFunctionAdapter before the Gson
        // mapping. The second pipeline below has no such replacement.
        Single offlineFluencies = singleFluency.onErrorReturn(iterableMapper)
                .map(new RxDispatcher(gson, 2))
                .map(new com.google.cloud.speech.v1p1beta1.stub.e_2(1));

        // A separate query over the same "FuFluency" type feeds an independent pipeline.
        QueryBuilder remoteQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        remoteQuery.where(FuOfflineConnectionDao.Properties.Type.eq("FuFluency"), new WhereCondition[0]);
        List remoteConnections = remoteQuery.list();
        Observable remoteObservable = Observable.fromIterable(remoteConnections);
        FuFluencyDao remoteFluencyDao = daoProvider.get().getFuFluencyDao();
        Single fluencyModelObservable = remoteObservable
                .map(new DispatchFunction(remoteFluencyDao, 1))
                .filter(new com.google.cloud.speech.v1.stub.KnownCaptionFluencyFilter(0))
                .map(new com.google.cloud.speech.v1p1beta1.stub.g_2(1))
                .toList()
                .map(new JsonSerializer(gson, 0))
                .map(new com.google.cloud.speech.v1p1beta1.stub.e_2(1));

        // Neither Single is subscribed here. CombineCallable receives both with the timestamp and
        // runs once per subscription.
        return Observable.defer(
                new CombineCallable(this, offlineFluencies, fluencyModelObservable, timestampSeconds));
    }
}
