/*
 * Syncs flashcard data between the local greenDAO tables and the server with RxJava. Local changes
 * wait as offline connection rows marked by a type string. The sync methods read those rows, turn
 * them into a Gson actions string and send it with the active user's last sync times. Requests run
 * on the io scheduler, and their errors go to AccessTokenErrorHandler along with the access-token
 * stream and a second copy of the request. isDeckEmpty and syncFlashcards end any remaining error
 * by emitting true, and saveFlashcardOffline queues a flashcard id that the next syncFlashcards
 * call sends.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import retrofit2.adapter.rxjava2.Result;
import app.api.ApiClient;
import app.db.schema.EntityTables;
import app.dispatch.CallbackDispatcher;
import app.dispatch.DispatchConsumer;
import app.dispatch.MappingFunction;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.util.AppPreferences;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardDao;
import com.galvenor.fluentu.db.dao.FuFlashcardWordDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuOfflineListDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.UserFlashcardResponse;
import com.google.gson.Gson;

import dagger.Lazy;

import data.api.FlashcardRepository;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class FlashcardSync extends SyncInteractorBase implements FlashcardRepository {
    public EntityTables flashcardStateMachine;
    public RxBus rxBus;

    public FlashcardSync(RxBus rxBus, ApiClient apiClient,
                         Provider<DaoSession> daoSession,
                         Lazy<AccessTokenLoader> accessTokenInteractor,
                         EntityTables flashcardStateMachine)
    {
        super(apiClient, daoSession, accessTokenInteractor, rxBus);
        this.rxBus = rxBus;
        this.flashcardStateMachine = flashcardStateMachine;
    }

    @Override
    public final Completable openFlashcardSession(long id, long userId) {
        // FlashcardWordLoader runs on the io scheduler with both ids. If the filter rejects its
        // value, the Maybe completes empty and FlashcardWordRemover never runs. ignoreElement
        // drops the value, so callers see only completion or error, delivered on the main thread.
        Maybe session = Single.just(userId)
                .subscribeOn(Schedulers.io())
                .map(new FlashcardWordLoader(this, userId, id))
                .filter(new MultiFunctionAdapter(0))
                .doOnSuccess(new FlashcardWordRemover(this, id));
        Completable single = session.ignoreElement();
        return single.observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public final Observable<List<FuFlashcard>> loadFlashcards() {
        // 0L is only a seed that triggers DispatchingCallback(this, 3), which produces the list;
        // with no scheduler set, it runs on the subscribing thread.
        return Observable.just(0L)
                .map(new DispatchingCallback(this, 3));
    }

    @Override
    public final Observable<Boolean> isDeckEmpty() {
        // Sync times are in seconds to match currentTimeMillis divided by 1000, and the value is
        // at least 1, so a user who has never synced always goes to the network.
        final long lastSync = getLastUserFlashcardSync();

        long currentTime = System.currentTimeMillis() / 1000;

        // Example: with lastSync 1000, now 1003 gives 3, which skips the request and emits true;
        // now 1004 gives 4 and syncs.
        if (currentTime - lastSync <= 3) { // synced within the last 3 seconds
            return Observable.just(true);
        } else {
            Observable<UserFlashcardResponse> sync = fetchUserFlashcards(lastSync)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());

            // defer builds the fallback request only when AccessTokenErrorHandler subscribes to
            // it.
            Observable fallback = Observable.defer(new AssignmentLoader(this, lastSync, 1));
            Observable<AccessToken> tokenStream = getAccessToken();

            // Errors left after the fallback go to ResponseConsumer and then become true, so
            // subscribers never receive onError.
            return sync.onErrorResumeNext(new AccessTokenErrorHandler(this, tokenStream, fallback))
                    .flatMap(new SyncResultFunction(this, 4))
                    .doOnError(new ResponseConsumer(this, 2))
                    .onErrorReturnItem(true);
        }
    }

    @Override
    public final Observable<Boolean> syncFlashcards() {
        // Requires a stored row for the active user; if it is missing, load returns null and the
        // getter call throws NullPointerException.
        Long lastFlashCardSync = daoProvider.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId()).getLastFlashCardSync();
        // fixed start timestamp when no flashcard sync has been stored yet
        long lastSync = lastFlashCardSync != null && lastFlashCardSync.longValue() > 0L ? lastFlashCardSync.longValue()
                : 1680609675L;
        // Read now and captured by the request lambda below, so every retry sends this same value.
        long lastUserSync = getLastUserFlashcardSync();
        Gson gson = new Gson();

        // These queries run when syncFlashcards is called, not on subscription, so retries and the
        // fallback resend the rows found at this moment.
        QueryBuilder connectionQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        connectionQuery.where(FuOfflineConnectionDao.Properties.Type.eq("FuFlashcard"), new WhereCondition[0]);
        List<FuOfflineConnection> connections = connectionQuery.list();

        QueryBuilder listQuery = daoProvider.get().getFuOfflineListDao().queryBuilder();
        listQuery.where(FuOfflineListDao.Properties.ListType.eq("flashcardList"),
                new WhereCondition[]{FuOfflineListDao.Properties.Flag.eq(0)});
        Observable offlineLists = Observable.fromIterable(listQuery.list())
                .map(new com.google.cloud.speech.v1.stub.c_2(0));

        FuFlashcardDao fuFlashcardDao = daoProvider.get().getFuFlashcardDao();
        FuFlashcardWordDao fuFlashcardWordDao = daoProvider.get().getFuFlashcardWordDao();
        // Connections that share the key from MappingFunction(3) are sent once, tracked in a fresh
        // HashSet for each subscription. Each remaining connection is looked up through the
        // flashcard dao, filtered, and mapped with lastSync and the word dao.
        Observable flashcards = Observable.fromIterable(connections)
                .distinct(new MappingFunction(3), Functions.createHashSet())
                .map(new DispatchConsumer(fuFlashcardDao, 3))
                .filter(new ServiceAdapter(0))
                .map(new FlashcardVocabMapper(lastSync, fuFlashcardWordDao));

        int bufferSize = Flowable.bufferSize();
        if (offlineLists == null) {
            throw new NullPointerException("source1 is null");
        }
        if (flashcards == null) {
            throw new NullPointerException("source2 is null");
        }
        // Merges both sources, with errors delayed until both finish and at most 2 subscribed at
        // once, then collects every item into one list for Gson. With nothing queued the list is
        // empty, and one request is still sent. The access token is read inside defer, at each
        // subscription.
        Observable flashcardSync = Observable.fromArray(new ObservableSource[]{offlineLists, flashcards})
                .flatMap((io.reactivex.functions.Function) Functions.identity(), true, 2)
                .toList()
                .map(new JsonSerializer(gson, 0))
                .map(new com.google.cloud.speech.v1p1beta1.stub.c_2(0))
                .flatMapObservable(actions -> Observable.defer(() -> api.service.fetchFlashCards(AppPreferences.getInstance().getAccessToken(),
                        "flashcard-list", lastUserSync, lastSync, (String) actions)));

        Observable sync = flashcardSync.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        // The fallback resubscribes to the same pipeline, which repeats the serialization and the
        // request.
        Observable fallback = Observable.defer(() -> flashcardSync);
        Observable<AccessToken> tokenStream = getAccessToken();

        // RetryWithDelay resubscribes the whole chain, fallback included. SyncTaskHandler then
        // maps the response, and remaining errors go to ErrorHandler2 before becoming TRUE.
        return sync.onErrorResumeNext(new AccessTokenErrorHandler(this, tokenStream, fallback))
                .retryWhen(new RetryWithDelay(3, 2000, FlashcardSync.class.getSimpleName()))
                .map(new SyncTaskHandler(this, 2))
                .doOnError(new ErrorHandler2(this, 2))
                .onErrorReturnItem(Boolean.TRUE);
    }

    @Override
    public final Observable<Boolean> markFlashcardDone(long flashcardId, long wordId) {
        return Observable.just(flashcardId).map(new FlashcardWordAdder(this, wordId));
    }

    public final Observable<UserFlashcardResponse> fetchUserFlashcards(long lastSync) {
        // Each buildUserFlashcardSync call queries the offline tables immediately, so the main
        // request and the fallback both carry the rows present now.
        Observable<Result<UserFlashcardResponse>> sync = buildUserFlashcardSync(lastSync);
        Observable<Result<UserFlashcardResponse>> fallback = buildUserFlashcardSync(lastSync);
        Observable<AccessToken> tokenStream = getAccessToken();

        // CallbackDispatcher(this, 1) flatMaps each Result into the response once the retries are
        // done.
        return sync
                .onErrorResumeNext(new AccessTokenErrorHandler(this, tokenStream, fallback))
                .retryWhen(new RetryWithDelay(3, 2000, FlashcardSync.class.getSimpleName()))
                .flatMap(new CallbackDispatcher(this, 1));
    }

    public final Observable<Result<UserFlashcardResponse>> buildUserFlashcardSync (long lastSync)
    {
        final Gson gson = new Gson();

        QueryBuilder connectionQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        // Pending additions are FuUserFlashcard rows; reviewedconnections below holds the
        // FuUserFlashcardRemoveFavorite rows.
        connectionQuery.where(FuOfflineConnectionDao.Properties.Type.eq("FuUserFlashcard"), new WhereCondition[0]);
        List<FuOfflineConnection> connections = connectionQuery.list();

        QueryBuilder reviewedQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        reviewedQuery.where(FuOfflineConnectionDao.Properties.Type.eq("FuUserFlashcardRemoveFavorite"), new WhereCondition[0]);
        List<FuOfflineConnection> reviewedconnections = reviewedQuery.list();

        final FuUserFlashcardDao dao = daoProvider.get().getFuUserFlashcardDao();

        Observable addedFavorites = Observable.fromIterable(connections)
                .map(new MultiCaseMapper(dao, 0))
                .filter(new ServiceAdapter(0))
                .map(new ModelMapper(0));

        Observable removedFavorites = Observable.fromIterable(reviewedconnections)
                .map(new ErrorHandler(dao,1))
                .filter(new MultiFunctionAdapter(1))
                .map(new ResponseMapper2(1));

        // toList emits one list, empty if nothing is queued, so CaptionMapper always receives
        // exactly one actions string together with lastSync.
        Observable<Result<UserFlashcardResponse>> sync = Observable.merge(addedFavorites, removedFavorites)
                .toList()
                .map(new JsonSerializer(gson, 1))
                .map(new com.google.cloud.speech.v1p1beta1.stub.c_2(1))
                .flatMapObservable(new CaptionMapper(this, lastSync, 1));

        return sync;
    }

    @Override
    public final Observable findFlashcards(long lastSync, String language) {
        // The user row is loaded when findFlashcards is called. If it is missing,
        // Observable.just(null) throws NullPointerException right away, outside onErrorReturnItem.
        // Errors from FlashcardCreator go to ErrorLogger and become FALSE.
        return Observable.just((FUser) daoProvider.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId()))
                .map(new FlashcardCreator(lastSync, this, language))
                .doOnError(new ErrorLogger(0))
                .onErrorReturnItem(Boolean.FALSE);
    }

    @Override
    public final Observable<List<VocabWord>> getFlashcards(long lastSync) {
        // toList waits for VocabWordsOnSubscribe to complete and then emits every word in one
        // list.
        return Observable.create(new VocabWordsOnSubscribe(this, lastSync))
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>());
    }

    public final long getLastUserFlashcardSync() {
        Long lastSync = daoProvider.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId()).getLastUserFleshCardSync();
        // null, 0 or negative values become 1, so -5 yields 1 and callers never get 0.
        if (lastSync == null || lastSync < 1) {
            lastSync = 1L;
        }
        return lastSync;
    }

    public final void saveFlashcardOffline(long id) {
        // The id is stored as text with type FuFlashcard, the type that syncFlashcards reads;
        // insertOrReplace overwrites a row whose key matches.
        FuOfflineConnection connection = new FuOfflineConnection();
        connection.setObjectId(String.valueOf(id));
        connection.setType("FuFlashcard");

        daoProvider.get().getFuOfflineConnectionDao().insertOrReplace(connection);
    }
}
