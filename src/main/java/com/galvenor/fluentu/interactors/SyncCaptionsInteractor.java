/*
 * Coordinates caption loading for content items with RxJava, combining greenDAO queries on the
 * FCaption table with a deferred request stream. The constructor hooks each instance into the
 * RxBus at once, so bus events are handled from creation on. Local reads pick captions either by
 * content id or by primary key, and fetchCaptionsByIds pairs such a read with the request built by
 * createCaptionRequestObservable. subscribeToCaptionSync keeps at most one sync pipeline live per
 * instance, runs its work on the io scheduler and delivers results on the Android main thread.
 * captionsById keeps its contents between syncs until resetCaptionsState clears it.
 */
package com.galvenor.fluentu.interactors;

import app.api.ApiClient;

import app.audio.ActionDispatcher;

import app.callbacks2.DispatchCallback;

import app.db.schema.TaskDispatcher;

import app.dispatch.CallbackDispatcher;
import app.dispatch.MappingFunction;

import app.handlers.ComposedHandler;

import app.streak.RxCallbacks;

import app.sync.DispatchAdapter;
import app.sync.CaptionSyncMapper;
import app.sync.DispatchingCallback;
import app.sync.ErrorHandler;
import app.sync.ListCallable;
import app.sync.MultiActionHandler;
import app.sync.ResultDispatcher;
import app.sync.SyncInteractorBase;

import audio.AudioStore;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.net.models.CaptionListModel;

import com.google.cloud.speech.v1p1beta1.stub.f_2;

import dagger.Lazy;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import logging.Logger2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public final class SyncCaptionsInteractor extends SyncInteractorBase {
  public AudioStore captionRepository;
  /**
   * Raw map created empty in the constructor and emptied by resetCaptionsState, so its contents
   * carry over from one sync call to the next.
   */
  public HashMap captionsById;
  /**
   * Null until the first subscribeToCaptionSync call; each later call disposes the previous
   * observer if still live and replaces it.
   */
  public LambdaObserver captionSyncObserver;

  public enum ContentCaptionSyncState {
    NONE, DOWNLOADED, SAVED, COMPLETE, ERROR
  }

  /**
   * Mutable pair of a content id and its sync state; the constructor starts the state at NONE, and
   * both fields are public for direct update.
   */
  public static final class CaptionSyncEntry {
    public long contentId;
    public ContentCaptionSyncState syncState;

    public CaptionSyncEntry(long contentId) {
      this.contentId = contentId;
      syncState = ContentCaptionSyncState.NONE;
    }
  }

  public SyncCaptionsInteractor(ApiClient apiClient,
                                Provider daoSessionProvider,
                                Lazy localRepositoryLazy,
                                RxBus rxBus,
                                AudioStore captionRepository) {
    super(apiClient, daoSessionProvider, localRepositoryLazy, rxBus);
    this.captionRepository = captionRepository;
    captionsById = new HashMap<>();

    // forEach subscribes immediately, so bus events reach this instance from construction on; the
    // filter drops any event its predicate rejects before map and the TaskDispatcher see it.
    rxBus.toObservable().filter(new DispatchAdapter(2))
        .map(new RxCallbacks(4))
        .forEach(new TaskDispatcher(0, this, rxBus));
  }

  /**
   * Forgets the sync state of every content, so the next sync of each starts again from NONE.
   */
  public final void resetCaptionsState() {
    captionsById.clear();
  }

  public static List mapServerCaptionsToModel(CaptionListModel captionListModel,
                                              List fCaptions) {
    // fCaptions must not be null, since its size is read for this log line.
    Logger2.debug(
        "mapServerCaptionToModelCaption() called with: ]"
            + ", fCaptions.size = ["
            + fCaptions.size()
            + "]");

    // map and toList keep the order of getCaptions(), and blockingFirst waits on the calling
    // thread for that single list; getCaptions() must not be null, because fromIterable rejects a
    // null source.
    final List result = (List) Observable.fromIterable(captionListModel.getCaptions())
        .map(new CallbackDispatcher(fCaptions, 0))
        .toList()
        .toObservable()
        .blockingFirst();

    return result;
  }

  public static Observable buildWordMappingObservable(CaptionListModel captionListModel) {
    Logger2.debug(
        "createObserverMapServerModelWordToDatabaseMode() called with: captionListModel = ["
            + captionListModel
            + "]");
    // Only assembles the chain, so nothing runs until a subscriber arrives; flatMap may interleave
    // the inner results of different captions, unlike concatMap.
    final Observable observable =
        Observable.fromIterable(captionListModel.getCaptions())
            .map(new MappingFunction(6))
            .flatMap(new ActionDispatcher(3));

    return observable;
  }

  public final List<FCaption> getContentCaptions(final List<Long> contentID) {
    Logger2.debug("getContentCaption() called with: contentID = [" + contentID + "]");

    final QueryBuilder<FCaption> queryBuilder =
        daoProvider.get().getFCaptionDao().queryBuilder();
    // Both conditions must hold: ids [5, 7] return the captions of contents 5 and 7 whose
    // AreWordsDownl is 1 and skip those with any other value.
    queryBuilder.where(
        FCaptionDao.Properties.Content.in(contentID), FCaptionDao.Properties.AreWordsDownl.eq(1));
    final List<FCaption> captions = queryBuilder.list();
    // Callers always get a list, empty in place of a null query result.
    return captions == null ? new ArrayList<FCaption>() : captions;
  }

  /**
   * Null or empty ids short-circuit with no database query and no network request; an empty list
   * is emitted unchanged, and null as an empty list.
   */
  public final Observable<List<Long>> fetchCaptionsByIds(List<Long> ids) {
    if (ids == null || ids.isEmpty()) {
      return Observable.just(ids == null ? new ArrayList<Long>() : ids);
    }

    // This query runs on the calling thread when the method is called, not when the returned
    // Observable is subscribed, while the request itself stays deferred.
    final QueryBuilder<FCaption> queryBuilder =
        daoProvider.get().getFCaptionDao().queryBuilder();

    queryBuilder.where(FCaptionDao.Properties.Pk.in(ids));
    final List<FCaption> fCaptions = queryBuilder.list();

    // The local captions, or an empty list, travel with the original ids into the mapper applied
    // to each CaptionListModel the request emits.
    return createCaptionRequestObservable(ids).map(
        new CaptionSyncMapper(this, fCaptions == null ? new ArrayList<FCaption>() : fCaptions, ids, 0));
  }

  /**
   * defer builds the request Observable on subscription and subscribes to it, so its captions go
   * downstream.
   */
  public final Observable<CaptionListModel> createCaptionRequestObservable(final List<Long> ids) {
    Logger2.debug("createObserverRequestCaptions() called with: ids = [" + ids + "]");

    // The callable runs again for every subscriber, so two subscriptions build two separate
    // request Observables and nothing is built before the first.
    return Observable.defer(new ListCallable(1, this, ids));
  }

  public final void subscribeToCaptionSync(final List<Long> contentIds) {
    // A sync that is still running is dropped before a new one starts
    if (captionSyncObserver != null && !captionSyncObserver.isDisposed()) {
      Logger2.debug("executeLoadCaptions: ");
      LambdaObserver observer = captionSyncObserver;
      // Disposing cancels the old chain upstream, so its handlers stop receiving items before
      // captionSyncObserver is overwritten below.
      DisposableHelper.dispose(observer);
    }

    Logger2.debug(
        "getSubscribeToCaptionSync() called with:  "
            + contentIds);

    // contentIds must not be null, as fromIterable rejects it before the field is reassigned. Ids
    // pass one at a time through filter, map and doOnNext, which acts on each item and passes it
    // on unchanged; concatMap finishes each id's stream before starting the next, while flatMap
    // may merge its results out of order. Upstream errors are replaced by the DispatchingCallback
    // fallback stream. subscribeOn(io) runs the chain from fromIterable on an io thread, and
    // observeOn delivers both handlers on the main thread. The cast relies on subscribe with two
    // consumers returning a LambdaObserver.
    captionSyncObserver = (LambdaObserver) Observable.fromIterable(contentIds)
        .filter(new ComposedHandler(this, 0))
        .map(new f_2(3))
        .doOnNext(new ResultDispatcher(this, 1))
        .concatMap(new DispatchCallback(this, 2))
        .flatMap(new CallbackDispatcher(this, 3))
        .onErrorResumeNext(new DispatchingCallback(this, 5))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandler(this, 2), new MultiActionHandler(this, 3));
  }
}
