/*
 * Loads and syncs FuProgress rows by course or content. Lookups read the local table first and
 * fall back to network calls wrapped in AccessTokenErrorHandler and RetryWithDelay. Those network
 * calls become empty observables when there are no ids or no stored access token. Two blocking
 * queues hold work waiting on progress: processPendingProgress drains the content queue as rows
 * appear and posts ProgressLoadedEvent, and flushPendingLogs sends a batch for the head course.
 * syncProgress turns every failure into an emitted true.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.ProgressResponseModel;

import app.api.ApiClient;
import app.callbacks.ApiAdapter;
import com.galvenor.fluentu.model.explore.ContentItem;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import app.dispatch.CallbackDispatcher;
import app.dispatch.CheatSessionMapper;
import app.dispatch.DispatchConsumer;
import app.dispatch.MappingFunction;
import events.ProgressLoadedEvent;
import app.callbacks2.DispatchCallback;
import app.mapping.TaskDispatcher;
import app.stats.UserModel;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.util.AppPreferences;
import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Provider;

public final class ProgressManager extends SyncInteractorBase {
    public Lazy<UserModel> remoteApi;
    /**
     * Holds ContentItem objects for processPendingProgress. It is created without a capacity, so
     * it is bounded only by Integer.MAX_VALUE.
     */
    public LinkedBlockingQueue pendingProgressQueue;
    /**
     * Holds CourseItemModel objects. flushPendingLogs only peeks at its head.
     */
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
    public final Observable<List<FuProgress>> loadProgressFromDb(
            final List<Long> ids) {
        // toList gathers the rows that pass CheatSessionMapper into one list, which is empty when
        // none pass. A successful run therefore emits exactly one list.
        return Observable
                .just(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new TaskDispatcher(this, 2))
                .filter(new CheatSessionMapper(1))
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>());
    }

    /**
     * No subscribeOn is applied, so FluencyMapper runs on the thread that subscribes.
     */
    public final Observable<Map<Long, Integer>> countProgressByIds(
            List<Long> ids) {
        return Observable
                .just(ids)
                .map(new FluencyMapper(this, ids, 1))
                .flatMap(new ValueMapper(0));
    }

    /**
     * Remote card counts for the active user. An empty map is emitted if the request completes
     * with no value.
     */
    public final Observable<Map<Long, Integer>> fetchCounts(List<Long> ids) {
        return remoteApi.get().getCardCounts(
                AppPreferences.getInstance().getActiveUserId(), ids)
                .subscribeOn(Schedulers.io())
                .defaultIfEmpty(new HashMap<Long, Integer>());
    }

    /**
     * Course progress rows for the course ids: stored rows first, and the network only when none
     * is stored.
     */
    public final Observable<List<FuProgress>> loadProgress(final List<Long> ids) {
        // fetchRemoteProgress is called while this chain is assembled, so its token and empty-ids
        // checks use the state at this call. That network observable exists even when stored rows
        // are found, but it is subscribed only when the query returns no rows.
        return Observable
                .fromCallable(() -> daoProvider.get().getFuProgressDao().queryBuilder()
                        .where(FuProgressDao.Properties.Course.in(ids)).list())
                .subscribeOn(Schedulers.io())
                .filter(list -> !list.isEmpty())
                .switchIfEmpty(fetchRemoteProgress(ids));
    }

    /**
     * Since loadProgressFromDb always emits one list on success, the network path runs only when
     * that list is empty.
     */
    public final Observable<List<FuProgress>> getProgressForContent(final long contentId) {
        List<Long> ids = Collections.singletonList(contentId);
        return loadProgressFromDb(ids)
            .filter(list -> !list.isEmpty())
            .switchIfEmpty(fetchProgressByIds(ids));
    }

    public final Observable<List<FuProgress>> fetchProgressByIds(final List<Long> ids) {
        Observable dataLoader;
        // Checked when the method is called, not on subscription. An empty id list or empty token
        // yields an observable that completes with no items.
        if (ids.isEmpty() || TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            dataLoader = Observable.empty();
        } else {
            dataLoader = Observable.defer(new ProgressByIdsCall(this, ids, 1));
        }

        final Observable<AccessToken> tokenSource = getAccessToken();

        // The same dataLoader is both the source and the replacement handed to
        // AccessTokenErrorHandler. Because it is deferred, each subscription, retries included,
        // calls ProgressByIdsCall again.
        return dataLoader
                .onErrorResumeNext(new AccessTokenErrorHandler(this, tokenSource, dataLoader))
                .retryWhen(new RetryWithDelay(3, 2000, ProgressManager.class.getSimpleName()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new com.google.cloud.speech.v1.stub.c_2(2))
                .doOnNext(new ErrorHandler(this, 1));
    }

    public final Observable<List<FuProgress>> fetchRemoteProgress(List<Long> ids) {
        Observable dataLoader;

        if (ids.isEmpty() || TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            dataLoader = Observable.empty();
        } else {
            dataLoader = Observable.defer(new RemoteProgressCall(this, ids));
        }

        final Observable<AccessToken> tokenSource = getAccessToken();

        // Here subscribeOn comes before the error handling; either position moves the source
        // subscription to an io thread. DispatchConsumer maps the output of MappingFunction to the
        // emitted list.
        return dataLoader
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new AccessTokenErrorHandler(this, tokenSource, dataLoader))
                .retryWhen(new RetryWithDelay(3, 2000, ProgressManager.class.getSimpleName()))
                .observeOn(Schedulers.io())
                .map(new MappingFunction(4))
                .map(new DispatchConsumer(this, 4));
    }

    /**
     * With no stored token, subscribers receive an empty observable. Otherwise SwitchedCallable
     * runs only when the result is subscribed.
     */
    public final Observable<ProgressResponseModel> fetchProgressResponse() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            return Observable.empty();
        }

        return Observable.defer(new SwitchedCallable(this, 0));
    }

    /**
     * fetchProgressResponse runs immediately, so a missing token leaves progressLoader empty.
     * toList then still emits an empty list, which reaches DispatchFunction. DeferredCall is the
     * replacement source for token errors. Any failure, once DispatchCallback has seen it, becomes
     * true.
     */
    public final Observable<Boolean> syncProgress() {
        final Observable<ProgressResponseModel> progressLoader = fetchProgressResponse()
                .subscribeOn(Schedulers.io());
        final Observable observable = Observable.defer(new DeferredCall(this, 0));
        final Observable<AccessToken> tokenSource = getAccessToken();

        return progressLoader
                .onErrorResumeNext(new AccessTokenErrorHandler(this, tokenSource, observable))
                .retryWhen(new RetryWithDelay(3, 2000, ProgressManager.class.getSimpleName()))
                .map(new ModelMapper(2))
                .flatMap(new ErrorHandler(this, 3))
                .flatMap(new com.google.cloud.speech.v1p1beta1.stub.f_2(2))
                .toList()
                .toObservable()
                .flatMap(new DispatchFunction(this, 3))
                .doOnError(new DispatchCallback(this, 1))
                .onErrorReturnItem(true);
    }

    /**
     * Resolves queued items in order and stops at the first item with no stored row. The head is
     * only peeked; once its row is found it is removed and posted, then the method recurses, so
     * stack depth grows with each resolved item. Example: if A has a row, B has none and C
     * follows, A is removed and posted while B stays at the head with C behind it.
     */
    public final void processPendingProgress() {
        if (pendingProgressQueue.isEmpty()) {
            return;
        }

        ArrayList<Long> ids = new ArrayList<>();
        ContentItem content = (ContentItem) pendingProgressQueue.peek();

        // peek returns null when the queue is empty, which can happen if another thread drained it
        // after the isEmpty check.
        if (content == null) return;

        if (!content.getType().equals("Flashcard")) {
            ids.add(content.getItemId());
        }

        if (!pendingProgressQueue.isEmpty()) {

            AbstractDao progressDao = daoProvider.get().getFuProgressDao();

            FuProgress progressFromDb;
            // Case order does not matter in a String switch. "Flashcard" items match on the
            // Flashcard column and every other type on the Content column. A null type throws
            // NullPointerException, and unique() expects at most one matching row.
            switch (content.getType()) {
                default:

                    QueryBuilder contentQuery = progressDao.queryBuilder();
                    contentQuery.where(FuProgressDao.Properties.Content.eq(content.getItemId()), new WhereCondition[0]);
                    progressFromDb = (FuProgress) contentQuery.unique();

                    break;
                case "Flashcard":

                    QueryBuilder flashcardQuery = progressDao.queryBuilder();
                    flashcardQuery.where(FuProgressDao.Properties.Flashcard.eq(content.getItemId()), new WhereCondition[0]);
                    progressFromDb = (FuProgress) flashcardQuery.unique();

                    break;
            }
            // With no row, the item stays at the head and nothing is posted. A later call checks
            // it again.
            if (progressFromDb != null) {
                Timber.d("progressFromDb %s", progressFromDb.getPk());

                pendingProgressQueue.poll();
                eventBus.send(new ProgressLoadedEvent(Collections.singletonList(progressFromDb)));

                processPendingProgress();
            }
        }
    }

    /**
     * The head course is only peeked, not removed, here. Results are observed on the Android main
     * thread and go to MultiActionHandler; errors go to the second consumer.
     */
    public final void flushPendingLogs() {
        if (pendingLogQueue.isEmpty()) {
            return;
        }

        ArrayList<Long> ids = new ArrayList<>();
        CourseItemModel course = (CourseItemModel) pendingLogQueue.peek();

        if (course == null) return;

        ids.add(course.getId());

        sendProgressBatch(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MultiActionHandler(this, 2),
                        new com.google.cloud.speech.v1p1beta1.stub.c_2(2));
    }

    /**
     * fetchRemoteProgress(ids) is built when this method is called. It is subscribed only when
     * FunctionAdapter filters out the list gathered from CallbackDispatcher and ApiAdapter.
     */
    public final Observable sendProgressBatch(ArrayList ids) {
        return Observable.just(ids)
                .subscribeOn(Schedulers.io())
                .flatMap(new CallbackDispatcher(this, 2))
                .filter(new ApiAdapter(1))
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>())
                .filter(new app.callbacks.FunctionAdapter(5))
                .switchIfEmpty(fetchRemoteProgress(ids));
    }
}
