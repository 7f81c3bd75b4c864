package app.sync;

import app.api.ApiClient;
import app.db.schema.EntityTables;
import app.db.schema.ObservableSupplier;
import app.dispatch.CallbackDispatcher;
import app.dispatch.DaoMappingFunction;
import app.dispatch.MappingFunction;
import app.rx.RetryHandler;
import app.rx.RxBus;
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

/**
 * Flashcard sync repository: pushes offline flashcard changes, pulls user flashcards and tracks
 * the per-user last-sync timestamps stored on the FUser row.
 */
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
    public final fw.a_2 openFlashcardSession(long id, long userId) {
        fw.k_2 session = fw.u_2.h(userId)
                .n(dx.a_2.b())
                .i(new FlashcardWordLoader(this, userId, id))
                .e(new MultiFunctionAdapter(0))
                .b(new FlashcardWordRemover(this, id));
        fw.u_2 single = RxJavaPlugins.onAssembly(new tw.g_2(session));
        return RxJavaPlugins.onAssembly(new rw.f_2(single)).f(iw.a_2.a());
    }


    @Override
    public final fw.o_2<List<FuFlashcard>> loadFlashcards() {
        return fw.o_2.A(0L)
                .B(new DispatchingCallback(this, 3));
    }

    @Override
    public final fw.o_2<Boolean> isDeckEmpty() {
        final long lastSync = getLastUserFlashcardSync();

        long currentTime = System.currentTimeMillis() / 1000;

        // Skips the network when the last user-flashcard sync is at most 3 seconds old; with the
        // stored floor of 1, a never-synced user always goes to the server.
        if (currentTime - lastSync <= 3) { // synced within the last 3 seconds
            return fw.o_2.A(true);
        } else {
            fw.o_2<UserFlashcardResponse> sync = fetchUserFlashcards(lastSync)
                    .N(dx.a_2.b())
                    .D(dx.a_2.b());

            // Fallback stream re-subscribed by AccessTokenErrorHandler after a token refresh,
            // built from the same lastSync so the retry requests the same window.
            fw.o_2 fallback = fw.o_2.k(new AssignmentLoader(this, lastSync, 1));
            fw.o_2<AccessToken> tokenStream = getAccessToken();

            return sync.E(new AccessTokenErrorHandler(this, tokenStream, fallback))
                    .t(new SyncResultFunction(this, 4))
                    .o(new ResponseConsumer(this, 2))
                    .G(true);
        }
    }

    @Override
    public final fw.o_2<Boolean> syncFlashcards() {
        // Loads the active user's row; a missing row makes getLastFlashCardSync throw a
        // NullPointerException here.
        Long lastFlashCardSync = daoProvider.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId()).getLastFlashCardSync();
        // fixed start timestamp when no flashcard sync has been stored yet
        long lastSync = lastFlashCardSync != null && lastFlashCardSync.longValue() > 0L ? lastFlashCardSync.longValue()
                : 1680609675L;
        long lastUserSync = getLastUserFlashcardSync();
        Gson gson = new Gson();

        // Collects pending offline flashcard connections of type "FuFlashcard", the same type
        // saveFlashcardOffline writes.
        z00.h_2 connectionQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        connectionQuery.a.a(FuOfflineConnectionDao.Properties.Type.a("FuFlashcard"), new z00.j_2[0]);
        List<FuOfflineConnection> connections = connectionQuery.g();

        // Only flashcard lists whose Flag equals 0 are included in the upload.
        z00.h_2 listQuery = daoProvider.get().getFuOfflineListDao().queryBuilder();
        listQuery.a.a(FuOfflineListDao.Properties.ListType.a("flashcardList"),
                new z00.j_2[]{FuOfflineListDao.Properties.Flag.a(0)});
        fw.o_2 offlineLists = fw.o_2.y(listQuery.g())
                .B(new com.google.cloud.speech.v1.stub.c_2(0));

        FuFlashcardDao fuFlashcardDao = daoProvider.get().getFuFlashcardDao();
        FuFlashcardWordDao fuFlashcardWordDao = daoProvider.get().getFuFlashcardWordDao();
        fw.o_2 flashcards = fw.o_2.y(connections)
                .l(new MappingFunction(3), Functions.a())
                .B(new DaoMappingFunction(fuFlashcardDao, 3))
                .s(new FlashcardFilter(0))
                .B(new FlashcardWordMapper(lastSync, fuFlashcardWordDao));

        int bufferSize = ow.a_2.a;
        // Both sources are null-checked before merging so a failure names which source was
        // missing.
        if (offlineLists == null) {
            throw new NullPointerException("source1 is null");
        }
        if (flashcards == null) {
            throw new NullPointerException("source2 is null");
        }
        // Merges lists and flashcards with delayed errors, so one failing source does not drop the
        // other's items before they are collected into one list.
        fw.o_2 flashcardSync = fw.o_2.w(new fw.r_2[]{offlineLists, flashcards})
                .u(Functions.a, true, 2)
                .Q()
                .i(new JsonListMapper(gson, 0))
                .i(new com.google.cloud.speech.v1p1beta1.stub.c_2(0))
                .f(new FlashcardSyncMapper(this, lastSync, lastUserSync, 0));

        // Subscribes and observes on the same scheduler; the token fallback re-runs the
        // unscheduled flashcardSync pipeline.
        fw.o_2 sync = flashcardSync.N(dx.a_2.b()).D(dx.a_2.b());
        fw.o_2 fallback = fw.o_2.k(new ObservableSupplier(flashcardSync, 1));
        fw.o_2<AccessToken> tokenStream = getAccessToken();

        // Order matters: token errors are handled first, then generic retries, then the result
        // mapping; any remaining error is consumed and the stream ends with true.
        return sync.E(new AccessTokenErrorHandler(this, tokenStream, fallback))
                .H(new RetryHandler(FlashcardSync.class.getSimpleName()))
                .B(new SyncResultMapper(this, 2))
                .o(new SyncErrorConsumer(this, 2))
                .G(Boolean.TRUE);
    }

    @Override
    public final fw.o_2<Boolean> markFlashcardDone(long flashcardId, long wordId) {
        return fw.o_2.A(flashcardId).B(new FlashcardWordAdder(this, wordId));
    }

    /**
     * Builds the request twice so the token-refresh path has a fresh, unsubscribed stream to fall
     * back to.
     */
    public final fw.o_2<UserFlashcardResponse> fetchUserFlashcards(long lastSync) {
        fw.o_2<w10.d_2<UserFlashcardResponse>> sync = buildUserFlashcardSync(lastSync);
        fw.o_2<w10.d_2<UserFlashcardResponse>> fallback = buildUserFlashcardSync(lastSync);
        fw.o_2<AccessToken> tokenStream = getAccessToken();

        return sync
                .E(new AccessTokenErrorHandler(this, tokenStream, fallback))
                .H(new RetryHandler(FlashcardSync.class.getSimpleName()))
                .t(new CallbackDispatcher(this, 1));
    }

    /**
     * Combines added user flashcards ("FuUserFlashcard") and removed favorites
     * ("FuUserFlashcardRemoveFavorite") from the offline queue into one JSON request.
     */
    public final fw.o_2<w10.d_2<UserFlashcardResponse>> buildUserFlashcardSync (long lastSync)
    {
        final Gson gson = new Gson();

        z00.h_2 connectionQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        connectionQuery.a.a(FuOfflineConnectionDao.Properties.Type.a("FuUserFlashcard"), new z00.j_2[0]);
        List<FuOfflineConnection> connections = connectionQuery.g();

        z00.h_2 reviewedQuery = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        reviewedQuery.a.a(FuOfflineConnectionDao.Properties.Type.a("FuUserFlashcardRemoveFavorite"), new z00.j_2[0]);
        List<FuOfflineConnection> reviewedconnections = reviewedQuery.g();

        final FuUserFlashcardDao dao = daoProvider.get().getFuUserFlashcardDao();

        fw.o_2 o1 = fw.o_2.y(connections)
                .B(new MultiCaseMapper(dao, 0))
                .s(new ServiceAdapter(0))
                .B(new ModelMapper(0));

        fw.o_2 o2 = fw.o_2.y(reviewedconnections)
                .B(new ErrorHandler(dao,1))
                .s(new MultiFunctionAdapter(1))
                .B(new ResponseMapper2(1));

        fw.o_2<w10.d_2<UserFlashcardResponse>> sync = fw.o_2.C(o1, o2)
                .Q()
                .i(new JsonListMapper(gson, 1))
                .i(new com.google.cloud.speech.v1p1beta1.stub.c_2(1))
                .f(new CaptionMapper(this, lastSync, 1));

        return sync;
    }

    @Override
    public final fw.o_2 findFlashcards(long lastSync, String language) {
        return fw.o_2.A((FUser) daoProvider.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId()))
                .B(new FlashcardCreator(lastSync, this, language))
                .o(new ErrorLogger(0))
                .G(Boolean.FALSE);
    }

    @Override
    public final fw.o_2<List<VocabWord>> getFlashcards(long lastSync) {
        return fw.o_2.h(new VocabWordsOnSubscribe(this, lastSync))
                .Q()
                .o()
                .j(new ArrayList<>());
    }

    /**
     * Returns at least 1: null, zero or negative stored values are clamped so callers always get a
     * positive timestamp.
     */
    public final long getLastUserFlashcardSync() {
        Long lastSync = daoProvider.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId()).getLastUserFleshCardSync();
        if (lastSync == null || lastSync < 1) {
            lastSync = 1L;
        }
        return lastSync;
    }

    /**
     * insertOrReplace means queuing the same id again replaces the earlier entry.
     */
    public final void saveFlashcardOffline(long id) {
        FuOfflineConnection connection = new FuOfflineConnection();
        connection.setObjectId(String.valueOf(id));
        connection.setType("FuFlashcard");

        daoProvider.get().getFuOfflineConnectionDao().insertOrReplace(connection);
    }
}
