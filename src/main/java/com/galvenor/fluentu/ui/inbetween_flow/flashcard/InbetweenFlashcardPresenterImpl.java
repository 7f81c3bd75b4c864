/*
 * Presenter for a flashcard-set detail screen. It reads the set, the active user, ratings and
 * favorite rows from the local DAO session and binds them to the view. It loads the set's
 * vocabulary words and joins each one with its learn status, cutting the list short for users
 * without dialog access. It also toggles the favorite mark, queues offline-sync rows, shows
 * learning progress and starts a quiz session through the injected manager. Most methods read
 * currentFlashcardId, so loadData must run before them, and view is nulled on unbind or destroy,
 * so async callbacks check it before use.
 */
package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuRatingDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.db.room.FAssignment;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.speech.ITTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class InbetweenFlashcardPresenterImpl implements InbetweenFlashcardPresenter {

    /**
     * Holds the event-bus subscription plus the favorite-toggle and vocab-removal streams;
     * onDestroy disposes it, while unbindView only clears it, which cancels the streams but leaves
     * the container able to take new ones.
     */
    private CompositeDisposable subscription = new CompositeDisposable();
    /**
     * Holds the rating and favorite-state lookups; unbindView clears it so their results don't
     * reach a detached view.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    IContentDataInteractor dataInteractor;
    @Inject
    IFlashcardInteractor flashcardInteractor;
    @Inject
    Lazy<DaoSession> daoSession;
    @Inject
    IAccessCheckInteractor accessCheckInteractor;
    @Inject
    IBestContentInteractor bestContentInteractor;
    @Inject
    Lazy<ObveNiaManager> obveNiaManager;
    @Inject
    ProgressInteractor progressInteractor;
    @Inject
    SpeechFacade speechFacade;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    RxBus rxBus;
    @Inject
    EventsInteractor eventsInteractor;
    @Inject
    ImageUrlBuilder imageUrlBuilder;

    private Context context;
    private InbetweenFlashcardView view;
    /**
     * Primary key of the flashcard set on screen, set by loadData and read by nearly every query,
     * event and game setup below.
     */
    private long currentFlashcardId;
    private AppRoomDatabase appRoomDatabase;
    private Locale primaryLang;


    /**
     * Last progress row passed to showProgress; buildObveNia reads it to set withoutRFR.
     */
    private FuProgress lastProgress;
    /**
     * Only one vocab load runs at a time: each new load disposes the previous one so a stale list
     * can't overwrite a newer one.
     */
    private Disposable vocabDisposable;
    private Disposable progressSubscription;

    /**
     * Words of the current set as last loaded; updateVocabLearningState and processQuiz reuse this
     * list without reloading it.
     */
    private List<VocabWord> vocabWords;

    private static final String CONTENT_ID = "content_id";
    /**
     * Number of vocab rows shown to users without vocab-dialog access; the full count is still
     * reported to the view.
     */
    private static final int VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT = 5;

    /**
     * Dagger builds this with a context and the Room database, then injects the remaining fields
     * through the inbetween component; injection must come before primaryLang and initBus because
     * both use injected fields.
     */
    @Inject
    public InbetweenFlashcardPresenterImpl(Context context, AppRoomDatabase appRoomDatabase) {
        this.context = context;
        this.appRoomDatabase = appRoomDatabase;

        DaggerInbetweenComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build()
                .inject(this);

        primaryLang = LanguageModel.convertLangToLocale(sharedHelper.getUserLanguage());

        initBus();

        vocabWords = new ArrayList<>();
    }


    /**
     * Shows a server-error message for every NetworkErrorModel posted on the bus, switching to the
     * main thread first because the view is touched.
     */
    private void initBus() {
        subscription.add(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof NetworkErrorModel) {
                        view.showError(context.getString(R.string.server_error));
                    }
                }));
    }

    /**
     * Final teardown: disposes the bus container for good, stops speech and any progress stream,
     * and drops the view reference.
     */
    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        speechFacade.stopSpeech();
        unsubscribeStatusAndProgress();
        view = null;
    }

    @Override
    public void bindView(InbetweenFlashcardView view) {
        this.view = view;
        if (subscription != null && subscription.isDisposed()) {
            initBus();
        }
    }

    @Override
    public void unbindView() {
        subscription.clear();
        compositeDisposable.clear();
        if (sharedHelper.redirectedByLink()) {
            sharedHelper.setRedirectedByLink(false);
            sharedHelper.saveWeeklyNewContentLink(null);
        }

        if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
            vocabDisposable.dispose();
        }
        unsubscribeStatusAndProgress();
        speechFacade.stopSpeech();
        view = null;
    }

    @Override
    public void onPause() {
            speechFacade.setTTSCallback(null);
    }


    @Override
    public void onResume() {
        speechFacade.setTTSCallback(new TTSCallback(view));
    }

    @Override
    public void onUpgradeSubscriptionClick() {
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            view.openPricingActivity();
        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
            String message = view.provideContext().getString(R.string.subscription_paused,
                    user.getProductNameLocalized());
            DialogsManager.buildDialog(view.provideContext(), message, "Ok", (dialog, item) -> dialog.dismiss())
                    .show();
        } else {
            view.openBrowserWithUrl(getUpgradeSubscriptionUrl());
        }

    }

    @Override
    public void updateFavoritesState() {
        compositeDisposable.add(Single.fromCallable(() -> {
            FuUserFlashcard fuUserFlashcard = daoSession.get().getFuUserFlashcardDao().queryBuilder().where(
                    FuUserFlashcardDao.Properties.Pk.eq(currentFlashcardId),
                    FuUserFlashcardDao.Properties.IsFavorite.eq(1)).unique();
            return fuUserFlashcard != null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFavorite -> {

                    if (isFavorite && view != null) {
                        view.updateFavoriteState(true);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                }));
    }

    @Override
    public void updateContentRating() {
        // Only the first rating row counts; with no rows the view gets average 0, not rated and 0
        // votes.
        compositeDisposable.add(Single.fromCallable(() -> daoSession.get().getFuRatingDao().queryBuilder()
                    .where(FuRatingDao.Properties.EntityF.eq(currentFlashcardId),
                            FuRatingDao.Properties.Type.eq("flashcard"))
                    .list())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((ratingList) -> {
                        if (view != null) {
                            float avg = 0.0f;
                            boolean isRated = false;
                            int votes = 0;
                            if (ratingList != null && ratingList.size() > 0) {
                                avg = ratingList.get(0).getAvg();
                                // Any rated value above zero means the current user has rated this
                                // set.
                                if (ratingList.get(0).getRated() > 0) {
                                    isRated = true;
                                }
                                votes = ratingList.get(0).getCount();
                            }
                            view.showRating(avg, isRated, votes);
                        }
                    }, (throwable) -> {
                        throwable.printStackTrace();
                        Timber.e(throwable);
                    }));
    }

    @Override
    public void addToFavorites() {

        subscription.add(
                Single.fromCallable(() -> {
                    boolean markFavorite = false;
                    FuUserFlashcard fuUserFlashcard = daoSession.get().getFuUserFlashcardDao().load(currentFlashcardId);
                    if (fuUserFlashcard == null) {
                        fuUserFlashcard = new FuUserFlashcard();
                        fuUserFlashcard.setPk(currentFlashcardId);
                        fuUserFlashcard.setIsFavorite(1);
                        markFavorite = true;
                    } else {
                        if (fuUserFlashcard.getIsFavorite() != null && fuUserFlashcard.getIsFavorite() == 1) {
                            fuUserFlashcard.setIsFavorite(0);
                        } else {
                            fuUserFlashcard.setIsFavorite(1);
                            markFavorite = true;
                        }
                    }

                    // Stored in seconds, not milliseconds.
                    fuUserFlashcard.setDateSubscribe(System.currentTimeMillis() / 1000);

                    // Queues the change for later upload; the type tells which way it went, adding
                    // or removing the favorite.
                    FuOfflineConnection fuOfflineCon = new FuOfflineConnection();
                    fuOfflineCon.setObjectId(String.valueOf(currentFlashcardId));
                    fuOfflineCon.setType(markFavorite ? "FuUserFlashcard" : "FuUserFlashcardRemoveFavorite");
                    daoSession.get().getFuUserFlashcardDao().insertOrReplace(fuUserFlashcard);
                    daoSession.get().getFuOfflineConnectionDao().insertOrReplace(fuOfflineCon);
                    return markFavorite;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isFavorite -> view.updateFavoriteState(isFavorite),
                                error -> Timber.e(error)));
    }

    @Override
    public boolean isHasAccessVocabDialog() {
        return hasAccessVocabDialog;
    }

    private boolean hasAccessVocabDialog;

    @Override
    public void loadData(long contentId) {
        Timber.d("loadContentById id=%s", contentId);
        currentFlashcardId = contentId;
        loadFlashcardById(contentId);

        updateContentRating();
        updateFavoritesState();

        FirebaseCrashlytics.getInstance().setCustomKey(CONTENT_ID, contentId);
    }

    /**
     * Gathers each word's audio name and preloads them in one call; nothing is requested when the
     * list is empty.
     */
    private void loadAudiosForFlashcard() {
        List<String> fileNames = new ArrayList<>();

        if (vocabWords != null && !vocabWords.isEmpty()) {
            for (VocabWord vocabWord : vocabWords) {
                fileNames.add(vocabWord.getAudio());
            }
        }

        if (!fileNames.isEmpty()) {
            speechFacade.preloadAudiosByIds(fileNames);
        }
    }

    /**
     * Stops quietly when the active user or the set is missing from the local database, so the
     * view gets no data in that case.
     */
    private void loadFlashcardById(long flashcardId) {
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user == null) {
            return;
        }

        // A userState of 1 is treated as restricted, which removes vocab-dialog access whatever
        // the plan.
        boolean isRestrictedState = FluentUApplication.userState == 1;
        // isFreePlan here is true only for a premium set and a user on the free base plan, so a
        // free user still has dialog access to non-premium sets unless the app is restricted.
        hasAccessVocabDialog = !isFreePlan(user) && !isRestrictedState;

        FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(flashcardId);
        if (flashcard == null) {
            return;
        }

        view.bindData(InbetweenDataMapper.mapFromFlashcardModel(flashcard,
                accessCheckInteractor.isFreePlan(user), isRestrictedState));

        if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
            vocabDisposable.dispose();
        }
        vocabDisposable = loadFlashcardVocabAndSave(flashcardId)
                .subscribe(vocabModels -> {
                    // Without dialog access only the first items are shown, but the full count is reported
                    int totalCount = vocabModels.size();
                    // With 8 words and no dialog access, the view gets the first 5 and a total of
                    // 8.
                    if (!hasAccessVocabDialog && vocabModels.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) {
                        vocabModels = vocabModels.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT);
                    }
                    view.setVocabList(vocabModels, totalCount);
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    // On failure the view gets an empty list and zero count rather than keeping
                    // the old list.
                    view.setVocabList(new ArrayList<>(), 0);
                });
    }

    /**
     * Runs on the io thread: doOnNext saves the words and starts audio preloading before each word
     * is joined with its learn status, and results arrive on the main thread.
     */
    private Observable<List<VocabModel>> loadFlashcardVocabAndSave(long flashcardId) {
        return flashcardInteractor.loadFlashcardWords(flashcardId)
                .subscribeOn(Schedulers.io())
                .doOnNext(vocabWords -> {
                    this.vocabWords = vocabWords;
                    loadAudiosForFlashcard();
                })
                .flatMap(this::vocabWordWithProgressObservable)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pairs the single learn-status map with the same word list and maps each word with the map
     * entry for its definition id; a word whose id is absent from the map gets null.
     */
    private Observable<List<VocabModel>> vocabWordWithProgressObservable(List<VocabWord> vocabWords) {
        return Observable.just(vocabWords)
                .flatMap((list) -> Observable.zip(learnStatusObservable(list), Observable.just(list),
                        (learnedMap, vocabWordsList) -> {
                            List<VocabModel> vocab = new ArrayList<>();
                            for (VocabWord entity : vocabWordsList) {
                                long id = entity.getDefinitionId();
                                vocab.add(InbetweenDataMapper.mapVocabWord(entity,
                                        learnedMap.get(id)));
                            }
                            return vocab;
                        }));
    }

    @Override
    public void updateVocabLearningState() {
        if (vocabWords == null || vocabWords.isEmpty()) {
            return;
        }

        if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
            vocabDisposable.dispose();
        }
        vocabDisposable = vocabWordWithProgressObservable(vocabWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vocabModels -> {
                    int totalCount = vocabModels.size();
                    if (!hasAccessVocabDialog && vocabModels.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) {
                        vocabModels = vocabModels.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT);
                    }
                    view.setVocabList(vocabModels, totalCount);
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    view.setVocabList(new ArrayList<>(), 0);
                });
    }

    @Override
    public void removeFromVocab(long definitionId) {
        if (!isOfficialFlashcard()) {
            // The word is removed first, and only then is the set's vocabulary loaded again, so
            // the new list and count reflect the removal.
            subscription.add(flashcardInteractor.removeWordFromOwnFlashcard(currentFlashcardId, definitionId)
                    .andThen(loadFlashcardVocabAndSave(currentFlashcardId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(vocabModels -> {
                        int totalCount = vocabModels.size();
                        if (!hasAccessVocabDialog && vocabModels.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) {
                            vocabModels = vocabModels.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT);
                        }
                        view.setVocabList(vocabModels, totalCount);
                        // Reads the set name again from the DAO to build the confirmation toast.
                        String message = context.getString(R.string.removed_from_vocab,
                                daoSession.get().getFuFlashcardDao().load(currentFlashcardId).getName());
                        view.showToastMessage(message);
                    }, throwable -> {
                        Timber.e(throwable);
                        throwable.printStackTrace();
                        view.setVocabList(new ArrayList<>(), 0);
                    }));
        }
    }

    @Override
    public void checkAssignmentsDate(long entityId) {
        FAssignment assignment = appRoomDatabase.getFAssignmentDao().loadUserFlashcardAssignment(entityId);
        if (assignment != null && assignment.getDue() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            // Due is in seconds; multiplying by 1000L in long arithmetic gives the milliseconds
            // Date expects, e.g. 86400 becomes 86,400,000.
            long unixTime = assignment.getDue() * 1000L;
            String dueDate = sdf.format(new Date(unixTime));

            view.showAssignmentDueDate(dueDate);
        }
    }

    /**
     * Learn state is 3 when both learned and strength are 100, 2 when only learned is 100, and 1
     * otherwise or when there is no progress.
     */
    private void showProgress(FuProgress progress) {
        this.lastProgress = progress;
        boolean hasAccessToLearn = isHasAccessToLearn();
        int learnState = 1;

        if (progress != null && view != null) {
            float learned = (progress.getLearned() == null) ? 0.0f : progress.getLearned();
            float pureLearnProgress = (progress.getLearned() == null) ? 0.0f : progress.getLearned();
            float memorizedProgress = (progress.getStrength() == null) ? 0.0f : progress.getStrength();

            if (pureLearnProgress == 100.0f) {
                if (memorizedProgress == 100.0f) {
                    learnState = 3;
                } else {
                    learnState = 2;
                }

                // When a change check is pending, a move from state 1 or 2 to state 3 is animated;
                // any other case is simply set.
                if (checkProgressChange) {
                    if (lastLearnState == 1 && learnState == 3) {
                        view.animateLearnedState((int) learned);
                    } else if (lastLearnState == 2 && learnState == 3) {
                        view.animateLearnedState((int) learned);
                    } else {
                        view.setLearningState(learnState, hasAccessToLearn, (int) learned);
                    }
                } else {
                    view.setLearningState(learnState, hasAccessToLearn, (int) learned);
                }

            } else {
                view.setLearningState(1, hasAccessToLearn, (int) learned);
            }
        } else if (view != null) {
            view.setLearningState(1, hasAccessToLearn, 0);
        }

        // Records the state for the next comparison and clears the pending check, so only the
        // first emission after a check compares with the previous state.
        lastLearnState = learnState;
        checkProgressChange = false;
    }

    int lastLearnState;
    private boolean checkProgressChange;

    /**
     * Collects every definition id into one list so progress is checked in a single call, which
     * yields one map from definition id to status.
     */
    private Observable<Map<Long, Integer>> learnStatusObservable(List<VocabWord> vocabWords) {
        return Observable.fromIterable(vocabWords)
                .map(VocabWord::getDefinitionId)
                .toList()
                .toObservable()
                .flatMap((definitionIdList) -> progressInteractor.checkVocabProgressState(definitionIdList));
    }

    @Override
    public String getImageUrl() {
        return imageUrlBuilder.getAndroidImageUrl(currentFlashcardId, "deck");
    }

    @Override
    public boolean isFlashcardDownloaded() {
        // True only when the audio load status equals the mapper's downloaded status.
        int audioLoadStatus = dataInteractor.getAudioLoadStatus(currentFlashcardId);
        return audioLoadStatus == ContentMapper.INSTANCE.getSTATUS_DOWNLOADED();
    }

    /**
     * Builds the next session for this set; withoutRFR stays true unless the last progress shows
     * learned at 100 or more.
     */
    private void buildObveNia() {
        GameMode gameMode = new GameMode(2, currentFlashcardId);
        // The offline flag comes from the connection state at the moment the session is built.
        gameMode.setOffline(!Utils.checkConnection(context));

        if (lastProgress == null || lastProgress.getLearned() == null || lastProgress.getLearned() < 100f) {
            gameMode.withoutRFR = true;
        } else {
            gameMode.withoutRFR = false;
        }

        obveNiaManager.get().buildNextObveNia(gameMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obveNiaSession -> {
                    if (view != null) {
                        // A non-empty session first marks the set as subscribed, then resets the
                        // course id to -1 and starts the game; an empty one opens the
                        // end-of-session screen.
                        if (!obveNiaSession.isEmpty()) {
                            saveLearningStatus();
                            obveNiaManager.get().setCourseId(-1L);
                            view.startGame();
                        } else {
                            view.startEndOfSession(currentFlashcardId);
                        }
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                    if (view != null) {
                        // An expired access or refresh token is not reported as a server error
                        // here.
                        if ((throwable instanceof HttpException)
                                && Utils.isAccessOrRefreshTokenExpired(throwable)) {
                            return;
                        }
                        view.showError(context.getString(R.string.server_error));
                    }
                });
    }

    /**
     * For official sets, access is denied only when the set is premium and the user is on a free
     * plan. For other sets, access follows the plan alone: free-plan users are denied. A missing
     * set or an IllegalArgumentException from the load also yields false.
     */
    private boolean isHasAccessToLearn() {
        try {
            FuFlashcard content = daoSession.get().getFuFlashcardDao().load(currentFlashcardId);
            if (content != null) {
                boolean isOfficial = content.getIsOfficial() != null && content.getIsOfficial() == 1;

                if ((content.getIsPremium() != 1
                        || accessCheckInteractor.isFreePlan())
                        && (content.getIsPremium() != 0 || !isOfficial)) {
                    if (isOfficial) {
                        return false;
                    }

                    return !accessCheckInteractor.isFreePlan();
                }

                return true;
            }

            return false;
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return false;
        }
    }

    @Override
    public boolean isOfficialFlashcard() {
        FuFlashcard content = daoSession.get().getFuFlashcardDao().load(currentFlashcardId);

        return content != null && (content.getIsOfficial() != null && content.getIsOfficial() == 1);
    }

    private void unsubscribeStatusAndProgress() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
    }

    @Override
    public void checkContentProgress() {
        unsubscribeStatusAndProgress();
        progressSubscription = progressInteractor.loadFlashcardProgressObservable(currentFlashcardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProgress, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });
    }

    @Override
    public void speachWord(String audio, String text, String id, boolean slow) {
        if (view == null) {
            return;
        }
        try {
            speechFacade.playText(audio, Utils.cleanTextToPronance(text), primaryLang, id, slow);
        } catch (RuntimeException re) {
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed card " +
                    currentFlashcardId + " text = " + text + re.getLocalizedMessage()));
            re.printStackTrace();
            view.updateTextToSpeach();
        }
    }

    @Override
    public boolean isChinese() {
        return LanguageUtils.isChinese(sharedHelper.getUserLanguage());
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage());
    }

    @Override
    public void detectUserRoleCode() {
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user.getRoleCode().equals("student")) {
            view.showStudentAccessDialog();
        } else {
            view.showNonStudentAccessDialog();
        }
    }

    @Override
    public void processQuiz() {
        if (isHasAccessToLearn()) {
            if (vocabWords != null && !vocabWords.isEmpty()) {
                trackContentEngagedStarted(currentFlashcardId);

                view.showProgressBuildingObveNia();
                buildObveNia();
            } else {
                view.showMessage(context.getString(R.string.empty_flashcard_set));
            }
        } else {
            detectUserRoleCode();
        }
    }

    /**
     * Teacher and teachers-admin roles get the academic suffix added to the pricing URL, which is
     * then wrapped in an autologin URL carrying the access token.
     */
    private String getUpgradeSubscriptionUrl() {
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        String roleCode = user.getRoleCode();

        String pricingUrl = context.getString(R.string.pricing_url);

        if ("teacher".equals(roleCode) || "teachers-admin".equals(roleCode)) {
            pricingUrl = pricingUrl + context.getString(R.string.pricing_academic_url_suf);
        }

        return Utils.buildAutologinUrl(context, sharedHelper.getAccessToken(), pricingUrl);
    }


    /**
     * True only when the set is premium and the user is on the free base plan; a missing set
     * counts as not free.
     */
    private boolean isFreePlan(FUser user) {
        FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(currentFlashcardId);
        if (flashcard != null) {
            boolean isContentPremium = flashcard.getIsPremium() == 1;
            return isContentPremium && accessCheckInteractor.isFreeBasePlan(user);
        } else {
            return false;
        }
    }

    private void saveLearningStatus() {
        saveLearningStatusForFlahscard();
    }

    /**
     * Creates the row if needed, marks it subscribed with a timestamp in seconds, and queues a
     * sync row of type FuUserFlashcard.
     */
    private void saveLearningStatusForFlahscard() {
        FuUserFlashcardDao fuUserFlashcardDao = daoSession.get().getFuUserFlashcardDao();
        FuUserFlashcard fuUserFlashcard = fuUserFlashcardDao.load(currentFlashcardId);
        if (fuUserFlashcard == null) {
            fuUserFlashcard = new FuUserFlashcard();
        }

        fuUserFlashcard.setPk(currentFlashcardId);
        fuUserFlashcard.setIsSubscribed(1);
        fuUserFlashcard.setDateSubscribe(System.currentTimeMillis() / 1000);

        fuUserFlashcardDao.insertOrReplace(fuUserFlashcard);
        FuOfflineConnection fuOfflineCon = new FuOfflineConnection();
        fuOfflineCon.setObjectId(String.valueOf(currentFlashcardId));
        fuOfflineCon.setType("FuUserFlashcard");

        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(fuOfflineCon);
    }

    @Override
    public void onCreate(long entityId) {
        eventsInteractor.contentDetailEventObservable("flashcard", (int) entityId,
                sharedHelper.redirectedByLink() ? "1" : "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> throwable.printStackTrace());

    }

    private void trackContentEngagedStarted(long entityId) {
        // Records that learning started on this set, passing the id as a string with the "Learned"
        // action and count 1.
        eventsInteractor.contentEngagedStartedObservable(view.provideContext(), entityId + "",
                "Learned", "flashcard", 1, sharedHelper.redirectedByLink())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> throwable.printStackTrace());
    }

    /**
     * Turns speech events into view calls for vocab items only; the weak reference lets playback
     * outlive the view without holding it.
     */
    private static class TTSCallback implements ITTSCallback {

        WeakReference<InbetweenFlashcardView> viewWeakReference;

        TTSCallback(InbetweenFlashcardView view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void startLoading(String phrase) {
        }

        @Override
        public void stopLoading(String phrase) {
        }

        @Override
        public void onStartPlay(String phrase) {
            Timber.i("onStartPlay %s", phrase);
            if (viewWeakReference.get() != null) {
                // Ids are split on underscores: for "vocab_12_slow" the first part is "vocab",
                // item 12 is played, and the slow flag is set because the phrase contains "slow".
                String[] idParts = phrase.split("_");
                if (idParts[0].equals("vocab")) {
                    viewWeakReference.get().startVocabPlay(Integer.parseInt(idParts[1]), phrase.contains("slow"));
                }
            }
        }

        @Override
        public void onDonePlay(String phrase) {
            Timber.i("onDonePlay %s", phrase);
            if (viewWeakReference.get() != null) {
                String[] idParts = phrase.split("_");
                if (idParts[0].equals("vocab")) {
                    // Completion and error both end the highlight on the same vocab item.
                    viewWeakReference.get().doneVocabPlay(Integer.parseInt(idParts[1]));
                }
            }
        }

        @Override
        public void onErrorPlay(String phrase) {
            Timber.i("onErrorPlay %s", phrase);
            if (viewWeakReference.get() != null) {
                String[] idParts = phrase.split("_");
                if (idParts[0].equals("vocab")) {
                    viewWeakReference.get().doneVocabPlay(Integer.parseInt(idParts[1]));
                }
            }
        }

        @Override
        public void notSupportedLangError() {
            // Hands language-support failures to the view so it can update its speech state.
            if (viewWeakReference.get() != null) {
                viewWeakReference.get().updateTextToSpeach();
            }
        }
    }
}
