/*
 * Drives the screen shown after a quiz or lesson: it syncs and shows daily-goal points and
 * streaks, picks a title and next-step buttons, and routes the user onward. loadData is the entry
 * point. It stores the content type, id, points and the ready-for-review flag in fields that later
 * calls read, then starts an async check whose result sets isContentAlreadyKnow and triggers
 * updateNextButtons. updateNextButtons also looks up the next item to watch and leaves its id and
 * type in fields that handleOpenNextContent uses. bindView must come before loadData, since most
 * methods call the view without a null check; unbindView cancels the tracked subscriptions.
 */
package com.galvenor.fluentu.ui.daily_goal;

import android.content.Context;
import android.text.TextUtils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FContentDao;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.repository.INextContentRepository;
import com.galvenor.fluentu.repository.NextContent;
import com.galvenor.fluentu.ui.learn_progress.ContentProgress;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.main_flow.rating.RatingInteractor;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class DailyGoalPresenterImpl implements DailyGoalPresenter {

    /**
     * Holds the subscriptions started by loadData, checkContinueLearningState and
     * updateNextButtons, so unbindView can cancel them before the view reference is dropped. The
     * two progress bindings are not added here.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final DailyGoalInteractor dailyGoalInteractor;
    /**
     * The database session and ObveNiaManager are only obtained when a method first calls get().
     */
    private final Lazy<DaoSession> daoSession;
    private final Lazy<ObveNiaManager> obveNiaManager;
    private final SharedHelper sharedHelper;
    private final IAccessCheckInteractor accessCheckInteractor;
    private final IRatingInteractor ratingInteractor;
    /**
     * Set by bindView and set back to null by unbindView.
     */
    private DailyGoalView view;
    /**
     * Filled by loadData and read by processContinueLearning, isAudio, bindScore and the button
     * logic.
     */
    private String contentType;
    private int contentId;
    private int points;
    private boolean isRfrSetEmpty;
    /**
     * Starts false and becomes true when the continue-learning observable emits false; it keeps
     * its value if that check fails.
     */
    private boolean isContentAlreadyKnow;

    private final ILearnProgressUtil learnProgressUtil;
    private final INextContentRepository nextContentRepository;
    /**
     * Overwritten by updateNextButtons only when a matching content row is found, so they
     * otherwise keep an earlier lookup's values; 0 and null mean no next item, and
     * handleOpenNextContent checks both.
     */
    private String nextContentType = null;
    private long nextContentId = 0;
    private NextContent nextContent;
    private final ImageUrlBuilder imageUrlBuilder;

    @Inject
    public DailyGoalPresenterImpl(DailyGoalInteractor dailyGoalInteractor,
                                  Lazy<DaoSession> daoSession,
                                  Lazy<ObveNiaManager> obveNiaManager,
                                  IAccessCheckInteractor accessCheckInteractor,
                                  ILearnProgressUtil learnProgressUtil,
                                  SharedHelper sharedHelper,
                                  INextContentRepository nextContentRepository,
                                  ImageUrlBuilder imageUrlBuilder) {
        this.dailyGoalInteractor = dailyGoalInteractor;
        this.daoSession = daoSession;
        this.obveNiaManager = obveNiaManager;
        this.sharedHelper = sharedHelper;
        // The rating interactor is built here from the same SharedHelper instead of being
        // injected.
        this.ratingInteractor = new RatingInteractor(sharedHelper);
        this.accessCheckInteractor = accessCheckInteractor;
        this.learnProgressUtil = learnProgressUtil;
        this.nextContentRepository = nextContentRepository;
        this.imageUrlBuilder = imageUrlBuilder;
    }

    @Override
    public void bindView(DailyGoalView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        compositeDisposable.clear();
        view = null;
    }

    /**
     * Maps a 0–100 score to a title; e.g. 50 gives well_done and 85 gives brilliant. A value of
     * 100 or more, or below 0, matches no branch and keeps the perfect default.
     */
    private String getTitle(float quizGrade) {
        Context context = view.provideContext();
        String title = context.getString(R.string.perfect);
        if (quizGrade >= 0 && quizGrade < 20) {
            title = context.getString(R.string.nice_effort);
        } else if (quizGrade >= 20 && quizGrade < 80) {
            title = context.getString(R.string.well_done);
        } else if (quizGrade >= 80 && quizGrade < 100) {
            title = context.getString(R.string.brilliant);
        }
        return title;
    }

    @Override
    public void goNext() {

    }

    @Override
    public void processContinueLearning() {
        // Checks run in priority order: an empty ready-for-review set shows a message,
        // already-known content goes straight on, any other content type resumes the quiz, and a
        // null or empty type closes the screen.
        if ("Ready For Review".equals(contentType) && isRfrSetEmpty) {
            view.showMessage(view.provideContext().getString(R.string.flashcard_set_not_has_words_to_learn));
        } else if (isContentAlreadyKnow) {
            view.goNext();
        } else if (!TextUtils.isEmpty(contentType)) {
            view.showProgressBuildingObveNia();
            view.continueQuiz();
        } else {
            view.exit();
        }
    }

    @Override
    public String getAudioIds() {
        // An empty id string from ObveNiaManager falls back to the copy saved in SharedHelper.
        String audioIds = obveNiaManager.get().getAudioIds();
        return TextUtils.isEmpty(audioIds) ? sharedHelper.getSavedAudioIds() : audioIds;
    }

    @Override
    public long getCourseId() {
        // -1 from ObveNiaManager means it has no course id, so the saved one is returned.
        long courseId = obveNiaManager.get().getCourseId();
        return courseId == -1 ? sharedHelper.getSavedCourseId() : courseId;
    }

    @Override
    public boolean isAudio() {
        boolean res = false;
        // Negative ids skip the lookup; a missing row or any type other than "audio" yields false.
        if (contentId > -1) {
            FContent fContent = daoSession.get().getFContentDao().load(Long.valueOf(contentId));
            if (fContent != null) {
                if (fContent.getContentType().equals("audio")) {
                    res = true;
                }
            }
        }
        return res;
    }

    @Override
    public boolean isLockedQuiz(int favoriteContentId) {
        boolean res = false;
        // Locked only when an id is given, the content row exists with premium plan 1, and the
        // active user is on the free plan. The user row is loaded even when the content is not
        // found.
        if (favoriteContentId != 0) {
            FContent favoriteContent = daoSession.get().getFContentDao().load(Long.valueOf(favoriteContentId));
            FUser user = daoSession.get().getFUserDao().load(Long.valueOf((long) sharedHelper.getUserActiveId()));
            boolean isFree = accessCheckInteractor.isFreePlan(user);
            if (favoriteContent != null && favoriteContent.getPremiumPlan() == 1 && isFree) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Flashcards use their own observable; every other type uses the content one, with the active
     * user and a flag that is true when the user's language is not an English locale.
     */
    private void checkContinueLearningState() {
        Observable observable;
        switch (contentType) {
            case "Flashcard":
                observable = learnProgressUtil.flashcardContinueLearningObservable(contentId);
                break;
            default:
                boolean mixedLang = !LanguageUtils.isEnglishLocale(sharedHelper.getUserLanguage());
                observable = learnProgressUtil.contentContinueLearningObservable(
                        sharedHelper.getUserActiveId(), contentId, mixedLang);
        }

        if (observable != null) {
            compositeDisposable.add(observable.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isToday -> {
                        isContentAlreadyKnow = !((Boolean) isToday);
                        updateNextButtons();
                    }, e -> {
                        Timber.e((Throwable) e);
                        ((Throwable) e).printStackTrace();
                        updateNextButtons();
                    }));
        }
    }

    /**
     * Builds the labels and the next-item preview synchronously, then waits for the progress
     * observable to decide whether the next-content option shows before handing everything to the
     * view.
     */
    private void updateNextButtons() {
        // In a course: continue_course after completion, otherwise start_course when opened from
        // players and continue_course if not. Outside a course: continue_text when the content is
        // already known, otherwise start_quiz from players and continue_quiz if not.
        String continueWatchText = view.isCourse() ? view.isAfterComplete() ?
                view.provideContext().getString(R.string.continue_course) :
                view.provideContext().getString(view.isFromPlayers() ?
                        R.string.start_course :
                        R.string.continue_course) :
                isContentAlreadyKnow ?
                        view.provideContext().getString(R.string.continue_text) :
                        view.provideContext().getString(
                                view.isFromPlayers() ?
                                        R.string.start_quiz :
                                        R.string.continue_quiz);
        String watchMoreVideoText = null;
        if (view.isFromPlaylist()) {
            watchMoreVideoText = view.provideContext().getString(R.string.go_to_playlist);
        } else if (view.isCourse()) {
            watchMoreVideoText = view.provideContext().getString(R.string.go_to_course);
        } else {
            watchMoreVideoText = view.provideContext().getString(R.string.watch_more_videos);
        }


        Observable<ContentProgress> observable;
        if ("Flashcard".equals(contentType)) {
            observable = learnProgressUtil.buildFlashcardProgress(this.contentId);
        } else {
            observable = learnProgressUtil
                    .buildContentProgress(contentId, !LanguageUtils.isEnglishLocale(sharedHelper.getUserLanguage()));
        }
        String nextVideoTitle = null;
        String thumb = null;
        // Flashcard, review and vocab sets get no second button text and no next-item lookup.
        if ("Flashcard".equals(contentType) ||
                "Ready For Review".equals(contentType) ||
                "My Vocab".equals(contentType)) {
            watchMoreVideoText = null;
        } else {
            // next video autoplay
            nextContent = nextContentRepository.findNextContentToWatch();
            if (nextContent != null) {
                List<FContent> contents = new ArrayList<>();
                // A "content" type matches by pk alone; only the first returned row is used.
                if ("content".equals(nextContent.getType())) {
                    contents = daoSession.get().getFContentDao()
                            .queryBuilder()
                            .where(FContentDao.Properties.Pk.eq(nextContent.getPk()))
                            .build()
                            .list();
                } else {
                    // course pk + content type
                    contents = daoSession.get().getFContentDao()
                            .queryBuilder()
                            .where(
                                    FContentDao.Properties.Pk.eq(nextContent.getPk()),
                                    FContentDao.Properties.ContentType.eq(nextContent.getType()))
                            .build()
                            .list();
                }
                if (!contents.isEmpty()) {
                    FContent fContent = contents.get(0);
                    nextContentId = fContent.getPk();
                    nextVideoTitle = fContent.getTitleEng();
                    nextContentType = fContent.getContentType();
                    // The thumbnail is always requested with the "content" kind, whatever type the
                    // row has.
                    thumb = imageUrlBuilder.getAndroidImageUrl(nextContentId, "content");
                }
            }
        }

        // The lambdas need effectively final values; copying the two fields also fixes the
        // next-item id and type as of this call, even if another call changes the fields before
        // progress arrives.
        final String titleOfVideoToWatch = nextVideoTitle;
        final String imageUrl = thumb;
        final String nextAutoplayText = watchMoreVideoText;

        String autoplayNextContentType = this.nextContentType;
        long autoplayNextContentId = this.nextContentId;

        compositeDisposable.add(observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contentProgress -> {
                    // The next-content option shows when the screen is after completion, the
                    // content is already known, or progress has both learned and strength at 100;
                    // e.g. learned 100 with strength 80 alone gives false.
                    boolean isView;
                    if (contentProgress != null) {
                        isView = contentProgress.getLearnedValue() == 100
                                && contentProgress.getStrengthValue() == 100;
                    } else {
                        isView = false;
                    }
                    isView = view.isAfterComplete() || isContentAlreadyKnow || isView;

                    view.updateNextButton(
                            continueWatchText,
                            nextAutoplayText,
                            isView,
                            titleOfVideoToWatch,
                            imageUrl,
                            autoplayNextContentId,
                            autoplayNextContentType);
                }, e -> {
                    // Without progress, only completion or already-known status can show the
                    // option; the view is still updated so the buttons appear.
                    boolean isView = view.isAfterComplete() || isContentAlreadyKnow;
                    view.updateNextButton(
                            continueWatchText,
                            nextAutoplayText,
                            isView,
                            titleOfVideoToWatch,
                            imageUrl,
                            autoplayNextContentId,
                            autoplayNextContentType);
                    Timber.e((Throwable) e);
                    ((Throwable) e).printStackTrace();
                })
        );
    }

    @Override
    public void loadData(String contentType, int points, int contentId, boolean isRfrSetEmpty, float quizGrade) {
        // The daily-goal sync runs on the io scheduler and only logs its outcome; the sound and
        // title below read the completion state without waiting for it.
        compositeDisposable.add(dailyGoalInteractor.syncDailyGoal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    Timber.d("success");
                }, error -> {
                    error.printStackTrace();
                    Timber.e(error);
                }));

        // These must be set before checkContinueLearningState, which switches on contentType and
        // reads contentId.
        this.contentType = contentType;
        this.points = points;
        this.contentId = contentId;
        this.isRfrSetEmpty = isRfrSetEmpty;
        checkContinueLearningState();
        boolean isDailyGoalCompleted = dailyGoalInteractor.isDailyGoalCompleted();
        if (sharedHelper.getSoundFlag()) {
            view.playDailyGoalSound(isDailyGoalCompleted);
        }
        // The grade is scaled to a percentage for getTitle; e.g. 0.85 becomes 85 and gives
        // brilliant. A completed daily goal overrides the grade-based title.
        String title = isDailyGoalCompleted ?
                view.provideContext().getString(R.string.daily_goal_complete) :
                getTitle(quizGrade * 100);
        view.showTitle(title);
    }

    @Override
    public void bindScore() {
        if (view != null) {
            view.setScore(points);
        }
    }

    @Override
    public void bindPrevProgressAndDays() {
        // Today's points are read from the start of the day on the io scheduler. This subscription
        // is not added to compositeDisposable, so it can finish after unbindView, and the view is
        // checked for null.
        Observable.just(DateTime.now().withTimeAtStartOfDay())
                .subscribeOn(Schedulers.io())
                .flatMap(startTime ->
                                dailyGoalInteractor.getDailyGoalPoints(startTime)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(todayPoints -> {
                    // Points from before this session: e.g. 30 today minus 10 here gives 20; a
                    // negative difference is shown as 0.
                    int prevProgress = todayPoints - points;
                    if (view != null) {
                        view.showProgressAndDays(
                                prevProgress > 0 ? prevProgress : 0,
                                dailyGoalInteractor.getDailyGoal(),
                                dailyGoalInteractor.getDailyStreak().getModels());
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void bindNewProgress() {
        Observable.just(DateTime.now().withTimeAtStartOfDay())
                .subscribeOn(Schedulers.io())
                .flatMap(startTime ->
                        dailyGoalInteractor.getDailyGoalPoints(startTime)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(todayPoints -> {
                    // A stored total of 0 is replaced by this session's points.
                    if (todayPoints == 0) {
                        todayPoints = points;
                    }
                    if (view != null) {
                        view.showNewProgress(todayPoints);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void bindNextStepAfterNewProgress() {
        if (view != null) {
            int dayStreakCount = dailyGoalInteractor.getDayStreakCount();
            view.showStreakCount(dayStreakCount);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onUpgradeSubscriptionClick() {
        // Nothing happens when the active user row is missing. Android subscription availability
        // is checked first; then a paused subscription (the null check keeps the Integer from
        // unboxing null) shows a dialog; otherwise the web pricing page opens.
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
                view.openPricingActivity();
            } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
                String msg = view.provideContext().getString(R.string.subscription_paused, user.getProductNameLocalized());
                DialogsManager.buildDialog(view.provideContext(), msg, "Ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
            } else {
                view.openBrowserWithUrl(getUpgradeSubscriptionUrl(user));
            }
        }
    }

    @Override
    public void handleOpenNextContent() {
        // Needs a next item from updateNextButtons with a positive id and non-empty type. Before
        // opening it, the course content pk or the list position is saved, depending on whether
        // the item is in a course.
        if (nextContent != null && nextContentId > 0 && !TextUtils.isEmpty(nextContentType)) {
            if (nextContent.getInCourse()) {
                sharedHelper.saveLastContentInCourse(nextContent.getPk());
            } else {
                sharedHelper.saveLastContentPosition(nextContent.getPosition());
            }
            view.openNextContent(nextContentId, nextContentType);
        }
    }

    private String getUpgradeSubscriptionUrl(FUser user) {
        String url;
        String roleCode = user.getRoleCode();
        Context context = view.provideContext();
        String urlArg1 = context.getString(R.string.pricing_url);
        // The two teacher role codes get the academic pricing suffix; other roles, including null,
        // get the base pricing URL. The result is wrapped with the access token into an autologin
        // URL.
        String urlArg2 = "teacher".equals(roleCode) || "teachers-admin".equals(roleCode) ?
                context.getString(R.string.pricing_academic_url_suf) : "";
        url = urlArg1 + urlArg2;
        return Utils.buildAutologinUrl(
                context,
                sharedHelper.getAccessToken(),
                url);
    }

    @Override
    public boolean isReviewAppAvailable() {
        // The rating prompt is offered only after the daily goal is complete and the rating
        // interactor asks for it.
        return dailyGoalInteractor.isDailyGoalCompleted() && ratingInteractor.needDisplayRatingPopup();
    }


}
