/*
 * Drives the course screen. loadCourse reads the course, the active user and the course's entity
 * rows from the local database, then shows the header and rating and sends the entity stream
 * through CourseEntityMapper to DispatchConsumer. buildQueueStates sorts the offline items and
 * gives each one a level. Reactive work runs on the io scheduler and reports back on the Android
 * main thread. Each stream is kept in its own LambdaObserver field, so a repeated load disposes
 * the old one and detachView disposes them all. attachView supplies the view that loadCourse,
 * loadRating and sendItemToServer call into, and detachView clears it.
 */
package app.browse.view;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.db.dao.FuRatingDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import app.audio.DispatchConsumer;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.sync.ErrorConsumer;
import app.content.LoggingConsumer;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import app.db.schema.CourseEntityMapper;
import app.db.schema.ProgressMapper;
import app.di.DealsComponent;
import app.dispatch.CallbackDispatcher;
import app.dispatch.CheatSessionMapper;
import app.study.StudyCard;
import app.sync.ContentStatusRepository;
import app.sync.FileDownloader;
import app.sync.ModelMapper;
import app.sync.ProgressManager;
import app.sync.ResultDispatcher;
import app.sync.ServiceAdapter;
import app.callbacks.SwitchAdapter;
import app.sync.SwitchingCallback;
import app.sync.SyncResultConsumer;
import app.sync.ThrowableConsumer;
import app.sync.ValueMapper;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import data.api.ContentRepository;
import data.api.UserStatus;

/**
 * Course presenter that shows the list of learning contents and decides the state of each item.
 */
public final class CourseDownloadTask implements BrowseView {

    /**
     * Set by attachView and cleared by detachView. showProgress checks it for null, while
     * loadCourse, loadRating and sendItemToServer call it directly.
     */
    public InbetweenCourseView view;
    /**
     * Subscription to the event bus stream. It is created in the constructor, and attachView
     * creates it again only after it has been disposed.
     */
    public LambdaObserver dataSubscription;
    /**
     * Values are StudyCard items. buildQueueStates copies them into a new list before sorting, but
     * it writes levels and animation fields onto the same StudyCard objects.
     */
    public ConcurrentHashMap offlineItems;
    /**
     * Reset to 0 each time loadCourse finds its course.
     */
    public int position;
    /**
     * InbetweenClickListener sets this to true before it opens an audio, flashcard or other
     * content screen, but not before it opens My Vocab.
     */
    public boolean pendingNavigation;
    public long courseId;
    /**
     * loadRating reads this course's primary key, so loadCourse calls loadRating only after
     * finding a non-null course.
     */
    public FuCourse course;
    public FUser user;
    /**
     * Recommended contents from contentRepository.searchContents. isBestContent matches them by
     * content id and loadCourse by course id, and a null list counts as no match.
     */
    public List<BestContent> bestContent;
    /** Decks of the course found in the flashcard table (CourseEntityMapper counts them). */
    public int flashcardCount;
    /**
     * Each stream is kept so that a repeated call can dispose the one it replaces, and so that
     * detachView can dispose whatever is still running.
     */
    public LambdaObserver courseSubscription;
    public LambdaObserver ratingSubscription;
    public LambdaObserver syncSubscription;
    public LambdaObserver progressSubscription;
    public LambdaObserver pendingSubscription;

    /**
     * Captures the retryCount == 1 check at the start of loadCourse.
     */
    public boolean trialMode;
    public SyncCaptionsInteractor syncCaptionsInteractor;

    public Context context;

    @Inject
    public Lazy<DaoSession> daoSession;

    @Inject
    public ImageUrlBuilder userPreferences;

    @Inject
    public ContentRepository contentRepository;

    @Inject
    public ContentStatusRepository progressRepository;

    @Inject
    public EventsInteractor contentSyncService;

    @Inject
    public ProgressManager contentStore;

    @Inject
    public Lazy<ObveNiaManager> obveNiaManager;

    @Inject
    public RxBus contentService;

    @Inject
    public UserStatus accessChecker;

    @Inject
    public CourseDownloadTask(SyncCaptionsInteractor syncCaptionsInteractor, Context context) {
        this.syncCaptionsInteractor = syncCaptionsInteractor;
        this.context = context;

        // Builds a DealsComponent on the shared application component. checkNotNullFromComponent
        // throws if the component hands back null for a dependency.
        DealsComponent.Builder builder = DealsComponent.builder();
        builder.appComponent = (app.di.AppComponent) FluentUApplication.appComponent;
        DealsComponent component = builder.build();

        contentRepository = component.appComponent.getBehaviors();
        Preconditions.checkNotNullFromComponent(contentRepository);
        obveNiaManager = DoubleCheck.lazy(component.obveNiaManagerProvider);
        contentStore = component.appComponent.progressManager();
        Preconditions.checkNotNullFromComponent(contentStore);
        progressRepository = component.appComponent.contentStatusRepository();
        Preconditions.checkNotNullFromComponent(progressRepository);
        contentService = component.appComponent.eventBus();
        Preconditions.checkNotNullFromComponent(contentService);
        // DoubleCheck.lazy creates the DAO session on the first get call and returns the same
        // instance after that.
        daoSession = DoubleCheck.lazy(component.daoSessionProvider);
        userPreferences = component.appComponent.imageUrlBuilder();
        Preconditions.checkNotNullFromComponent(userPreferences);
        contentSyncService = Preconditions.checkNotNullFromComponent(FluentUApplication.getAppComponent().eventsInteractor());
        accessChecker = component.appComponent.userStatus();
        Preconditions.checkNotNullFromComponent(accessChecker);

        // Subscribed at once, so bus events reach ErrorHandlerConsumer on the main thread even
        // before a view is attached.
        this.dataSubscription = (LambdaObserver) contentService.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlerConsumer(this, 0));
        offlineItems = new ConcurrentHashMap();
    }

    /**
     * Recomputes the queue levels, keeps the items ServiceAdapter(1) accepts and maps each one
     * with ModelMapper(5). blockingGet waits on the calling thread, and no scheduler is applied to
     * this chain.
     */
    public final List<Long> getSyncedIds() {
        return (List) Observable.fromIterable(buildQueueStates())
                .filter(new ServiceAdapter(1))
                .map(new ModelMapper(5))
                .toList()
                .blockingGet();

    }

    @Override
    public final void attachView(InbetweenCourseView view) {
        this.view = view;

        // detachView disposes this subscription, so a later attachView subscribes again, while a
        // live subscription is left as it is.
        if (dataSubscription != null && dataSubscription.isDisposed()) {
            dataSubscription = (LambdaObserver) contentService.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlerConsumer(this, 0));
        }
    }

    /**
     * Marks an item for offline use. It first upserts the flashcard or learning row keyed by the
     * item id, then upserts an FuOfflineConnection holding that id as text and the name of the
     * table it went to.
     */
    public final void saveOfflineConnection(StudyCard item) {
        FuOfflineConnection info = new FuOfflineConnection();
        info.setObjectId(String.valueOf(item.id));
        if (item.type.equals("Flashcard")) {
            AbstractDao dao = daoSession.get().getFuUserFlashcardDao();
            FuUserFlashcard fuUserFlashcard = (FuUserFlashcard) dao.load(item.id);
            if (fuUserFlashcard == null) {
                fuUserFlashcard = new FuUserFlashcard();
            }
            fuUserFlashcard.setPk(item.id);
            fuUserFlashcard.setIsSubscribed(1);
            // Dividing milliseconds by 1000 stores whole seconds, so 5999 ms becomes 5.
            fuUserFlashcard.setDateSubscribe(System.currentTimeMillis() / 1000);

            dao.insertOrReplace(fuUserFlashcard);
            info.setType("FuUserFlashcard");
        } else {

            FuLearning learning = daoSession.get().getFuLearningDao().load(item.id);
            // Only a newly created learning row gets isFavorite 0. An existing row keeps its
            // favorite flag, but its add date is refreshed.
            if (learning == null) {
                learning = new FuLearning();
                learning.setPk(item.id);
                learning.setIsFavorite(0);
            }
            learning.setAddDate(System.currentTimeMillis() / 1000);
            info.setType("FuLearning");
            daoSession.get().getFuLearningDao().insertOrReplace(learning);
        }

        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(info);
    }

    /**
     * Sorts copies of the offline items with ContentComparator and gives each item level 1, 2 or
     * 3, mostly from the level and interval of the item before it. It then returns the sorted
     * list.
     */
    public final ArrayList buildQueueStates() {
        ArrayList<StudyCard> contents = new ArrayList<>();
        if (offlineItems != null) {
            contents = new ArrayList<>(offlineItems.values());
        }
        Collections.sort(contents, new ContentComparator(0));
        // Index of the item most recently set to level 3, or -1 while there is none. Later items
        // read it to decide whether they may take level 3.
        int lastItem = -1;

        for (int i = 0; i < contents.size(); i++) {
            StudyCard item = contents.get(i);
            item.animationDelay = 1;
            item.pendingAnimation = false;
            item.animateProgress = false;
            if (!item.type.equals("Flashcard")) {
                // Interval for non-flashcards: status 1 gives 1 if isWatched is non-null and
                // non-zero, otherwise 2. Status 2 or 3 gives 1 for watchStatus 1, gives 3 for
                // watchStatus 2 or 3, and gives 2 otherwise or when watchStatus is null. Any other
                // status gives 2. For example, status 3 with watchStatus 2 yields 3.
                item.interval = item.status == 1 ? (item.isWatched != null && item.isWatched != 0 ? 1 : 2) : (item.status == 2 || item.status == 3 ? item.watchStatus != null ? (item.watchStatus == 1 ? 1 : (item.watchStatus == 2 || item.watchStatus == 3 ? 3 : 2)) : 2 : 2);
            }
            // When retryCount is 1, the same condition loadCourse stores as trialMode, every item
            // outside bestContent gets level 1 wherever it sits in the list.
            if (FluentUApplication.retryCount == 1 && !isBestContent(item.id)) {
                item.setLevel(1);
            } else {
                // The first item has no predecessor. A flashcard gets level 2 with status 3 and
                // level 3 otherwise. A locked non-flashcard gets 1. An unlocked one gets 2 when
                // its interval is 1 and it has status 3, or status 1 with highlighting; otherwise
                // it gets 3.
                if (i == 0) {
                    if (item.type.equals("Flashcard")) {
                        if (item.status == 3) {
                            item.setLevel(2);
                        } else {
                            item.setLevel(3);
                            lastItem = i;
                        }

                    } else {
                        if (item.locked) {
                            item.setLevel(1);
                        } else {
                            if ((item.getInterval() == 1 && item.status == 3) || (item.highlighted && item.getInterval() == 1 && item.status == 1)) {
                                item.setLevel(2);
                            } else {
                                item.setLevel(3);
                                lastItem = i;
                            }
                        }
                    }
                } else {
                    if (item.locked) {
                        item.setLevel(1);
                    } else {
                        StudyCard prevItem = contents.get(i - 1);
                        // An item after a level 1 item is given level 1 here, so level 1 carries
                        // on through the later items.
                        if (prevItem.getLevel() == 1) {
                            item.setLevel(1);
                        } else {
                            // Default level taken from the predecessor. After a flashcard, which
                            // cannot be level 1 at this point, the level is 2. After other
                            // content, the level is 2 when the interval is set and not 2, and 1
                            // otherwise. For example, a previous non-flashcard with interval 3
                            // gives 2, and one with interval 2 gives 1.
                            item.setLevel(prevItem.type.equals("Flashcard") ? (prevItem.getLevel() == 1 ? 1 : 2) : (prevItem.getInterval() != null && prevItem.getInterval() != 2 ? 2 : 1));
                            if (item.status == 1) {
                                // With no level 3 item yet, an unhighlighted status 1 item takes
                                // level 3. A highlighted one takes level 3 only when its interval
                                // is set and not 1; otherwise it gets level 2.
                                if (lastItem == -1) {
                                    if (!item.highlighted) {
                                        item.setLevel(3);
                                        lastItem = i;

                                    } else {
                                        if (item.getInterval() == null || item.getInterval() == 1) {
                                            item.setLevel(2);
                                        } else {
                                            item.setLevel(3);
                                            lastItem = i;
                                        }
                                    }

                                } else {
                                    // A level 3 item already exists. If that item has status 2,
                                    // and this item is unhighlighted or has an interval that is
                                    // set and not 1, this item takes level 3 and the earlier one
                                    // drops to 2. In every other case the default from the
                                    // predecessor stays.
                                    StudyCard prevActiveItem = contents.get(lastItem);
                                    if (prevActiveItem.status == 2) {
                                        if (!item.highlighted || (item.highlighted && item.getInterval() != null && item.getInterval() != 1)) {
                                            item.setLevel(3);
                                            prevActiveItem.setLevel(2);
                                            lastItem = i;
                                        }
                                    } else
                                        continue;
                                }
                            } else if (item.status == 3) {
                                if (!item.type.equals("Flashcard") && item.getInterval() == 3 && lastItem == -1) {
                                    item.setLevel(3);
                                    lastItem = i;
                                }
                            } else {
                                // Any status other than 1 or 3 takes level 3 when no item holds it
                                // yet; otherwise the default from the predecessor stays.
                                if (lastItem == -1) {
                                    item.setLevel(3);
                                    lastItem = i;
                                }
                            }
                        }
                    }
                }
            }
        }

        return contents;
    }

    /**
     * Scans bestContent by content id. It returns false when the list is null or nothing matches.
     */
    public final boolean isBestContent(long contentId) {
        boolean bestContentResult = false;
        if (bestContent != null) {
            for (BestContent content : bestContent) {
                if (content.getContentId() == contentId) {
                    bestContentResult = true;
                    break;
                }
            }
        }
        return bestContentResult;
    }

    public final void loadCourse(long courseId) {
        Timber.d("loadCourse: %d", courseId);
        trialMode = FluentUApplication.retryCount == 1;
        this.courseId = courseId;
        course = daoSession.get().getFuCourseDao().load(courseId);
        user = daoSession.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // Without a course row, nothing is shown and only a log line is written.
        if (course != null) {
            bestContent = contentRepository.searchContents(user.getLanguageLevel(), AppPreferences.getInstance().getUserLang(), AppPreferences.getInstance().getUserLocale());
            boolean isPremium = accessChecker.isPremium(user);
            CourseItemModel item = new CourseItemModel();
            item.setTitle(course.getTitle());
            item.setDifficulty(course.getDifficulty());
            item.setItemsCount(course.getItemsCount());
            item.setId(course.getPk());
            item.setDescription(course.getDescription());
            // The header is marked premium only when the course's premium column is 1 and the user
            // is premium or retryCount is 1. A null column counts as not premium.
            item.setPremium(course.getPremium() != null && course.getPremium().intValue() == 1 && (isPremium || FluentUApplication.retryCount == 1));
            // hasBestContent is set only in trial mode with a non-null list. It is true when any
            // recommended content belongs to this course.
            if (trialMode && bestContent != null) {
                boolean inBestContent = false;
                for (BestContent content : bestContent) {
                    if (content.getCourseId() == this.courseId) {
                        inBestContent = true;
                        break;
                    }
                }
                item.setHasBestContent(inBestContent);
            }
            view.showCourseHeader(item);

            if (user == null) {
                user = daoSession.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
            }
            position = 0;
            ArrayList<StudyCard> queue = new ArrayList<>();
            // Selects every entity row of this course except rows whose entity type is "course".
            QueryBuilder queryBuilder = daoSession.get().getFuCourseEntityDao().queryBuilder();
            WhereCondition courseCondition = FuCourseEntityDao.Properties.Course.eq(this.courseId);
            WhereCondition[] typeConditions = {FuCourseEntityDao.Properties.EntityType.notEq("course")};
            queryBuilder.where(courseCondition, typeConditions);
            List records = queryBuilder.list();
            bestContent = contentRepository.searchContents(user.getLanguageLevel(), AppPreferences.getInstance().getUserLang(), AppPreferences.getInstance().getUserLocale());
            // The same queue list object goes to CourseEntityMapper and later to DispatchConsumer.
            // Entries that pass SwitchAdapter(2) are collected into a map keyed by ModelMapper(5),
            // with values from ValueMapper(4).
            Observable entityObservable = Observable.fromIterable(records)
                    .map(new CourseEntityMapper(1, this, queue))
                    .filter(new SwitchAdapter(2))
                    .toMap(new ModelMapper(5), new ValueMapper(4))
                    .toObservable();

            // Disposes a previous load that is still running, so results for an older course stop
            // arriving.
            if (courseSubscription != null && !courseSubscription.isDisposed()) {
                courseSubscription.dispose();
            }
            // The database query above runs on the calling thread. Mapping runs on the io
            // scheduler, and DispatchConsumer receives the map on the main thread, with errors
            // going to LoggingConsumer.
            courseSubscription = (LambdaObserver) entityObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DispatchConsumer(this, queue, 1), new LoggingConsumer(1));

            // The rating is read from the database on the calling thread without waiting for the
            // entity stream.
            loadRating();
        } else {
            Timber.d("InbetweenCoursePresenter failed load course with id=%s", courseId);
        }
    }

    /**
     * Runs the content status sync on the io scheduler and passes its result through
     * ProgressMapper and FileDownloader, both given the items, and through the dispatchers bound
     * to this presenter. If FileDownloader completes without emitting, defaultIfEmpty sends an
     * empty list, so ResultDispatcher and SyncResultConsumer still run once.
     */
    public final void loadItemProgress(ArrayList items) {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        progressSubscription = (LambdaObserver) progressRepository
                .syncContentStatus()
                .subscribeOn(Schedulers.io())
                .flatMap(new ProgressMapper(2, this, items))
                .doOnNext(new CallbackDispatcher(this, 4))
                .flatMap(new FileDownloader(1, this, items))
                .defaultIfEmpty(new ArrayList<>())
                .doOnNext(new ResultDispatcher(this, 5))
                .flatMap(new SwitchingCallback(this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SyncResultConsumer(this, 7),
                        new CheatSessionMapper(5));
    }

    /**
     * Learned at 100 shows strength, with state 12 when strength is also 100 and 13 otherwise.
     * Anything else shows learned with state 14, and the int cast truncates. For example, learned
     * 100 with strength 64.7 gives (13, 64), learned 40.9 gives (14, 40), and null progress gives
     * (14, 0).
     */
    public final void showProgress(FuProgress itemProgress) {
        if (itemProgress != null && view != null) {
            float progress = itemProgress.getLearned() == 100.0f ? itemProgress.getStrength() : itemProgress.getLearned();
            if (itemProgress.getLearned() == 100.0f) {
                view.showProgressState(itemProgress.getStrength() == 100.0f ? 12 : 13, (int) progress);
            } else {
                view.showProgressState(14, (int) progress);
            }
        } else if (view != null) {
            view.showProgressState(14, 0);
        }
    }

    /**
     * Reports an engagement start typed "flashcard" or "content" and ignores a null item. The view
     * must be attached because its context is read. The subscription is not stored, so detachView
     * does not cancel it.
     */
    public final void sendItemToServer(StudyCard item, String action) {
        if (item != null) {
            contentSyncService
                    .contentEngagedStartedObservable(view.getContext(), item.id + "", action, "Flashcard".equals(item.type) ? "flashcard" : "content", 1, AppPreferences.getInstance().isRedirectedToContent())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CheatSessionMapper(6), new ThrowableConsumer(4));
        }
    }

    @Override
    public final void detachView() {
        dataSubscription.dispose();
        if (courseSubscription != null && !courseSubscription.isDisposed()) {
            courseSubscription.dispose();
        }
        if (ratingSubscription != null && !ratingSubscription.isDisposed()) {
            ratingSubscription.dispose();
        }
        if (syncSubscription != null && !syncSubscription.isDisposed()) {
            syncSubscription.dispose();
        }

        if (dataSubscription != null && !dataSubscription.isDisposed()) {
            dataSubscription.dispose();
        }
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        if (pendingSubscription != null && !pendingSubscription.isDisposed()) {
            pendingSubscription.dispose();
        }

        // With the view cleared, showProgress does nothing until attachView supplies a new one.
        view = null;
    }

    /**
     * Shows the first "playlist" rating row for this course, with showRate true when its rated
     * value is above zero, or 0, 0 and false when there is no row. It needs both course and view
     * to be set.
     */
    public final void loadRating() {
        QueryBuilder queryBuilder = daoSession.get().getFuRatingDao().queryBuilder();
        WhereCondition entityCondition = FuRatingDao.Properties.EntityF.eq(course.getPk());
        WhereCondition[] typeConditions = {FuRatingDao.Properties.Type.eq("playlist")};
        queryBuilder.where(entityCondition, typeConditions);
        List ratings = queryBuilder.list();

        if (ratings != null && ratings.size() > 0) {
            FuRating rating = (FuRating) ratings.get(0);
            view.showRating(rating.getAvg(), rating.getCount(), rating.getRated().intValue() > 0);
        } else {
            view.showRating(0.0F, 0, false);
        }
    }

}
