/*
 * Drives the course (playlist) detail screen. loadCourse reads the course and user from the local
 * database, binds the header, then builds the playlist on an io thread and pushes sorted items to
 * the view. The items live in playlistContentMap, which caption, content-status and progress
 * callbacks update on io threads, while getCurrentPlayListContent copies, sorts and recomputes
 * each item's state in the course on the main thread. User actions such as play, quiz and upgrade
 * check that state, write learning and watch rows plus offline-connection rows, and hand
 * navigation to the view. bindView must come before loadCourse, because loading calls the view
 * directly; unbindView cancels the stored streams and drops the view.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.db.dao.FuRatingDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;
import com.galvenor.fluentu.db.mapping.CoursesMapper;
import com.galvenor.fluentu.db.mapping.OfflineDataMapper;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.ui.inbetween_flow.mapper.PlaylistContentMapper;
import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.HttpException;

import timber.log.Timber;

public class InbetweenCoursePresenterImpl implements InbetweenCoursePresenter {

    @Inject
    RxBus rxBus;
    @Inject
    IAccessCheckInteractor accessCheckInteractor;
    /**
     * Lazy defers building the session until the first get(), and every database access in this
     * class goes through get().
     */
    @Inject
    Lazy<DaoSession> daoSession;
    @Inject
    Lazy<ObveNiaManager> obveNiaManager;
    @Inject
    ImageUrlBuilder imageUrlBuilder;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    IBestContentInteractor bestContentInteractor;
    @Inject
    ContentStatusInteractor statusInteractor;
    @Inject
    EventsInteractor eventsInteractor;
    @Inject
    ProgressInteractor progressInteractor;

    /**
     * Set by bindView and cleared by unbindView and onDestroy; async callbacks that can finish
     * after unbinding check it for null before use.
     */
    private InbetweenCourseView view;
    /**
     * One-shot flag raised before playing or quizzing; the next non-empty progress load clears it
     * and passes true to setContentItems, so only that one refresh is marked as a progress change.
     */
    private boolean checkProgressChange;
    /**
     * Bus subscription made in the constructor and made again by bindView once unbindView has
     * disposed it.
     */
    private Disposable subscription;
    /**
     * Each stored disposable is disposed before a new stream replaces it, so repeated loads never
     * leave two copies of the same stream running.
     */
    private Disposable courseContentDisposable;
    private Disposable contentDisposable;
    private Disposable playlistItemsProgressDisposable;
    private Disposable playlistItemsSyncDisposable;

    private SyncCaptionsInteractor syncCaptionsInteractor;
    /**
     * Playlist items keyed by content or flashcard id. The map is concurrent because caption and
     * progress callbacks update entries on io threads while the main thread copies and sorts them.
     * The models are shared by reference, so states set during sorting are kept in the map.
     */
    private ConcurrentMap<Long, PlaylistContentModel> playlistContentMap;
    /**
     * Best content for the user's language, level and locale; null until loadCourse or
     * loadCourseContent fills it, and isBestContent treats null as no match.
     */
    private List<BestContent> bestContent;

    private FuCourse course;
    private Disposable gameDisposable;
    /**
     * True when FluentUApplication.userState was 1 at the last loadCourse;
     * checkUserSubscriptionChange compares it with the current value.
     */
    private boolean trialMode;
    private long currentCourseId;
    private FUser user;
    /**
     * Reset and counted in loadCourseContent for deck entities found locally;
     * syncCourseLearningData subtracts it from the course item count.
     */
    private int flashcardCountInPlaylist;
    private Context context;

    @Inject
    public InbetweenCoursePresenterImpl(SyncCaptionsInteractor syncCaptionsInteractor, Context context) {

        this.syncCaptionsInteractor = syncCaptionsInteractor;
        this.context = context;
        // Fields marked @Inject are filled here from a component built on the application
        // component, not by the caller, so initBus, which uses rxBus, has to run after inject.
        DaggerInbetweenComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build()
                .inject(this);
        initBus();
        // Starts empty; loadCourseContent replaces it with the loaded playlist.
        playlistContentMap = new ConcurrentHashMap<>();
    }

    @Override
    public List<BestContent> getBestContent() {
        return bestContent;
    }

    @Override
    public boolean checkUserSubscriptionChange() {
        // Reloads the course and returns true when loadCourse ran with userState 1 and userState
        // is now 0, or when the stored user's plan name differs from the one cached at loadCourse.
        // For example, a cached plan name that no longer matches the fresh row triggers a reload.
        // With no stored user, only the userState check applies.
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if ((trialMode && FluentUApplication.userState == 0) || (user != null && this.user != null && !user.getPlanName().equals(this.user.getPlanName()))) {
            loadCourse(currentCourseId);
            return true;
        }

        return false;
    }

    @Override
    public long getCurentCourseId() {
        return currentCourseId;
    }

    @Override
    public void enableCheckProgressChange() {
        checkProgressChange = true;
    }

    private void initBus() {
        // Events arrive on the main thread and call the view directly, so the subscription has to
        // be disposed once the view is gone.
        subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(busEvent -> {
                    if (busEvent instanceof ErrorRevisionModel) {
                        ErrorRevisionModel errorRevisionModel = (ErrorRevisionModel) busEvent;
                        // Only revision events of type 1 are shown, as the app version error;
                        // other revision events are ignored.
                        if (errorRevisionModel.getEventType() == 1) {
                            Timber.d("ErrorRevisionModel %s", errorRevisionModel.getEventType());
                            view.showError(context.getString(R.string.app_version_error));
                            return;
                        }
                    }

                    if (busEvent instanceof NetworkErrorModel) {
                        view.showError(context.getString(R.string.server_error));
                    }
                });
    }


    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void bindView(InbetweenCourseView view) {
        this.view = view;
        // unbindView disposes the bus subscription, so rebinding subscribes again; a live
        // subscription from the constructor is kept as is.
        if (subscription != null && subscription.isDisposed()) {
            initBus();
        }
    }

    @Override
    public void unbindView() {
        subscription.dispose();
        if (courseContentDisposable != null && !courseContentDisposable.isDisposed())
            courseContentDisposable.dispose();
        if (gameDisposable != null && !gameDisposable.isDisposed())
            gameDisposable.dispose();
        if (contentDisposable != null && !contentDisposable.isDisposed())
            contentDisposable.dispose();

        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();

        // trackEngagedStart and onCreate read this flag, so after unbinding, the flag and the
        // saved weekly link are cleared and later events no longer report a link redirect.
        if (sharedHelper.redirectedByLink()) {
            sharedHelper.setRedirectedByLink(false);
            sharedHelper.saveWeeklyNewContentLink(null);
        }

        if (playlistItemsProgressDisposable != null && !playlistItemsProgressDisposable.isDisposed()) {
            playlistItemsProgressDisposable.dispose();
        }
        if (playlistItemsSyncDisposable != null && !playlistItemsSyncDisposable.isDisposed()) {
            playlistItemsSyncDisposable.dispose();
        }
        view = null;
    }

    @Override
    public void loadCourse(long courseId) {
        Timber.d("loadCourse: %d", courseId);
        // The trial flag and the user are cached here; checkUserSubscriptionChange later compares
        // against both.
        trialMode = FluentUApplication.userState == 1;
        currentCourseId = courseId;
        // Course and user are read synchronously on the caller's thread.
        course = daoSession.get().getFuCourseDao().load(courseId);
        this.user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (course != null) {
            if (user != null) {
                // The lookup needs the user's level, so with no user the list keeps whatever value
                // it had before.
                bestContent = bestContentInteractor.getBestContent(sharedHelper.getUserLanguage(), user.getLanguageLevel(), sharedHelper.getUserLocale());
            }
            CourseItemModel model = CoursesMapper.mapFrom(course, accessCheckInteractor.isFreePlan(user));
            // hasBestContent is only set in trial mode. It is true when any best-content entry
            // belongs to this course; for example, entries for courses 7 and 12 with
            // currentCourseId 12 give true.
            if (trialMode && bestContent != null) {
                boolean hasVocabulary = false;
                for (BestContent content : bestContent) {
                    if (content.getCourseId() == currentCourseId) {
                        hasVocabulary = true;
                        break;
                    }
                }
                model.setHasBestContent(hasVocabulary);
            }
            view.bindCourseToFields(model);
            // The header is bound first, then the playlist loads asynchronously, then the rating
            // is shown; updateContentRating reads course, so it only runs on this non-null path.
            loadCourseContent();
            updateContentRating();
        } else {
            // A missing course is only logged and the view is left untouched.
            Timber.d("InbetweenCoursePresenter failed load course with id=%s", courseId);
        }
    }

    @Override
    public void listenOrWatch(PlaylistContentModel content) {
        if (content != null) {
            // State 1 is the locked state set in getCurrentPlayListContent, so a locked item only
            // opens the access dialog.
            if (content.getStateInCourse() != 1) {
                // A learning row is written for every unlocked item; item types other than audio
                // and video get nothing further.
                saveLearningStatus(content);
                boolean audio = content.getContentType().equals("Audio");
                boolean video = content.getContentType().equals("Video");

                if (video || audio) {
                    // Tracking, the watched mark and the progress flag all come before navigation,
                    // so the next progress refresh is marked as a change.
                    trackEngagedStart(content, video ? "Watched" : "Listened");
                    markWatched(content.getId());
                    enableCheckProgressChange();
                    if (video)
                        view.watchVideo(content.getId());
                    else
                        view.listenAudio(content.getId(), getAudioIds());
                }
            } else {
                view.showPlaylistContentAccessDialog();
            }
        }
    }

    private void markWatched(long contentId) {
        // Runs on io and is not stored, so unbindView does not cancel it; errors are only printed.
        Observable.just(contentId)
                .subscribeOn(Schedulers.io())
                .map(c -> {

                    FuContentStatusDao dao = daoSession.get().getFuContentStatusDao();
                    FuContentStatus fcs = dao.load(contentId);
                    if (fcs == null) {
                        fcs = new FuContentStatus();
                        fcs.setPk(contentId);
                    }
                    fcs.setIsWatched(1);
                    fcs.setWatchStatus(1);
                    // A status with no count starts from 0, so the first mark stores 1; a row with
                    // count 4 becomes 5.
                    int watchCount = fcs.getWatchCount() == null ? 0 : fcs.getWatchCount();
                    fcs.setWatchCount(watchCount + 1);
                    return fcs;
                })
                .doOnNext(fcs -> {
                    if (fcs != null) {
                        daoSession.get().getFuContentStatusDao().insertOrReplace(fcs);
                        // Every status write is paired with an offline-connection row built from
                        // the status pk.
                        FuOfflineConnection connection = OfflineDataMapper.createForContentStatus(fcs.getPk());
                        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
                    }
                })
                .subscribe(fcs -> {
                }, Throwable::printStackTrace);
    }

    @Override
    public void onUpgradeSubscriptionClick() {
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            // Open pricing activity
            view.openPricingActivity();
        } else {
            // Only a paused flag equal to 1 counts as paused; null is treated as not paused.
            if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
                String titlePausedSubscription = view.provideContext().getString(R.string.subscription_paused, user.getProductNameLocalized());
                DialogsManager.buildDialog(view.provideContext(), titlePausedSubscription, "Ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
            } else {
                // Users who can't subscribe through the Android flow and are not paused get the
                // web pricing page through an autologin URL.
                view.openBrowserWithUrl(getUpgradeSubscriptionUrl());
            }
        }
    }

    @Override
    public void updateContentRating() {
        // Needs course to be non-null, which loadCourse ensures before calling this. Only ratings
        // of type "playlist" for this course's pk are read, and only the first row is used.
        QueryBuilder<FuRating> qb = daoSession.get().getFuRatingDao().queryBuilder();
        List<FuRating> ratings = qb.where(FuRatingDao.Properties.EntityF.eq(course.getPk()),
                FuRatingDao.Properties.Type.eq("playlist")).list();

        if (ratings != null && ratings.size() > 0) {
            FuRating rating = ratings.get(0);
            // A rated value above zero means the user has already rated.
            view.showRating(rating.getAvg(),
                    rating.getRated() <= 0 ? false : true,
                    rating.getCount()
            );
        } else {
            // With no rating row, the view shows a zero average, not rated and a zero count.
            view.showRating(
                    0,
                    false,
                    0
            );
        }
    }

    @Override
    public boolean isBestContent(long contentId) {
        // Linear scan comparing contentId against each entry's content id; a null list gives
        // false.
        boolean isBestContent = false;
        if (bestContent != null) {
            for (BestContent bestContent : bestContent) {
                if (bestContent.getContentId() == contentId) {
                    isBestContent = true;
                    break;
                }
            }
        }
        return isBestContent;
    }

    private List<PlaylistContentModel> getCurrentPlayListContent() {
        // Rebuilds the display order and every item's state on each call. Items sort by weight,
        // then date; for example, (weight 1, date 5), (1, 3), (2, 0) become (1, 3), (1, 5), (2,
        // 0). The list holds the same model objects as the map, so every state set below is
        // written into the shared models.
        List<PlaylistContentModel> contentModels = playlistContentMap == null
                ? new ArrayList<>() : new ArrayList<>(playlistContentMap.values());
        Collections.sort(contentModels, (o1, o2) -> {
            int compare = o1.getWeight().compareTo(o2.getWeight());
            if (compare == 0) {
                compare = o1.getDate().compareTo(o2.getDate());
            }
            return compare;
        });

        int needWatchPosition = -1;
        for (int i = 0; i < contentModels.size(); i++) {
            PlaylistContentModel currentContent = contentModels.get(i);
            // Animation flags are cleared on each rebuild, before the state is recomputed.
            currentContent.setIndexOfAnimateDelay(1);
            currentContent.setAnimateLearnedState(false);
            currentContent.setAnimateWatchedState(false);
            // Flashcards keep their media state; other items get it from their learn and watch
            // fields through checkContentStatus.
            if (!currentContent.getContentType().equals("Flashcard"))
                currentContent.setMediaState(checkContentStatus(currentContent.getLearnStatus(), currentContent.getWatchStatus(), currentContent.getIsWatched()));

            // With userState 1, any item outside best content is locked whatever its position, and
            // the position rules below are skipped for it.
            if (FluentUApplication.userState == 1 && !isBestContent(currentContent.getId())) {
                // Locked item on Trial
                currentContent.setStateInCourse(1);
            } else {
                // For the first item, a flashcard with learnStatus 3 gets state 2, and a media
                // item waiting on captions is locked. A media item with mediaState 1 and
                // learnStatus 3, or a premium-visible one with mediaState 1 and learnStatus 1,
                // gets 2. Any other first item gets 3 and becomes needWatchPosition; the continue
                // statements skip that assignment.
                if (i == 0) {
                    if (currentContent.getContentType().equals("Flashcard")) {
                        if (currentContent.getLearnStatus() == 3) {
                            currentContent.setStateInCourse(2);
                            continue;
                        }
                        currentContent.setStateInCourse(3);
                    } else {
                        if (currentContent.isNeedLoadCaption()) {
                            currentContent.setStateInCourse(1);
                            continue;
                        }
                        if ((currentContent.getMediaState() == 1 &&
                                currentContent.getLearnStatus() == 3) || (currentContent.isPremiumVisible() &&
                                currentContent.getMediaState() == 1 &&
                                currentContent.getLearnStatus() == 1)) {
                            currentContent.setStateInCourse(2);
                            continue;
                        }
                        currentContent.setStateInCourse(3);
                    }
                    needWatchPosition = i;
                } else {
                    // For later items, pending captions lock the item and a locked predecessor
                    // locks it too, so every item after a locked one ends up locked.
                    if (currentContent.isNeedLoadCaption()) {
                        currentContent.setStateInCourse(1);
                        continue;
                    }
                    PlaylistContentModel previousContent = contentModels.get(i - 1);

                    if (previousContent.getStateInCourse() == 1) {
                        currentContent.setStateInCourse(1);
                        continue;
                    }

                    // A flashcard predecessor passes state 2 on. A media predecessor passes 2 when
                    // its mediaState is set and not 2, and 1 otherwise; for example, a previous
                    // video with mediaState 2 locks this item.
                    if (previousContent.getContentType().equals("Flashcard")) {
                        if (1 == previousContent.getStateInCourse()) {
                            currentContent.setStateInCourse(1);
                        } else {
                            currentContent.setStateInCourse(2);
                        }
                    } else {
                        currentContent.setStateInCourse(previousContent.getMediaState() != null
                                && previousContent.getMediaState() != 2 ? 2 : 1);
                    }

                    // With learnStatus 1 and no needWatch yet, the item takes 3, unless it is
                    // premium-visible with mediaState null or 1, which keeps 2. With a needWatch
                    // already set, the item keeps its inherited state when the needWatch item's
                    // learnStatus is not 2 or when it is premium-visible with mediaState null or
                    // 1. Otherwise this item takes 3 and the earlier needWatch item drops to 2.
                    if (currentContent.getLearnStatus() == 1) {
                        if (needWatchPosition == -1) {
                            if (!currentContent.isPremiumVisible()) {
                                currentContent.setStateInCourse(3);
                            } else {
                                if (currentContent.getMediaState() == null || currentContent.getMediaState() == 1) {
                                    currentContent.setStateInCourse(2);
                                    continue;
                                } else {
                                    currentContent.setStateInCourse(3);
                                }
                            }
                        } else {
                            PlaylistContentModel needWatch = contentModels.get(needWatchPosition);
                            boolean lockedWatch = true;
                            if (needWatch.getLearnStatus() != 2) {
                                lockedWatch = false;
                            } else if (currentContent.isPremiumVisible() && (currentContent.getMediaState() == null ||
                                    currentContent.getMediaState() == 1)) {
                                lockedWatch = false;
                            }

                            if (!lockedWatch) {
                                continue;
                            }
                            currentContent.setStateInCourse(3);
                            needWatch.setStateInCourse(2);
                        }

                    } else if (currentContent.getLearnStatus() == 3) {
                        if (currentContent.getContentType().equals("Flashcard") ||
                                currentContent.getMediaState() != 3 || needWatchPosition != -1) {
                            continue;
                        }
                        currentContent.setStateInCourse(3);
                    } else {
                        // Any other learn status takes 3 only when no needWatch is set yet.
                        if (needWatchPosition != -1) {
                            continue;
                        }
                        currentContent.setStateInCourse(3);
                    }

                    // Each path reaching this line has just set state 3, so needWatchPosition
                    // always points at the latest item given state 3.
                    needWatchPosition = i;
                }
            }
        }
        return contentModels;
    }

    // returns state, not status
    private Integer checkContentStatus(int learnStatus, Integer watchStatus, Integer isWatched) {
        // learnStatus 1 gives 1 if watched and 2 otherwise. learnStatus 2 or 3 gives 1 for
        // watchStatus 1, 3 for watchStatus 2 or 3, and 2 otherwise. Any other learnStatus gives 2.
        // For example, learnStatus 3 with watchStatus 2 gives 3, and learnStatus 0 gives 2.
        if (learnStatus == 1) {
            if (isWatched == null || isWatched == 0) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (!(learnStatus == 2 || learnStatus == 3)) {
                return 2;
            }
            if (watchStatus == null) {
                return 2;
            }
            switch (watchStatus) {
                case 1:
                    return 1;
                case 2:
                case 3:
                    return 3;
                default:
                    return 2;
            }
        }
    }


    private void saveLearningStatus(PlaylistContentModel model) {
        // Runs synchronously on the caller's thread and writes exactly one offline-connection row
        // per call; its objectId is the item id as text and its type names the table written.
        FuOfflineConnection offlineConnection = new FuOfflineConnection();
        offlineConnection.setObjectId(String.valueOf(model.getId()));

        if (model.getContentType().equals("Flashcard")) {
            FuUserFlashcardDao dao = daoSession.get().getFuUserFlashcardDao();
            FuUserFlashcard userFlashcard = dao.load(model.getId());
            if (userFlashcard == null)
                userFlashcard = new FuUserFlashcard();
            userFlashcard.setPk(model.getId());
            userFlashcard.setIsSubscribed(1);
            // Times are stored in whole seconds, for example 12345678 ms becomes 12345.
            userFlashcard.setDateSubscribe(System.currentTimeMillis() / 1000);
            dao.insertOrReplace(userFlashcard);
            offlineConnection.setType("FuUserFlashcard");
        } else {
            FuLearning fuLearning = daoSession.get().getFuLearningDao().load(model.getId());
            // An existing learning row keeps its favorite flag; only new rows start at 0, and
            // addDate is refreshed on every call.
            if (fuLearning == null) {
                fuLearning = new FuLearning();
                fuLearning.setPk(model.getId());
                fuLearning.setIsFavorite(0);
            }
            fuLearning.setAddDate(System.currentTimeMillis() / 1000);
            offlineConnection.setType("FuLearning");
            daoSession.get().getFuLearningDao().insertOrReplace(fuLearning);
        }
        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(offlineConnection);
    }

    @Override
    public List<Long> getAudioIds() {
        // fromIterable over a list is synchronous, so blockingGet returns at once. The order
        // follows getCurrentPlayListContent, which also recomputes all item states as a side
        // effect.
        return Observable.fromIterable(getCurrentPlayListContent())
                .filter(content -> content.getContentType().equals("Audio"))
                .map(PlaylistContentModel::getId)
                .toList()
                .blockingGet();
    }

    private void loadCourseContent() {
        // Reads every entity of currentCourseId except those of type "course", maps each one to a
        // model on io, and collects the models into a map keyed by id.
        if (user == null) {
            user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        }
        // The counter is reset here before the mapping below increments it on the io thread.
        flashcardCountInPlaylist = 0;
        final List<Long> needLoadCaptionsIds = new ArrayList<>();
        List<FuCourseEntity> courseEntities = daoSession.get().getFuCourseEntityDao().queryBuilder()
                .where(FuCourseEntityDao.Properties.Course.eq(currentCourseId),
                        FuCourseEntityDao.Properties.EntityType.notEq("course"))
                .list();
        // Refreshed with the user's level, so the trial checks in the mapping below see the
        // current list.
        bestContent = bestContentInteractor.getBestContent(sharedHelper.getUserLanguage(), user.getLanguageLevel(), sharedHelper.getUserLocale());
        Observable<Map<Long, PlaylistContentModel>> map = Observable.fromIterable(courseEntities).map(courseEntity -> {
            PlaylistContentModel current = null;
            // "deck" entities are read as flashcards and counted only when the flashcard row
            // exists locally.
            if (courseEntity.getEntityType().equals("deck")) {
                FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load((long) courseEntity.getEntityId());
                if (flashcard != null) {
                    current = PlaylistContentMapper.mapDbModel(daoSession.get().getFuFlashcardDao().load(Long.valueOf(courseEntity.getEntityId())), accessCheckInteractor.isFreePlan(user), FluentUApplication.userState == 1);
                    flashcardCountInPlaylist++;
                }
            } else {
                boolean isSaLockedInBestContent = false;
                // With userState 1 and a loaded list, content outside best content is mapped as
                // locked.
                if (FluentUApplication.userState == 1 && bestContent != null) {
                    isSaLockedInBestContent = !isBestContent(courseEntity.getEntityId());
                }
                FContent content = daoSession.get().getFContentDao().load((long) courseEntity.getEntityId());
                if (content != null) {

                    current = PlaylistContentMapper.mapDbModel(daoSession.get().getFContentDao().load(Long.valueOf(courseEntity.getEntityId())), accessCheckInteractor.isFreePlan(user), isSaLockedInBestContent);
                    // Ids of items still waiting on captions are collected for
                    // loadPlaylistsCaptions.
                    if (current.isNeedLoadCaption()) {
                        needLoadCaptionsIds.add(current.getId());
                    }
                }
            }

            if (current != null) {
                // Missing weight and date default to 0, so sorting never compares null.
                current.setWeight(courseEntity.getWeight() != null ? courseEntity.getWeight() : 0);
                current.setDate(courseEntity.getDate() != null ? courseEntity.getDate() : 0L);
                // In trial mode with best content loaded, premiumVisible is true exactly for the
                // items outside best content.
                if (FluentUApplication.userState == 1 && bestContent != null) {
                    boolean isBestContent = isBestContent(current.getId());
                    current.setPremiumVisible(!isBestContent);
                }
            } else {
                // Entities without a local row become a bare model; only models whose id is above
                // zero pass the filter below.
                current = new PlaylistContentModel();
            }
            return current;
        }).filter(current -> current.getId() > 0)
                .toMap(PlaylistContentModel::getId, a -> a)
                .toObservable();

        if (courseContentDisposable != null && !courseContentDisposable.isDisposed())
            courseContentDisposable.dispose();
        courseContentDisposable =
                map.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(map1 -> {
                            // The map is replaced before captions load and before the view update,
                            // because both read playlistContentMap; the progress load then starts
                            // from the same list the view received.
                            playlistContentMap = new ConcurrentHashMap<>(map1);
                            loadPlaylistsCaptions(needLoadCaptionsIds);
                            List<PlaylistContentModel> contentModels = getCurrentPlayListContent();
                            view.setContentItems(contentModels);
                            loadPlaylistItemsContentStatusAndProgress(contentModels);
                        }, throwable -> {
                            Timber.e(throwable);
                            throwable.printStackTrace();
                        });
    }

    @Override
    public void loadPlaylistItemsContentStatusAndProgress() {
        loadPlaylistItemsContentStatusAndProgress(getCurrentPlayListContent());
    }

    private void loadPlaylistItemsContentStatusAndProgress(List<PlaylistContentModel> contentModels) {
        if (playlistItemsProgressDisposable != null && !playlistItemsProgressDisposable.isDisposed())
            playlistItemsProgressDisposable.dispose();
        // Syncs content status, reads local statuses for media items, copies their watch fields
        // into the map models, then loads item progress. It starts the course-level progress,
        // copies per-item progress into the models and refreshes the view on the main thread.
        playlistItemsProgressDisposable =
                statusInteractor.syncContentStatus()
                        .subscribeOn(Schedulers.io())
                        .flatMap(aBoolean -> loadContentStatus(contentModels))
                        .doOnNext(statusById -> {
                            // Only watchStatus and isWatched are copied; ids no longer in the map
                            // are skipped.
                            if (statusById != null && !statusById.isEmpty()) {
                                for (Long idKey : statusById.keySet()) {
                                    PlaylistContentModel playlistContentModel = playlistContentMap.get(idKey);
                                    if (playlistContentModel != null) {
                                        FuContentStatus fuContentStatus = statusById.get(idKey);
                                        playlistContentModel.setWatchStatus(fuContentStatus != null ? fuContentStatus.getWatchStatus() : null);
                                        playlistContentModel.setIsWatched(fuContentStatus != null ? fuContentStatus.getIsWatched() : null);
                                    }
                                }
                            }
                        })
                        .flatMap(fuContentStatusMap -> progressInteractor.loadProgressForPlaylist(contentModels))
                        .defaultIfEmpty(new ArrayList<>())
                        .doOnNext(this::syncCourseLearningData)
                        .flatMap(fuProgressList -> Observable.fromIterable(fuProgressList).map(fuProgress -> {
                            // A progress row points at either a content item or a flashcard; the
                            // content id is tried first.
                            Integer entityPk = fuProgress.getContent() != null ? fuProgress.getContent() :
                                    fuProgress.getFlashcard();
                            PlaylistContentModel content = playlistContentMap.get((long) entityPk);
                            if (content != null) {
                                // Items with zero words count as complete: progress 100 and
                                // learnStatus 3. Otherwise, learned 100 gives learnStatus 3 at
                                // strength 100 and 2 below that; for example, learned 100 with
                                // strength 60 gives 2, and learned 45 gives progress 45 with
                                // learnStatus 1.
                                if (content.getWordsCount() == 0) {
                                    content.setProgress(100);
                                    content.setLearnStatus(3);
                                } else {
                                    if (fuProgress.getLearned() == 100) {
                                        content.setProgress(fuProgress.getLearned());
                                        content.setLearnStatus(fuProgress.getStrength() != 100 ? 2 : 3);
                                    } else {
                                        content.setProgress(fuProgress.getLearned());
                                        content.setLearnStatus(1);
                                    }
                                }
                            }
                            return content;
                        }).toList().toObservable())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contentList -> {
                            // An empty result leaves the view as it is, and the one-shot progress
                            // flag stays raised.
                            if (contentList != null && !contentList.isEmpty()) {
                                if (checkProgressChange) {
                                    checkProgressChange = false;
                                    view.setContentItems(getCurrentPlayListContent(), true);
                                } else {
                                    view.setContentItems(getCurrentPlayListContent());
                                }
                            }
                        }, throwable -> {
                            Timber.e(throwable);
                            throwable.printStackTrace();
                        });
    }

    private Observable<Map<Long, FuContentStatus>> loadContentStatus(List<PlaylistContentModel> models) {
        // Flashcards are left out, the remaining ids are looked up in one IN query, and the rows
        // come back keyed by pk; items without a row are absent from the map, and no rows give an
        // empty map.
        return Observable.fromIterable(models)
                .filter(model -> !model.getContentType().equals("Flashcard"))
                .map(PlaylistContentModel::getId)
                .toList()
                .toObservable()
                .map(keys -> {
                    FuContentStatusDao dao = daoSession.get().getFuContentStatusDao();
                    List<FuContentStatus> statusList = dao.queryBuilder()
                            .where(FuContentStatusDao.Properties.Pk.in(keys)).list();
                    return statusList == null ? new ArrayList<FuContentStatus>() : statusList;
                })
                .flatMap(statuses -> Observable.fromIterable(statuses)
                        .toMap(FuContentStatus::getPk, status -> status)
                        .toObservable());
    }

    private void showProgress(FuProgress fuProgress) {
        // Learned 100 at strength 100 gives state 12, learned 100 at any other strength gives 13,
        // and anything else gives 14 with the learned value as the percent, for example 40 gives
        // (14, 40). Without progress the view gets 14 and 0.
        if (fuProgress != null && view != null) {
            float progress = fuProgress.getLearned();
            if (fuProgress.getLearned() == 100) {
                int status = fuProgress.getStrength() == 100 ? 12 : 13;
                view.setLearningState(status, (int) progress);
            } else {
                view.setLearningState(14, (int) progress);
            }
        } else {
            if (view != null) {
                view.setLearningState(14, 0);
            }
        }
    }

    @Override
    public String getImageUrl() {
        // The image URL is built from currentCourseId, so it reflects the last course loaded.
        return imageUrlBuilder.getAndroidImageUrl(currentCourseId, "course");
    }

    @Override
    public void setIsWatched(boolean isWatched, int contentId) {
        // Unlike markWatched, this never increments the count. It writes only when isWatched is
        // unset or 0, or when watchStatus is not 1, and then sets the count to 1. For example, a
        // row already holding isWatched 1 and watchStatus 1 is left untouched.
        FuContentStatusDao dao = daoSession.get().getFuContentStatusDao();
        FuContentStatus fcs = dao.load((long) contentId);
        if (fcs == null) {
            fcs = new FuContentStatus();
            fcs.setPk((long) contentId);
        }
        boolean update = false;
        if (fcs.getIsWatched() == null || fcs.getIsWatched() == 0) {
            fcs.setIsWatched(isWatched ? 1 : 0);
            update = true;
        }

        if (fcs.getWatchStatus() == null || fcs.getWatchStatus() != 1) {
            fcs.setWatchStatus(1);
            update = true;
        }

        if (update) {
            fcs.setWatchCount(1);
            daoSession.get().getFuContentStatusDao().insertOrReplace(fcs);
            FuOfflineConnection connection = OfflineDataMapper.createForContentStatus(fcs.getPk());
            daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
        }
    }

    private void trackEngagedStart(PlaylistContentModel content, String type) {
        if (content != null) {
            // The stream is not stored, so unbindView does not cancel it, but view.provideContext
            // is called synchronously, so the view has to be bound. Flashcards are reported as
            // "flashcard" and everything else as "content".
            eventsInteractor.contentEngagedStartedObservable(view.provideContext(),
                    content.getId() + "", type, "Flashcard".equals(content.getContentType()) ? "flashcard" : "content", 1, sharedHelper.redirectedByLink())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void processQuizForContent(PlaylistContentModel content, boolean isPlayClick) {
        // A locked item opens the access dialog, and a premium-visible one opens a role-based
        // access dialog. A media item with mediaState 2 started by a play click gets the
        // quiz-unavailable dialog. Otherwise the click is tracked as "Learned", progress is
        // flagged and a session is built.
        if (1 != content.getStateInCourse()) {
            if (!content.isPremiumVisible()) {
                if (!content.getContentType().equals("Flashcard") &&
                        content.getMediaState() == 2 && isPlayClick) {
                    view.showQuizUnavailableDialog(content.getContentType());
                } else {
                    trackEngagedStart(content, "Learned");
                    enableCheckProgressChange();
                    buildObveNia(content);
                }
            } else {
                FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
                final String roleCode = user.getRoleCode();
                if (roleCode.equals("student")) {
                    view.showStudentAccessDialog();
                } else {
                    view.showNonStudentAccessDialog();
                }
            }
        } else {
            view.showPlaylistContentAccessDialog();
        }
    }


    private void loadPlaylistsCaptions(List<Long> ids) {
        if (contentDisposable != null && !contentDisposable.isDisposed())
            contentDisposable.dispose();
        // Each caption id returned clears needLoadCaption on its non-flashcard item, so the next
        // rebuild no longer locks that item for missing captions.
        contentDisposable = syncCaptionsInteractor.fetchCaptionsByIds(ids)
                .subscribeOn(Schedulers.io())
                .flatMap(captionsIds -> Observable.fromIterable(captionsIds)
                        .doOnNext(captionId -> {
                            PlaylistContentModel content = playlistContentMap.get(captionId);
                            if (content != null && !content.getContentType().equals("Flashcard")) {
                                content.setNeedLoadCaption(false);
                                playlistContentMap.put(captionId, content);
                            }
                        })
                        .toList()
                        .toObservable())
                .doOnNext(captionsIds -> {
                    // While itemsDownloaded is below itemsCount, the number of returned captions
                    // is added and the course is saved. For example, count 10, downloaded 8 and 3
                    // ids give 11, after which later batches are not added.
                    Integer itemsDownloaded = course.getItemsDownloaded() == null ? 0 : course.getItemsDownloaded();
                    if (course.getItemsCount() > itemsDownloaded) {
                        itemsDownloaded += captionsIds.size();
                        course.setItemsDownloaded(itemsDownloaded);
                        daoSession.get().getFuCourseDao().insertOrReplaceInTx(course);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The view is rebuilt on both success and error, so items show whatever
                    // caption state the map holds.
                    if (view != null)
                        view.setContentItems(getCurrentPlayListContent());
                }, error -> {
                    Timber.e(error);
                    error.printStackTrace();
                    if (view != null)
                        view.setContentItems(getCurrentPlayListContent());
                });
    }


    private void buildObveNia(PlaylistContentModel content) {
        // Game mode 2 is used for flashcards and 1 otherwise. It runs offline when there is no
        // connection and withoutRFR is set for learnStatus 1; any earlier build is cancelled
        // before the new one starts.
        view.showProgressBuildingObveNia();
        GameMode newMode;
        if (content.getContentType().equals("Flashcard")) {
            newMode = new GameMode(2, content.getId());
        } else {
            newMode = new GameMode(1, content.getId());
        }
        newMode.setOffline(!Utils.checkConnection(context));
        newMode.withoutRFR = content.getLearnStatus() == 1;
        if (gameDisposable != null && !gameDisposable.isDisposed())
            gameDisposable.dispose();

        gameDisposable = obveNiaManager.get().buildNextObveNia(newMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obveNiaSession -> {
                    if (view != null) {
                        view.hideProgressBuildingObveNia();
                        // An empty session goes to the end-of-session screen without saving a
                        // learning row. Otherwise the learning row is saved, the course id is
                        // recorded on the manager and the game starts.
                        if (obveNiaSession.isEmpty()) {
                            view.startEndOfSession(content.getId(), content.getContentType());
                        } else {
                            saveLearningStatus(content);
                            obveNiaManager.get().setCourseId(currentCourseId);
                            view.startGame(content.getId(), content.getContentType());
                        }
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    if (view != null) {
                        // HTTP errors from an expired access or refresh token skip the dialog;
                        // every other error shows the server error.
                        if (throwable instanceof HttpException && Utils.isAccessOrRefreshTokenExpired((HttpException) throwable)) {
                            return;
                        }
                        view.showError(context.getString(R.string.server_error));
                    }
                });
    }

    private void syncCourseLearningData(List<FuProgress> fuProgressList) {
        if (playlistItemsSyncDisposable != null && !playlistItemsSyncDisposable.isDisposed())
            playlistItemsSyncDisposable.dispose();
        Observable<FuProgress> courseProgressObservable;
        // Course progress comes from the network when itemsDownloaded is null or below itemsCount
        // minus the flashcard count, taking the first element of the result. For example, count
        // 12, 4 flashcards and 6 downloaded give 6 < 8, so the network is used. Otherwise it is
        // calculated locally from the given rows, or from the course id alone when the list is
        // empty.
        if (course.getItemsDownloaded() == null || course.getItemsDownloaded() < (course.getItemsCount() - flashcardCountInPlaylist)) {
            courseProgressObservable = progressInteractor.courseProgressNetObservable(Collections.singletonList(currentCourseId))
                    .map(courseProgressList -> courseProgressList.get(0));
        } else {
            if (fuProgressList != null && !fuProgressList.isEmpty()) {
                courseProgressObservable = progressInteractor.calculateCourseProgressObservableByContents((int) currentCourseId,
                        fuProgressList);
            } else {
                courseProgressObservable = progressInteractor.calculateCourseProgressObservable((int) currentCourseId);
            }
        }

        playlistItemsSyncDisposable = courseProgressObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fuProgress -> {
                    // Progress for any other course is dropped, so a late result for a previous
                    // course does not overwrite the header.
                    if (fuProgress.getCourse() == currentCourseId) {
                        showProgress(fuProgress);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });
    }

    @Override
    public void detectUserRoleCode() {
        // Role "student" gets the student dialog, and every other role gets the non-student one.
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        final String roleCode = user.getRoleCode();
        if (roleCode.equals("student")) {
            view.showStudentAccessDialog();
        } else {
            view.showNonStudentAccessDialog();
        }
    }

    private String getUpgradeSubscriptionUrl() {
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        final String roleCode = user.getRoleCode();
        String pricingUrl = context.getString(R.string.pricing_url);

        // teachers and academy admins get the academic pricing link
        if (roleCode.equals("teacher") || roleCode.equals("teachers-admin"))
            pricingUrl += context.getString(R.string.pricing_academic_url_suf);
        // The academic suffix is added before the URL is wrapped with the stored access token for
        // autologin.
        return Utils.buildAutologinUrl(context, sharedHelper.getAccessToken(), pricingUrl);
    }

    @Override
    public ImageUrlBuilder getImageBuilder() {
        return imageUrlBuilder;
    }

    @Override
    public void onCreate(long id) {
        // Reports a playlist detail event with the redirect flag as "1" or "0"; the response is
        // ignored and errors are only printed.
        eventsInteractor.contentDetailEventObservable("playlist", (int) id, sharedHelper.redirectedByLink() ? "1" : "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseResponse -> {
                }, Throwable::printStackTrace);
    }

    @Override
    public void prepareNextContentQuery(long playlistId, long contentId, String contentType) {
        // Stores the content id and the playlist id, narrowed to int.
        sharedHelper.saveLastContentInCourse(contentId);
        sharedHelper.saveLastCourseId((int) playlistId);
    }
}
