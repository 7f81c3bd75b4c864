/*
 * Keeps the user's saved vocabulary in step between the local database and the server. Local
 * changes are queued as offline connection rows of type FuVocab. getVocabModelsToSync turns those
 * rows into models, buildVocabSyncObservable encodes them for the request, and isOnline chains the
 * request, retries and result handling, turning any final error into TRUE. Each other public
 * method wraps one id or list in a stream and hands the work to a function object built with this
 * repository.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import retrofit2.Response;
import timber.log.Timber;
import android.util.Base64;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.SyncVocabModel;
import com.galvenor.fluentu.net.models.VocabModel;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.api.ApiClient;
import app.audio.ActionDispatcher;
import app.callbacks2.DispatchCallback;
import app.dispatch.DispatchConsumer;
import app.mapping.TaskDispatcher;
import data.api.VocabCacheRepository;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.study.DialogWordsState;
import app.util.AppPreferences;

public final class VocabSyncRepository extends SyncInteractorBase implements VocabCacheRepository {

    /**
     * Builds an unsaved offline row that marks the vocab id for the next sync. The row is dated in
     * whole seconds, and the id is stored as a decimal string.
     */
    public static FuOfflineConnection createVocabConnection(long id) {
        Timber.w("createOfflineModel " + id + " type FuVocab");
        FuOfflineConnection model = new FuOfflineConnection();
        model.setDate(System.currentTimeMillis() / 1000);
        model.setObjectId(String.valueOf(id));
        model.setType("FuVocab");
        return model;
    }

    /**
     * Builds the same row as createVocabConnection, but logs with a format argument instead of
     * string concatenation.
     */
    public static FuOfflineConnection createVocabConnectionLogged(long id) {
        Timber.w("createOfflineModel %s", id);
        FuOfflineConnection model = new FuOfflineConnection();
        model.setDate(System.currentTimeMillis() / 1000);
        model.setObjectId(String.valueOf(id));
        model.setType("FuVocab");
        return model;
    }

    @Inject
    public VocabSyncRepository(RxBus eventBus, ApiClient apiClient, Provider<DaoSession> daoProvider, Lazy<AccessTokenLoader> accessTokenLoader) {
        super(apiClient, daoProvider, accessTokenLoader, eventBus);
    }

    /**
     * Serializes the models to JSON with Gson, then encodes the UTF-8 bytes as URL-safe Base64 on
     * one line with no padding. If encoding throws, json stays plain JSON. The request itself is
     * built only when the stream is subscribed.
     */
    public final Observable<Response<SyncVocabModel>> buildVocabSyncObservable(long date, List<VocabModel> models) {
        String json = new Gson().toJson(models);
        Timber.d("getVocabObservable: %s", json);
        try {
            json = Base64.encodeToString(json.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Timber.e(e);
        }
        return Observable.defer(new SyncRequestCallable(this, date, json, 2));
    }

    @Override
    public final Observable<Boolean> saveVocab(long id) {
        // map yields exactly one result for the single id.
        return Observable.just(id)
                .map(new VocabKnownPredicate(this, 0, id));
    }

    public final void saveLastVocabSyncDate(String date) {
        Timber.d("saveLastVocabSyncDate() called with: date = [" + date + "]");
        // The deprecated Date(String) constructor throws IllegalArgumentException on text it
        // cannot parse. The parsed time is stored in seconds, and nothing is written when no
        // active user row loads.
        Date dateSent = new Date(date);
        Timber.d("saveLastVocabSyncDate: date in seconds %s", dateSent.getTime() / 1000);
        FUserDao dao = daoProvider.get().getFUserDao();
        FUser user = dao.load((long) AppPreferences.getInstance().getActiveUserId());
        if (user != null) {
            user.setLastVocSync(dateSent.getTime() / 1000);
            dao.update(user);
        }
    }

    public final boolean isNotTraditionalChinese() {
        // Returns true unless the hidden subtitle list contains exactly the entry Traditional
        // Chinese.
        boolean contains = AppPreferences.getInstance().getHiddenSubtitleList().contains("Traditional Chinese");
        return !contains;
    }

    @Override
    public final Observable<Boolean> isOnline() {

        FUser user = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // lastSync holds the stored vocab sync value, or 0 when the user or field is missing or
        // the value is not positive.
        long lastSync = 0l;
        if (user != null) {
            if (user.getLastVocSync() != null && user.getLastVocSync() > 0l) {
                lastSync = user.getLastVocSync();
            }
        }
        long lastSyncDelta = System.currentTimeMillis() / 100 - lastSync;
        if (lastSyncDelta <= 2) {

            return Observable.just(Boolean.TRUE);
        }
        // Pending models are read synchronously on the calling thread before the request is built.
        List<VocabModel> models = getVocabModelsToSync();

        Observable<Response<SyncVocabModel>> vocabObservable = buildVocabSyncObservable(lastSync, models)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        // This deferred DefinitionLoader2 for the same lastSync is the fallback given to
        // AccessTokenErrorHandler, along with the token observable.
        Observable fallbackObservable = Observable
                .defer(new DefinitionLoader2(this, lastSync, 1));

        Observable<AccessToken> accessToken = getAccessToken();

        // The response is mapped before retryWhen, so a failure in MultiCaseMapper is retried too,
        // and each retry resubscribes the whole upstream, including the token path. Errors left
        // after SyncTaskHandler go to ErrorHandler2 and then become TRUE.
        return vocabObservable
                .onErrorResumeNext(new AccessTokenErrorHandler(this, accessToken, fallbackObservable))
                .map(new MultiCaseMapper(this, 2))
                .retryWhen(new RetryWithDelay(3, 2000, VocabSyncRepository.class.getSimpleName()))
                .flatMap(new SyncTaskHandler(this, 6))
                .doOnError(new ErrorHandler2(this, 6))
                .onErrorReturnItem(Boolean.TRUE);
    }

    @Override
    public final Observable<List<VocabWord>> getCachedVocab() {

        // Items from CallbackDispatcher are collected into one list, which is empty when nothing
        // is emitted.
        return Observable.create(
                new CallbackDispatcher(this, 0))
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<VocabWord>())
                .doOnError(new com.google.cloud.speech.v1p1beta1.stub.c_2(2));
    }

    @Override
    public final Completable openVocabSession(long id) {
        // The active user id is read on the calling thread when the Completable is built, not at
        // subscription.
        final int userId = AppPreferences.getInstance().getActiveUserId();

        // Looks up the id on io, keeps the result only if ActionDispatcher(1) accepts it, then
        // passes it to DispatchConsumer(this, 2).
        Maybe wrappedStub = Single.just(id)
                .subscribeOn(Schedulers.io())
                .map(new VocabLookupFunction(this, id, userId))
                .filter(new ActionDispatcher(1))
                .doOnSuccess(new DispatchConsumer(this, 2));

        // toSingle signals NoSuchElementException when the filter drops the result, so the
        // returned Completable then fails.
        Single model = wrappedStub.toSingle();

        // Completion or error is delivered on the main thread.
        return model.ignoreElement()
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public final Observable<Boolean> removeVocab(long id) {
        return Observable.just(id)
                .flatMap(new VocabProgressFunction(this, 0, id));
    }

    @Override
    public final Observable<Boolean> isCached(long id) {
        return Observable.just(id)
                .map(new VocabExistsMapper(this, id));
    }

    @Override
    public final Observable<Boolean> updateVocab(long id) {

        return Observable.just(id)
                .flatMap(new FlashcardVocabMapper(this, id));

    }

    @Override
    public final Observable<List<VocabWord>> loadCachedVocab() {
        return Observable.create(
                new VocabWordLoader(this))
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<VocabWord>())
                .doOnError(new ErrorConsumer(0));
    }

    @Override
    public final Observable<List<VocabWord>> filterVocab(List<DialogWordsState> dialogWordsStates) {
        // Each state that passes ResultHandler(0) is expanded, the results are collected into one
        // list, and that list goes to TaskDispatcher(this, 5) to build the final word list.
        return Observable.fromIterable(dialogWordsStates)
                .filter(new app.callbacks.ResultHandler(0))
                .flatMap(new com.google.cloud.speech.v1p1beta1.stub.c_2(6))
                .toList()
                .toObservable()
                .flatMap(new TaskDispatcher(this, 5));
    }

    /**
     * Reads every pending FuVocab offline row and loads each one through
     * DispatchCallback(fuVocabDao, 5). It drops what the filter rejects, maps the rest with
     * ActionMapper(5), and blocks until the list is built. With no rows the result is an empty
     * list.
     */
    public final List<VocabModel> getVocabModelsToSync() {

        QueryBuilder queryBuilder = daoProvider
                .get()
                .getFuOfflineConnectionDao().queryBuilder();

        WhereCondition condition = FuOfflineConnectionDao
                .Properties.Type.eq("FuVocab");

        queryBuilder.where(condition, new WhereCondition[0]);

        List list = queryBuilder.list();

        Timber.w("getVocabModelsToSync found list size = %s", list.size());

        FuVocabDao fuVocabDao = daoProvider.get().getFuVocabDao();

        return (List) Observable.fromIterable(list)
                .map(new DispatchCallback(fuVocabDao, 5))
                .filter(new com.google.cloud.speech.v1p1beta1.stub.e_2(1))
                .switchIfEmpty(Observable.empty())
                .map(new ActionMapper(5))
                .toList()
                .toObservable()
                .blockingSingle();
    }
}
