/*
 * Presenter for a YouTube player screen that loads content and caption rows from the DAO session,
 * keeps the active caption in step with playback, and handles caption navigation, repeat mode,
 * subtitle settings, daily-goal points and access checks. A load call (loadDataForContent or
 * loadDataForCC) picks the content and an optional single caption, bumps its view count and starts
 * a caption sync. The CaptionsSyncEvent subscription made in the constructor then calls
 * initCaptionsModel, which fills the time-keyed caption map and the startTimeArray snapshot.
 * onNextTimeSec reads both on every playback tick to choose the caption to show. bindView must run
 * before any call that touches the view, and onDestroy and unbindView dispose the subscriptions.
 */
package com.galvenor.fluentu.ui.youtube.player;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerYoutubeComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.db.room.FUContentViewsCount;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.AndroidDisposable;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import com.instabug.library.Instabug;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public final class YoutubePresenterImpl implements YoutubePresenter {
    /**
     * Offset subtracted from each caption's start time to form its map key, so a caption becomes
     * current slightly before it starts; keys share the units of the caption start times.
     */
    public static final int CAPTION_INTERVAL = 100;
    @Inject
    IVocabInteractor vocabInteractor;
    @Inject
    IBestContentInteractor bestContentInteractor;
    @Inject
    RestClient restClient;
    @Inject
    IAccessCheckInteractor accessCheckInteractor;
    @Inject
    EventsInteractor eventsInteractor;
    @Inject
    ImageUrlBuilder imageUrlBuilder;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    Lazy<SettingsInteractor> settingsInteractor;
    @Inject
    SyncCaptionsInteractor syncCaptionsInteractor;
    @Inject
    Lazy<DailyGoalInteractor> goalInteractorLazy;
    /**
     * Used for every content, caption and user lookup, both here and on the worker thread in
     * initCaptionsModel.
     */
    public DaoSession daoSession;
    private AppRoomDatabase appRoomDatabase;
    public YoutubeView view;
    public FContent contentObject;
    /**
     * Key of the caption now shown, or -1 when none has been chosen since the last reset; compared
     * against map keys and used to look them up.
     */
    public Float currentCaptionStatTime = -1f;
    /**
     * Key of the caption that repeat mode loops on, or -1 when repeat mode is off or no target has
     * been set.
     */
    public float repeatCaptionStatTime = -1f;
    /**
     * Caption models ordered by key (start time minus CAPTION_INTERVAL); two captions with the
     * same start time share a key, and the later one replaces the earlier.
     */
    public TreeMap<Float, CaptionWordsViewModel> captionWordsViewModelTreeMap;
    /**
     * Sorted snapshot of the map keys taken after each build; null while captions are loading,
     * which makes onNextTimeSec skip caption matching.
     */
    public Float[] startTimeArray;
    private String currentLanguage;
    /**
     * Id of the one caption to play, or 0 (or less) to play the whole content; a positive value
     * limits the map to that caption and disables next-caption navigation.
     */
    public long singleCaptionToPlay = 0;
    /**
     * Row for singleCaptionToPlay; its start and stop times give the playback window sent to the
     * view.
     */
    public FCaption singleCaptionModel = null;
    private Disposable subscribeIniCaptionWord;
    /**
     * Holds the view-count, watched-event and daily-goal subscriptions so unbindView can cancel
     * them together.
     */
    private AndroidDisposable androidDisposable = new AndroidDisposable();
    /**
     * Set after a word lookup so the next tick shows the current caption again even when it has
     * not changed.
     */
    private boolean highlightCaption;
    /**
     * YouTube ids of every content passed to loadDataForCC; loadDataForContent leaves it empty,
     * and onInitializationSuccess uses that to choose between caption and whole-content playback.
     */
    public List<String> youtubeIds = new ArrayList<>();
    private IAnaliticManager analiticManager;
    private Disposable subscribeCaptionSyncState;
    private boolean repeatModeEnabled;
    /**
     * Each flag makes its viewed-portion event fire at most once per presenter, since nothing
     * shown resets them.
     */
    private boolean portion50tracked = false;
    private boolean portion90tracked = false;

    @Inject
    public YoutubePresenterImpl(DaoSession daoSession, RxBus rxBus, IAnaliticManager analiticManager,
                                AppRoomDatabase appRoomDatabase) {
        this.appRoomDatabase = appRoomDatabase;
        // Field injection has to finish before the next lines, because sharedHelper is still null
        // until inject returns.
        DaggerYoutubeComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build().inject(this);
        this.daoSession = daoSession;
        this.analiticManager = analiticManager;
        currentLanguage = sharedHelper.getUserLanguage();
        captionWordsViewModelTreeMap = new TreeMap<>();
        // Listens for caption sync progress on the main thread and drops every bus event that is
        // not a CaptionsSyncEvent.
        subscribeCaptionSyncState = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> event instanceof CaptionsSyncEvent)
                .map(event -> (CaptionsSyncEvent) event)
                .subscribe(captionsSyncEvent -> {
                    Timber.d("captionsSyncEvent");
                    // Events are matched against the loaded content's primary key, so progress for
                    // any other content that is syncing at the same time is ignored.
                    if (captionsSyncEvent.getCaptionStateSyncObject().contentId == contentObject.getPk()) {
                        // A COMPLETE state hides the progress indicator and rebuilds the caption
                        // map from the rows just synced; every other state for this content shows
                        // the indicator.
                        if (captionsSyncEvent.getCaptionStateSyncObject().syncState == SyncCaptionsInteractor.ContentCaptionSyncState.COMPLETE) {
                            view.hideProgressCaptionSync();
                            initCaptionsModel(daoSession, captionsSyncEvent.getCaptionStateSyncObject().contentId, false);
                        } else if (captionsSyncEvent.getCaptionStateSyncObject().contentId == contentObject.getPk()) {
                            view.showProgressCaptionSync();
                        }
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    view.hideProgressCaptionSync();
                });

    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(currentLanguage);
    }

    /**
     * Rebuilds the caption map for one content without clearing it first, so callers clear it
     * beforehand (syncCaptionStart and loadNextVideo do).
     */
    public void initCaptionsModel(DaoSession daoSession, long contentID, boolean loadNextVideo) {
        currentCaptionStatTime = -1f;
        // Queries all caption rows for the content and keeps only the first one when
        // checkUnAvailability reports the content as locked. It calls getFWordList on each caption
        // on the worker thread, then maps the rows to view models carrying the user's locale and
        // hidden-subtitle list.
        subscribeIniCaptionWord = Observable.just(contentID)
                .map(id -> daoSession.getFCaptionDao().queryBuilder().where(FCaptionDao.Properties.Content.eq(id)).build().list())
                .flatMap(list -> Observable.fromIterable(checkUnAvailability() && list.size() > 0 ? list.subList(0, 1) : list).subscribeOn(Schedulers.io()))
                .doOnNext(FCaption::getFWordList)
                .map(entCaption -> {
                    // A null row still yields an empty model, so the list keeps one entry per row.
                    CaptionWordsViewModel captionModel;
                    if (entCaption == null) {
                        captionModel = new CaptionWordsViewModel();
                    } else {
                        captionModel = CaptionWordsViewModel.mappingDatabaseToViewModel(entCaption);
                    }
                    captionModel.setLocale(sharedHelper.getUserLocale());
                    captionModel.setUserHidedSubtitles(sharedHelper.getListUserHidedSubtitlesForLanguage());
                    return captionModel;
                })
                .toList().toObservable()
                .doOnNext(captionWordsViewModels -> {
                    //create model with captions time
                    for (int i = 0; i < captionWordsViewModels.size(); i++) {
                        CaptionWordsViewModel captionWordsViewModel = captionWordsViewModels.get(i);
                        // In single-caption mode only the matching caption enters the map, and the
                        // early return stops the loop once it is found.
                        if (singleCaptionToPlay > 0) {
                            if (captionWordsViewModel.getId() == singleCaptionToPlay) {
                                // The key is clamped at zero here, e.g. a start of 60 gives -40,
                                // which becomes 0.
                                float time = captionWordsViewModel.getStartTime() - CAPTION_INTERVAL;
                                if (time < 0) {
                                    time = 0;
                                }
                                captionWordsViewModelTreeMap.put(time, captionWordsViewModel);
                                return;
                            }
                        } else {
                            // Whole-content mode is not clamped: a start of 1500 gives key 1400,
                            // and a start under 100 gives a negative key.
                            float time = captionWordsViewModel.getStartTime() - CAPTION_INTERVAL;
                            captionWordsViewModelTreeMap.put(time, captionWordsViewModel);
                        }
                    }
                }).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(captions -> {
                    // The snapshot comes from the sorted key set, so startTimeArray is ascending.
                    startTimeArray = captionWordsViewModelTreeMap.keySet().toArray(new Float[captionWordsViewModelTreeMap.size()]);
                    // Only loadNextVideo passes true, so only that path asks the view to start
                    // playback once the captions are ready.
                    if (loadNextVideo) {
                        // The caption's start and stop times are scaled by 1000 to give a start
                        // and a length, not an end point; start 12.5 and stop 15.0 give 12500 and
                        // 2500.
                        long startSecNew = (long) (singleCaptionModel.getStartTime() * 1000.0f);
                        long endSecNew = (long) ((singleCaptionModel.getStopTime() - singleCaptionModel.getStartTime()) * 1000.0f);
                        view.playNextVideo(contentObject.getYoutubeId(), startSecNew, endSecNew);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    view.hideProgressCaptionSync();
                });
    }

    /**
     * Empties the caption model so no stale caption is shown while the sync runs; the
     * constructor's bus subscription rebuilds it once the sync reports COMPLETE.
     */
    public void syncCaptionStart(List<Long> contentIds) {
        captionWordsViewModelTreeMap.clear();
        startTimeArray = null;
        syncCaptionsInteractor.subscribeToCaptionSync(contentIds);
        view.showProgressCaptionSync();
    }

    @Override
    public void onDestroy() {
        // Disposes the bus subscription and any caption build still running, so neither calls back
        // into the released view.
        subscribeCaptionSyncState.dispose();
        view = null;
        if (subscribeIniCaptionWord != null) {
            subscribeIniCaptionWord.dispose();
        }
        analiticManager.flushEvents();
    }

    @Override
    public void loadDataForCC(List<CCViewModel> comprehensibles, int playPos) {
        startTimeArray = null;
        currentCaptionStatTime = -1f;
        repeatCaptionStatTime = -1f;
        singleCaptionToPlay = 0;
        List<Long> contentIds = new ArrayList<>();
        youtubeIds = new ArrayList<>();
        for (int i = 0; i < comprehensibles.size(); i++) {
            CCViewModel ccVM = comprehensibles.get(i);
            long contentId = ccVM.getContentId();
            FContent content = daoSession.getFContentDao().load(contentId);
            contentIds.add(content.getPk());
            youtubeIds.add(content.getYoutubeId());
            if (i == playPos) {
                contentObject = content;
                singleCaptionToPlay = ccVM.getCaptionWordsViewModel().getId();
                if (singleCaptionToPlay > 0) {
                    singleCaptionModel = daoSession.getFCaptionDao().load(singleCaptionToPlay);
                }
                updateContentViewCount(contentId);
            }
        }
        Instabug.setUserAttribute("Content", contentObject.getTitleEng());
        //load captions and after that start video play
        syncCaptionStart(contentIds);
    }

    @Override
    public void loadDataForContent(long contentId, long captionId) {
        startTimeArray = null;
        currentCaptionStatTime = -1f;
        repeatCaptionStatTime = -1f;
        singleCaptionToPlay = 0;
        youtubeIds = new ArrayList<>();
        contentObject = daoSession.getFContentDao().load(contentId);
        singleCaptionToPlay = captionId;
        if (singleCaptionToPlay > 0) {
            singleCaptionModel = daoSession.getFCaptionDao().load(singleCaptionToPlay);
        }
        updateContentViewCount(contentId);
        Instabug.setUserAttribute("Content", contentObject.getTitleEng());
        //load captions and after that start video play
        syncCaptionStart(Collections.singletonList(contentObject.getPk()));

    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void updateContentViewCount(final long id) {
        androidDisposable.add(Completable.fromRunnable(() -> {
            FUContentViewsCount fuContentViewsCount = appRoomDatabase.getFuContentViewsCountDao().loadById(id);
            if (fuContentViewsCount == null) {
                fuContentViewsCount = new FUContentViewsCount(id, 1L);
            } else {
                fuContentViewsCount.setCount(fuContentViewsCount.getCount() + 1);
            }
            appRoomDatabase.getFuContentViewsCountDao().insertOrReplace(fuContentViewsCount);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Timber.d("FUContentViewsCount success"), throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                }));
    }

    @Override
    public void sendMixPanelEvent() {
        // Sends the "Watched" event with a count of 1 only when a connection is available; the
        // response is ignored and failures are only logged.
        if (Utils.checkConnection(view.provideContext())) {
            androidDisposable.add(
                    eventsInteractor.getTrackWatchedEventObservable(view.provideContext(), contentObject.getPk().toString(), "Watched", "content", 1, sharedHelper.redirectedByLink())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                            }, ex -> {
                                ex.printStackTrace();
                                Timber.e(ex);
                            }));
        }
    }

    @Override
    public void bindView(YoutubeView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        // Cancels the pending view-count, watched and daily-goal work before the view is dropped.
        androidDisposable.dispose();
        view = null;
    }

    @Override
    public void onInitializationSuccess() {
        // A non-empty youtubeIds means the caption-list path, which plays the window of the
        // selected caption. Otherwise the whole content plays from its start second for its
        // duration, both scaled by 1000; start 5 and duration 120 give 5000 and 120000.
        if (contentObject != null && youtubeIds != null && !youtubeIds.isEmpty()) {
            long startSecNew = (long) (singleCaptionModel.getStartTime() * 1000.0f);
            long endSecNew = (long) ((singleCaptionModel.getStopTime() - singleCaptionModel.getStartTime()) * 1000.0f);
            view.startPlayingContent(contentObject.getYoutubeId(), startSecNew, endSecNew);
        } else if (contentObject != null) {
            long startSecNew = (long) (contentObject.getStartSec() * 1000.0f);
            long endSecNew = (long) (contentObject.getDurationSec() * 1000.0f);
            view.startPlayingContent(contentObject.getYoutubeId(), startSecNew, endSecNew);
        }
    }

    /**
     * Reports viewed portions at 20% and 90% of the duration; with 200 seconds the thresholds are
     * 40 and 180. When the first tick already passes 90%, only that event goes out on that tick,
     * and the 20% event follows on a later tick.
     */
    private void validatePortionOfViewedContent(float durationSec, float currentTimeSec) {
        float portion50 = durationSec * 0.2f;
        float portion10 = durationSec * 0.9f;
        if (currentTimeSec >= portion10 && !portion90tracked) {
            portion90tracked = true;
            eventsInteractor.contentPostionViewedEventObservable(contentObject.getPk().intValue(), 0.9f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                    }, Throwable::printStackTrace);
        } else if (currentTimeSec >= portion50 && !portion50tracked) {
            portion50tracked = true;
            eventsInteractor.contentPostionViewedEventObservable(contentObject.getPk().intValue(), 0.2f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onNextTimeSec(final int timeSec) {
        if (contentObject != null && contentObject.getDurationSec() > 0) {
            validatePortionOfViewedContent(contentObject.getDurationSec(), timeSec / 1000f);
        }
        if (startTimeArray != null) {
            // The value returned by rankSorted is used as a map key, so a caption shows only when
            // it matches one of startTimeArray's entries.
            float newTime = Utils.rankSorted(timeSec, startTimeArray);
            if (currentCaptionStatTime.floatValue() != newTime || highlightCaption) {
                highlightCaption = false;
                // In repeat mode, when playback leaves the repeat caption, the player seeks back
                // to its key instead of moving on. For example, with repeat caption 1400 and a
                // tick that reaches key 3900, it seeks to 1400 and the current caption stays 1400.
                if (repeatModeEnabled && repeatCaptionStatTime == currentCaptionStatTime) {
                    view.seekTo(currentCaptionStatTime.longValue());
                } else {
                    currentCaptionStatTime = newTime;
                    CaptionWordsViewModel captionWordsViewModel = captionWordsViewModelTreeMap.get(currentCaptionStatTime);
                    // The view check is needed because ticks can arrive after unbindView or
                    // onDestroy have cleared it.
                    if (captionWordsViewModel != null && view != null) {
                        checkCaptionWordInVocab(captionWordsViewModel);
                        view.showCaption(captionWordsViewModel);
                    }
                }
            }
        }
    }

    /**
     * Refreshes each word's inVocab flag against the current content before the caption is shown,
     * so a word added during a lookup appears marked.
     */
    private void checkCaptionWordInVocab(CaptionWordsViewModel captionWordsViewModel) {
        if (captionWordsViewModel != null) {
            List<WordViewModel> wordViewModels = captionWordsViewModel.getWordViewModels();
            if (wordViewModels != null && !wordViewModels.isEmpty()) {
                for (WordViewModel wordViewModel : wordViewModels) {
                    wordViewModel.inVocab = vocabInteractor.checkDefinitionInVocab(wordViewModel.getDefinitionId(), contentObject.getPk());
                }
            }
        }

    }

    @Override
    public void generateSubtitlesArray() {
        String[] userHidedList = sharedHelper.getUserHidedSubtitlesForLanguage(currentLanguage);
        String[] subtitlesArr = LanguageUtils.getSubtitles(view.provideContext(), currentLanguage, sharedHelper.getUserLocale());
        boolean[] checkedArray = new boolean[subtitlesArr.length];
        Arrays.fill(checkedArray, true);
        for (int i = 0; i < subtitlesArr.length; i++) {
            for (String userSubtitle : userHidedList) {
                if (subtitlesArr[i].equals(userSubtitle)) {
                    checkedArray[i] = false;
                }
            }
        }
        view.showSubtitlesDialog(subtitlesArr, checkedArray, LanguageUtils.isChinese(currentLanguage));
    }

    @Override
    public void saveSubtitlesToSettings(String... checkedArray) {
        sharedHelper.setUserHidedSubtitlesForLanguage(currentLanguage, checkedArray);
        view.updateCaptionAfterSubtitles();

        // Only Chinese users with a connection sync the script choice to the server; indexes 0 and
        // 1 of the resource array are taken as the simplified and traditional labels.
        if (LanguageUtils.isChinese(currentLanguage) && Utils.checkConnection(view.provideContext())) {
            List<String> selectedSubtitlesList = Arrays.asList(checkedArray);
            String simplified = view.provideContext().getResources().getStringArray(R.array.chinese_subtitles_array)[0];
            String traditional = view.provideContext().getResources().getStringArray(R.array.chinese_subtitles_array)[1];
            Map<String, String> paramsMap = new HashMap<>();
            // Hiding both scripts returns without a request; hiding neither still sends the
            // request with an empty parameter map.
            if (selectedSubtitlesList.contains(simplified) && selectedSubtitlesList.contains(traditional)) {
                return;
            } else if (selectedSubtitlesList.contains(simplified)) {
                // The list holds the hidden scripts: hiding simplified sends 1 for
                // "use_traditional", hiding traditional sends 0.
                paramsMap.put("use_traditional", String.valueOf(1));
            } else if (selectedSubtitlesList.contains(traditional)) {
                paramsMap.put("use_traditional", String.valueOf(0));
            }
            //perform request to save settings
            settingsInteractor.get().saveSettings(paramsMap, null);
        }
    }

    @Override
    public void loadNextCaption() {
        // The index comes from the current key's position plus one; with no current caption
        // indexOf gives -1, so this selects the first caption. Past the last caption the index
        // equals the size, and the view seeks to the same place.
        int currentIndex = 0;
        if (singleCaptionToPlay <= 0) {
            currentIndex = new ArrayList<>(captionWordsViewModelTreeMap.keySet()).indexOf(currentCaptionStatTime) + 1;
            loadCaptionWithPosition(currentIndex);
        }
    }

    @Override
    public void loadPrevCaption() {
        int currentIndex = 0;
        // In single-caption mode the map holds only one key, so index 0 replays that caption;
        // otherwise a step back from the first caption gives -1, and the view seeks to the same
        // place.
        if (singleCaptionToPlay <= 0) {
            currentIndex = new ArrayList<>(captionWordsViewModelTreeMap.keySet()).indexOf(currentCaptionStatTime) - 1;
            loadCaptionWithPosition(currentIndex);
        } else {
            loadCaptionWithPosition(0);
        }
    }

    @Override
    public void loadNextVideo(List<CCViewModel> comprehensibles, int currentIndex) {
        captionWordsViewModelTreeMap.clear();
        startTimeArray = null;
        currentCaptionStatTime = -1f;
        repeatCaptionStatTime = -1f;
        singleCaptionToPlay = 0;
        CCViewModel ccVM = comprehensibles.get(currentIndex);
        contentObject = daoSession.getFContentDao().load(ccVM.getContentId());
        singleCaptionToPlay = ccVM.getCaptionWordsViewModel().getId();
        if (singleCaptionToPlay > 0) {
            singleCaptionModel = daoSession.getFCaptionDao().load(singleCaptionToPlay);
        }
        updateContentViewCount(ccVM.getContentId());
        initCaptionsModel(daoSession, ccVM.getContentId(), true);
    }

    @Override
    public void repeatLastCaption() {
        // On an empty map the index is -1, so loadCaptionWithPosition falls back to seekToSame.
        List<Float> captionKeySet = new ArrayList<>(captionWordsViewModelTreeMap.keySet());
        int currentIndex = captionKeySet.size() - 1;
        loadCaptionWithPosition(currentIndex);
    }

    /**
     * Out-of-range indexes never throw; they make the view seek to its current position instead.
     */
    public void loadCaptionWithPosition(int currentIndex) {
        List<Float> captionKeySet = new ArrayList<>(captionWordsViewModelTreeMap.keySet());
        if (currentIndex >= 0 && currentIndex < captionKeySet.size()) {
            // In repeat mode the chosen caption becomes the loop target, so onNextTimeSec keeps
            // returning to it.
            if (repeatModeEnabled) {
                repeatCaptionStatTime = captionKeySet.get(currentIndex);
            }
            // The float key is truncated to an int for the seek; key 1400.0 seeks to 1400.
            view.seekTo(captionKeySet.get(currentIndex).intValue());
        } else {
            view.seekToSame();
        }
    }

    @Override
    public void handleScrollToProgress(long progress) {
        // Scrubbing in repeat mode moves the loop target to the caption at the new position.
        if (repeatModeEnabled && startTimeArray != null) {
            repeatCaptionStatTime = Utils.rankSorted(progress, startTimeArray);
        }
    }

    @Override
    public void saveDailyGoal() {
        // Single-caption playback earns no points and moves on at once with 0.
        if (singleCaptionToPlay > 0) {
            //do not save goal for specific caption
            view.openNextScreen(0, true);
            return;
        }
        // 20 points is the default unless stored daily-goal values give another amount.
        int pointsContent = 20;
        DailyGoalVars vars = sharedHelper.getDailyGoalVars();
        if (vars != null) {
            pointsContent = vars.getPointsContent();
        }
        int finalPoints = pointsContent;

        // Saves the points with the current time, then sends the watched event. Both success and
        // failure open the next screen with the points, so the user moves on even when saving
        // fails.
        androidDisposable.add(
                goalInteractorLazy.get().saveGamePoints(pointsContent, DateTime.now())
                        .toObservable()
                        .flatMap(success ->
                                eventsInteractor.getTrackWatchedEventObservable(view.provideContext(), contentObject.getPk().toString(), "Watched", "content", 1, sharedHelper.redirectedByLink())
                        ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (view!=null) {
                                view.openNextScreen(finalPoints, false);
                            }
                        }, ex -> {
                            if (view!=null) {
                                view.openNextScreen(finalPoints, false);
                            }
                            ex.printStackTrace();
                        }));
    }

    @Override
    public void saveContentStatusToDb() {
    }

    @Override
    public boolean checkUnAvailability() {
        // With no stored active user, the content counts as available.
        FUser user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user == null) {
            return false;
        }
        boolean unavailable = false;
        boolean inBestContent = false;
        List<BestContent> bestContentList = null;
        // The best-content list is only fetched when userState is 1; otherwise no content can be
        // exempted by it.
        if (FluentUApplication.userState == 1) {
            bestContentList = bestContentInteractor.getBestContent(sharedHelper.getUserLanguage(), user.getLanguageLevel(), sharedHelper.getUserLocale());
        }
        if (contentObject.getPremiumPlan() == 1) {
            unavailable = accessCheckInteractor.isFreeBasePlan(user);
        }
        if (bestContentList != null) {
            for (BestContent bestContent : bestContentList) {
                if (bestContent.getContentId() == contentObject.getPk()) {
                    inBestContent = true;
                    break;
                }
            }
        }
        // Content is locked only when it is premium (plan 1), the user is on the free base plan,
        // and it is absent from the best-content list. For example, premium content found in that
        // list stays available.
        return !inBestContent && unavailable;
    }

    @Override
    public void onUpgradeSubscriptionClick() {
        FUser user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        // Users who can subscribe on Android go to pricing, users with a paused subscription (flag
        // 1) get a dialog naming their product, and everyone else gets the upgrade page in a
        // browser.
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            view.openPricingActivity();
        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
            String message = view.provideContext().getString(R.string.subscription_paused, user.getProductNameLocalized());
            DialogsManager.buildDialog(view.provideContext(), message, "Ok", (dialog, which) -> dialog.dismiss()).show();
        } else {
            view.openBrowserWithUrl(getUpgradeSubscriptionUrl());
        }
    }

    @Override
    public SharedHelper provideSharedHelper() {
        return sharedHelper;
    }

    @Override
    public boolean isDefinitionInVocab(WordViewModel wordViewModel) {
        return vocabInteractor.checkDefinitionInVocab(wordViewModel.getDefinitionId(), contentObject.getPk());
    }

    @Override
    public long getVocabCount(int contentId) {
        return vocabInteractor.getVocabCountForContent(contentId);
    }

    @Override
    public void processReturnFromLookUp() {
        // Only sets the flag; the caption is shown again on the next onNextTimeSec tick.
        highlightCaption = true;
    }

    @Override
    public List<WordItem> getAlternativeWords(WordViewModel fileWord) {
        return vocabInteractor.getMappedDefinitions(fileWord);
    }

    public String getUpgradeSubscriptionUrl() {
        FUser user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        String role = user.getRoleCode();
        String url = getString(R.string.pricing_url);
        // The roles "teacher" and "teachers-admin" get the academic pricing suffix; the URL is
        // then wrapped with the access token for automatic login.
        if ("teacher".equals(role) || "teachers-admin".equals(role)) {
            url += getString(R.string.pricing_academic_url_suf);
        }
        return Utils.buildAutologinUrl(view.provideContext(), sharedHelper.getAccessToken(), url);
    }

    /**
     * Needs a bound view, because it resolves strings through the view's context.
     */
    private String getString(int resId) {
        return view.provideContext().getString(resId);
    }

    @Override
    public void detectUserRoleCode() {
        FUser user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        String role = user.getRoleCode();
        // Only the exact role "student" gets the student dialog; any other role gets the
        // non-student one.
        if (role.equals("student")) {
            view.showStudentAccessDialog();
        } else {
            view.showNonStudentAccessDialog();
        }
    }

    @Override
    public String getContentTitle() {
        return contentObject.getTitleEng();
    }

    @Override
    public void changeRetryState() {
        repeatModeEnabled = !repeatModeEnabled;
        // Turning repeat on anchors the loop to the caption now shown; turning it off resets the
        // target to -1.
        repeatCaptionStatTime = repeatModeEnabled ? currentCaptionStatTime : -1f;
        view.updateRetryButtonState(repeatModeEnabled);
    }
}
