package app.sync;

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
import lists.ItemFlattener;
import app.mapping.TaskDispatcher;
import data.api.VocabCacheRepository;
import rxutil.RxBus;
import rxutil.SyncLogTag;
import app.study.DialogWordsState;
import app.util.AppPreferences;

/**
 * Every sync and lookup below runs against the user whose id AppPreferences reports as active at
 * call time.
 */
public final class VocabSyncRepository extends SyncInteractorBase implements VocabCacheRepository {

    /**
     * Builds a pending-upload record for a vocab item. The date is kept in whole seconds, so
     * 1700000000123 ms is stored as 1700000000. The type tag "FuVocab" is what
     * getVocabModelsToSync filters on.
     */
    public static FuOfflineConnection createVocabConnection(long id) {
        z10.a_2.g("createOfflineModel " + id + " type FuVocab");
        FuOfflineConnection model = new FuOfflineConnection();
        model.setDate(System.currentTimeMillis() / 1000);
        model.setObjectId(String.valueOf(id));
        model.setType("FuVocab");
        return model;
    }

    /**
     * Builds the same record as createVocabConnection; only the log call differs.
     */
    public static FuOfflineConnection createVocabConnectionLogged(long id) {
        z10.a_2.g("createOfflineModel %s", id);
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
     * The models go out as JSON and then Base64 (URL-safe, one line, no '=' padding), so the
     * payload can travel as a text parameter. If UTF-8 encoding fails, the plain JSON is sent
     * instead. The request is deferred until subscription.
     */
    public final fw.o_2<v10.u_2<SyncVocabModel>> buildVocabSyncObservable(long date, List<VocabModel> models) {
        String json = new Gson().toJson(models);
        z10.a_2.a("getVocabObservable: %s", json);
        try {
            json = Base64.encodeToString(json.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            z10.a_2.c(e);
        }
        return fw.o_2.k(new SyncRequestCallable(this, date, json, 2));
    }

    @Override
    public final fw.o_2<Boolean> saveVocab(long id) {
        return fw.o_2.A(id)
                .B(new VocabKnownPredicate(this, id));
    }

    /**
     * The server date string is parsed with Date(String) and stored in seconds on the active user.
     * An unparseable string throws IllegalArgumentException. Without a user row nothing is saved.
     */
    public final void saveLastVocabSyncDate(String date) {
        z10.a_2.a("saveLastVocabSyncDate() called with: date = [" + date + "]");
        Date dateSent = new Date(date);
        z10.a_2.a("saveLastVocabSyncDate: date in seconds %s", dateSent.getTime() / 1000);
        FUserDao dao = daoProvider.get().getFUserDao();
        FUser user = dao.load((long) AppPreferences.getInstance().getActiveUserId());
        if (user != null) {
            user.setLastVocSync(dateSent.getTime() / 1000);
            dao.update(user);
        }
    }

    /**
     * Returns true unless the hidden subtitle list holds exactly "Traditional Chinese".
     */
    public final boolean isNotTraditionalChinese() {
        boolean contains = AppPreferences.getInstance().getHiddenSubtitleList().contains("Traditional Chinese");
        return !contains;
    }

    @Override
    public final fw.o_2<Boolean> isOnline() {

        FUser user = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // lastSync stays 0 when there is no user or the stored value is null or not positive, so
        // the request starts from zero.
        long lastSync = 0l;
        if (user != null) {
            if (user.getLastVocSync() != null && user.getLastVocSync() > 0l) {
                lastSync = user.getLastVocSync();
            }
        }
        long lastSyncDelta = System.currentTimeMillis() / 100 - lastSync;
        // A delta of at most 2 returns true at once, with no request and no upload.
        if (lastSyncDelta <= 2) {

            return fw.o_2.A(Boolean.TRUE);
        }
        // Pending vocab is collected before the request is built, so it is read once per sync.
        List<VocabModel> models = getVocabModelsToSync();

        fw.o_2<v10.u_2<SyncVocabModel>> vocabObservable = buildVocabSyncObservable(lastSync, models)
                .N(dx.a_2.b())
                .D(dx.a_2.b());

        fw.o_2 fallbackObservable = fw.o_2
                .k(new DefinitionLoader2(this, lastSync, 1));

        fw.o_2<AccessToken> accessToken = getAccessToken();

        // On error the token observable and the fallback request are handed to
        // AccessTokenErrorHandler.
        return vocabObservable
                .E(new AccessTokenErrorHandler(this, accessToken, fallbackObservable))
                .B(new MultiCaseMapper(this, 2))
                .H(new SyncLogTag(VocabSyncRepository.class.getSimpleName()))
                .t(new SyncTaskHandler(this, 6))
                .o(new ErrorHandler2(this, 6))
                .G(Boolean.TRUE);
    }

    @Override
    public final fw.o_2<List<VocabWord>> getCachedVocab() {

        return fw.o_2.h(
                new CallbackDispatcher(this, 0))
                .Q()
                .o()
                .j(new ArrayList<VocabWord>())
                .o(new com.google.cloud.speech.v1.stub.b_2(2));
    }

    @Override
    public final fw.a_2 openVocabSession(long id) {
        // The user id is captured once, so the lookup uses the user who was active when the
        // session opened.
        final int userId = AppPreferences.getInstance().getActiveUserId();

        fw.k_2 wrappedStub = fw.u_2.h(id)
                .n(dx.a_2.b())
                .i(new VocabLookupFunction(this, id, userId))
                .e(new ActionDispatcher(1))
                .b(new DispatchConsumer(this, 2));

        fw.u_2 model = RxJavaPlugins.onAssembly(new tw.g_2(wrappedStub));

        return RxJavaPlugins.onAssembly(new rw.f_2(model))
                .f(iw.a_2.a());

    }

    @Override
    public final fw.o_2<Boolean> removeVocab(long id) {
        return fw.o_2.A(id)
                .t(new VocabProgressFunction(this, 0, id));
    }

    @Override
    public final fw.o_2<Boolean> markVocab(long id) {
        return fw.o_2.A(id)
                .B(new VocabStateMapper(this, 0, id));
    }

    @Override
    public final fw.o_2<Boolean> updateVocab(long id) {

        return fw.o_2.A(id)
                .t(new VocabUpdateFunction(this, id));

    }

    @Override
    public final fw.o_2<List<VocabWord>> loadCachedVocab() {
        return fw.o_2.h(
                new VocabWordLoader(this))
                .Q()
                .o()
                .j(new ArrayList<VocabWord>())
                .o(new ErrorConsumer(0));
    }

    @Override
    public final fw.o_2<List<VocabWord>> filterVocab(List<DialogWordsState> dialogWordsStates) {
        return fw.o_2.y(dialogWordsStates)
                .s(new ItemFlattener(1))
                .t(new com.google.cloud.speech.v1p1beta1.stub.c_2(6))
                .Q()
                .o()
                .t(new TaskDispatcher(this, 5));
    }

    /**
     * Loads every offline connection of type "FuVocab" and maps each one to a model through
     * FuVocabDao. An empty table gives an empty list.
     */
    public final List<VocabModel> getVocabModelsToSync() {

        z00.h_2 queryBuilder = daoProvider
                .get()
                .getFuOfflineConnectionDao().queryBuilder();

        z00.j_2.b_2 condition = FuOfflineConnectionDao
                .Properties.Type.a("FuVocab");

        queryBuilder.a.a(condition, new z00.j_2[0]);

        List list = queryBuilder.g();

        z10.a_2.g("getVocabModelsToSync found list size = %s", list.size());

        FuVocabDao fuVocabDao = daoProvider.get().getFuVocabDao();

        return (List) fw.o_2.y(list)
                .B(new DispatchCallback(fuVocabDao, 5))
                .s(new com.google.cloud.speech.v1p1beta1.stub.e_2(1))
                .O(fw.o_2.q())
                .B(new ActionMapper(5))
                .Q()
                .o()
                .e();
    }
}
