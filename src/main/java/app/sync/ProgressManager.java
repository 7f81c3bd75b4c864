package app.sync;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.ProgressResponseModel;

import app.api.ApiClient;
import app.callbacks.ApiAdapter;
import callbacks.ProgressSelector;
import content.ContentItem;
import course.CourseItemModel;
import app.dispatch.CallbackDispatcher;
import app.dispatch.CheatSessionMapper;
import app.dispatch.DispatchConsumer;
import app.dispatch.MappingFunction;
import events.ProgressLoadedEvent;
import app.callbacks2.DispatchCallback;
import app.mapping.TaskDispatcher;
import models.UserModel;
import reactive.RxBus;
import reactive.TagLogOperator;
import app.util.AppPreferences;
import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Provider;

/**
 * Syncs progress; the two queues hold items whose progress is still waiting on a database lookup
 * or an upload.
 */
public final class ProgressManager extends SyncInteractorBase {
    public Lazy<UserModel> remoteApi;
    public LinkedBlockingQueue pendingProgressQueue;
    public LinkedBlockingQueue pendingLogQueue;

    public ProgressManager(
            RxBus eventBus,
            ApiClient sessionManager,
            Provider<DaoSession> daoSession,
            Lazy<UserModel> apiService,
            Lazy<AccessTokenLoader> accessTokenLoader) {
        super(sessionManager, daoSession, accessTokenLoader, eventBus);

        this.remoteApi = apiService;
        this.pendingProgressQueue = new LinkedBlockingQueue<>();
        this.pendingLogQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Retrieves progress of certain amount of documents.
     *
     * @param ids input list of documents ids
     * @return list of progress objects
     */
    public final fw.o_2<List<FuProgress>> loadProgressFromDb(
            final List<Long> ids) {
        // The result falls back to an empty list via j, so callers receive a list rather than no
        // emission.
        return fw.o_2
                .A(ids)
                .N(dx.a_2.b())
                .D(dx.a_2.b())
                .t(new TaskDispatcher(this, 2))
                .s(new CheatSessionMapper(1))
                .Q()
                .o()
                .j(new ArrayList<>());
    }

    public final fw.o_2<Map<Long, Integer>> countProgressByIds(
            List<Long> ids) {
        return fw.o_2
                .A(ids)
                .B(new FluencyMapper(this, ids, 1))
                .t(new ValueMapper(0));
    }

    public final fw.o_2<Map<Long, Integer>> fetchCounts(List<Long> ids) {
        return remoteApi.get().getCounts(
                AppPreferences.getInstance().getActiveUserId(), ids)
                .N(dx.a_2.b())
                .j(new HashMap<Long, Integer>());
    }

    public final fw.o_2<List<FuProgress>> getProgressForContent(final long contentId) {
        List<Long> ids = Collections.singletonList(contentId);
        return loadProgressFromDb(ids)
            .s(new ProgressSelector(1))
            .O(fetchProgressByIds(ids));
    }

    public final fw.o_2<List<FuProgress>> fetchProgressByIds(final List<Long> ids) {
        fw.o_2 dataLoader;
        // With no ids or no stored token, an empty observable is returned and no request is sent.
        if (ids.isEmpty() || TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            dataLoader = fw.o_2.q();
        } else {
            dataLoader = fw.o_2.k(new ProgressByIdsCall(this, ids, 1));
        }

        final fw.o_2<AccessToken> tokenSource = getAccessToken();

        return dataLoader
                .E(new AccessTokenErrorHandler(this, tokenSource, dataLoader))
                .H(new TagLogOperator(ProgressManager.class.getSimpleName()))
                .N(dx.a_2.b())
                .D(dx.a_2.b())
                .B(new com.google.cloud.speech.v1.stub.c_2(2))
                .p(new ErrorHandler(this, 1));
    }

    public final fw.o_2<List<FuProgress>> fetchRemoteProgress(List<Long> ids) {
        fw.o_2 dataLoader;

        if (ids.isEmpty() || TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            dataLoader = fw.o_2.q();
        } else {
            dataLoader = fw.o_2.k(new RemoteProgressCall(this, ids));
        }

        final fw.o_2<AccessToken> tokenSource = getAccessToken();

        return dataLoader
                .N(dx.a_2.b())
                .E(new AccessTokenErrorHandler(this, tokenSource, dataLoader))
                .H(new TagLogOperator(ProgressManager.class.getSimpleName()))
                .D(dx.a_2.b())
                .B(new MappingFunction(4))
                .B(new DispatchConsumer(this, 4));
    }

    public final fw.o_2<ProgressResponseModel> fetchProgressResponse() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            return fw.o_2.q();
        }

        return fw.o_2.k(new SwitchedCallable(this, 0));
    }

    public final fw.o_2<Boolean> syncProgress() {
        final fw.o_2<ProgressResponseModel> progressLoader = fetchProgressResponse()
                .N(dx.a_2.b());
        final fw.o_2 observable = fw.o_2.k(new DeferredCall(this, 0));
        final fw.o_2<AccessToken> tokenSource = getAccessToken();

        return progressLoader
                .E(new AccessTokenErrorHandler(this, tokenSource, observable))
                .H(new TagLogOperator(ProgressManager.class.getSimpleName()))
                .B(new ModelMapper(2))
                .t(new ErrorHandler(this, 3))
                .t(new com.google.cloud.speech.v1p1beta1.stub.f_2(2))
                .Q()
                .o()
                .t(new DispatchFunction(this, 3))
                .o(new DispatchCallback(this, 1))
                .G(true);
    }

    /**
     * Drains the queue head-first; an item stays queued until its progress row exists, and each
     * hit recurses to the next item.
     */
    public final void processPendingProgress() {
        if (pendingProgressQueue.isEmpty()) {
            return;
        }

        ArrayList<Long> ids = new ArrayList<>();
        ContentItem content = (ContentItem) pendingProgressQueue.peek();

        if (content == null) return;

        // Flashcard items are looked up by the Flashcard column; all other types use Content.
        if (!content.type.equals("Flashcard")) {
            ids.add(content.itemId);
        }

        if (!pendingProgressQueue.isEmpty()) {

            u00.a_2 progressDao = daoProvider.get().getFuProgressDao();

            FuProgress progressFromDb;
            switch (content.type) {
                default:

                    z00.h_2 contentQuery = progressDao.queryBuilder();
                    contentQuery.a.a(FuProgressDao.Properties.Content.a(content.itemId), new z00.j_2[0]);
                    progressFromDb = (FuProgress) contentQuery.i();

                    break;
                case "Flashcard":

                    z00.h_2 flashcardQuery = progressDao.queryBuilder();
                    flashcardQuery.a.a(FuProgressDao.Properties.Flashcard.a(content.itemId), new z00.j_2[0]);
                    progressFromDb = (FuProgress) flashcardQuery.i();

                    break;
            }
            // Without a stored row the item is left at the head and processing stops, so later
            // items wait until this one resolves.
            if (progressFromDb != null) {
                z10.a_2.a("progressFromDb %s", progressFromDb.getPk());

                pendingProgressQueue.poll();
                eventBus.send(new ProgressLoadedEvent(Collections.singletonList(progressFromDb)));

                processPendingProgress();
            }
        }
    }

    /**
     * Only the head course is sent; it is peeked here, and MultiActionHandler presumably handles
     * the result.
     */
    public final void flushPendingLogs() {
        if (pendingLogQueue.isEmpty()) {
            return;
        }

        ArrayList<Long> ids = new ArrayList<>();
        CourseItemModel course = (CourseItemModel) pendingLogQueue.peek();

        if (course == null) return;

        ids.add(course.id);

        sendProgressBatch(ids)
                .D(iw.a_2.a())
                .N(dx.a_2.b())
                .K(new MultiActionHandler(this, 2),
                        new com.google.cloud.speech.v1.stub.b_2(0));
    }

    /**
     * Local results fall back to an empty list, after which the remote progress for the same ids
     * is used as the alternative.
     */
    public final fw.o_2 sendProgressBatch(ArrayList ids) {
        return fw.o_2.A(ids)
                .N(dx.a_2.b())
                .t(new CallbackDispatcher(this, 2))
                .s(new ApiAdapter(1))
                .Q()
                .o()
                .j(new ArrayList<>())
                .s(new com.google.cloud.speech.v1.stub.a_2(1))
                .O(fetchRemoteProgress(ids));
    }
}
