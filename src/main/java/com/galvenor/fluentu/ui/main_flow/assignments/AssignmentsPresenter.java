/*
 * Shows the active user's assignments in a bound view. bindView stores the view and subscribes to
 * the event bus, which forwards progress events to the view on the main thread. loadData sets the
 * free-plan flag, then queries assignments on an IO thread and caches the result, which
 * getAudiosIds later filters. loadProgress hands items to the progress interactor. loadData uses
 * the view without a null check, so it needs a prior bindView. unbindView clears the view and
 * disposes both subscriptions.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.ContentProgressEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AssignmentsPresenter implements IAssignmentsPresenter {

    private IAssignmentsInteractor interactor;
    private IAssignmentsView view;
    /**
     * Query subscription from loadData; it is disposed before each new query and on unbind, so a
     * stale result cannot reach the view.
     */
    private Disposable disposable;
    /**
     * Last list delivered by loadData; null until the first successful query and left unchanged
     * when a query fails.
     */
    private List<AssignmentModel> assignmentModels;

    private DaoSession daoSession;
    private ProgressInteractor progressInteractor;

    private RxBus rxBus;

    private IAccessCheckInteractor accessCheckInteractor;
    private SharedHelper sharedHelper;
    /**
     * Event-bus subscription created in bindView and disposed in unbindView.
     */
    private Disposable subscription;

    @Inject
    public AssignmentsPresenter(IAssignmentsInteractor interactor, DaoSession daoSession,
                                ProgressInteractor progressInteractor, RxBus rxBus,
                                IAccessCheckInteractor accessCheckInteractor, SharedHelper sharedHelper) {
        this.interactor = interactor;
        this.daoSession = daoSession;
        this.progressInteractor = progressInteractor;
        this.accessCheckInteractor = accessCheckInteractor;
        this.sharedHelper = sharedHelper;
        this.rxBus = rxBus;
    }

    private void initBus() {
        subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Events arriving after unbindView are dropped, and only ContentProgressEvent
                    // instances reach the view; other bus events are ignored.
                    if (view != null){
                        if (event instanceof ContentProgressEvent){
                            view.updateItemProgress((ContentProgressEvent) event);
                        }
                    }
                });
    }

    @Override
    public void bindView(IAssignmentsView view) {
        this.view = view;
        initBus();
    }

    @Override
    public void unbindView() {
        this.view = null;
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }

    @Override
    public void loadData() {
        // The active user id is cast to long for the DAO key; if no stored user matches, the plan
        // flag is not set.
        FUser user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            view.setFreeUserPlan(accessCheckInteractor.isFreePlan(user));
        }
        // Disposing any in-flight query first means only the latest loadData call can deliver to
        // the view.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = interactor.queryUserAssignments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignmentModels -> {
                    this.assignmentModels = assignmentModels;
                    view.showAssignments(assignmentModels);
                }, throwable -> {
                    // On failure the view receives an empty list instead of an error, while the
                    // cached list keeps its previous value.
                    throwable.printStackTrace();
                    Timber.e(throwable);
                    view.showAssignments(new ArrayList<>());
                });

    }

    @Override
    public List<Long> getAudiosIds() {

        // Returns a new empty list when nothing has been loaded yet or the last load was empty.
        if (assignmentModels == null || assignmentModels.isEmpty()) {
            return new ArrayList<>();
        }

        // Filters the cached models synchronously; blockingGet returns at once because
        // fromIterable emits an in-memory list. For types Audio, Video, Audio with ids 5, 7, 9 the
        // result is [5, 9]. The match is case-sensitive, and a null type is excluded.
        return Observable
                .fromIterable(assignmentModels)
                .filter(fContentListItem -> "Audio".equals(fContentListItem.getContentType()))
                .map(BrowseContentModel::getId)
                .toList()
                .blockingGet();
    }

    @Override
    public void loadProgress(List<AssignmentModel> items) {
        // A null list is ignored, but an empty one is still passed to the interactor.
        if (items == null) return;
        progressInteractor.startAssignmentsProgressLoading(items);
    }

    @Override
    public String getUserLocale() {
        return sharedHelper.getUserLocale();
    }

    @Override
    public void onDestroy() {

    }


}
