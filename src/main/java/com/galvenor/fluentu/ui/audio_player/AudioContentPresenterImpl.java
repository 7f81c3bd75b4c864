/*
 * Presenter for the audio player screen: it loads a content row, counts the view, starts a caption
 * sync and, when the sync completes, builds a time-keyed map of caption view models that drives
 * what the view shows and when it pauses or seeks. Caption sync results arrive over the RxBus
 * subscription made in the constructor and land in the shared TreeMap and its sorted key snapshot,
 * both read on the main thread by the playback tick handler. Calls need an order: bindView before
 * loadData, since the sync start touches the view, and loadData before onViewReady, since player
 * setup reads the loaded content. Repeat mode, auto-pause and single-caption mode are kept as
 * fields that the tick handler and the navigation methods read and change together.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerAudioContentComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuDownloaded;
import com.galvenor.fluentu.db.dao.FuDownloadedDao;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.db.room.FUContentViewsCount;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.AndroidDisposable;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.instabug.library.Instabug;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import timber.log.Timber;

public class AudioContentPresenterImpl implements AudioContentPresenter {


    @Inject
    IAccessCheckInteractor accessCheckInteractor;

    @Inject
    Context context;

    @Inject
    SharedHelper sharedHelper;

    @Inject
    SyncCaptionsInteractor syncCaptionsInteractor;

    @Inject
    IContentDataInteractor dataInteractor;

    @Inject
    IVocabInteractor vocabInteractor;

    @Inject
    RestClient restClient;

    @Inject
    Lazy<DailyGoalInteractor> goalInteractorLazy;

    @Inject
    IBestContentInteractor bestContentInteractor;

    @Inject
    EventsInteractor eventsInteractor;

    private AudioContentView view;
    private String serverUrl;
    /**
     * Subtracted from each caption start time to form its map key, with negative results clamped
     * to 0: a caption starting at 700 gets key 99, and one starting at 500 gets key 0.
     */
    private int CAPTIONS_INTERVAL = 10 * 60 + 1;
    /**
     * Key of the caption currently treated as active; -1 means none yet, which the tick handler
     * reads as a first start.
     */
    private float currentCaptionStatTime = -1f;
    /**
     * Key of the caption being looped in repeat mode, or -1 when repeat is off.
     */
    private float repeatCaptionStatTime = -1f;
    /**
     * Position handed to pauseOnFewSeconds; stays -1 unless a repeat-mode auto-pause sets it, and
     * is reset after each pause.
     */
    private float seekToAutoPause = -1f;

    /**
     * Caption pk; any value above 0 puts the presenter in single-caption mode, where only that
     * caption is mapped, next and first navigation do nothing, and no daily-goal points are saved.
     */
    private long singleCaptionToPlay = 0L;
    private boolean repeatModeEnabled;
    private boolean currentCaptionAutoPause;
    /**
     * Set after a word lookup so the next tick rechecks vocab state and redraws the caption.
     */
    private boolean updateWordHighlights;
    /**
     * One-shot flag consumed by the next tick to pause the current caption.
     */
    private boolean needAutoPauseCheck;
    private long currentContentID;
    private IAnaliticManager analiticManager;
    private FContent contentObject;
    private List<Long> idsContent;
    /**
     * Ascending map from clamped start keys to caption models; cleared when a new content sync
     * begins.
     */
    private TreeMap<Float, CaptionWordsViewModel> captionWordsViewModelTreeMap;
    /**
     * Sorted snapshot of the map's keys, rebuilt after each caption load; null while a sync is
     * pending, which makes the tick handler return early.
     */
    private Float[] startTimeArray;
    /**
     * Together with the next flag, keeps each viewed-portion event to at most one send during this
     * presenter's life.
     */
    private boolean portion50tracked = false;
    private boolean portion90tracked = false;
    /**
     * Holds view-bound requests (listened tracking and daily goal) so unbindView can cancel them.
     */
    private AndroidDisposable androidDisposable = new AndroidDisposable();
    /**
     * Bus subscription created in the constructor; it survives unbindView and is disposed only in
     * onDestroy.
     */
    private final Disposable subscribeCaptionSyncState;
    /**
     * Id of the caption last drawn by the same-key branch of the tick handler, so it is redrawn
     * only when it changes.
     */
    private long lastVisibleCaption = -1;
    private DaoSession daoSession;
    private AppRoomDatabase appRoomDatabase;
    /**
     * The caption-model load currently in flight; disposed before a new sync starts and in
     * onDestroy.
     */
    private Disposable subscribeIniCaptionWord;

    /**
     * Loaded in loadData when a caption pk is given; supplies the single mapped caption and the
     * player's clip bounds.
     */
    private  FCaption singleCaptionModel = null;

    @Inject
    public AudioContentPresenterImpl(RxBus rxBus,
                                     @Named("serverUrl") String serverUrl,
                                     IAnaliticManager analiticManager,
                                     DaoSession daoSession,
                                     AppRoomDatabase appRoomDatabase) {
        this.appRoomDatabase = appRoomDatabase;


        DaggerAudioContentComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build().inject(this);

        this.analiticManager = analiticManager;
        this.daoSession = daoSession;
        this.serverUrl = serverUrl;

        captionWordsViewModelTreeMap = new TreeMap<>();

        subscribeCaptionSyncState =
                rxBus.toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(event -> (event instanceof CaptionsSyncEvent))
                        .map(event -> (CaptionsSyncEvent) event)
                        .subscribe(captionsSyncEvent -> {
                            if (captionsSyncEvent.getCaptionStateSyncObject().contentId == currentContentID) {
                                if (captionsSyncEvent.getCaptionStateSyncObject().syncState == SyncCaptionsInteractor.ContentCaptionSyncState.COMPLETE) {
                                    if (view != null) {
                                        view.hideProgressCaptionSync();
                                    }
                                    // Runs on every COMPLETE event for this id; put overwrites
                                    // equal keys, and the map is cleared only by syncCaptionStart.
                                    initCaptionsModel(daoSession, captionsSyncEvent);
                                } else if (captionsSyncEvent.getCaptionStateSyncObject().contentId == currentContentID && view != null) {
                                    view.showProgressCaptionSync();
                                }
                            }
                        }, throwable -> {
                            // Besides logging, the progress indicator is hidden so the screen does
                            // not stay in a loading state after the stream ends.
                            Timber.e(throwable);
                            throwable.printStackTrace();
                            if (view != null) {
                                view.hideProgressCaptionSync();
                            }
                        });
    }

    @Override
    public void generateSubtitlesArray() {
        // Builds the subtitle chooser. The language list is deduplicated with a LinkedHashSet,
        // which keeps first-seen order, and each entry starts checked unless it appears in the
        // hidden list. For example, subtitles [en, es, en] with hidden [es] give [en, es] with
        // checks [true, false]. The view is used without a null check, so it must be bound.
        String[] hiddenSubtitles = sharedHelper.getUserHidedSubtitlesForLanguage();
        String[] subsArray = LanguageUtils.getSubtitles(context, sharedHelper.getUserLanguage(), sharedHelper.getUserLocale());

        Set<String> dups = new LinkedHashSet<String>(Arrays.asList(subsArray));
        subsArray = dups.toArray(new String[dups.size()]);

        boolean[] checkedItems = new boolean[subsArray.length];
        Arrays.fill(checkedItems, true);

        for (int i = 0; i < subsArray.length; i++) {
            for (String hiddenSubtitle : hiddenSubtitles) {
                if (subsArray[i].equals(hiddenSubtitle)) {
                    checkedItems[i] = false;
                }
            }
        }
        view.showSubtitlesDialog(subsArray, checkedItems, LanguageUtils.isChinese(sharedHelper.getUserLanguage()));
    }

    private void initCaptionsModel(DaoSession daoSession, CaptionsSyncEvent captionsSyncEvent) {
        // Reset to -1 so the next tick treats the first caption as a first start: it is always
        // shown and does not trigger auto-pause.
        currentCaptionStatTime = -1f;

        if (singleCaptionToPlay > 0) {

            // Single-caption branch: the preloaded caption is wrapped in a one-element list, and a
            // null caption becomes an empty view model. Steps before the first observeOn run on
            // the io scheduler because of the subscribeOn below; the map insert runs on the main
            // thread, the same thread that reads the map in the tick handler.
            subscribeIniCaptionWord = Observable.just(Collections.singletonList(singleCaptionModel))
                    .doOnNext(fCaptions -> {
                        if (fCaptions.get(0) != null) {
                            // Touches the lazily loaded word list so it is resolved off the main
                            // thread before mapping.
                            fCaptions.get(0).getFWordList();
                        }
                    })
                    .map(captions -> {
                        FCaption caption = captions.get(0);
                        CaptionWordsViewModel captionWordsViewModel;
                        if (caption == null) {
                            captionWordsViewModel = new CaptionWordsViewModel();
                        } else {
                            captionWordsViewModel = CaptionWordsViewModel.mappingDatabaseToViewModel(caption);
                        }

                        captionWordsViewModel.setLocale(sharedHelper.getUserLocale());
                        captionWordsViewModel.setUserHidedSubtitles(sharedHelper.getListUserHidedSubtitlesForLanguage());
                        return captionWordsViewModel;
                    })
                    .doOnNext(captionWordsViewModel -> {
                        Set<Long> definitionsIds = captionWordsViewModel.getDefinitionsIds();
                        if (definitionsIds != null && !definitionsIds.isEmpty()) {
                            // Attaches word audio by querying every definition row whose pk is
                            // among the caption's definition ids; this is skipped when there are
                            // no ids.
                            captionWordsViewModel.initWordAudios(daoSession.getFDefinitionDao().queryBuilder()
                                    .where(FDefinitionDao.Properties.Pk.in(definitionsIds))
                                    .list());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(captionWordsViewModel -> {
                        // Same key rule as the full-content branch: the start minus
                        // CAPTIONS_INTERVAL, floored at 0.
                        float timeNoInterval = (captionWordsViewModel.getStartTime()) - CAPTIONS_INTERVAL;
                        if (timeNoInterval < 0) {
                            timeNoInterval = 0;
                        }
                        captionWordsViewModelTreeMap.put(timeNoInterval, captionWordsViewModel);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(captionWords ->
                            startTimeArray = captionWordsViewModelTreeMap.keySet().toArray(new Float[captionWordsViewModelTreeMap.size()])
                    );


        } else {
            // Full-content branch: all caption rows for the synced content id are queried on the
            // io scheduler.
            subscribeIniCaptionWord = Observable.just(captionsSyncEvent.getCaptionStateSyncObject().contentId)
                    .map(new Function<Long, List<FCaption>>() {
                        @Override
                        public List<FCaption> apply(Long contentID) {
                            return daoSession
                                    .getFCaptionDao()
                                    .queryBuilder()
                                    .where(FCaptionDao.Properties.Content.eq(captionsSyncEvent.getCaptionStateSyncObject().contentId))
                                    .build()
                                    .list();
                        }
                    })
                    .flatMap(new Function<List<FCaption>, Observable<FCaption>>() {
                        @Override
                        public Observable<FCaption> apply(List<FCaption> fCaptions) {
                            // checkAccess returns true only for a premium-plan content on a free
                            // base plan that is not in the best-content list; in that case only
                            // the first caption is emitted, otherwise all of them are.
                            return Observable.fromIterable(checkAccess() && fCaptions.size() > 0 ? fCaptions.subList(0, 1) : fCaptions)
                                    .subscribeOn(Schedulers.io());
                        }
                    })
                    .doOnNext(fCaption -> {
                        fCaption.getFWordList();
                    })
                    .map(caption -> {
                        CaptionWordsViewModel captionWordsViewModel;
                        if (caption == null) {
                            captionWordsViewModel = new CaptionWordsViewModel();
                        } else {
                            captionWordsViewModel = CaptionWordsViewModel.mappingDatabaseToViewModel(caption);
                        }

                        captionWordsViewModel.setLocale(sharedHelper.getUserLocale());
                        captionWordsViewModel.setUserHidedSubtitles(sharedHelper.getListUserHidedSubtitlesForLanguage());
                        return captionWordsViewModel;
                    })
                    .doOnNext(captionWordsViewModel -> {
                        Set<Long> definitionsIds = captionWordsViewModel.getDefinitionsIds();
                        if (definitionsIds != null && !definitionsIds.isEmpty()) {
                            captionWordsViewModel.initWordAudios(daoSession.getFDefinitionDao().queryBuilder()
                                    .where(FDefinitionDao.Properties.Pk.in(definitionsIds))
                                    .list());
                        }
                    })
                    .toList()
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(captionWordsViewModels -> {
                        // Runs on the main thread once the whole list is collected. Keys are start
                        // minus 601, clamped at 0: captions at 100, 650 and 1300 map to keys 0, 49
                        // and 699. When single-caption mode is set, only the caption with the
                        // matching id is inserted.
                        for (int i = 0; i < captionWordsViewModels.size(); i++) {
                            CaptionWordsViewModel item = captionWordsViewModels.get(i);

                            if (singleCaptionToPlay > 0) {
                                if (item.getId() != singleCaptionToPlay)
                                    continue;

                                float timeNoInterval = (item.getStartTime()) - CAPTIONS_INTERVAL;
                                if (timeNoInterval < 0) {
                                    timeNoInterval = 0;
                                }
                                captionWordsViewModelTreeMap.put(timeNoInterval, item);
                                break;
                            } else {
                                float timeNoInterval = (item.getStartTime()) - CAPTIONS_INTERVAL;
                                if (timeNoInterval < 0) {
                                    timeNoInterval = 0;
                                }
                                captionWordsViewModelTreeMap.put(timeNoInterval, item);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(captionWords ->
                            startTimeArray = captionWordsViewModelTreeMap.keySet().toArray(new Float[captionWordsViewModelTreeMap.size()])
                    );
        }


    }

    @Override
    public void bindView(AudioContentView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        // Cancels the view-bound requests and drops the view; the caption sync subscription and
        // the caption load stay active until onDestroy.
        androidDisposable.dispose();
        view = null;
    }

    @Override
    public void loadData(long contentId, List<Long> idsContent, long captionPk) {
        // A null list becomes empty, so after loadData onNextAudio's null check no longer applies
        // and an unknown id gives position -1.
        this.idsContent = idsContent == null ? new ArrayList<>() : idsContent;
        currentContentID = contentId;
        singleCaptionToPlay = captionPk;

        if (singleCaptionToPlay > 0) {
            // Loaded synchronously on the caller's thread, because buildRenderers and
            // initCaptionsModel read it later.
            singleCaptionModel = daoSession.getFCaptionDao().load(singleCaptionToPlay);
        }

        // Read-modify-write of the view count on the io scheduler: a first view stores 1 and later
        // views add 1.
        Completable.fromRunnable(() -> {
            FUContentViewsCount contentViewsCount = appRoomDatabase.getFuContentViewsCountDao()
                    .loadById(contentId);

            if (contentViewsCount == null) {
                contentViewsCount = new FUContentViewsCount(contentId, 1L);
            } else {
                contentViewsCount.setCount(contentViewsCount.getCount() + 1);
            }
            appRoomDatabase.getFuContentViewsCountDao().insertOrReplace(contentViewsCount);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.d("FUContentViewsCount success");
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });

        initContentModel();
    }

    private void initContentModel() {
        // Null when no content row exists; only the user-attribute call below checks for that.
        contentObject = daoSession.getFContentDao().load(currentContentID);
        if (contentObject != null) {
            Instabug.setUserAttribute("Content", contentObject.getTitleEng());
        }
        // Starting the sync here means that switching content through the next and previous
        // methods also rebuilds the captions.
        syncCaptionStart();
    }

    @Override
    public String getCurrentLanguage() {
        return sharedHelper.getUserLanguage();
    }

    @Override
    public void saveContentStatusToDb() {

    }

    @Override
    public void onViewReady() {
        // Reads contentObject, so loadData must already have run.
        buildRenderers();
    }

    @Override
    public void onNextTimeSec(final int timeMillis, boolean fromUserPressNext) {

        // Converts the tick to seconds and compares it with the content duration to fire the
        // viewed-portion events.
        if (contentObject != null && contentObject.getDurationSec() > 0) {
            float timeSec = timeMillis / 1000f;
            validatePortionOfViewedContent(contentObject.getDurationSec(), timeSec);
        }

        if (startTimeArray == null) return;

        //keeps playback inside the single caption being played
        if (singleCaptionToPlay > 0) {
            // The raw timeMillis value is compared with the single key; a position before it seeks
            // forward to the key, and a position beyond the caption's stop time pauses.
            if (timeMillis < startTimeArray[0]) {
                view.seekTo(startTimeArray[0]);
                return;
            } else {
                CaptionWordsViewModel captionWordsViewModel = captionWordsViewModelTreeMap.get(startTimeArray[0]);
                if (captionWordsViewModel.getStopTime() < timeMillis) {
                    view.pause();
                }
            }
        }

        // The value Utils.rankSorted returns for this position and the sorted keys is used
        // directly as the active caption's map key.
        float realStartTime = Utils.rankSorted(timeMillis, startTimeArray);

        // A one-shot auto-pause armed by updateAutoPauseState or by turning repeat off. With
        // repeat on, the pause target is set to the caption's own key so playback returns to its
        // start; otherwise -1 is passed.
        if (needAutoPauseCheck && currentCaptionAutoPause) {
            needAutoPauseCheck = false;
            CaptionWordsViewModel captionModel = captionWordsViewModelTreeMap.get(currentCaptionStatTime);
            if (captionModel != null) {
                if (repeatModeEnabled) {
                    seekToAutoPause = currentCaptionStatTime;
                }
                pauseCaption();
            }
        }

        if (currentCaptionStatTime != realStartTime) {

            // Leaving the looped caption in repeat mode sends playback back to its key, either
            // after a short pause or by an immediate seek.
            if (repeatModeEnabled && repeatCaptionStatTime == currentCaptionStatTime) {
                if (currentCaptionAutoPause) {
                    view.pauseOnFewSeconds(currentCaptionStatTime);
                } else {
                    view.seekTo(currentCaptionStatTime);
                }
            } else {
                // A new caption is adopted here, but it is drawn only on a first start or when a
                // highlight refresh is pending; otherwise it is drawn on a later tick by the
                // same-key branch below, when lastVisibleCaption differs.
                boolean firstStart = currentCaptionStatTime == -1f;
                currentCaptionStatTime = realStartTime;

                currentCaptionAutoPause = isAutoPauseEnabled();

                final CaptionWordsViewModel captionWordsViewModel = captionWordsViewModelTreeMap.get(currentCaptionStatTime);

                if (captionWordsViewModel != null) {
                    captionWordsViewModel.setLocale(sharedHelper.getUserLocale());
                    captionWordsViewModel.setUserHidedSubtitles(sharedHelper.getListUserHidedSubtitlesForLanguage());
                }

                if (firstStart || updateWordHighlights) {
                    updateWordHighlights = false;
                    checkCaptionWordInVocab(captionWordsViewModel);

                    view.showCaption(captionWordsViewModel, getTranslationVisibility());
                }

                if (captionWordsViewModel != null && view != null) {
                    // Auto-pause fires on entering each new caption except the first, so playback
                    // halts at the boundary after the previous caption.
                    if (currentCaptionAutoPause && !firstStart) {
                        pauseCaption();
                    }
                }
            }
        } else {
            // A user-pressed next on the same caption with auto-pause on pauses it again instead
            // of redrawing.
            if (currentCaptionAutoPause && fromUserPressNext) {
                final CaptionWordsViewModel captionWordsViewModel = captionWordsViewModelTreeMap.get(currentCaptionStatTime);
                if (captionWordsViewModel != null) {
                    pauseCaption();
                }
            } else {
                // Key 0, the clamped key of early captions, is skipped here, so a caption at key 0
                // is drawn only through the first-start path.
                if (currentCaptionStatTime > 0) {
                    final CaptionWordsViewModel captionWordsViewModel = captionWordsViewModelTreeMap.get(currentCaptionStatTime);
                    if (captionWordsViewModel != null) {
                        captionWordsViewModel.setLocale(sharedHelper.getUserLocale());
                        captionWordsViewModel.setUserHidedSubtitles(sharedHelper.getListUserHidedSubtitlesForLanguage());
                    }

                    if (lastVisibleCaption != captionWordsViewModel.getId() || updateWordHighlights) {
                        updateWordHighlights = false;
                        checkCaptionWordInVocab(captionWordsViewModel);
                        view.showCaption(captionWordsViewModel, getTranslationVisibility());
                        lastVisibleCaption = captionWordsViewModel.getId();
                    }
                }
            }
        }

    }

    private void pauseCaption() {
        // Passes the pending target (normally -1) and then clears it, so a later pause does not
        // reuse a repeat target.
        view.pauseOnFewSeconds(seekToAutoPause);
        seekToAutoPause = -1f;
    }

    private void checkCaptionWordInVocab(CaptionWordsViewModel captionWordsViewModel) {
        if (captionWordsViewModel != null) {
            List<WordViewModel> wordViewModels = captionWordsViewModel.getWordViewModels();
            if (wordViewModels != null && !wordViewModels.isEmpty()) {
                for (WordViewModel info : wordViewModels) {
                    // The vocab flag is looked up for each word from its definition id and the
                    // current content pk; a null model or an empty word list leaves it unchanged.
                    info.inVocab = vocabInteractor.checkDefinitionInVocab(info.getDefinitionId(), contentObject.getPk());
                }
            }
        }
    }

    @Override
    public void saveSubtitlesToSettings() {
        // Writes nothing itself; it only re-renders the caption with the translation visibility
        // read from the current preferences.
        view.updateCaptionAfterSubtitles(getTranslationVisibility());
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage());
    }

    @Override
    public void loadNextCaption() {
        if (singleCaptionToPlay > 0) {
            return;
        }

        List<Float> keys = new ArrayList<>(captionWordsViewModelTreeMap.keySet());
        // A current key of -1 is not found, so indexOf gives -1 and the target becomes index 0,
        // the first caption; from the last caption the index runs past the end and the view seeks
        // to the same spot.
        int index = keys.indexOf(currentCaptionStatTime);

        loadCaptionWithPosition(index + 1);
    }

    @Override
    public void loadPrevCaption() {
        if (singleCaptionToPlay > 0) {
            // The single caption is the only key, so position 0 restarts it.
            loadCaptionWithPosition(0);
        } else {
            List<Float> keys = new ArrayList<>(captionWordsViewModelTreeMap.keySet());
            // From the first caption, or with no active caption, the index is -1 or -2 and the
            // view seeks to the same spot.
            int index = keys.indexOf(currentCaptionStatTime);
            loadCaptionWithPosition(index - 1);
        }
    }

    @Override
    public void loadFirstCaption() {
        if (singleCaptionToPlay > 0) {
            return;
        }

        // Jumping to the start also turns repeat mode off and updates its button, so the old
        // repeat target cannot pull playback back.
        repeatModeEnabled = false;
        repeatCaptionStatTime = -1;
        view.displayRepeatButtonState(false);
        Timber.d("loadFirstCaption view.seekTo(0.0f)");
        view.seekTo(0.0f);
    }

    @Override
    public void repeatLastCaption() {
        final List<Float> keys = new ArrayList<>(captionWordsViewModelTreeMap.keySet());
        // An empty map gives index -1, which falls through to seekToSame.
        int index = keys.size() - 1;

        loadCaptionWithPosition(index);
    }

    private void loadCaptionWithPosition(int index) {
        // Seeks to the stored key, which is the caption start minus 601 and floored at 0, not the
        // raw start. With repeat on, the chosen caption becomes the new loop target.
        final List<Float> keys = new ArrayList<>(captionWordsViewModelTreeMap.keySet());
        if (index >= 0 && index < keys.size()) {
            if (repeatModeEnabled) {
                repeatCaptionStatTime = keys.get(index);
            }
            Timber.d("loadFirstCaption view.seekTo " + keys.get(index));
            view.seekTo(keys.get(index));
        } else {
            Timber.d("loadFirstCaption view.seekToSame");
            view.seekToSame();
        }
    }

    @Override
    public boolean checkAccess() {
        // Reads the active user; with no user row the result is false.
        FUser fUser = daoSession.getFUserDao()
                .load((long) sharedHelper.getUserActiveId());

        if (fUser == null)
            return false;

        List<BestContent> bestWaveAllContent = null;

        // The best-content list is consulted only when the application-wide user state equals 1.
        if (FluentUApplication.userState == 1) {
            bestWaveAllContent = bestContentInteractor
                    .getBestContent(sharedHelper.getUserLanguage(),
                            fUser.getLanguageLevel(),
                            sharedHelper.getUserLocale());
        }
        // The free-plan check applies only to contents whose premium plan is 1; any other plan
        // yields false.
        boolean checkFree = contentObject.getPremiumPlan() == 1
                ? accessCheckInteractor.isFreeBasePlan(fUser)
                : false;

        if (bestWaveAllContent != null) {
            boolean checkAccess = true;
            for (BestContent bestContent : bestWaveAllContent) {

                // Content found in the best-content list always gives false; otherwise the result
                // is the free-plan check.
                if (bestContent.getContentId() == contentObject.getPk().longValue()) {
                    checkAccess = false;
                    break;
                }
            }

            return checkAccess ? checkFree : false;

        } else {
            return checkFree;
        }
    }

    @Override
    public void trackContentListenedEvent() {
        // Sent only when online; it uses the view's context, so a view must be bound, and
        // unbindView cancels it.
        if (Utils.checkConnection(context)) {
            androidDisposable.add(eventsInteractor.getTrackWatchedEventObservable(view.provideContext(), contentObject.getPk().toString(),
                    "Listened", "content", 1, sharedHelper.redirectedByLink())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                    }, throwable -> {
                        throwable.printStackTrace();
                        Timber.e(throwable);
                    }));
        }
    }

    @Override
    public void onUpgradeSubscriptionClick() {
        // Three outcomes: the pricing screen when Android subscription is available, a dialog when
        // the subscription is paused (the null check guards the unboxing), or the browser with the
        // upgrade URL.
        FUser user = daoSession.getFUserDao().load(sharedHelper.getUserActiveId() * 1L);
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            view.openPricingActivity();
        } else {
            if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
                String message = view.provideContext().getString(R.string.subscription_paused, user.getProductNameLocalized());
                DialogsManager.buildDialog(view.provideContext(), message, "Ok", (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                view.openBrowserWithUrl(getUpgradeSubscriptionUrl());
            }
        }
    }

    @Override
    public void updateAutoPauseState() {
        Timber.d("updateAutoPauseState");
        // Rereads the setting; when it is on, the one-shot check makes the next tick pause the
        // current caption.
        currentCaptionAutoPause = isAutoPauseEnabled();
        if (currentCaptionAutoPause) {
            needAutoPauseCheck = true;
        }
    }

    @Override
    public void processReturnfromlookUp() {
        // The next tick rechecks vocab state and redraws, since a lookup may have added a word.
        updateWordHighlights = true;
    }

    @Override
    public long getVocabCount(long id) {
        return vocabInteractor.getVocabCountForContent(id);
    }

    @Override
    public List<WordItem> getAlternativeWords(WordViewModel wordViewModel) {
        return vocabInteractor.getMappedDefinitions(wordViewModel);
    }

    /**
     * Returns URL for which we open a browser to give
     * the user an opportunity to upgrade his subscription
     */
    private String getUpgradeSubscriptionUrl() {
        // Teacher and teachers-admin roles get the academic suffix appended, and the result is
        // wrapped in an autologin URL built with the stored access token; the format call only
        // copies the base string.
        FUser user = daoSession.getFUserDao().load(sharedHelper.getUserActiveId() * 1L);
        String roleCode = user.getRoleCode();
        String upgradeURI = String.format("%s", getString(R.string.pricing_url));
        if (roleCode.equals("teacher") || roleCode.equals("teachers-admin")) {
            upgradeURI += getString(R.string.pricing_academic_url_suf);
        }
        upgradeURI = Utils.buildAutologinUrl(context, sharedHelper.getAccessToken(), upgradeURI);
        return upgradeURI;
    }

    private boolean getTranslationVisibility() {
        // Translation is visible unless the language derived from the user's locale is in the
        // hidden-subtitle list.
        return !sharedHelper.getListUserHidedSubtitlesForLanguage().contains(Utils.convertLocaleToLanguage(sharedHelper.getUserLocale()));
    }

    private boolean isAutoPauseEnabled() {
        return sharedHelper.isAutoPauseEnabled();
    }

    private Uri buildContentUri() {
        // Streaming address used only when no downloaded file exists; it carries the stored access
        // token and the current content id.
        return Uri.parse(serverUrl + "/access/?access_token=" + sharedHelper.getAccessToken() + "&action=get-mp3&unencrypted=1&id=" + currentContentID + "&platform=4");
    }

    private void validatePortionOfViewedContent(float contentTotalTime, float viewedTime) {
        // Thresholds are 20% and 90% of the duration: for 300 seconds they are 60 and 270. Because
        // of the else-if, a jump straight past 270 sends the 0.9 event first and the 0.2 event on
        // a later tick.
        float portionForTrack50 = contentTotalTime * 0.2f;
        float portionForTrack90 = contentTotalTime * 0.9f;

        if (viewedTime >= portionForTrack90 && !portion90tracked) {
            portion90tracked = true;
            eventsInteractor.contentPostionViewedEventObservable(contentObject.getPk().intValue(),
                    .9f).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                    }, Throwable::printStackTrace);
        } else if (viewedTime >= portionForTrack50 && !portion50tracked) {
            portion50tracked = true;
            eventsInteractor.contentPostionViewedEventObservable(contentObject.getPk().intValue(),
                    .2f).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void detectUserRoleCode() {
        FUser user = daoSession.getFUserDao().load(sharedHelper.getUserActiveId() * 1L);
        // Students get one access dialog and every other role gets the other.
        if (user.getRoleCode().equals("student")) {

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
    public boolean onNextAudio() {
        // Returns false only before loadData has set the list; both outcomes below return true.
        if (idsContent == null) {
            return false;
        }

        // An id missing from the list gives position -1, so next resolves to the first item.
        int nextPosition = getCurrentPosition() + 1;
        if (nextPosition >= idsContent.size()) {
            // Past the last item the screen closes with RESULT_CANCELED.
            view.setResult(Activity.RESULT_CANCELED, null);
            view.finishAudioView();
        } else {
            // Repeat is cleared before switching so the new content does not loop an old key; the
            // new id goes back through the result intent, and the content and captions are
            // reloaded before the player restarts.
            repeatModeEnabled = false;
            repeatCaptionStatTime = -1;
            view.displayRepeatButtonState(false);
            currentContentID = idsContent.get(nextPosition);
            Intent data = new Intent();
            data.putExtra("audioContentIdBundleKey", currentContentID);
            view.setResult(Activity.RESULT_OK, data);
            initContentModel();
            view.onRestartPlayer();
        }

        return true;
    }

    @Override
    public void onPreviousAudio() {
        // At the first item, or with an id not in the list, the screen closes; otherwise the
        // previous id is loaded the same way as in onNextAudio.
        int prevPosition = getCurrentPosition();
        if (prevPosition <= 0) {
            view.setResult(Activity.RESULT_CANCELED, null);
            view.finishAudioView();
        } else {
            currentContentID = idsContent.get(prevPosition - 1);
            Intent data = new Intent();
            data.putExtra("audioContentIdBundleKey", currentContentID);
            view.setResult(Activity.RESULT_OK, data);
            initContentModel();
            view.onRestartPlayer();
        }
    }

    @Override
    public float switchRepeatMode() {
        Timber.d("switchRepeatMode");

        // Turning repeat off arms a one-shot auto-pause check. The returned value is the looped
        // key, or -1 when repeat is now off: toggling on while at key 49 returns 49.
        repeatModeEnabled = !repeatModeEnabled;
        if (!repeatModeEnabled) {
            needAutoPauseCheck = true;
        }
        repeatCaptionStatTime = repeatModeEnabled ? currentCaptionStatTime : -1;
        view.displayRepeatButtonState(repeatModeEnabled);

        return repeatCaptionStatTime;
    }

    @Override
    public void handleScrollToProgress(long progressSec) {
        if (repeatModeEnabled && startTimeArray != null) {
            // While looping, a scrollbar move retargets the loop to the caption at the new
            // position; it is ignored before captions load.
            repeatCaptionStatTime = Utils.rankSorted(progressSec, startTimeArray);
        }
    }

    @Override
    public void saveDailyGoal() {
        // Single-caption mode skips the points and opens the next screen with 0 points.
        if (singleCaptionToPlay > 0) {
            view.openNextScreen(0, true);
            return;
        }

        DailyGoalVars dailyGoalVars = sharedHelper.getDailyGoalVars();
        final int addedPoints;

        if (dailyGoalVars != null) {
            // Points come from the stored daily-goal vars, or 20 when none are stored.
            addedPoints = dailyGoalVars.getPointsContent();
        } else {
            addedPoints = 20;
        }

        // The points are saved, then the listened event is tracked; success and failure both open
        // the next screen with the same points.
        androidDisposable.add(goalInteractorLazy.get().saveGamePoints(
                addedPoints,
                DateTime.now())
                .toObservable()
                .flatMap(responseBody ->
                        eventsInteractor.getTrackWatchedEventObservable(view.provideContext(),
                                contentObject.getPk().toString(),
                                "Listened",
                                "content",
                                1, sharedHelper.redirectedByLink())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    if (view != null) {
                        view.openNextScreen(addedPoints, false);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.openNextScreen(addedPoints, false);
                    }
                    throwable.printStackTrace();
                })
        );
    }

    private int getCurrentPosition() {
        // Linear search for the current id; -1 when it is absent or the list is null.
        if (idsContent != null) {
            for (int i = 0; i < idsContent.size(); i++) {
                if (idsContent.get(i).equals(currentContentID)) {
                    return i;
                }
            }
        }

        return -1;
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public void onDestroy() {
        // The only places the bus subscription and the caption load are disposed; analytics events
        // are flushed last.
        if (subscribeCaptionSyncState != null && !subscribeCaptionSyncState.isDisposed()) {
            subscribeCaptionSyncState.dispose();
        }
        if (subscribeIniCaptionWord != null && !subscribeIniCaptionWord.isDisposed())
            subscribeIniCaptionWord.dispose();
        analiticManager.flushEvents();
    }

    private void syncCaptionStart() {
        // The in-flight load is cancelled so captions from the previous content cannot land in the
        // cleared map. The null snapshot makes ticks return early until the COMPLETE event
        // rebuilds it, and the progress shown here is hidden by that event.
        if (subscribeIniCaptionWord != null && !subscribeIniCaptionWord.isDisposed())
            subscribeIniCaptionWord.dispose();
        captionWordsViewModelTreeMap.clear();
        startTimeArray = null;
        syncCaptionsInteractor.subscribeToCaptionSync(Collections.singletonList(currentContentID));

        view.showProgressCaptionSync();
    }

    private void buildRenderers() {

        // The first download record for this content is used, and the local path is read from its
        // type field.
        List<FuDownloaded> downloadedList = daoSession.getFuDownloadedDao()
                .queryBuilder()
                .where(FuDownloadedDao.Properties.ObjId.eq(contentObject.getPk()))
                .list();

        if (downloadedList != null && !downloadedList.isEmpty()) {
            FuDownloaded fuDownloaded = downloadedList.get(0);

            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(fuDownloaded.getType())));

            // Single-caption mode clips the player to the caption: a start of 12.5 and a stop of
            // 15 give 12500 and 2500 after scaling by 1000, with the flag set to true; otherwise
            // the content's start and duration are used.
            if (singleCaptionToPlay > 0 && singleCaptionModel != null)
                view.initAudioPlayer(mediaItem,
                        Long.valueOf((long) (singleCaptionModel.getStartTime() * 1000)),
                        Long.valueOf((long) ((singleCaptionModel.getStopTime()
                                - singleCaptionModel.getStartTime()) * 1000)),
                        true);
            else
                view.initAudioPlayer(mediaItem,
                        Long.valueOf((long) (contentObject.getStartSec() * 1000)),
                        Long.valueOf((long) (contentObject.getDurationSec() * 1000)), false);

        } else if (Utils.checkConnection(view.provideContext())) {

            // With no download but a connection, the audio is streamed through a progressive
            // source; offline with no download, no player is set up.
            DefaultDataSourceFactory defaultDataSource = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "ExoPlayerFluentU"));

            MediaItem mediaItem = MediaItem.fromUri(buildContentUri());

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSource)
                    .createMediaSource(mediaItem);

            if (singleCaptionToPlay > 0 && singleCaptionModel != null)
                view.initAudioPlayer(mediaSource,
                        Long.valueOf((long) (singleCaptionModel.getStartTime() * 1000)),
                        Long.valueOf((long) ((singleCaptionModel.getStopTime()
                                - singleCaptionModel.getStartTime()) * 1000)),
                        true);
            else
                view.initAudioPlayer(mediaSource,
                        Long.valueOf((long) (contentObject.getStartSec() * 1000)),
                        Long.valueOf((long) (contentObject.getDurationSec() * 1000)), false);

        }

    }
}
