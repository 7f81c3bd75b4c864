/*
 * Drives the app's bottom menu screen: it loads the active user, fills the menu header, chooses
 * which tab or piece of content to open first, and reports analytics. The constructor injects the
 * fields, loads the user and subscribes to the app-wide event bus, so bus events and a bound view
 * together trigger error messages, streak recovery prompts, loading dismissal and redirects to a
 * stored weekly new-content link. That link is honoured only once its target exists in the local
 * database, and it is cleared after navigation so the redirect happens once. Background reads run
 * on io threads and report to the view on the main thread, and unbindView tears down the shared
 * disposables.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import android.content.Context;
import android.os.Build;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerSyncComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.main_flow.content_link.NewContentLink;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.analitycs.AbTestUtils;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.analitycs.User;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.AppForegroundedEvent;
import com.galvenor.fluentu.utils.rxbus.events.ContentListSynced;
import com.galvenor.fluentu.utils.rxbus.events.DailyGoalSyncFinished;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.OnLanguageChanged;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.instabug.library.Instabug;
import com.recombee.api_client.exceptions.ApiException;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class BottomMenuPresenter implements IBottomMenuPresenter {

    /**
     * Used as the key for the language attribute in both Instabug and Crashlytics.
     */
    private static final String LANGUAGE_TAG = "Language";
    private static final String EMAIL_TAG = "Email";

    @Inject
    DailyGoalInteractor dailyGoalInteractor;

    @Inject
    Provider<DaoSession> daoSessionProvider;

    @Inject
    SharedHelper sharedHelper;

    @Inject
    ImageUrlBuilder imageUrlBuilder;

    @Inject
    SyncInteractor syncInteractor;

    @Inject
    ITooltipManager tooltipManager;

    @Inject
    IAccessCheckInteractor accessCheckInteractor;

    IBestContentInteractor bestContentInteractor;

    private IMenuView menuView;

    /**
     * Read once in the constructor from the shared preferences; later reloads of the user record
     * all use this id.
     */
    private int currentUserId;

    /**
     * Cached user record, reloaded in onResume and loadUser; the level checks and getUserName read
     * it directly.
     */
    private FUser user;
    /**
     * Primary key of the first course at the user's level, set as a side effect of
     * checkCourseAvailability; 0 means none was found, and trackCourseViewed then sends nothing.
     */
    private long currentCoursePk = 0;

    /**
     * Bus subscription created only in the constructor, so once unbindView disposes it this
     * instance gets no more bus events.
     */
    private Disposable subscription;

    @Inject
    RxBus rxBus;

    @Inject
    GetRecomendationInteractor recomendationInteractor;

    /**
     * Holds the running primary-language sync so a new foreground event can cancel the previous
     * one before starting another.
     */
    private Disposable langDisposable;

    @Inject
    SettingsInteractor settingsInteractor;


    private Lazy<IAnaliticManager> analiticManager;
    private RatingContentInteractor ratingContentInteractor;
    private EventsInteractor eventsInteractor;

    /**
     * Collects the io-thread reads so they can be cancelled on unbind.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public BottomMenuPresenter(Lazy<IAnaliticManager> analiticManager,
                               RatingContentInteractor ratingContentInteractor,
                               IBestContentInteractor bestContentInteractor,
                               EventsInteractor eventsInteractor) {

        this.analiticManager = analiticManager;
        this.ratingContentInteractor = ratingContentInteractor;
        this.bestContentInteractor = bestContentInteractor;
        this.eventsInteractor = eventsInteractor;

        // Field injection must run before the next lines, because sharedHelper and
        // daoSessionProvider are still null until this call fills them.
        DaggerSyncComponent.builder().applicationComponent(FluentUApplication.Companion.getAppComponent()).build().inject(this);

        currentUserId = sharedHelper.getUserActiveId();
        user = daoSessionProvider.get().getFUserDao().load((long) currentUserId);

        initBus();

    }

    private void initBus() {
        subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Events that arrive while no view is bound are dropped, not queued.
                    if (menuView != null) {
                        // event type 4 signals an outdated app version
                        if (event instanceof ErrorRevisionModel && ((ErrorRevisionModel) event).getEventType() == 4) {
                            menuView.showError(menuView.provideContext().getString(R.string.app_version_error));
                        } else if (event instanceof DailyGoalSyncFinished) {
                            checkStreakRecovery();
                        } else if (event instanceof NetworkErrorModel) {
                            menuView.showError(menuView.provideContext().getString(R.string.server_error));
                        } else if (event instanceof ContentListSynced) {
                            menuView.dismissLoading();
                            // Content that was missing when syncData ran may now be in the
                            // database, so the weekly redirect is retried here.
                            if (sharedHelper.getWeeklyNewContentLink() != null) {
                                tryRedirectToNewContent();
                            }
                        } else if (event instanceof OnLanguageChanged){
                            ratingContentInteractor.resetData();
                        } else if (event instanceof AppForegroundedEvent) {
                            // Cancelling first keeps at most one language sync in flight when the
                            // app is foregrounded repeatedly.
                            if (langDisposable != null && !langDisposable.isDisposed()) {
                                langDisposable.dispose();
                            }
                            if (menuView != null) {
                                langDisposable = syncInteractor.syncPrimaryLanguage(menuView.getContext());
                            }
                        }
                    }
                });
    }

    @Override
    public void bindView(IMenuView view) {
        this.menuView = view;

    }

    @Override
    public void unbindView() {
        menuView = null;
        // After this, the presenter no longer reacts to the bus even if a view is bound again.
        subscription.dispose();
        compositeDisposable.clear();
        // A disposed CompositeDisposable disposes anything added to it later at once, so streak or
        // level checks started after this never deliver.
        compositeDisposable.dispose();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void checkStreakRecovery() {
        // The streak lookup runs on an io thread, and the result is shown on the main thread only
        // when a restore is available; errors are just logged.
        compositeDisposable.add(Single.fromCallable(() -> {
            return dailyGoalInteractor.getDailyStreak().isRestoreAvailable();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isEnable -> {
                    if (isEnable) {
                        menuView.showStreakRecovery();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                }));
    }

    @Override
    public void syncData() {
        // Needs a bound view, because the context comes from it.
        Context context = menuView.provideContext();

        if (Utils.checkConnection(context.getApplicationContext())) {
            bestContentInteractor.refreshData();
            if (sharedHelper.getWeeklyNewContentLink() != null) {
                // The loading indicator is shown only when a weekly link is stored but neither its
                // content nor its course is local yet; the ContentListSynced event later dismisses
                // it and retries the redirect.
                if (!redirectToWeeklyNewContent() && !redirectToWeeklyNewCourses()) {
                    menuView.showLoading();
                }
            }
            syncInteractor.syncUserAndLoadContentlist(context);
        } else {
            menuView.showError(context.getString(R.string.internet_error));
        }
        // Ratings are requested whether or not a connection was found.
        loadContentRating();
    }

    @Override
    public void onResume() {
        // Clears the remembered list position, query, course and content, so returning to this
        // screen starts from a fresh state.
        sharedHelper.saveLastContentPosition(-1);
        sharedHelper.saveLastContentQuery(null);
        sharedHelper.saveLastCourseId(-1);
        sharedHelper.saveLastContentInCourse(-1L);
        sharedHelper.saveLastContentQuery(null);
        user = daoSessionProvider.get().getFUserDao().load((long) currentUserId);

        long lastTimeStamp = sharedHelper.getLastRecombeeSyncTimestamp();
        long currentTimeStamp = System.currentTimeMillis();
        // refresh recommendations at most once every five minutes
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && currentTimeStamp - lastTimeStamp >= (5 * 60 * 1000)) {
            // The scenario name is fetched first, and the recommendation load then runs with it;
            // this chain is not tied to compositeDisposable.
            recomendationInteractor.getScenarioName().subscribe(scenario -> {
                try {
                    recomendationInteractor.loadUserRecomendations(scenario);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }, Throwable::printStackTrace);
        }
    }


    @Override
    public boolean isRecomendedAvailable() {
        // The beginner cut-off is level 2 for roles with full levels and level 1 otherwise; a
        // level-2 user with any other role is therefore not a beginner.
        int maxLevel = Utils.isRoleWithFulLevels(user.getRoleCode()) ? 2 : 1;
        boolean isBegginer = user.getLanguageLevel() <= maxLevel;
        boolean courseAvailable = checkCourseAvailability();
        boolean recomendedAvailable;
        // Returns false only when the user is a beginner and a course exists at their level, so
        // this is always the opposite of isRecommendAvailableOnExplore.
        if (isBegginer && courseAvailable) {
            recomendedAvailable = false;
        } else {
            recomendedAvailable = true;
        }
        return recomendedAvailable;
    }

    @Override
    public boolean isBeginner() {
        int maxLevel = Utils.isRoleWithFulLevels(user.getRoleCode()) ? 2 : 1;
        boolean isBegginer = user.getLanguageLevel() <= maxLevel;
        return isBegginer;
    }

    @Override
    public boolean isRecommendAvailableOnExplore() {
        int maxLevel = Utils.isRoleWithFulLevels(user.getRoleCode()) ? 2 : 1;
        boolean isAboveBeginner = user.getLanguageLevel() > maxLevel;
        boolean courseAvailable = checkCourseAvailability();
        boolean recomendedAvailable;
        // True only for a beginner who has a course at their level; for example, a level-1 user
        // with a matching course gets true.
        if (isAboveBeginner) {
            recomendedAvailable = false;
        } else if (courseAvailable) {
            recomendedAvailable = true;
        } else {
            recomendedAvailable = false;
        }
        return recomendedAvailable;
    }

    @Override
    public void checkRedirectToContent() {

    }

    private void loadContentRating() {
        ratingContentInteractor.loadContentRating();
        ratingContentInteractor.loadFlashcardsRating();
    }


    @Override
    public void loadUser(boolean signUpflow, boolean skipPresetStep) {
        user = daoSessionProvider.get().getFUserDao().load((long) currentUserId);
        if(user != null){
            boolean courseAvailable = false;
            boolean isAllShowed = false;
            Instabug.setUserData(user.getName() + " " + user.getEmail());
            // Formatted with the default locale's number format, so for example 12345 points may
            // show as "12,345".
            String points = NumberFormat.getInstance().format(user.getGamepoints());
            Integer streakdaysInt = user.getStreakdays();
            // A missing streak is shown as 0.
            long streakdays = null == streakdaysInt ? 0 : streakdaysInt;
            String streakdaysStr = NumberFormat.getInstance().format(streakdays);
            int flagId = LanguageUtils.imageIconForLang(sharedHelper.getUserLanguage());
            MenuDataModel menuDataModel = new MenuDataModel(imageUrlBuilder.getProfileImageUrl(user.getUserId()), points, streakdaysStr,
                    flagId);
            menuView.updateScreenData(menuDataModel);
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getUserId()));
            try{
                Instabug.setUserAttribute(LANGUAGE_TAG, sharedHelper.getUserLanguage());
            }catch(Exception e){
                Timber.e(e);
                e.printStackTrace();
            }

            String activeLanguage = sharedHelper.getUserLanguage();
            FirebaseCrashlytics.getInstance().setCustomKey(LANGUAGE_TAG, activeLanguage);
            FirebaseCrashlytics.getInstance().setCustomKey(EMAIL_TAG, user.getEmail());

            courseAvailable = checkCourseAvailability(user);
            // Whether all courses are shown is read from the view before the redirect decision
            // below.
            isAllShowed = menuView.getCoursesVisibility();
            menuView.updateCoursesAvailability(courseAvailable);

            // Both weekly checks are evaluated before any navigation, so they reflect the link as
            // it was stored on entry.
            boolean weeklyContentRecieved = redirectToWeeklyNewContent();
            boolean weeklyCourseRecieved = redirectToWeeklyNewCourses();

            BestContent bestContent = redirectToBestContentModel();
            if (bestContent != null) {
                // Only the first best-content item is checked, and its type decides which tooltip
                // is marked as watched.
                if ("audio".equals(bestContent.getContentType())) {
                    tooltipManager.setWatchedState("PBI");
                } else if ("video".equals(bestContent.getContentType())) {
                    tooltipManager.setWatchedState("PCI");
                }
            }

            int maxLevel = Utils.isRoleWithFulLevels(user.getRoleCode()) ? 2 : 1;
            // Users above the beginner cut-off are treated as having no course and no full course
            // list, so the course branch below is never taken for them.
            if(user.getLanguageLevel() > maxLevel){
                isAllShowed = false;
                courseAvailable = false;
            }

            // Taken when there is no course while all are shown, or when the weekly link points to
            // local play or deck content; the link is consumed only if it is content.
            if ((!courseAvailable && isAllShowed) || weeklyContentRecieved) {
                menuView.openNextMenuItemAfterCourse();
                if (redirectToWeeklyNewContent()) {
                    menuView.navigateToContentInbetween(sharedHelper.getWeeklyNewContentLink());
                    sharedHelper.saveWeeklyNewContentLink(null);
                }
            } else if (courseAvailable && !isAllShowed) {
                menuView.navigateToCourses();
                if (weeklyCourseRecieved) {
                    menuView.navigateToContentInbetween(sharedHelper.getWeeklyNewContentLink());
                    sharedHelper.saveWeeklyNewContentLink(null);
                }
            }

            createMixPanelProperties(user);
        }

    }


    /**
     * Content links are tried before course links; whichever matches navigates and clears the
     * link, so this runs at most one redirect.
     */
    private void tryRedirectToNewContent() {
        if (redirectToWeeklyNewContent()) {
            menuView.navigateToContentInbetween(sharedHelper.getWeeklyNewContentLink());
            sharedHelper.saveWeeklyNewContentLink(null);
        } else if(redirectToWeeklyNewCourses()){
            menuView.navigateToContentInbetween(sharedHelper.getWeeklyNewContentLink());
            sharedHelper.saveWeeklyNewContentLink(null);
        }
    }

    private boolean checkCourseAvailability(FUser user) {
        boolean courseAvailable = false;
        // Reset first, so a failed lookup leaves 0 rather than an earlier course's key.
        currentCoursePk = 0;
        if(user == null){
            // A null argument falls back to reloading the user by the stored id.
            user = daoSessionProvider.get().getFUserDao().load((long) currentUserId);
        }
        if(user != null){
            // Matches courses whose difficulty equals the user's level and whose type is "course".
            List<FuCourse> courses = daoSessionProvider.get().getFuCourseDao().queryBuilder()
                    .where(FuCourseDao.Properties.Difficulty.eq(user.getLanguageLevel()),
                            FuCourseDao.Properties.Type.eq("course"))
                    .build().list();
            if (courses != null && !courses.isEmpty()) {
                courseAvailable = true;
            }
            if (courseAvailable) {
                FuCourse fuCourse = courses.get(0);
                currentCoursePk = fuCourse.getPk();
            }
        }
        return courseAvailable;
    }


    private boolean redirectToWeeklyNewContent() {
        NewContentLink newContentLink = sharedHelper.getWeeklyNewContentLink();
        boolean contentRecieved = false;
        if (newContentLink != null) {
            // Only "play" (looked up as content) and "decks" (looked up as a flashcard deck) can
            // match; any other type returns false.
            switch (newContentLink.getContentType()) {
                case "play":
                    // A non-numeric id makes Long.parseLong throw NumberFormatException, which
                    // this method does not catch.
                    FContent fContent = daoSessionProvider.get().getFContentDao().load(Long.parseLong(newContentLink.getContentId()));
                    if (fContent != null) {
                        contentRecieved = true;
                    }
                    break;
                case "decks":
                    FuFlashcard flashcard = daoSessionProvider.get().getFuFlashcardDao().load(Long.parseLong(newContentLink.getContentId()));
                    if (flashcard != null) {
                        contentRecieved = true;
                    }
            }
        }
        return contentRecieved;
    }

    private BestContent redirectToBestContentModel() {
        BestContent bestContent = null;
        // Best content is fetched only when the application-wide user state equals 1; in any other
        // state this returns null.
        if (FluentUApplication.userState == 1) {
            List<BestContent> bestContents = bestContentInteractor.getBestContent(sharedHelper.getUserLanguage(), user.getLanguageLevel(),
                    sharedHelper.getUserLocale());
            if (bestContents != null && !bestContents.isEmpty()) {
                bestContent = bestContents.get(0);
            }
        }
        return bestContent;
    }

    private boolean redirectToWeeklyNewCourses() {
        NewContentLink newContentLink = sharedHelper.getWeeklyNewContentLink();
        boolean contentRecieved = false;
        if (newContentLink != null) {
            // Only links of type "courses" are checked, by loading the course with the link's id.
            if (newContentLink.getContentType().equals("courses")) {
                FuCourse course = daoSessionProvider.get().getFuCourseDao().load(Long.parseLong(newContentLink.getContentId()));
                if (course != null) {
                    contentRecieved = true;
                }
            }
        }
        return contentRecieved;
    }

    private boolean checkCourseAvailability() {
        // Uses the cached user, so the result follows whatever user record was last loaded.
        return checkCourseAvailability(user);
    }

    @Override
    public String getUserName() {
        return user.getName();
    }

    private void createMixPanelProperties(FUser fuser) {
        try {
            Timber.tag("Mixpanel").d("createMixPanelProperties: Drawer");

            int level = fuser.getLanguageLevel();
            // Level 0 is mapped to 1 so that the array index level - 1 is at least 0; for example,
            // level 3 reads index 2.
            if (level == 0) {
                level = 1;
            }
            // A level beyond the array's length throws IndexOutOfBoundsException, which is caught
            // below so analytics setup never crashes the menu.
            String userLevel = menuView.provideContext().getResources().getStringArray(R.array.levels_array)[level - 1];

            // Copies the user's id, creation date, email, name and role into the analytics user
            // model.
            User user = new User();
            user.setId(fuser.getUserId());
            user.setCreatedDate(fuser.getCreateDate());
            user.setEmail(fuser.getEmail());
            user.setName(fuser.getName());
            user.setRoleCode(fuser.getRoleCode());

            // Identifies the user with their primary language, level label, paid plan name and A/B
            // test list.
            analiticManager.get().identifyUser(false,
                    new LanguageModel(sharedHelper.getUserPrimaryLang(currentUserId)),
                    userLevel,
                    user,
                    Utils.getPaidPlanNameForMixPanel(
                            fuser.getPremiumPlan(), fuser.getPlanName(), fuser.getPlanAmount(),
                            fuser.getIsTrial(), menuView.provideContext().getResources()),
                    true,
                    AbTestUtils.Companion.getAbTestListForMixpanel(sharedHelper)
            );
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            Timber.e(e);
        }
    }

    @Override
    public void processUserLevelUpdate(int level) {
        // The course lookup runs on an io thread, and its result updates course availability in
        // the view; the level argument is not read, as the check uses the cached user.
        compositeDisposable.add(Single.fromCallable(this::checkCourseAvailability).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(isOpen -> menuView.updateCoursesAvailability(isOpen),
                        throwable -> {
            throwable.printStackTrace();
            Timber.e(throwable);
        }));
    }

    @Override
    public void trackAppearEvent() {
        Timber.d("trackAppearEvent");
        if (user != null) {
            int level = user.getLanguageLevel();
            // Same level-to-index mapping as in createMixPanelProperties, but without an
            // IndexOutOfBoundsException handler here.
            if (level == 0) {
                level = 1;
            }
            String userLevel = menuView.provideContext().getResources().getStringArray(R.array.levels_array)[level - 1];
            Timber.d("trackAppearEvent trackBrowseAppear");
            analiticManager.get().trackBrowseAppear(userLevel, new LanguageModel(sharedHelper.getUserPrimaryLang(sharedHelper.getUserActiveId())));
        }
    }

    @Override
    public void trackExploreViewed() {
        // Fire-and-forget: the response body is ignored and errors are only logged.
        eventsInteractor.exploreViewedEventObservable("All")
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(responseBody -> {
                        },
                        throwable -> Timber.e(throwable));
    }

    @Override
    public void trackCourseViewed() {
        // Sends nothing until checkCourseAvailability has stored a positive course key; the long
        // key is narrowed to int for the event.
        if (currentCoursePk > 0) {
            eventsInteractor.courseViewedEventObservable(((int) currentCoursePk)).subscribe(responseBody -> {
                    },
                    throwable -> throwable.printStackTrace());
        }
    }

    @Override
    public void trackMyContentViewed() {
        // Like trackExploreViewed, it reports the "All" filter and discards the response.
        eventsInteractor.myContentViewedEventObservable("All").subscribe(responseBody -> {
                },
                throwable -> throwable.printStackTrace());
    }
}
