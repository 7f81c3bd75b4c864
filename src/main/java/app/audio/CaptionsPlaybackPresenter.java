/*
 * Runs caption-synced playback for one content item. The constructor takes most collaborators from
 * the application component and subscribes to an RxBus stream on the main thread, which is
 * filtered and mapped before reaching DispatchConsumer and CaptionWordsConsumer. loadContent
 * stores the content and caption ids, updates the view count off the main thread, and calls
 * refreshContent. refreshContent reloads the content row, clears the caption map and speeds, and
 * asks the sync interactor for this content's captions. seekToFirstCaption indexes into the
 * time-ordered caption map. awardDailyPoints saves points through the lazily built daily-goal
 * interactor, and hideLoading cancels that work and drops the view.
 */
package app.audio;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.content.Context;

import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import app.api.ApiClient;
import app.callbacks.ResultHandler;
import app.dispatch.CheatSessionMapper;
import app.sync.DispatchFunction;
import app.sync.ErrorConsumer;
import app.sync.ValueMapper;
import app.util.AppPreferences;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.DailyGoalInteractor_Factory;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor_Factory;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import data.api.ContentInteractor;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.joda.time.DateTime;

import io.reactivex.disposables.CompositeDisposable;
import com.galvenor.fluentu.utils.rxbus.RxBus;

public final class CaptionsPlaybackPresenter implements PlayerContract {
    @Inject
    public SyncCaptionsInteractor syncInteractor;
    @Inject
    public ContentInteractor captionRepo;
    @Inject
    public IBestContentInteractor contentRepo;
    @Inject
    public ApiClient wordRepo;
    @Inject
    public EventsInteractor userSession;
    @Inject
    public Lazy<DailyGoalInteractor> pointsInteractor;
    @Inject
    public IAccessCheckInteractor premiumChecker;
    @Inject
    public Context appContext;

    /**
     * Bus observer created in the constructor; it is final, so once showLoading disposes it, the
     * presenter gets no further bus events.
     */
    public final LambdaObserver subscription;
    /**
     * Disposed in showLoading when it is set and not yet disposed.
     */
    public LambdaObserver loadObserver;

    public PlayerView view;

    public long contentId;

    public boolean ready = false, isSeekPending;

    /**
     * A TreeMap keeps captions in ascending key order, so the key set's index positions are the
     * positions seekToFirstCaption uses.
     */
    public TreeMap<Float, CaptionWordsViewModel> captionsByTime;
    /**
     * indexOfContent searches this list for contentId; it may be null.
     */
    public List<Long> captionIds;

    public int limit = 601;

    /**
     * seekToFirstCaption writes lastSeek only while isSeekPending is true.
     */
    public float startTime = -1, lastSeek = -1, lastSpeed = -1;
    public long captionId = 0;
    public FContent content;
    public FCaption caption = null;

    public boolean isLoading = false, isError = false, wasPaused;
    public Float[] playbackSpeeds;
    public IAnaliticManager analyticsManager;
    public DaoSession daoSession;
    public AppRoomDatabase database;

    /**
     * Builds a Locale from the stored locale string and takes its English display name (for "fr",
     * "French"); returns true when that name is absent from the hidden subtitle list.
     */
    public static boolean isUnsupportedLanguage() {
        return !AppPreferences.getInstance().getHiddenSubtitleList().contains(new Locale(AppPreferences.getInstance().getUserLocale()).getDisplayLanguage(Locale.ENGLISH));
    }

    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public CaptionsPlaybackPresenter(RxBus rxBus,
                                     @Named("serverUrl") String serverUrl,
                                     IAnaliticManager analyticsManager,
                                     DaoSession dao,
                                     AppRoomDatabase db) {
        this.database = db;
        // These collaborators come from the component, not from the constructor arguments;
        // checkNotNullFromComponent throws a NullPointerException if the component returns null.
        ApplicationComponent component = FluentUApplication.getAppComponent();
        Provider<RestClient> restClient = component::restClient;
        Provider<SharedHelper> sharedHelper = component::sharedHelper;
        this.syncInteractor = Preconditions.checkNotNullFromComponent(component.getSyncCaptionsInteractor());
        this.appContext = Preconditions.checkNotNullFromComponent(component.getAppContext());
        // DoubleCheck.lazy builds the DailyGoalInteractor on the first get() and returns that same
        // instance afterwards; the method-reference providers resolve each dependency from the
        // component only when the factory asks for it.
        this.pointsInteractor = DoubleCheck.lazy(DailyGoalInteractor_Factory.create(restClient, component::getDaoSession,
                TokenInteractor_Factory.create(restClient, sharedHelper), component::getRxBus, sharedHelper));
        this.contentRepo = Preconditions.checkNotNullFromComponent(component.getBestContentInteractor());
        this.userSession = Preconditions.checkNotNullFromComponent(component.eventsInteractor());
        this.premiumChecker = Preconditions.checkNotNullFromComponent(component.accessCheckInteractor());


        this.analyticsManager = analyticsManager;
        this.daoSession = dao;
        this.serverUrl = serverUrl;
        // The map is assigned before the subscription below starts, so anything delivered through
        // it finds the map already in place.
        captionsByTime = new TreeMap<>();
        subscription = (LambdaObserver) rxBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                                .filter(new ResultHandler(1))
                                .map(new ValueMapper(2))
                                .subscribe(new DispatchConsumer(this, dao, 0),
                                        new CaptionWordsConsumer(this, 0));
    }

    @Override
    public void showLoading() {
        // The null and disposed checks skip observers that were never set or are already finished;
        // queued analytics events are flushed either way.
        if(subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
        if(loadObserver != null && !loadObserver.isDisposed()){
            DisposableHelper.dispose(loadObserver);
        }
        analyticsManager.flushEvents();
    }

    public boolean isContentRecommended() {
        // With no stored row for the active user id, the content is never treated as recommended.
        FUser user = daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (user == null) {
            return false;
        }
        List<BestContent> bestContentList = null;
        // The best-content list is fetched only when retryCount is exactly 1; otherwise it stays
        // null and the loop below is skipped.
        if (FluentUApplication.retryCount == 1)
            bestContentList = contentRepo.getBestContent(AppPreferences.getInstance().getUserLang(),
                user.getLanguageLevel(), AppPreferences
                    .getInstance().getUserLocale());

        boolean isRecommended = false;
        // Requires content to be loaded by refreshContent first. Example: premium plan 1 with a
        // free-base-plan user gives true, but if the same content id is in the best-content list
        // the result becomes false.
        if (content.getPremiumPlan().intValue() == 1) {
            if (premiumChecker.isFreeBasePlan(user)) {
                isRecommended = true;
            }
        }
        // a content found in the best-content list always clears the flag
        if (bestContentList != null) {
            for (BestContent bestContent : bestContentList) {
                if (bestContent.getContentId() == content.getPk().longValue()) {
                    isRecommended = false;
                    break;
                }
            }
        }
        return isRecommended;
    }

    public void loadContent(long contentId, long captionId, List<Long> captions) {
        this.captionIds = captions;
        this.contentId = contentId;
        this.captionId = captionId;
        // A caption row is loaded only for a positive id; for zero or less, caption keeps whatever
        // value it held before.
        if (this.captionId > 0)
            caption = daoSession.getFCaptionDao().load(this.captionId);
        // The view-count update runs on the io scheduler with errors sent to ErrorConsumer;
        // refreshContent runs right away without waiting for it.
        Completable.fromRunnable(new ViewCountUpdater(this, contentId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ViewCountSuccessAction(), new ErrorConsumer(2));
        refreshContent();
    }

    /**
     * Returns the first index whose entry equals contentId, or -1 when the list is null or has no
     * match.
     */
    public int indexOfContent() {
        if (captionIds != null) {
            for (int i = 0; i < captionIds.size(); i++) {
                if (captionIds.get(i).equals(contentId))
                    return i;
            }
        }
        return -1;
    }

    public void refreshContent() {
        // content is null when no row exists; the user attribute is set only for a loaded row, but
        // the cache reset below always runs.
        content = daoSession.getFContentDao().load(contentId);
        if (content != null) {
            com.instabug.library.Instabug.setUserAttribute("Content", content.getTitleEng());
        }
        captionsByTime.clear();
        playbackSpeeds = null;
        // The sync request covers just this one content id, and its result is not awaited here.
        syncInteractor.subscribeToCaptionSync(Collections.singletonList(contentId));
        view.hideLoading();
    }


    public void seekToFirstCaption(int wordPosition) {
        // Keys are copied in ascending order. Example: keys {1.5, 4.0, 7.2} with wordPosition 1
        // seek to 4.0, while wordPosition 3 or -1 calls seekToStart.
        ArrayList<Float> times = new ArrayList<>(captionsByTime.keySet());
        if (wordPosition >= 0 && wordPosition < times.size()) {
            if (isSeekPending) {
                lastSeek = times.get(wordPosition);
            }
            Timber.d("loadFirstCaption view.seekTo " + times.get(wordPosition));
            view.seekToCaption(times.get(wordPosition));
        } else {
            Timber.d("loadFirstCaption view.seekToSame");
            view.seekToStart();
        }
    }

    public String serverUrl;

    public void awardDailyPoints() {
        // With a specific caption selected, the view seeks to position 0 with caption scrolling
        // and no points are saved.
        if (captionId > 0) {
            view.seekTo(0, true);
            return;
        }
        DailyGoalVars goalSettings = AppPreferences.getInstance().getDailyGoalSettings();
        // Uses the stored daily-goal points value, or 20 when no settings are stored.
        final int points = goalSettings != null ? goalSettings.getPointsContent() : 20;
        DateTime dateTime = new DateTime();
        // The save result goes through DispatchFunction and is delivered on the main thread;
        // adding it to disposables lets hideLoading cancel it.
        disposables.add(pointsInteractor.get().saveGamePoints(points, dateTime)
                .toObservable().flatMap(new DispatchFunction(this, 5)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback(this, points), new CheatSessionMapper(3)));
    }

    @Override
    public void hideLoading() {
        // clear disposes the pending work but leaves the composite usable for later adds; the view
        // reference is dropped afterwards.
        disposables.clear();
        view = null;
    }

    public void bindView(Object data) {
        throw null;
    }
}
