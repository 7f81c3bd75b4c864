/*
 * Runs the app's full data sync as one long RxJava chain. Each step downloads or pushes one area
 * (content lists, daily goal, topics, definitions, vocab, progress, flashcards, courses,
 * playlists, assignments, ratings, view counts, alternative words, examples, comprehensibles) and
 * writes it into the greenDAO and Room databases. Every step reports a percentage on the RxBus
 * through ProgressModel events. The entry points check the server's primary language first. When
 * it differs from the stored one, they save the change instead of syncing, and otherwise fall
 * through to syncAll. A process-wide syncing flag in RequestsQueueHolder keeps two runs from
 * overlapping, and per-user timestamps in the database and SharedHelper let each run ask only for
 * changes since the previous one.
 */
package com.galvenor.fluentu.interactors;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Base64;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FContentDao;
import com.galvenor.fluentu.db.dao.FContentTopic;
import com.galvenor.fluentu.db.dao.FContentTopicDao;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuLearningDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.mapping.CaptionMapper;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.db.mapping.LearningMapping;
import com.galvenor.fluentu.db.mapping.UserMapper;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICoursesInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.CaptionModel;
import com.galvenor.fluentu.net.models.ContentListResponseModel;
import com.galvenor.fluentu.net.models.ContentModel;
import com.galvenor.fluentu.net.models.ContentSimpleModel;
import com.galvenor.fluentu.net.models.ContentViewCountNetModel;
import com.galvenor.fluentu.net.models.DefinitionModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.SyncZipResponse;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.net.models.VisitorHashResponse;
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse;
import com.galvenor.fluentu.net.models.userdata.ReviewData;
import com.galvenor.fluentu.net.models.userdata.UserData;
import com.galvenor.fluentu.net.requestholder.RequestsQueueHolder;
import com.galvenor.fluentu.ui.learn.model.GameEntity;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.review.ReviewState;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.gson.ObveNiaSessionGsonAdapter;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.GameModeType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.galvenor.fluentu.utils.game.plan.sesion.state.GameState;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.ContentListSynced;
import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import com.galvenor.fluentu.utils.sync_utils.DecryptHelper;
import com.galvenor.fluentu.utils.sync_utils.ZipHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.DeleteQuery;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds no sync state of its own beyond lastSyncTimestampMillis. The running or idle state lives
 * in the RequestsQueueHolder singleton, and the resume points live in SharedHelper and the FUser
 * row.
 */
public class SyncInteractorImpl extends BaseNetInteractor implements SyncInteractor {

    /**
     * Progress for step n is (100 / SYNC_PARTS) * n in integer arithmetic, so each step is worth 4
     * and not 4.76. Step 20 reports 80, and the jump to 100 comes only from the final "Finish"
     * event.
     */
    private static final int SYNC_PARTS = 21;
    private static final int SYNC_PARTS_0 = 0;
    private static final int SYNC_PARTS_1 = 1;
    private static final int SYNC_PARTS_2 = 2;
    private static final int SYNC_PARTS_3 = 3;
    private static final int SYNC_PARTS_4 = 4;
    private static final int SYNC_PARTS_5 = 5;
    private static final int SYNC_PARTS_6 = 6;
    private static final int SYNC_PARTS_7 = 7;
    private static final int SYNC_PARTS_8 = 8;
    private static final int SYNC_PARTS_9 = 9;
    private static final int SYNC_PARTS_10 = 10;
    private static final int SYNC_PARTS_11 = 11;
    private static final int SYNC_PARTS_12 = 12;
    private static final int SYNC_PARTS_13 = 13;
    private static final int SYNC_PARTS_14 = 14;
    private static final int SYNC_PARTS_15 = 15;
    private static final int SYNC_PARTS_16 = 16;
    private static final int SYNC_PARTS_17 = 17;
    private static final int SYNC_PARTS_18 = 18;
    private static final int SYNC_PARTS_19 = 19;
    private static final int SYNC_PARTS_20 = 20;
    private FluencyInteractor fluencyInteractor;
    private ContentStatusInteractor contentStatusInteractor;
    private SettingsInteractor settingsInteractor;
    private IFlashcardInteractor flashcardInteractor;
    private IVocabInteractor vocabInteractor;
    private ICoursesInteractor coursesInteractor;
    private IAssignmentsInteractor assignmentsInteractor;
    private DailyGoalInteractor dailyGoalInteractor;
    private ProgressInteractor progressInteractor;
    private final RatingContentInteractor ratingContentInteractor;
    private IABTestInteractor iabTestInteractor;
    private final SyncCaptionsInteractor syncCaptionsInteractor;
    private FTSearchManager ftSearchManager;
    private final AppRoomDatabase appRoomDatabase;
    /**
     * Matched against ContentModel.getAction() and ContentSimpleModel.getAction() in the switch
     * statements. Entries with any other action string fall through both cases and are ignored.
     */
    private static final String ACTION_ADD = "add";
    static final String ACTION_REMOVE = "remove";
    private IAudioRepository audioRepository;
    private IAlternativeWordInteractor wordInteractor;
    private IDefinitionSyncInteractor definitionSyncInteractor;
    private ICCaptionsInteractor cCaptionsInteractor;
    private ISchoolProgressInteractor schoolProgressInteractor;
    private IRatingInteractor ratingInteractor;
    /**
     * Used both to read the saved game session and to parse the definition JSON files.
     * getLearningForSync builds its own plain Gson instead.
     */
    private Gson gson;
    private IPlaylistInteractor playlistInteractor;
    private SharedHelper sharedHelper;
    private IGetPricingConfugInteractor pricingConfigInteractor;

    public SyncInteractorImpl(RxBus rxBus,
                              RestClient restClient,
                              Provider<DaoSession> daoSession,
                              IVocabInteractor vocabInteractor,
                              FluencyInteractor fluencyInteractor,
                              ContentStatusInteractor contentStatusInteractor,
                              SettingsInteractor settingsInteractor,
                              IFlashcardInteractor flashcardInteractor,
                              ICoursesInteractor coursesInteractor,
                              IAssignmentsInteractor assignmentsInteractor,
                              Lazy<TokenInteractor> tokenInteractor,
                              DailyGoalInteractor dailyGoalInteractor,
                              ProgressInteractor progressInteractor,
                              RatingContentInteractor ratingContentInteractor,
                              IABTestInteractor iabTestInteractor,
                              IDefinitionSyncInteractor definitionSyncInteractor,
                              SyncCaptionsInteractor syncCaptionsInteractor,
                              FTSearchManager ftSearchManager,
                              AppRoomDatabase appRoomDatabase,
                              IAudioRepository audioRepository,
                              IAlternativeWordInteractor wordInteractor,
                              ICCaptionsInteractor cCaptionsInteractor,
                              ISchoolProgressInteractor schoolProgressInteractor,
                              IRatingInteractor ratingInteractor,
                              IPlaylistInteractor playlistInteractor,
                              SharedHelper sharedHelper,
                              IGetPricingConfugInteractor pricingConfigInteractor) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.fluencyInteractor = fluencyInteractor;
        this.contentStatusInteractor = contentStatusInteractor;
        this.settingsInteractor = settingsInteractor;
        this.flashcardInteractor = flashcardInteractor;
        this.vocabInteractor = vocabInteractor;
        this.coursesInteractor = coursesInteractor;
        this.assignmentsInteractor = assignmentsInteractor;
        this.dailyGoalInteractor = dailyGoalInteractor;
        this.progressInteractor = progressInteractor;
        this.ratingContentInteractor = ratingContentInteractor;
        this.iabTestInteractor = iabTestInteractor;
        this.syncCaptionsInteractor = syncCaptionsInteractor;
        this.ftSearchManager = ftSearchManager;
        this.appRoomDatabase = appRoomDatabase;
        this.audioRepository = audioRepository;
        this.wordInteractor = wordInteractor;
        this.definitionSyncInteractor = definitionSyncInteractor;
        this.cCaptionsInteractor = cCaptionsInteractor;
        this.schoolProgressInteractor = schoolProgressInteractor;
        this.ratingInteractor = ratingInteractor;
        this.playlistInteractor = playlistInteractor;
        new GetPricingConfigInteractor(sharedHelper);
        this.sharedHelper = sharedHelper;
        this.pricingConfigInteractor = pricingConfigInteractor;
        // The three adapters let a saved ObveNiaSession, whose events, game entities and states
        // are polymorphic types, be read back by syncGameProgress.
        gson = new GsonBuilder()
                .registerTypeAdapter(ObveNiaEvent.class, new ObveNiaSessionGsonAdapter<ObveNiaEvent>())
                .registerTypeAdapter(GameEntity.class, new ObveNiaSessionGsonAdapter<GameEntity>())
                .registerTypeAdapter(GameState.class, new ObveNiaSessionGsonAdapter<GameState>())
                .create();
    }


    /**
     * Held in memory only, so it starts at 0 on each new instance. Being 0 makes the one-second
     * window in checkSkipSync fail, so the first syncAll never skips for this reason.
     */
    private long lastSyncTimestampMillis = 0;

    /**
     * Skips only when all three conditions hold: no queued offline lists, no queued offline
     * connections, and the previous successful run ended less than 1000 ms ago. Any pending local
     * change therefore forces a sync, however recent the last one was.
     */
    private boolean checkSkipSync() {
        Timber.d("System.currentTimeMillis() %s", System.currentTimeMillis());
        Timber.d("lastSyncTimestampMillis %s", lastSyncTimestampMillis);
        return daoSession.get().getFuOfflineListDao().loadAll().isEmpty()
                && daoSession.get().getFuOfflineConnectionDao().loadAll().isEmpty()
                && System.currentTimeMillis() - lastSyncTimestampMillis < 1000;
    }

    /**
     * Downloads the encrypted definitions archive changed since lastDefinitionSyncTimestamp. The
     * steps are: decrypt it to fileDir/temp_sync_fu/definitions, unzip it into definitionsunzip,
     * delete removed definition keys, and cache the added ones. Emits true when the archive was
     * applied and false when it yields nothing.
     */
    private Observable<Boolean> getObservableSyncDefinitions(long lastDefinitionSyncTimestamp, File fileDir) {
        // The token is read inside defer, so each resubscription from the retry operators sends
        // the token current at that moment, not the one seen when the chain was built.
        return Observable.defer(() -> restClient.getApi().getDefinitions(
                sharedHelper.getAccessToken(),
                lastDefinitionSyncTimestamp,
                "definitions"))
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer(
                                () -> restClient.getApi().getDefinitions(
                                        sharedHelper.getAccessToken(),
                                        lastDefinitionSyncTimestamp,
                                        "definitions")
                        ), getAccessTokenObservable())
                )
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .map(responseBody -> {
                    // mkdirs does nothing if the folder already exists, so a leftover folder from
                    // an earlier run is reused.
                    File dir = new File(fileDir.getAbsolutePath(), "temp_sync_fu");
                    dir.mkdirs();
                    File response = new File(dir, "definitions");
                    InputStream stream = responseBody.byteStream();
                    DecryptHelper.decryptStreamAndSave(stream, response, "definitions");
                    // With SYNC_PARTS = 21 this reports 4 * 4 + (4 / 3) * 1 = 16 + 1 = 17. The
                    // later report at the unzip step gives 16 + 2 = 18.
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * SYNC_PARTS_4 + (100 / SYNC_PARTS / 3) * (SYNC_PARTS_1),
                            "getObservableSyncDefinitions: progress + (100 / SYNC_PARTS / 3)  "));
                    return dir;
                })
                .flatMap(dir -> {
                    // unzipArchive returns false on failure. In that case syncZipResponse stays
                    // null and the archive is treated as giving nothing.
                    ZipHelper zipHelper = new ZipHelper(new File(dir.getAbsolutePath(), "definitionsunzip"));
                    boolean result = zipHelper.unzipArchive(new File(dir, "definitions"));
                    SyncZipResponse syncZipResponse = null;
                    if (result) {
                        try {
                            syncZipResponse = new SyncZipResponse.Builder()
                                    .setPartsFolder(zipHelper.getOutputFolder())
                                    .build();
                        } catch (IOException e) {
                            Timber.e(e);
                            e.printStackTrace();
                        }
                    }
                    dir.delete();
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * SYNC_PARTS_4 + (100 / SYNC_PARTS / 3) * (SYNC_PARTS_2),
                            "getObservableSyncDefinitions: progress + (100 / SYNC_PARTS / 3) * 2 "));
                    // The full-text definition index is cleared only when the archive actually
                    // adds or removes files, so an empty delta keeps the existing index.
                    if (syncZipResponse != null
                            && (syncZipResponse.getAddedFilesList().size() > 0
                            || syncZipResponse.getRemovedFilesList().size() > 0)) {
                        ftSearchManager.clearDefinitions(daoSession.get().getDatabase());
                    }
                    // An archive that fails to unzip or parse emits nothing: the definitions are
                    // kept as they are and the step gives false (defaultIfEmpty below).
                    return syncZipResponse == null ? Observable.<SyncZipResponse>empty() : Observable.just(syncZipResponse);
                })
                .flatMap(syncZipResponse ->
                        Observable.zip(
                                Observable.just(syncZipResponse).map(this::getRemoveIds),
                                Observable.just(syncZipResponse).map(this::getDefinitionModelFromFiles),
                                (longs, definitionModels) -> {
                                    // Removal runs before caching, so a key that is both removed
                                    // and re-added ends up with the new definition.
                                    Timber.d("Definitions size = %s", definitionModels == null ? 0 : definitionModels.size());
                                    daoSession.get().getFDefinitionDao().deleteByKeyInTx(longs);
                                    definitionSyncInteractor.cacheDefinitions(definitionModels);
                                    // Clearing this flag lets getDefinitionTimestamp use the
                                    // stored per-language timestamp again on the next run.
                                    sharedHelper.setDefinitionsNeedsExtraSync(false);
                                    return true;
                                }
                        )
                )
                .defaultIfEmpty(false);
    }

    /**
     * Reads every added file in the unzipped folder as a JSON array of DefinitionModel and
     * concatenates the arrays in file order. A file that cannot be found is logged and skipped, so
     * the result can be partial. An empty added list gives an empty result.
     */
    private List<DefinitionModel> getDefinitionModelFromFiles(SyncZipResponse syncZipResponse) {
        List<DefinitionModel> models = new ArrayList<>();
        for (String addedFile : syncZipResponse.getAddedFilesList()) {
            BufferedReader reader = null;
            Timber.d("addIds: reading file %s", addedFile);
            try {
                reader = new BufferedReader(new FileReader(new File(syncZipResponse.getResponseFolder(), addedFile)));
                // The TypeToken keeps the generic element type, so Gson builds DefinitionModel
                // objects instead of maps.
                Type type = new TypeToken<List<DefinitionModel>>() {
                }.getType();
                List<DefinitionModel> list = gson.fromJson(reader, type);
                models.addAll(list);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Timber.e(e);
            } finally {
                // Closes the reader in finally, so a parse exception thrown by Gson still releases
                // the file handle before it propagates.
                if (reader != null)
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return models;
    }

    @Override
    public boolean isUserPresentInDb() {
        // The active user id is an int in SharedHelper and is widened to the long key of FUser.
        return daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId()) != null;
    }

    /**
     * Returns the stored per-language definitions timestamp when it is positive and no extra sync
     * is requested. Otherwise it returns the fixed constant. For example, a stored 0 gives the
     * constant, and so does any stored value while isDefinitionsNeedsExtraSync is true.
     */
    private long getDefinitionTimestamp() {
        long lastDefinitionSyncTimestamp = 1709467288;
        long timestamp = sharedHelper.getDefinitionsSyncTimestamp(sharedHelper.getUserLanguage());
        if (!sharedHelper.isDefinitionsNeedsExtraSync() && timestamp > 0) {
            lastDefinitionSyncTimestamp = timestamp;
        }
        return lastDefinitionSyncTimestamp;
    }

    /**
     * Keyed by the current user language. syncAll's success handler sets it to the run's end time
     * in seconds.
     */
    private long getAlternativesTimestamp() {
        return sharedHelper.getAlternativesSyncTimestamp(sharedHelper.getUserLanguage());
    }

    /**
     * Asks the server for the primary language before syncing. A changed language is saved through
     * settingsInteractor and this call does not sync. A missing response or a matching language
     * goes on to syncAll. The first request's result is delivered on the main thread, so syncAll's
     * synchronous database reads run there.
     */
    @Override
    public Disposable syncAllAfterLanguageCheck(final File fileDir, final Context context) {

        Observable<PrimaryLangResponse> checkPrimaryLangObservable =
                settingsInteractor.checkPrimaryLangObservable(null);

        return checkPrimaryLangObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer(
                                () -> settingsInteractor.checkPrimaryLangObservable(null)
                        ), getAccessTokenObservable())
                )
                .subscribe(languageResponse -> {
                    // A null response, null data or an empty language all take the else branch, so
                    // a failed or blank language answer still leads to a normal sync.
                    if (languageResponse != null && languageResponse.data != null
                            && !TextUtils.isEmpty(languageResponse.data.getLang())
                            && !sharedHelper.getUserPrimaryLang(sharedHelper.getUserActiveId()).equals(languageResponse.data.getLang())) {


                        settingsInteractor.saveLanguageChange(context, new LanguageModel(languageResponse.data.getLang()));

                    } else {
                        syncAll(fileDir);
                    }

                }, Throwable::printStackTrace);
    }

    @Override
    public Disposable syncPrimaryLanguage(Context context) {
        return settingsInteractor.syncLanguage(context);
    }


    /**
     * When a game session was saved, this syncs fluency and then vocab before doing anything else.
     * Only then, and only if the school progress interactor asks for it and the session has
     * progress, does it cache and upload a SchoolLearnProgress. With no saved session, or one that
     * fails to parse to a non-null object, it emits true at once.
     */
    public Observable<Boolean> syncGameProgress() {
        final String accumulatedObveNia = sharedHelper.getLastObveNia();
        if (!TextUtils.isEmpty(accumulatedObveNia)) {
            if (gson != null) {
                // Deserialises with the adapter-equipped gson. A plain Gson could not rebuild the
                // session's event and state types.
                ObveNiaSession savedSession = gson.fromJson(accumulatedObveNia, ObveNiaSession.class);
                if (savedSession != null) {
                    Timber.d("Save not completed game plan");
                    final SessionProgress sessionProgress = savedSession.getSessionProgress();
                    GameMode playGameMode = savedSession.getGameMode();
                    return getSyncGameFluencyVocabObservable()
                            .flatMap((aBoolean) -> {
                                // If school progress is not needed, or the session has no
                                // progress, the flag from the vocab sync is passed on unchanged.
                                if (schoolProgressInteractor.needSyncProgress()) {
                                    if (sessionProgress != null) {
                                        //send result
                                        SchoolLearnProgress schoolLearnProgress;
                                        // Content-type game modes are reported as "content" and
                                        // every other mode type as "flashcard". The counts are the
                                        // session's question total and correct answers.
                                        schoolLearnProgress = new SchoolLearnProgress(
                                                playGameMode.getId(),
                                                sessionProgress.getQuestionsCount(),
                                                sessionProgress.getCorrect(),
                                                playGameMode.getGameModeType() == GameModeType.CONTENT ? "content" : "flashcard");
                                        schoolProgressInteractor.cacheLearnProgress(schoolLearnProgress);
                                        return schoolProgressInteractor.syncLearnProgress();
                                    }
                                }
                                return Observable.just(aBoolean);
                            });
                }
            }
        }
        return Observable.just(true);
    }

    /**
     * Fluency is synced without the flag that syncAll passes as true, and vocab starts only after
     * fluency emits.
     */
    private Observable<Boolean> getSyncGameFluencyVocabObservable() {
        return fluencyInteractor.syncFluency(false)
                .flatMap(aBoolean -> vocabInteractor.syncVocab());
    }

    /**
     * Runs every sync step strictly in sequence. Each flatMap starts the next request only after
     * the previous one emits. Returns null when the run is skipped or another run is active, and
     * sends the same Finish and SyncContentModel events a completed run sends. Callers must handle
     * a null Disposable.
     */
    public Disposable syncAll(final File fileDir) {
        // Called before the skip check, so the pricing configuration is preloaded even when the
        // rest of the sync is skipped.
        pricingConfigInteractor.preloadConfiguration();
        // All resume timestamps are read before any step runs. Later writes during this run, such
        // as updateUserLastContentStatusSync, do not change what this run asks for.
        final long lastContentSyncTimestamp = getLastContentSyncTimestamp();
        final long lastUserListSyncTimestamp = getLastUserListsSyncTimestamp();
        // Read before setLastSyncAllTimestamp overwrites it, so it holds the previous run's start
        // time. That value feeds the alternative words step further down.
        long lastAlternativeWordsSync = sharedHelper.getLastSyncAllTimestamp();
        final long definitionTimestamp = getDefinitionTimestamp();
        RequestsQueueHolder requestQueueHolder = RequestsQueueHolder.getInstance();
        if (checkSkipSync() || requestQueueHolder.isSyncing()) {
            rxBus.send(new ProgressModel(100, "Finish"));
            rxBus.send(new SyncContentModel(true, ""));
            return null;
        }
        // The syncing flag is set before subscribing and cleared in the success, error and
        // completion handlers. Any new terminal path added to this chain must also clear it, or every later
        // syncAll call will take the early return.
        requestQueueHolder.setSyncing(true);
        setLastSyncAllTimestamp();
        Observable<ContentListResponseModel> contentObservable =
                getContentObservable(lastContentSyncTimestamp, lastUserListSyncTimestamp);
        // In RxJava 2 the predicate receives 1 on the first failure, so attempt < 2 allows one
        // extra attempt, and only for DNS or socket-timeout failures. Other errors go straight to
        // the handlers below.
        contentObservable = contentObservable
                .subscribeOn(Schedulers.io())
                .retry((attempt, t) -> attempt < 2 && (t instanceof UnknownHostException || t instanceof SocketTimeoutException));

        return contentObservable
                .doOnSubscribe(disposable ->
                        rxBus.send(new ProgressModel(0, "syncAll: 0 "))
                )
                .onErrorResumeNext(refreshTokenAndRetry(getContentObservable(
                        lastContentSyncTimestamp,
                        lastUserListSyncTimestamp), getAccessTokenObservable())
                )
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .doOnNext(contentListResponseModel -> {
                    // A response with success false skips the database writes but still flows into
                    // the next flatMap, so the other steps run regardless.
                    if (contentListResponseModel.success) {
                        rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_1),
                                "syncAll: SYNC_PARTS_1 * (100 / SYNC_PARTS) "));
                        // Clears the queued FuLearning offline connections before the server's
                        // lists are written. Those items were just sent through getLearningForSync
                        // as part of this request.
                        removeLearningFromOfflineConnection();
                        syncServerContentModelToDatabase(contentListResponseModel);
                        rxBus.send(new ContentListSynced());
                    }
                })
                .flatMap(contentListResponseModel -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_2), "syncDailyGoal"));
                    return dailyGoalInteractor.syncDailyGoal();
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_3), "loadTopics"));
                    return settingsInteractor.loadTopics();
                })
                .flatMap(aBoolean ->
                        getObservableSyncDefinitions(definitionTimestamp, fileDir))
                .doOnNext(aBoolean -> {
                    // false: the archive was not read, so the next sync asks from the same time.
                    if (aBoolean) updateDefinitionsSyncTimestamp();
                })

                .flatMap(aBoolean -> {
                    // Progress jumps from 18, reported inside the definitions step, to 5 * 4 = 20
                    // here.
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_5), "syncVocab"));
                    return vocabInteractor.syncVocab();
                })
                .flatMap(aBoolean -> syncGameProgress())
                .flatMap(aBoolean -> settingsInteractor.syncPaymentStatus())
                .flatMap(voidResponse -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_6), "syncProgress"));
                    return progressInteractor.syncProgress();
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_7), "syncFluency"));
                    return fluencyInteractor.syncFluency(true);
                })
                .flatMap(aBoolean -> {
                    // The stored RFR user data is cleared just before flashcards are fetched.
                    sharedHelper.setRFRUserData(null);
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_8), "syncFlashcard"));
                    return flashcardInteractor.syncFlashCards();
                })
                .flatMap(aBoolean -> {
                    // After this step emits, the user's content-status and list sync times are
                    // stamped to now. The next run's content request starts from this point, so a
                    // run that fails earlier leaves the old times in place.
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_9), "syncAll: SYNC_PARTS8 * (100 / SYNC_PARTS) "));
                    return contentStatusInteractor.syncContentStatus();
                })
                .doOnNext(aBoolean -> updateUserLastContentStatusSync())

                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_10), "syncLinguistic"));
                    return definitionSyncInteractor.syncLinguistic();
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_11), "syncUserFlashcard"));
                    return flashcardInteractor.syncUserFlashcards();
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_12), "syncCourses"));
                    return coursesInteractor.syncCoursesList();
                })

                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_13), "syncPlaylists"));
                    return playlistInteractor.syncPlaylists();
                })

                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_14), "syncAssignments"));
                    // Assignments are fetched only for users whose role code is "student". Every
                    // other role passes true on.
                    FUser admin = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
                    if (admin.getRoleCode()
                            .equals("student")) {
                        return assignmentsInteractor.syncAssignments();
                    }
                    return Observable.just(true);
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_15), "syncContentRating"));
                    return ratingContentInteractor.syncContentRating();
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_16), "syncContentViewsCount"));
                    return syncContentViewsCount();
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_17), "syncAlternativeWords"));
                    // Uses the larger of the fixed lower bound and the previous run's start time
                    // read at the top of syncAll.
                    long timestamp = 1709467288;
                    if (timestamp < lastAlternativeWordsSync) {
                        timestamp = lastAlternativeWordsSync;
                    }
                    return wordInteractor.getObservableSyncAlternativeWords(timestamp);
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_18), "syncAlternativeWordsRelations"));
                    // Read at step time from SharedHelper, so it reflects the last fully
                    // successful run. Only the success handler below writes it.
                    long alternativesTimestamp = getAlternativesTimestamp();
                    return wordInteractor.getObservableAlternativeWordsRelations(alternativesTimestamp);
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_19), "syncExamples"));
                    return definitionSyncInteractor.syncExamples();
                })
                .flatMap(aBoolean -> {
                    rxBus.send(new ProgressModel((100 / SYNC_PARTS) * (SYNC_PARTS_20), "loadComprehensibles"));
                    return cCaptionsInteractor.loadComprehensibles();
                })
                .subscribe(aBoolean -> {
                    // Records the end of a successful run for checkSkipSync's one-second window
                    // and moves the alternatives timestamp forward, in seconds. Neither is written
                    // on error, so a failed run is retried from the same point.
                    lastSyncTimestampMillis = System.currentTimeMillis();
                    sharedHelper.setAlternativesSyncTimestamp(sharedHelper.getUserLanguage(), System.currentTimeMillis() / 1000);
                    requestQueueHolder.setSyncing(false);
                    Timber.d("Progress synced finish");
                    rxBus.send(new ProgressModel(100, "Finish"));
                    rxBus.send(new SyncContentModel(true, ""));
                }, e -> {
                    requestQueueHolder.setSyncing(false);
                    Timber.e(e);
                    e.printStackTrace();
                    sendErrorFromThrowable(e);
                }, () -> {
                    // Runs after the success handler on a normal run, when the flag is already
                    // false, so Finish is not sent twice. It only acts when the chain completes
                    // without emitting, for example with no access token.
                    if (requestQueueHolder.isSyncing()) {
                        requestQueueHolder.setSyncing(false);
                        rxBus.send(new ProgressModel(100, "Finish"));
                        rxBus.send(new SyncContentModel(true, ""));
                    }
                });
    }

    /**
     * Asks for view counts only when a token exists and at least three days have passed since the
     * last fetch. Otherwise it returns empty, and syncContentViewsCount turns that into true.
     */
    private Observable<Response<ContentViewCountNetModel>> getContentViewsCountObservable() {
        // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which still fits in an int, so the product
        // does not overflow before it is compared with the long difference.
        if (!TextUtils.isEmpty(sharedHelper.getAccessToken()) &&
                System.currentTimeMillis() - sharedHelper.getLastViewsCountSyncTimestamp() >= 3 * 24 * 60 * 60 * 1000) {
            return Observable.defer(() -> restClient.getApi().getContentViewsCount(
                    sharedHelper.getAccessToken(),
                    "content-views-count",
                    getContentViewCountToSync()));
        } else {
            return Observable.empty();
        }
    }

    /**
     * Always ends in one true: after a skipped fetch through defaultIfEmpty, and after a fetch
     * with or without a body through the flatMap.
     */
    private Observable<Boolean> syncContentViewsCount() {
        return getContentViewsCountObservable()
                .onErrorResumeNext(refreshTokenAndRetry(getContentViewsCountObservable(), getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .flatMap(response -> {
                    // The server map is written into FUCONTENT before the Room view-count table is
                    // cleared and the fetch time is saved. A response with no body changes
                    // nothing, and the next run tries again.
                    if (response != null && response.body() != null) {
                        Database database = daoSession.get().getDatabase();
                        ContentViewCountNetModel contentViewCountNetModel = response.body();
                        Map<String, String> data = contentViewCountNetModel.data;
                        Timber.d("syncContentViewsCount start");
                        writeContentViewsCount(database, data);
                        Timber.d("syncContentViewsCount end");
                        appRoomDatabase.getFuContentViewsCountDao().clearAll();
                        sharedHelper.setLastViewsCountSyncTimestamp(System.currentTimeMillis());
                    }
                    return Observable.just(true);
                }).defaultIfEmpty(true);
    }

    /**
     * Updates the views count column of each content row whose primary key matches a map key,
     * inside one transaction. Keys with no matching row update nothing, and an empty map commits
     * an empty transaction.
     */
    public static void writeContentViewsCount(Database database, Map<String, String> data) {
        // One compiled statement is reused for every entry. Both values are bound as strings and
        // SQLite converts them by column affinity.
        SQLiteStatement statement = ((SQLiteDatabase) database.getRawDatabase())
                .compileStatement("update FUCONTENT set " +
                        FContentDao.Properties.ViewsCount.columnName + " = ? where "
                        + FContentDao.Properties.Pk.columnName + " = ?");
        database.beginTransaction();
        for (Map.Entry<String, String> item : data.entrySet()) {
            statement.bindString(1, item.getValue());
            statement.bindString(2, item.getKey());
            statement.executeUpdateDelete();
            // Bindings are cleared after each row, so no value from one entry carries into the
            // next.
            statement.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Deletes every offline connection of type "FuLearning" in one transaction. Connections of
     * other types stay queued.
     */
    private void removeLearningFromOfflineConnection() {
        FuOfflineConnectionDao connectionDao = daoSession.get().getFuOfflineConnectionDao();
        connectionDao.deleteInTx(
                connectionDao.queryBuilder()
                        .where(FuOfflineConnectionDao.Properties.Type.eq("FuLearning"))
                        .list()
        );
    }

    /**
     * Applies one content-list response to the database. First the now-learning and favorite lists
     * are saved. Then the browse list is split into contents to insert and ids to remove.
     * Captions, caption words and topic links are wiped for every touched id and written again.
     * Progress rises from 4 to 8 in fifths while this runs.
     */
    void syncServerContentModelToDatabase(ContentListResponseModel contentListResponseModel) {
        saveFavoritesAndNowLearningDataToDb(contentListResponseModel);

        // Each browse entry adds to allContentIds whether it is added or removed, so a removed
        // content also loses its captions, words and topics below.
        List<ContentModel> contentModels = contentListResponseModel.actions.browse;
        List<FContent> toInsert = new ArrayList<>();
        List<Long> toRemove = new ArrayList<>();
        List<Long> allContentIds = new ArrayList<>();

        List<FCaption> allCaptions = new ArrayList<>();
        List<FContentTopic> allTopics = new ArrayList<>();
        List<Long> audios = new ArrayList<>();
        Timber.d("syncServerContentModelToDatabase: ");
        for (ContentModel contentModel : contentModels) {
            // Dispatches on the entry's action string. Any action other than add or remove leaves
            // the entry out of every list.
            switch (contentModel.getAction()) {
                case ACTION_ADD:
                    FContent content = ContentMapper.INSTANCE.contentMapping(contentModel);
                    toInsert.add(content);
                    allContentIds.add(content.getPk());
                    // The content's topic ids ("1,3"), which the topic filter and counts join on.
                    for (String topic : contentModel.getTopics().split(",")) {
                        if (!topic.trim().isEmpty()) allTopics.add(new FContentTopic(null, String.valueOf(content.getPk()), topic.trim()));
                    }

                    // Captions are mapped with the content's pk narrowed to int.
                    List<CaptionModel> captionModels = contentModel.getCaptions();
                    for (CaptionModel captionModel : captionModels) {
                        FCaption fCaption = CaptionMapper.captionMapping(captionModel, content.getPk().intValue());
                        allCaptions.add(fCaption);
                        // Audio ids come from the caption's audio field and must parse as numbers.
                        // Empty values are skipped.
                        if (!TextUtils.isEmpty(captionModel.getAudio())) {
                            audios.add(Long.valueOf(captionModel.getAudio()));
                        }
                    }
                    break;
                case ACTION_REMOVE:
                    // Removed entries carry only an id string, parsed to the long key used by
                    // FContentDao.
                    long contentId = Long.parseLong(contentModel.getContentId());
                    toRemove.add(contentId);
                    allContentIds.add(contentId);
                    break;
            }
        }
        // progress already reached after the content list step
        final float progress = (100 / SYNC_PARTS) * SYNC_PARTS_1;
        // progress is 4.0f, so the five reports in this method are 4.8, 5.6, 6.4, 7.2 and finally
        // 8.
        rxBus.send(new ProgressModel((progress + progress / 5),
                "syncServerContentModelToDatabase: (progress + progress / 5) "));
        Database database = daoSession.get().getDatabase();
        // The full-text entity index is cleared only when content changes, so a response with no
        // browse changes keeps it.
        if (!toRemove.isEmpty() || !toInsert.isEmpty())
            ftSearchManager.clearEntities(database);

        FContentDao fContentDao = daoSession.get().getFContentDao();

        // Deletes run before inserts, so an id present in both lists ends up inserted.
        if (!toRemove.isEmpty())
            fContentDao.deleteByKeyInTx(toRemove);
        rxBus.send(new ProgressModel((progress + (progress / 5) * 2),
                "syncServerContentModelToDatabase: (progress + (progress / 5) * 2) "));
        // The captions state is reset before new content rows are written.
        if (toInsert.size() > 0) {
            syncCaptionsInteractor.resetCaptionsState();
            fContentDao.insertOrReplaceInTx(toInsert);
        }

        rxBus.send(new ProgressModel((progress + (progress / 5) * 3),
                "syncServerContentModelToDatabase: (progress + (progress / 5) * 3) "));
        Timber.d("syncServerContentModelToDatabase: after fCaptionDao.insertOrReplaceInTx ");
        // Ids are longs, so joining them with commas builds a numeric IN list. Caption words are
        // deleted before their captions because their subquery selects through fucaption.
        if (!allContentIds.isEmpty()) {
            database.beginTransaction();
            if (allContentIds.size() > 900) {
                int maxParams = 900;
                int parts = allContentIds.size() / maxParams;
                for (int i = 0; i < parts; i++) {
                    database.execSQL("delete from fuword where fuword.caption in (select pk from fucaption where content"
                            + " in ( " + TextUtils.join(",", allContentIds) + " " + "))");
                    database.execSQL("delete from fucaption where content"
                            + " in ( " + TextUtils.join(",", allContentIds) + ")");
                }
                if (parts * maxParams < allContentIds.size()) {
                    database.execSQL("delete from fuword where fuword.caption in (select pk from fucaption where content"
                            + " in ( " + TextUtils.join(",", allContentIds) + " " + "))");
                    database.execSQL("delete from fucaption where content"
                            + " in (" + TextUtils.join(",", allContentIds) + " )");
                }
            } else {
                database.execSQL("delete from fuword where fuword.caption in (select pk from fucaption where content"
                        + " in ( " + TextUtils.join(",", allContentIds) + " " + "))");
                database.execSQL("delete from fucaption where content"
                        + " in ( " + TextUtils.join(",", allContentIds) + " )");
            }
            // One prepared delete is reused by swapping its single parameter for each content id,
            // so every touched content loses all its old topic links before allTopics is inserted.
            FContentTopicDao topicDao = daoSession.get().getFContentTopicDao();
            DeleteQuery<FContentTopic> deleteTopics = topicDao.queryBuilder()
                    .where(FContentTopicDao.Properties.ContentId.eq("")).buildDelete();
            for (Long id : allContentIds) {
                deleteTopics.setParameter(0, String.valueOf(id));
                deleteTopics.executeDeleteWithoutDetachingEntities();
            }
            // Runs inside the same transaction as the caption deletes, so the topic rewrite and
            // caption cleanup commit together.
            topicDao.insertInTx(allTopics);
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        rxBus.send(new ProgressModel((progress + (progress / 5) * 4),
                "syncServerContentModelToDatabase: (progress + (progress / 5) * 4) "));
        // Captions are inserted after the transaction commits, into tables already emptied for
        // these contents. The audio ids they reference are then passed to
        // audioRepository.removeAudiosById.
        if (allCaptions.size() > 0) {
            daoSession.get().getFCaptionDao().insertOrReplaceInTx(allCaptions);
            if (audios.size() > 0) {
                Timber.d("Remove audios size captions - %s", audios.size());
                audioRepository.removeAudiosById(audios);
            }
        }
        // Ends at step 2 of SYNC_PARTS, which gives 8.
        rxBus.send(new ProgressModel(((100 / SYNC_PARTS) * (SYNC_PARTS_2)),
                "syncServerContentModelToDatabase: (SYNC_PARTS_2 * ((100 / SYNC_PARTS) "));
    }

    /**
     * Turns the response's now-learning and favorite lists into FuLearning rows. Now-learning
     * entries are mapped with false and favorites with true. Removals use the content id as the
     * FuLearning key.
     */
    private void saveFavoritesAndNowLearningDataToDb(ContentListResponseModel contentListResponseModel) {
        List<ContentSimpleModel> nowLearningContentModels =
                contentListResponseModel.actions.nowLearning;
        List<ContentSimpleModel> favoriteContentModels =
                contentListResponseModel.actions.favorite;

        List<FuLearning> toInsert = new ArrayList<>();
        List<Long> toRemove = new ArrayList<>();

        // Both lists feed the same insert and remove lists, so a content removed in one list and
        // added in the other is still inserted, because deletes run first.
        for (ContentSimpleModel contentModel : nowLearningContentModels) {
            switch (contentModel.getAction()) {
                case ACTION_ADD:
                    FuLearning learning = LearningMapping.mapToDb(contentModel, false);
                    toInsert.add(learning);
                    break;
                case ACTION_REMOVE:
                    long contentId = Long.parseLong(contentModel.getContentId());
                    toRemove.add(contentId);
                    break;
            }
        }
        for (ContentSimpleModel contentModel : favoriteContentModels) {
            switch (contentModel.getAction()) {
                case ACTION_ADD:
                    FuLearning learning = LearningMapping.mapToDb(contentModel, true);
                    toInsert.add(learning);

                    break;
                case ACTION_REMOVE:
                    long contentId = Long.parseLong(contentModel.getContentId());
                    toRemove.add(contentId);
                    break;
            }
        }
        // Deletes run before inserts. Each runs only when its list is non-empty.
        FuLearningDao fuLearningDao = daoSession.get().getFuLearningDao();
        if (toRemove.size() > 0)
            fuLearningDao.deleteByKeyInTx(toRemove);
        if (toInsert.size() > 0) {
            fuLearningDao.insertOrReplaceInTx(toInsert);
        }
    }

    /**
     * Stored in seconds and keyed by the current user language. It is only called when the
     * definitions step emitted true.
     */
    private void updateDefinitionsSyncTimestamp() {
        long currentTimestampSec = System.currentTimeMillis() / 1000;
        sharedHelper.setDefinitionsSyncTimestamp(sharedHelper.getUserLanguage(), currentTimestampSec);
    }

    /**
     * Writes now, in seconds, to both the content-status and list sync times of the active user.
     * These are the values getLastContentSyncTimestamp and getLastUserListsSyncTimestamp read next
     * time. Nothing is written when the user row is missing.
     */
    private void updateUserLastContentStatusSync() {
        FUserDao userDao = daoSession.get().getFUserDao();
        FUser user = userDao.load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            user.setLastContentStatusSync(System.currentTimeMillis() / 1000);
            user.setListSyncDate(System.currentTimeMillis() / 1000);
            userDao.update(user);
        }
    }

    /**
     * Without an access token this does nothing and returns null. With one, it checks the primary
     * language like syncAllAfterLanguageCheck, but a matching language leads to loadUserSettings
     * with the context's cache dir. A full sync then runs only after the user data is stored.
     */
    @Override
    public Disposable syncUserAndLoadContentlist(final Context context) {
        String accessToken = sharedHelper.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            return settingsInteractor.checkPrimaryLangObservable(null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(refreshTokenAndRetry(
                            Observable.defer(
                                    () -> settingsInteractor.checkPrimaryLangObservable(null)
                            ), getAccessTokenObservable())
                    )
                    .doOnNext(response -> {
                        if (response != null && response.data != null
                                && !TextUtils.isEmpty(response.data.getLang())
                                && !sharedHelper.getUserPrimaryLang(sharedHelper.getUserActiveId()).equals(response.data.getLang())) {

                            settingsInteractor.saveLanguageChange(context, new LanguageModel(response.data.getLang()));

                        } else {
                            // The cache dir becomes syncAll's fileDir, so the definitions temp
                            // folder is created under it.
                            loadUserSettings(context.getCacheDir());
                        }

                    })
                    .subscribe(voidResponse -> {
                    }, Throwable::printStackTrace);
        }
        return null;
    }

    /**
     * Loads the user data and stores it when the response reports success. It then continues to
     * loadInitialData whatever the success flag was. The returned Observable does nothing until
     * the caller subscribes.
     */
    @Override
    public Observable<Boolean> syncUser() {
        Observable<UserResponseModel> userObservable = settingsInteractor.getUserDataObservable();
        return userObservable
                .doOnNext(model -> {
                    if (model.isSuccess()) {
                        updateUserInDb(model.getUserData());
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer(
                                () -> settingsInteractor.getUserDataObservable()
                        ),
                        getAccessTokenObservable())
                )
                .flatMap(responseModel -> {
                    return settingsInteractor.loadInitialData();
                });
    }

    /**
     * Fetches and stores the user data before a full sync. Network failures get one quick retry,
     * then the token-refresh fallback, then RetryWithDelay. A successful response starts syncAll.
     * A response without success sends an empty string on the RxBus instead, and an error is
     * reported through sendErrorFromThrowable.
     */
    private void loadUserSettings(final File fileDir) {
        Observable<UserResponseModel> userObservable = settingsInteractor.getUserDataObservable();
        userObservable.doOnNext(model -> {
            if (model.isSuccess()) {
                updateUserInDb(model.getUserData());
            }
        })
                .subscribeOn(Schedulers.io())
                .retry((attempt, t) -> attempt < 2 && (t instanceof UnknownHostException || t instanceof SocketTimeoutException))
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer(
                                () -> settingsInteractor.getUserDataObservable()
                        ),
                        getAccessTokenObservable())
                )
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .map(userResponseModel -> userResponseModel != null && userResponseModel.isSuccess())
                .subscribe(userLoaded -> {
                    // The map above turns a null or unsuccessful response into false, so syncAll
                    // only runs for user data that was written to the database.
                    if (userLoaded) {
                        syncAll(fileDir);
                    } else {
                        rxBus.send("");
                    }
                }, (throwable) -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    sendErrorFromThrowable(throwable);
                });
    }

    /**
     * Merges the server's user data into the FUser row and SharedHelper. A missing row is built
     * fresh, and an existing one is updated in place. It also saves the primary language, tooltip
     * state, Chinese script setting, A/B visitor hash, reminder time and review state.
     */
    private void updateUserInDb(UserData userData) {
        Timber.d(userData.toString());

        FUserDao userDao = daoSession.get().getFUserDao();
        String userId = userData.getUserId();
        // The user id arrives as a string and must parse as a number. The same value keys both the
        // FUser row and the primary-language setting.
        FUser userDb = userDao.load(Long.parseLong(userId));
        // Reports 4 / 2 = 2, half of the first step.
        rxBus.send(new ProgressModel((float) (((100 / SYNC_PARTS)) / 2),
                "updateUserInDb: (progress + ((100 / SYNC_PARTS)) / 2) "));
        if (userDb == null) {
            userDb = UserMapper.userMapping(sharedHelper.getRevision(), userData);
        } else {
            userDb = UserMapper.userMapping(sharedHelper.getRevision(), userData, userDb);
        }
        sharedHelper.setUserPrimaryLangServer(Integer.parseInt(userId), userData.getPrimaryLang());

        String tooltipsState = userData.getHelpTootipsState();
        // A null tooltip state is stored as an empty string.
        sharedHelper.saveTooltipsState(tooltipsState == null ? "" : tooltipsState);
        // The Chinese script preference is applied only when the active user's language is
        // Chinese.
        if (LanguageUtils.isChinese(sharedHelper.getUserLanguage(sharedHelper.getUserActiveId()))) {
            settingsInteractor.updateChineseSettings(userData.getUseTraditional());
        }

        VisitorHashResponse visitorHashResponse = userData.getVisitorHashResponse();
        if (visitorHashResponse != null) {
            iabTestInteractor.saveVisitorHashResponse(visitorHashResponse);
        }
        // The row is written before the review state is read by userDb.getUserId(), and after the
        // mapper has filled it.
        userDao.insertOrReplace(userDb);
        if (userData.getReminders() != null) {
            sharedHelper.saveReminderTime(userData.getReminders().dailyPractice, sharedHelper.getUserActiveId());
        }
        ReviewData data = userData.getReviewData();

        // Review data from the server replaces the local state. Without it the state is kept but
        // disabled.
        ReviewState state = sharedHelper.getReviewState(userDb.getUserId());
        if (data == null) {
            state.enabled = false;
        } else {
            state.enabled = data.enabled;
            state.alreadyShown = data.alreadyShown;
            state.answerCount = data.answerCount;
            // A server first-touch time of 0 is replaced with now, in seconds.
            if (data.firstTouchTimestamp == 0) {
                state.firstTouchTimestamp = System.currentTimeMillis() / 1000;
            } else {
                state.firstTouchTimestamp = data.firstTouchTimestamp;
            }
            state.lastAnswerTimestamp = data.lastAnswerTimestamp;
        }
        Utils.isRoleWithFulLevels(userDb.getRoleCode());
        sharedHelper.setReviewState(state, userDb.getUserId());
        // When the server had no first-touch time, the rating interactor's review state string is
        // saved back to the server under "review_data".
        if (data != null && data.firstTouchTimestamp == 0 && ratingInteractor.getReviewStateStr() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("review_data", ratingInteractor.getReviewStateStr());
            settingsInteractor.saveSettings(map, null);
        }
    }


    /**
     * Builds the content-list request from the two resume timestamps and the queued learning
     * changes. Without a token it returns empty, which makes syncAll finish through its completion
     * handler.
     */
    Observable<ContentListResponseModel> getContentObservable(long lastContentSyncTimestamp, long lastUserListSyncTimestamp) {
        String token = sharedHelper.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            return Observable.empty();
        }
        // Deferred, so the token and getLearningForSync are evaluated at each subscription. A
        // retry therefore sends the current token and the current queued learning items.
        return Observable.defer(() ->
                restClient.getApi().getContentList(
                        sharedHelper.getAccessToken(),
                        "content-lists",
                        lastUserListSyncTimestamp,
                        lastContentSyncTimestamp,
                        getLearningForSync())
        );
    }

    /**
     * Stored in milliseconds. syncAll reads the old value before calling this.
     */
    private void setLastSyncAllTimestamp() {
        sharedHelper.setLastSyncAllTimestamp(System.currentTimeMillis());
    }

    /**
     * Returns the larger of the fixed lower bound and the user's stored content-status sync time.
     * A missing user or a null time gives the bound.
     */
    private long getLastContentSyncTimestamp() {
        long contentTimestamp = 1709467288;
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            Long timestamp = user.getLastContentStatusSync();
            if (timestamp != null) {
                if (contentTimestamp < timestamp) {
                    contentTimestamp = timestamp;
                }
            }
        }
        return contentTimestamp;
    }

    /**
     * Returns the user's stored list sync time, or 0 when the user or the time is missing, so a
     * new user asks for every list.
     */
    private long getLastUserListsSyncTimestamp() {
        long timestamp = 0;
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            Long userListSyncTimestamp = user.getListSyncDate();
            if (userListSyncTimestamp != null) {
                if (timestamp < userListSyncTimestamp) {
                    timestamp = userListSyncTimestamp;
                }
            }
        }
        return timestamp;
    }

    /**
     * Collects the FuLearning rows queued as offline connections of type "FuLearning", serialises
     * them to JSON with a plain Gson, and encodes them as URL-safe Base64 without padding or line
     * breaks. It blocks the calling thread until done and returns an empty string if the stream
     * ends without a value.
     */
    private String getLearningForSync() {
        FuLearningDao fuLearningDao = daoSession.get().getFuLearningDao();
        // Connections whose learning row no longer exists are filtered out, so deleted items are
        // not sent.
        Observable<FuOfflineConnection> connections = getObjectsForSyncByTypeObservable("FuLearning");
        Observable<FuLearning> learningObservable = connections
                .map(connection -> fuLearningDao.load(Long.valueOf(connection.getObjectId())))
                .filter(fuLearning -> fuLearning != null);

        return learningObservable
                .map(LearningMapping::mapFromDb)
                .toList()
                .map(learningModels -> {
                    String json = new Gson().toJson(learningModels);
                    Timber.d("getLearningForSync %s", json);
                    String result = "";
                    try {
                        // With no queued items the JSON is "[]", which is still encoded, so the
                        // request always carries a non-empty learning parameter unless encoding
                        // fails.
                        result = Base64.encodeToString(json.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Timber.e(e);
                    }
                    return result;
                })
                .doOnError(Throwable::printStackTrace)
                .toObservable()
                .blockingSingle("");
    }

    private String getContentViewCountToSync() {
        String result = "";
        return result;
    }

}
