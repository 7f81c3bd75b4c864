/*
 * Combines several Rx subscriber callbacks into one Consumer, using kind to decide how to cast the
 * stored target and argument and what to do with the emitted value. Kind 0 reacts to a caption
 * sync event for an audio player presenter. Kind 1 starts caption sync and queue display for a
 * course download. Kind 2 passes an access token to the login presenter. Any other kind opens a
 * list item when the emitted Boolean is true. Target and argument must match the casts for their
 * kind, or accept throws ClassCastException.
 */
package app.audio;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.ui.login_flow.LoginPresenterImpl;

import app.browse.view.CourseDownloadTask;
import app.browse.view.ErrorHandlerConsumer;
import app.browse.view.ListResultConsumer;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import app.content2.ContentMapper;
import app.items.ItemListPresenterImpl;
import app.items.model.ListItem;
import app.mapping.RxDispatcher;
import app.mapping.SwitchedFunctionAdapter;
import app.mapping.TaskDispatcher;
import app.streak.ActionDispatcher;
import app.sync.CallbackDispatcher;
import app.sync.CaptionSyncFunction2;
import app.sync.SwitchingCallback;
import app.sync.SyncTaskHandler;
import app.sync.ValueMapper;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchConsumer implements Consumer
{
    public final Object argument;
    public final int kind;
    public final Object target;
    
    public DispatchConsumer(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                final ItemListPresenterImpl itemListPresenterImpl = (ItemListPresenterImpl)this.target;
                final ListItem listItem = (ListItem)this.argument;
                final Boolean result = (Boolean)o;
                // The item opens only on true; false is dropped silently, and a null Boolean would
                // fail on unboxing.
                if (result) {
                    itemListPresenterImpl.view.openItem(listItem);
                    return;
                }
                return;
            }
            case 2: {
                final LoginPresenterImpl loginPresenterImpl = (LoginPresenterImpl)this.target;
                final AccessToken accessToken = (AccessToken)this.argument;
                loginPresenterImpl.handleAccessToken(accessToken);
                return;
            }
            case 1: {
                final CourseDownloadTask courseDownloadTask = (CourseDownloadTask)this.target;
                final List list = (List)this.argument;
                final Map map = (Map)o;
                // Stores a ConcurrentHashMap copy of the emitted map instead of the emitted map
                // itself; such a copy rejects null keys or values.
                courseDownloadTask.offlineItems = new ConcurrentHashMap<>(map);
                final LambdaObserver subscription = courseDownloadTask.syncSubscription;
                // Any still-running sync is disposed before a new one starts, so at most one sync
                // subscription per task delivers results.
                if (subscription != null && !subscription.isDisposed()) {
                    final LambdaObserver current = courseDownloadTask.syncSubscription;
                    DisposableHelper.dispose(current);
                }
                final SyncCaptionsInteractor syncInteractor = courseDownloadTask.syncCaptionsInteractor;
                final List<FCaption> contentCaptions = syncInteractor.getContentCaptions(list);
                Observable observable;
                // When there are captions to sync, their primary keys are requested and the reply
                // is mapped through CaptionSyncFunction2 with the captions and the list. When
                // there are none, the list is emitted unchanged so the rest of the chain still
                // runs.
                if (!contentCaptions.isEmpty()) {
                    final ArrayList<Long> captionIds = new ArrayList<Long>();
                    final Iterator<FCaption> iterator = contentCaptions.iterator();
                    while (iterator.hasNext()) {
                        captionIds.add(iterator.next().getPk());
                    }
                    observable = syncInteractor.createCaptionRequestObservable(captionIds).map(new CaptionSyncFunction2(syncInteractor, contentCaptions, list));
                }
                else {
                    observable = Observable.just(list);
                }
                // Network work runs on the io scheduler and results arrive on the main thread; the
                // LambdaObserver stored here is the one the next call disposes.
                courseDownloadTask.syncSubscription = (LambdaObserver) observable.subscribeOn(Schedulers.io()).flatMap(new RxDispatcher(courseDownloadTask, 4)).doOnNext(new ActionDispatcher(courseDownloadTask, 4)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListResultConsumer(courseDownloadTask, 0), new ErrorHandlerConsumer(courseDownloadTask, 1));
                // Queue states are built and shown right away, without waiting for the sync just
                // subscribed.
                final ArrayList buildCaptionList = courseDownloadTask.buildQueueStates();
                courseDownloadTask.view.showQueue(buildCaptionList);
                courseDownloadTask.loadItemProgress(buildCaptionList);
                return;
            }
            case 0: {
                final CaptionsPlaybackPresenter audioPresenter = (CaptionsPlaybackPresenter)this.target;
                final DaoSession daoSession = (DaoSession)this.argument;
                final CaptionsSyncEvent event = (CaptionsSyncEvent)o;
                final SyncCaptionsInteractor.CaptionSyncEntry entry = event.getCaptionStateSyncObject();
                // Events for other content are ignored, so only the presenter's current contentId
                // reacts.
                if (entry.contentId != audioPresenter.contentId) {
                    return;
                }
                if (entry.syncState == SyncCaptionsInteractor.ContentCaptionSyncState.COMPLETE) {
                    // On completion, playback stops and startTime is reset to -1 before captions
                    // reload.
                    audioPresenter.view.stopPlayback();
                    audioPresenter.startTime = -1.0f;
                    // A positive captionId reloads just that caption and feeds its words through
                    // CaptionWordsConsumer kind 1 into the time index. Otherwise every caption for
                    // the content is loaded, collected into one list and handed to TaskDispatcher
                    // on the main thread.
                    if (audioPresenter.captionId > 0L) {
                        audioPresenter.loadObserver = (LambdaObserver) Observable.just(audioPresenter.caption).doOnNext(new SwitchedFunctionAdapter(1)).map(new ValueMapper(3)).doOnNext(new ActionDispatcher(daoSession, 3)).doOnNext(new CaptionWordsConsumer(audioPresenter, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(audioPresenter, 1));
                    }
                    else {
                        audioPresenter.loadObserver = (LambdaObserver) Observable.just(event.getCaptionStateSyncObject().contentId).map(new DispatchFunction(0, daoSession, event)).flatMap(new SyncTaskHandler(audioPresenter, 7)).doOnNext(new com.google.cloud.speech.v1p1beta1.stub.c_2(0)).map(new ContentMapper(4)).doOnNext(new app.dispatch.DispatchConsumer(daoSession, 3)).toList().toObservable().doOnNext(new SwitchingCallback(audioPresenter, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskDispatcher(audioPresenter, 5));
                    }
                }
                else if (entry.contentId == audioPresenter.contentId) {
                    // Any sync state other than COMPLETE only hides the loading indicator.
                    audioPresenter.view.hideLoading();
                }
                return;
            }
        }
    }
}
