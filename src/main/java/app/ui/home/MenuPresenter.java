/*
 * Drives the home menu: it picks which setup, course or continue screen the attached MenuView
 * shows, reads local database state through the DAO session, and reports the user to analytics and
 * crash tools. The constructor pulls every dependency from the application component and
 * subscribes to the event bus. attachView must run before any method that calls into view.
 * detachView drops the view and disposes both the bus subscription and the pending loads.
 * Background loads run their callables on the io scheduler and deliver results on the main thread.
 */
package app.ui.home;

import org.greenrobot.greendao.query.QueryBuilder;
import android.content.Context;

import app.analytics.ABTestUtils;
import app.analytics.AnalyticsManager;
import app.analytics.RequestInfo;

import app.api.ApiClient;

import app.callbacks.SwitchConsumer;

import app.di.AppComponent;
import app.di.DealsComponent;
import app.di.ConfigProvider;

import app.di2.DelegatingProvider;

import app.dispatch.DispatchConsumer;
import app.dispatch.MappingFunction;

import app.callbacks2.DispatchCallback;

import app.sync.DailyGoalRepository;
import app.sync.LanguageParamsUpdater;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import app.sync.ResultConsumer;

import app.util.AppPreferences;
import app.util.TextUtils2;
import app.util.ImageUrlBuilder;
import app.util.LanguageUtils;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuCourseDao;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.models.ABTestModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.instabug.library.Instabug;
import com.recombee.api_client.exceptions.ApiException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import data.api.ContentRepository;
import data.api.OfflineStore;
import data.api.UserStatus;

import com.galvenor.fluentu.ui.main_flow.content_link.NewContentLink;

import app.tooltips.FeatureFlags;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import logging.AppLogger;

import org.greenrobot.greendao.query.WhereCondition;

import io.reactivex.Single;

import app.recommend.RecommenderClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class MenuPresenter implements MenuPresenterContract {

    /**
     * Null before attachView and after detachView.
     */
    public MenuView view;

    @Inject
    public RxBus appConfig;

    /**
     * Bus subscription made in the constructor. It is kept apart from disposables and disposed in
     * detachView.
     */
    public LambdaObserver syncObserver;
    /**
     * Holds the loads started by loadContent and loadCurrentUser. Once detachView disposes it,
     * anything added later is disposed at once, so those loads no longer run.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public OfflineStore userRepository;

    @Inject
    public Provider<DaoSession> daoSessionProvider;

    @Inject
    public ImageUrlBuilder preferenceStore;

    @Inject
    public DailyGoalRepository contentSync;

    @Inject
    public LanguageParamsUpdater recombeeSync;

    @Inject
    public FeatureFlags analyticsTracker;

    @Inject
    public UserStatus recombeeRepo;

    /**
     * Dagger's Lazy creates the analytics manager only on the first get, in trackUserProfile or
     * trackAppear.
     */
    public Lazy<AnalyticsManager> lazyAnalytics;
    public ContentRepository bestContentRepo;
    public RatingContentInteractor sessionStore;

    @Inject
    public MenuPresenter(
            Lazy<AnalyticsManager> lazyAnalytics,
            RatingContentInteractor sessionStore,
            ContentRepository bestContentRepo) {

        this.lazyAnalytics = lazyAnalytics;
        this.sessionStore = sessionStore;
        this.bestContentRepo = bestContentRepo;

        // Injects the fields by hand from the application component.
        DealsComponent.Builder componentBuilder = new DealsComponent.Builder(0);
        // The component is read from a static application field, so it has to be set before any
        // presenter is built.
        AppComponent appComponent = (AppComponent) FluentUApplication.appComponent;
        componentBuilder.appComponent = appComponent;
        AppComponent component = componentBuilder.appComponent;
        DealsComponent.DaoSessionProvider sessionProvider = new DealsComponent.DaoSessionProvider(component);
        DealsComponent.AccountManagerProvider serviceProvider = new DealsComponent.AccountManagerProvider(component);
        ConfigProvider configProvider = new ConfigProvider(component);
        DelegatingProvider delegatingProvider = new DelegatingProvider(serviceProvider, configProvider);
        OfflineStore offlineStore = component.offlineStore();
        Preconditions.checkNotNullFromComponent(offlineStore);
        userRepository = offlineStore;
        RxBus rxBus = component.eventBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        appConfig = rxBus;
        this.daoSessionProvider = sessionProvider;
        ImageUrlBuilder imageUrlBuilder = component.imageUrlBuilder();
        Preconditions.checkNotNullFromComponent(imageUrlBuilder);
        preferenceStore = imageUrlBuilder;
        ApiClient apiClient = component.apiClient();
        Preconditions.checkNotNullFromComponent(apiClient);
        // DoubleCheck.lazy memoizes the delegating provider: its value is created on the first get
        // and reused after.
        Lazy lazy = DoubleCheck.lazy(delegatingProvider);
        // A second eventBus call whose result goes to the goal repository, separate from the bus
        // stored in appConfig.
        RxBus goalBus = component.eventBus();
        Preconditions.checkNotNullFromComponent(goalBus);
        contentSync = new DailyGoalRepository(apiClient, sessionProvider, lazy, goalBus);
        RecommenderClient remoteClient = component.analyticsTracker();
        Preconditions.checkNotNullFromComponent(remoteClient);
        DaoSession session = component.daoSession();
        Preconditions.checkNotNullFromComponent(session);
        recombeeSync = new LanguageParamsUpdater(remoteClient, session);
        FeatureFlags featureFlags = component.getFeatureFlagService();
        Preconditions.checkNotNullFromComponent(featureFlags);
        this.analyticsTracker = featureFlags;
        UserStatus userStatus = component.userStatus();
        Preconditions.checkNotNullFromComponent(userStatus);
        recombeeRepo = userStatus;

        // Bus events are observed on the main thread and handled by a DispatchCallback bound to
        // this presenter. The subscription stays live from here until detachView, including while
        // no view is attached.
        this.syncObserver = (LambdaObserver) appConfig.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchCallback(this, 11));
    }

    @Override
    public final void loadContent() {
        // isRecommendingContent runs on the io scheduler. Its result reaches DispatchConsumer on
        // the main thread, and errors go to MappingFunction.
        disposables.add(Single.fromCallable(this::isRecommendingContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchConsumer(
                        this,
                        7), new MappingFunction(
                        6)));
    }

    /**
     * Passing null loads the active user first, and if there is no such user the answer is false.
     * Otherwise the answer is true when at least one course row has type "course" and a difficulty
     * equal to the user's language level. For example, level 2 matches only rows with difficulty
     * 2.
     */
    public final boolean hasCourseForLevel(FUser user) {
        boolean hasCourse = false;
        if (user == null) {
            user = daoSessionProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        }
        if (user != null) {
            QueryBuilder queryBuilder = daoSessionProvider.get().getFuCourseDao().queryBuilder();
            WhereCondition difficultyCondition = FuCourseDao.Properties.Difficulty.eq(user.getLanguageLevel());
            WhereCondition[] propertyConditionArr = new WhereCondition[1];
            WhereCondition typeCondition = FuCourseDao.Properties.Type.eq("course");
            propertyConditionArr[0] = typeCondition;
            // where with an extra condition joins both conditions with AND.
            queryBuilder.where(difficultyCondition, propertyConditionArr);
            List list = queryBuilder.build().list();
            if (list != null && !list.isEmpty()) {
                hasCourse = true;
            } else {
                hasCourse = false;
            }
        }
        return hasCourse;
    }

    @Override
    public final void trackUserProfile() {
        FUser userData = daoSessionProvider.get().getFUserDao().load((long)
                AppPreferences.getInstance().getActiveUserId());
        AppPreferences prefs = AppPreferences.getInstance();

        // With no active user, nothing is reported and no screen is chosen.
        if (userData == null) return;

        String param = userData.getName() + " " + userData.getEmail();
        Instabug.setUserData(param);

        view.setUserIdentity(preferenceStore.buildUserImageUrl(userData.getUserId()));
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userData.getUserId()));

        // A failure to set this attribute is logged and swallowed, so the crash reporter keys
        // below are still set.
        try {
            Instabug.setUserAttribute("Language", prefs.getUserLang());
        } catch (Exception e) {
            AppLogger.error(e);
            e.printStackTrace();
        }

        String userLang = prefs.getUserLang();

        FirebaseCrashlytics.getInstance().setCustomKey("Language", userLang);
        FirebaseCrashlytics.getInstance().setCustomKey("Email", userData.getEmail());

        // The preset step picks the next setup screen. Chinese targets have one more step: steps 1
        // and 2 show the onboarding step, and the daily goal check moves to steps 3 and 4, while
        // other languages check the goal at steps 1 and 2. When the check finds a goal above 0,
        // intValue becomes -1 to mark setup as done. For example, a non-Chinese user at step 2
        // with goal 10 goes on, and one with goal 0 sees the goal setup. A step not handled here,
        // such as 5, keeps its value and returns below.
        int intValue = userData.getPresetStep();
        if (LanguageUtils.isChinese(userLang)) {
            if (intValue == 0) {
                this.view.showFirstLevelSetup(TextUtils2.capitalize(userLang));
            } else if (intValue == 1 || intValue == 2) {
                this.view.showOnboardingStep();
            } else if (intValue == 3 || intValue == 4) {
                if (userData.getDailygoal().intValue() <= 0) {
                    this.view.showDailyGoalSetup();
                } else {
                    intValue = -1;
                }
            }
        } else if (intValue == 0) {
            this.view.showFirstLevelSetup(TextUtils2.capitalize(userLang));
        } else if (intValue == 1 || intValue == 2) {
            if (userData.getDailygoal().intValue() <= 0) {
                this.view.showDailyGoalSetup();
            } else {
                intValue = -1;
            }
        }

        // Only a finished setup goes on to the course and content checks.
        if (intValue != -1) return;

        boolean hasCourse = hasCourseForLevel(userData);
        // The goal state is read from the view, so this part needs an attached view.
        boolean isDailyGoalReached = this.view.isDailyGoalMet();
        this.view.setHasCourseProgress(hasCourse);
        boolean isLastContentDownloaded = isLastContentDownloaded();
        boolean isLastCourseSaved = isLastCourseSaved();
        // The search takes the level from a fresh load of the active user, plus the stored
        // language and locale.
        FUser activeUser = daoSessionProvider.get().getFUserDao().load((long)
                AppPreferences.getInstance().getActiveUserId());
        AppPreferences instance = AppPreferences.getInstance();
        BestContent content = null;
        // The first search result is taken only when the application retry count is exactly 1.
        // Otherwise content stays null and no tooltip is marked.
        if (FluentUApplication.retryCount == 1) {
            List<BestContent> searchContents = bestContentRepo.searchContents(activeUser.getLanguageLevel(), instance.getUserLang(), instance.getUserLocale());
            if (searchContents != null && !searchContents.isEmpty()) {
                content = searchContents.get(0);
            }
        }

        if (content != null) {
            // Audio and video results each mark their own tooltip, and other content types mark
            // none.
            if ("audio".equals(content.getContentType())) {
                analyticsTracker.markTooltipShown("PBI");
            } else if ("video".equals(content.getContentType())) {
                analyticsTracker.markTooltipShown("PCI");
            }
        }

        // Teachers get a level limit of 2 and everyone else 1. Above the limit, the course and
        // goal flags are forced false. For example, a non-teacher at level 3 can reach the banner
        // branch only through a downloaded weekly item.
        int levelLimit = !TextUtils2.isTeacherRole(userData.getRoleCode()) ? 1 : 2;

        if (userData.getLanguageLevel().intValue() > levelLimit) {
            hasCourse = false;
            isDailyGoalReached = false;
        }

        // && binds tighter than ||, so this reads as (no course and goal met) or weekly item
        // downloaded. The weekly item is opened and then cleared only when its content or deck
        // exists locally, so it opens once.
        if (!hasCourse && isDailyGoalReached || isLastContentDownloaded) {
            this.view.showPremiumBanner();
            if (isLastContentDownloaded()) {
                this.view.openContinueItem(prefs.getWeeklyNewContent());
                prefs.setWeeklyNewContent(null);
            }
        } else if (hasCourse && !isDailyGoalReached) {
            this.view.showCoursesScreen();
            if (isLastCourseSaved) {
                this.view.openContinueItem(prefs.getWeeklyNewContent());
                prefs.setWeeklyNewContent(null);
            }
        }

        try {
            AppLogger.tag("Mixpanel").log("createMixPanelProperties: Drawer");
            // Level 0 is read as 1 so the index is never -1. A level past the end of the levels
            // array throws IndexOutOfBoundsException, which the catch below logs, and then no
            // profile is sent.
            int languageLevel = userData.getLanguageLevel();
            if (languageLevel == 0) {
                languageLevel = 1;
            }
            String levelName = this.view.getHostContext().getResources().getStringArray(R.array.levels)[languageLevel - 1];
            RequestInfo builder = new RequestInfo();
            userData.getUserId();
            builder.timestampMillis = userData.getCreateDate();
            builder.key = userData.getEmail();
            builder.value = userData.getName();
            builder.type = userData.getRoleCode();

            AppPreferences instance2 = AppPreferences.getInstance();
            AnalyticsManager analytics = lazyAnalytics.get();
            String lang2 = new LanguageModel(instance2
                    .getUserPrimaryLang(instance2
                            .getActiveUserId())).lang;
            String planTitle
                    = TextUtils2.getPlanTitle(
                    userData.getPremiumPlan(),
                    userData.getPlanName(),
                    userData.getPlanAmount(),
                    userData.getIsTrial(),
                    this.view.getHostContext().getResources());
            // Sent with the active user's primary language, the level name, the request info built
            // above, the plan title and the active A/B variations.
            analytics.trackUserProfile(lang2, levelName, builder, planTitle, (ArrayList) ABTestUtils.ABTestQueries.getActiveVariations());

        } catch (IndexOutOfBoundsException e2) {
            e2.printStackTrace();
            AppLogger.error(e2);
        }
    }

    @Override
    public final void loadCurrentUser() {
        // CurrentUserCallable runs on the io scheduler. Its boolean result reaches ResultConsumer
        // on the main thread, and errors go to SwitchConsumer.
        disposables.add(Single.fromCallable(new CurrentUserCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResultConsumer(
                                this,
                                7),
                        new SwitchConsumer(
                                5)
                ));
    }

    @Override
    public final boolean isRecommendingContent() {
        // The active user must exist, since getRoleCode and getLanguageLevel are called on it
        // directly.
        FUser user = daoSessionProvider.get().getFUserDao().load((long)
                AppPreferences.getInstance().getActiveUserId());

        // Same limit as in trackUserProfile: 2 for teachers, 1 otherwise. At or below the limit
        // the answer is false. Above it, the answer is whether the "recommending_content" test has
        // an active variation in the stored A/B data. For example, a teacher at level 2 gets false
        // without that check.
        int maxLevel = TextUtils2.isTeacherRole(user.getRoleCode()) ? 2 : 1;

        if (user.getLanguageLevel().intValue() <= maxLevel) return false;

        List<ABTestModel> list = AppPreferences.getInstance().getAbTestData();
        return ABTestUtils.ABTestQueries.getActiveVariationForTest("recommending_content", (List) list);
    }

    /**
     * Must run before trackUserProfile, trackAppear and checkConnectionAndLoad, since each of them
     * calls into the view.
     */
    @Override
    public final void attachView(MenuView view) {
        MenuView menuView = (MenuView) view;
        this.view = menuView;
    }

    @Override
    public final void trackAppear() {
        FUser user = daoSessionProvider.get().getFUserDao().load((long)
                AppPreferences.getInstance().getActiveUserId());
        AppLogger.debug("trackAppearEvent");
        // The post-signup screen is tracked only when the active user exists. Level 0 maps to 1,
        // and level 3 reads entry 2 of the levels array.
        if (user != null) {
            int languageLevel = user.getLanguageLevel();
            if (languageLevel == 0) {
                languageLevel = 1;
            }
            String levelName = view.getHostContext().getResources().getStringArray(R.array.levels)[languageLevel - 1];
            AppLogger.debug("trackAppearEvent trackBrowseAppear");
            AnalyticsManager analytics = lazyAnalytics.get();
            analytics.trackPostSignupScreen(levelName, AppPreferences.getInstance().getUserLang());
        }
    }

    /**
     * True only when the stored weekly link points to a row that exists locally. Type "play" looks
     * in the content table and "decks" in the flashcard table, while any other type or no link
     * gives false. The id must be numeric, or Long.parseLong throws NumberFormatException.
     */
    public final boolean isLastContentDownloaded() {
        NewContentLink weeklyNewContent = AppPreferences.getInstance().getWeeklyNewContent();
        boolean isDownloaded = false;
        if (weeklyNewContent != null) {
            String type = weeklyNewContent.getContentType();
            // "play" points to a content item, "decks" to a flashcard deck.
            if (!type.equals("play")
                    ? type.equals("decks")
                    && daoSessionProvider.get().getFuFlashcardDao().load(Long.valueOf(Long.parseLong(weeklyNewContent.getContentId()))) != null
                    : daoSessionProvider.get().getFContentDao().load(Long.valueOf(Long.parseLong(weeklyNewContent.getContentId()))) != null) {
                isDownloaded = true;
            }
        }
        return isDownloaded;
    }

    @Override
    public final void syncRecombee() {
        FUser user = daoSessionProvider.get().getFUserDao().load((long)
                AppPreferences.getInstance().getActiveUserId());
        boolean shouldSync = false;
        AppPreferences.getInstance();
        // The user is reloaded above on every call, even when the sync is skipped.
        // At most one sync every five minutes.
        if (System.currentTimeMillis() - AppPreferences.getInstance().prefs.getLong("last_recombee_sync", 0L) >= 300000L) {
            shouldSync = true;
        }
        if (shouldSync) {
            try {
                // An ApiException from the sync is printed and dropped, and any other exception
                // reaches the caller.
                recombeeSync.syncLanguage();
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * False unless the stored weekly link has type "courses" and a course row with its numeric id
     * exists.
     */
    public final boolean isLastCourseSaved() {
        boolean isSaved = true;
        boolean courseExists = false;
        NewContentLink weeklyNewContent = AppPreferences.getInstance().getWeeklyNewContent();
        if (weeklyNewContent == null || !weeklyNewContent.getContentType().equals("courses")) {
            return false;
        }
        if (daoSessionProvider.get().getFuCourseDao().load(Long.parseLong(weeklyNewContent.getContentId())) != null) {
            courseExists = true;
        }
        if (!courseExists) {
            isSaved = false;
        }
        return isSaved;
    }

    @Override
    public final void checkConnectionAndLoad() {
        Context context = view.getHostContext();
        // When online, cached best contents are cleared and the archive is extracted into the
        // cache directory. Course selection opens when a weekly link is stored but neither its
        // content, its deck nor its course is found locally. When offline, only the no-internet
        // message shows, and ratings load in both cases.
        if (TextUtils2.isNetworkAvailable(context.getApplicationContext())) {
            bestContentRepo.clearContents();

            if (AppPreferences.getInstance().getWeeklyNewContent() != null && !isLastContentDownloaded() && !isLastCourseSaved()) {
                view.openCourseSelection();
            }

            userRepository.extractArchive(context, context.getCacheDir());
        } else {
            view.onMessage(context.getString(R.string.no_internet_title));
        }
        sessionStore.loadContentRating();
        sessionStore.loadFlashcardsRating();
    }

    @Override
    public final void detachView() {
        // Drops the view first, then stops the bus events and every pending background load.
        view = null;

        DisposableHelper.dispose(syncObserver);
        disposables.clear();
        disposables.dispose();
    }
}
