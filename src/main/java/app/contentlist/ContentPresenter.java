/*
 * Connects the content screen to its data: showItems attaches the view and subscribes to the bus,
 * forwarding each event as progress, while the fragment stores the item load subscription and the
 * loaded items here. hideLoading detaches the view and disposes both subscriptions, so it must run
 * before the view goes away. After it, callbacks still in flight find a null view and do nothing.
 */
package app.contentlist;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import events.ProgressLoadedEvent;
import app.sync.ProgressManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import data.api.StatsRepository;
import data.api.UserStatus;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import java.util.List;
import javax.inject.Inject;

public final class ContentPresenter implements ContentPresenterApi {
    public ContentView view;
    public DaoSession daoSession;
    public ProgressManager progressManager;
    public StatsRepository statsRepository;
    public UserStatus userStatus;
    /**
     * Null until the first load completes; the fragment's audio branch checks for that.
     */
    public List<ContentItem> items;
    /**
     * Set and replaced by the fragment when it starts a load; disposed in hideLoading.
     */
    public LambdaObserver progressSubscription;
    public LambdaObserver contentSubscription;
    public RxBus rxBus;

    @Inject
    public ContentPresenter(StatsRepository statsRepository, DaoSession daoSession, ProgressManager progressManager, RxBus rxBus, UserStatus userStatus) {
        this.statsRepository = statsRepository;
        this.daoSession = daoSession;
        this.progressManager = progressManager;
        this.userStatus = userStatus;
        this.rxBus = rxBus;
    }

    @Override
    public final void showItems(ContentView view) {
        // The view is stored before subscribing, so the first delivered event already finds it.
        this.view = view;
        // Events are delivered on the thread chosen by this scheduler and cast to ProgressLoadedEvent;
        // any other event type throws.
        contentSubscription = (LambdaObserver) rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // forward bus events to the attached view
                    if (this.view != null) {
                        this.view.showProgress((ProgressLoadedEvent) event);
                    }
                });
    }

    @Override
    public final void hideLoading() {
        this.view = null;
        // Each subscription is disposed only if it is set and still live, so a second hideLoading
        // call does nothing more.
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            DisposableHelper.dispose(progressSubscription);
        }
        if (contentSubscription != null && !contentSubscription.isDisposed()) {
            DisposableHelper.dispose(contentSubscription);
        }
    }
}
