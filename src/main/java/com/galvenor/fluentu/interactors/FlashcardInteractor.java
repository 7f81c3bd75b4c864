/*
 * Keeps the local flashcard tables and the server in step, and lets the user edit their own
 * flashcard sets while offline. syncFlashCards reads the queued FuFlashcard changes and pending
 * list removals and sends them as Base64 JSON. It then applies the server's add and remove actions
 * to flashcards and their words, and deletes the queue entries it sent. syncUserFlashcards does
 * the same for per-user learning progress, saving the server's Date header as the next sync point.
 * The editing methods write through the DAO session and queue the card id with
 * addFlashcardToOfflineChanges, so the next syncFlashCards uploads it.
 */
package com.galvenor.fluentu.interactors;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardDao;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;
import com.galvenor.fluentu.db.dao.FuFlashcardWordDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuOfflineList;
import com.galvenor.fluentu.db.dao.FuOfflineListDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;
import com.galvenor.fluentu.db.mapping.FlashcardMapper;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.model.AddToFlashcardModel;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.FlashCardModel;
import com.galvenor.fluentu.net.models.FlashCardResponse;
import com.galvenor.fluentu.net.models.FlashcardUsageModel;
import com.galvenor.fluentu.net.models.FlashcardWordModel;
import com.galvenor.fluentu.net.models.UserFlashcardRequestModel;
import com.galvenor.fluentu.net.models.UserFlashcardResponse;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.queries.FlashcardQueryUtil;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.Result;

import timber.log.Timber;

public class FlashcardInteractor extends BaseNetInteractor implements IFlashcardInteractor {
    /**
     * Selects the FuOfflineList rows that belong to flashcards; syncFlashCards reads only those
     * with Flag 0.
     */
    public static final String OFFLINE_LIST_TYPE = "flashcardList";
    /**
     * Matched against model.action in the sync response; a card whose action is neither this nor
     * ACTION_REMOVE falls through the switch and is ignored.
     */
    private static final String ACTION_ADD = "add";
    private static final String ACTION_REMOVE = "remove";
    private RxBus rxBus;
    private FTSearchManager ftSearchManager;
    private SharedHelper sharedHelper;

    public FlashcardInteractor(
            RxBus rxBus,
            RestClient restClient,
            Provider<DaoSession> daoSession,
            Lazy<TokenInteractor> tokenInteractor,
            FTSearchManager ftSearchManager,
            SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.rxBus = rxBus;
        this.ftSearchManager = ftSearchManager;
        this.sharedHelper = sharedHelper;
    }

    @Override
    public Observable<Boolean> syncFlashCards() {
        // Both timestamps come from the active FUser, which must exist; a missing user makes the
        // loaders throw before any Observable is built.
        final long lastFlashcardSync = getLastFlashcardSyncTimestamp();
        final long lastUserFlashcardSync = getLastUserFlashcardSyncTimestamp();

        Gson gson = new Gson();

        // The queue is read once, when the method is called, and not on subscription. The success
        // branch deletes exactly this list, so entries queued while the request is in flight stay
        // for the next sync.
        final List<FuOfflineConnection> connectionsToDelete = getObjectsForSyncByType(FuFlashcard.class.getSimpleName());
        final List<FuOfflineList> offlineListsToDelete = daoSession.get().getFuOfflineListDao().queryBuilder()
                .where(FuOfflineListDao.Properties.ListType.eq(OFFLINE_LIST_TYPE),
                        FuOfflineListDao.Properties.Flag.eq(0))
                .list();

        // The same connection and removal lists are captured in the Single, so every
        // resubscription from the retry layers rebuilds and resends the same upload. Padding is
        // kept here, unlike the user-flashcard upload, which adds NO_PADDING.
        Observable<FlashCardResponse> flashcardSync = getFlashcardModelToSync(lastFlashcardSync, connectionsToDelete, offlineListsToDelete)
                .map(flashcardSyncModels -> gson.toJson(flashcardSyncModels))
                .map(flashcardSyncModelModelsJson -> {
                    Timber.d("getFlashcardModelToSync flashcard: %s", flashcardSyncModelModelsJson);
                    // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP keeps the encoded
                    // string on a single line with no newlines.
                    return Base64.encodeToString(flashcardSyncModelModelsJson.getBytes(StandardCharsets.UTF_8),
                            Base64.URL_SAFE | Base64.NO_WRAP);
                })
                .flatMapObservable(flashcardSyncModelBase64 ->
                        getFlashcardObservable(lastFlashcardSync, lastUserFlashcardSync, flashcardSyncModelBase64));

        // On an error, onErrorResumeNext refreshes the token and resubscribes through the deferred
        // flashcardSync, and RetryWithDelay handles further attempts. Anything still failing is
        // logged, passed to sendErrorFromThrowable and turned into true by onErrorReturnItem, so
        // subscribers always receive true. A response that is not a success also yields true, with
        // no database change.
        Observable<Boolean> result = flashcardSync
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(Observable.defer(() -> flashcardSync), getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .map(response -> {
                    if (response.isSuccess()) {
                        // Device clock in seconds, e.g. 5,000,999 ms becomes 5,000, written before
                        // any action is applied.
                        long currentTimestamp = System.currentTimeMillis() / 1000L;
                        saveLastFlashcardSyncDate(currentTimestamp);

                        if (response.actions != null) {
                            List<FlashCardModel> officialFlashCards = response.actions.officialFlashCard;
                            List<FlashCardModel> userFlashCards = response.actions.userFlashCard;
                            // User cards are appended to the official list so one loop handles
                            // both. This happens only when the official list is non-null; if it is
                            // null, the loop below does not run at all.
                            if (userFlashCards != null && !userFlashCards.isEmpty()
                                    && officialFlashCards != null) {
                                officialFlashCards.addAll(userFlashCards);
                            }

                            List<FuFlashcard> flashcardsToSave = new ArrayList<>();
                            List<Long> idsToDelete = new ArrayList<>();
                            List<FuFlashcardWord> wordListToSave = new ArrayList<>();
                            //clean flashcard words when flashcard is updated
                            List<Long> flashcardIdsToClean = new ArrayList<>();
                            // When back-end return a different pk for flashcards created within the app
                            List<Long> flashcardsToDeleteAndCleanAssociatedTables = new ArrayList<>();

                            if (officialFlashCards != null && !officialFlashCards.isEmpty()) {
                                // Called once per sync, before any flashcard row changes, and only
                                // when at least one action arrived.
                                ftSearchManager.clearEntities(daoSession.get().getDatabase());
                                for (FlashCardModel model: officialFlashCards) {
                                    switch (model.action) {
                                        case ACTION_ADD:
                                            // A card created on the device has a local pk, and the
                                            // server can answer with its own id. For example, with
                                            // localId 5 and id 1200, row 5 and its usage and word
                                            // rows are removed while 1200 is saved. A localId of 0
                                            // or equal ids adds nothing here.
                                            if (model.localId > 0 && model.id != model.localId)
                                                flashcardsToDeleteAndCleanAssociatedTables.add(model.localId);

                                            flashcardsToSave.add(FlashcardMapper.mapFromApiModel(model));
                                            // Every added card has its old words removed before
                                            // its new list is inserted, so a word dropped on the
                                            // server also disappears locally.
                                            flashcardIdsToClean.add(model.id);
                                            // An add action must carry a non-null words list; a
                                            // null list throws and ends up in doOnError.
                                            for (FlashcardWordModel fWordModel : model.words) {
                                                FuFlashcardWord word = FlashcardMapper.mapWordFromApiModel(model.id, fWordModel);
                                                wordListToSave.add(word);
                                            }
                                            break;
                                        case ACTION_REMOVE:
                                            idsToDelete.add(model.id);
                                            flashcardIdsToClean.add(model.id);
                                            break;
                                    }
                                }
                            }

                            FuFlashcardDao flashcardDao = daoSession.get().getFuFlashcardDao();

                            if (!flashcardsToDeleteAndCleanAssociatedTables.isEmpty()) {
                                // FuUserFlashcard rows share the flashcard's pk (see
                                // createUserFlashcard), so deleting by the local ids removes the
                                // usage rows of the replaced cards.
                                daoSession.get().getFuUserFlashcardDao().deleteByKeyInTx(flashcardsToDeleteAndCleanAssociatedTables);

                                idsToDelete.addAll(flashcardsToDeleteAndCleanAssociatedTables);
                                flashcardIdsToClean.addAll(flashcardsToDeleteAndCleanAssociatedTables);
                            }

                            // Deletes run before insertOrReplaceInTx, so an id that sits in both
                            // lists ends up saved.
                            if (!idsToDelete.isEmpty()) {
                                flashcardDao.deleteByKeyInTx(idsToDelete);
                            }

                            if (!flashcardsToSave.isEmpty()) {
                                flashcardDao.insertOrReplaceInTx(flashcardsToSave);
                            }

                            FuFlashcardWordDao flashcardWordDao = daoSession.get().getFuFlashcardWordDao();
                            if (!flashcardIdsToClean.isEmpty()) {
                                // Words are cleared in one delete statement after the card writes
                                // and before the insert below; swapping the two steps would delete
                                // the freshly inserted words.
                                flashcardWordDao.queryBuilder()
                                        .where(FuFlashcardWordDao.Properties.Flashcard.in(flashcardIdsToClean))
                                        .buildDelete()
                                        .executeDeleteWithoutDetachingEntities();
                            }
                            if (!wordListToSave.isEmpty()){
                                flashcardWordDao.insertOrReplaceInTx(wordListToSave);
                            }
                        }

                        // Once the server accepts the upload, every FuFlashcard change queued when
                        // the sync started counts as sent. This runs even when the response has no actions.
                        FuOfflineConnectionDao connectionDao = daoSession.get().getFuOfflineConnectionDao();
                        connectionDao.deleteInTx(connectionsToDelete);

                        FuOfflineListDao listDao = daoSession.get().getFuOfflineListDao();
                        // Flag 0 marks pending removals. Those sent by getFlashcardModelToSync are
                        // cleared here after a successful sync.
                        listDao.deleteInTx(offlineListsToDelete);
                    }

                    return true;
                })
                .doOnError(throwable -> {
                    // Both logs receive the throwable, which is then published through the base
                    // class's sendErrorFromThrowable before being swallowed.
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    sendErrorFromThrowable(throwable);
                })
                .onErrorReturnItem(true);

        return result;
    }

    @Override
    public io.reactivex.Observable<Boolean> syncUserFlashcards() {
        long lastUserFlashcardSync = getLastUserFlashcardSyncTimestamp();

        long currentSecTimestamp = System.currentTimeMillis() / 1000L;
        // Skips the request when the saved sync point is within 3 seconds of now. For example,
        // with saved 1000, now 1003 returns true at once and now 1004 syncs. The saved value comes
        // from the server's Date header, so this compares server time with the device clock.
        if (currentSecTimestamp - lastUserFlashcardSync <= 3) {
            return Observable.just(true);
        }

        // getFlashcardLearningProgress already has its own token refresh and retry; this outer
        // refresh also catches the errors raised by its flatMap, such as non-200 codes.
        Observable<Boolean> result = getFlashcardLearningProgress(lastUserFlashcardSync)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer(() -> getFlashcardLearningProgress(lastUserFlashcardSync)),
                        getAccessTokenObservable()))
                .flatMap(flashcardUsageStateResponse -> {
                    // Actions are saved only on success; a failed response posts a
                    // NetworkErrorModel on the bus. Either way, and after any error, the caller
                    // receives true.
                    if (flashcardUsageStateResponse.isSuccess()) {
                        saveUserFlashcardsToDb(flashcardUsageStateResponse.getActions());
                    } else {
                        rxBus.send(new NetworkErrorModel(false, "syncUserFlashcards response false"));
                    }

                    return Observable.just(true);
                })
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    sendErrorFromThrowable(throwable);
                })
                .onErrorReturnItem(true);

        return result;
    }




    @Override
    public Observable<List<FuFlashcard>> queryUserFlashcards() {
        // just(0L) only triggers the query, so the read runs at subscription on the subscriber's
        // scheduler. IsOfficial 0 selects the cards the user created.
        return Observable.just(0L)
                .map(aLong -> daoSession.get().getFuFlashcardDao()
                        .queryBuilder()
                        .where(FuFlashcardDao.Properties.IsOfficial.eq(0))
                        .list()
                );
    }

    @Override
    public Observable<Boolean> createFlashcardSetAndAddDefinition(final String flashcardName, final long definitionId) {
        long userId = sharedHelper.getUserActiveId();

        // fromCallable emits a NullPointerException when the user row is missing; that error, like
        // any other in the chain, is logged and turned into false.
        return Observable.fromCallable(() -> daoSession.get().getFUserDao().load(userId))
                .map(user -> {
                    FuFlashcard newFlashcard = FlashcardMapper.createFuFlashcardWithName(flashcardName, user.getLanguageLevel());
                    // insert returns the new row id, which becomes the pk that the word, the usage
                    // row and the queue entry all point to.
                    newFlashcard.setPk(daoSession.get().getFuFlashcardDao().insert(newFlashcard));
                    FuFlashcardWord flashcardWord = FlashcardMapper.createFuFlashcardWord(newFlashcard.getPk(), definitionId, newFlashcard.getPublishDate());
                    daoSession.get().getFuFlashcardWordDao().insert(flashcardWord);

                    // The usage row gets the card's pk and publish date, with subscribed 1 and
                    // favorite 0.
                    createUserFlashcard(newFlashcard.getPk(), newFlashcard.getPublishDate());
                    // The count is raised by one for the single word just added, and the whole
                    // card row is written again.
                    newFlashcard.setWordsCount(newFlashcard.getWordsCount() + 1);
                    daoSession.get().getFuFlashcardDao().insertOrReplace(newFlashcard);
                    // Queues the local pk for syncFlashCards; a different server id is later
                    // reconciled by the localId branch there.
                    addFlashcardToOfflineChanges(newFlashcard.getPk());

                    // Called here, as in syncFlashCards after it receives actions.
                    ftSearchManager.clearEntities(daoSession.get().getDatabase());

                    return true;
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                })
                .onErrorReturnItem(false);
    }

    @Override
    public Observable<Boolean> addWordToUserFlashcard(long currentFlashcardId, long definitionId) {
        // No scheduler or error handling is applied: a missing card makes load return null, and
        // the NullPointerException reaches the subscriber as an error.
        return Observable.just(currentFlashcardId)
                .map(flashcardId -> {
                    FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(flashcardId);
                    flashcard.setWordsCount(flashcard.getWordsCount() + 1);

                    FuFlashcardWord flashcardWord = FlashcardMapper.createFuFlashcardWord(flashcard.getPk(), definitionId, flashcard.getPublishDate());
                    daoSession.get().getFuFlashcardWordDao().insert(flashcardWord);
                    daoSession.get().getFuFlashcardDao().insertOrReplace(flashcard);
                    addFlashcardToOfflineChanges(flashcard.getPk());

                    return true;
                });
    }

    @Override
    public Completable removeWordFromOwnFlashcard(long flashcardId, long definitionId) {
        // The lookup runs on the io scheduler and the result is delivered on the main thread.
        // unique() finds the one word linking this definition to this card. If no word matches,
        // filter completes empty and toSingle fails with NoSuchElementException, so the
        // Completable errors and nothing is queued.
        return Single.just(definitionId)
                .subscribeOn(Schedulers.io())
                .map(definitionIdInner -> daoSession.get().getFuFlashcardWordDao()
                        .queryBuilder()
                        .where(
                                FuFlashcardWordDao.Properties.Definition.eq(definitionId),
                                FuFlashcardWordDao.Properties.Flashcard.eq(flashcardId))
                        .unique())
                .filter(flashcardWord -> flashcardWord != null)
                .doOnSuccess(flashcardWord -> {
                    daoSession.get().getFuFlashcardWordDao().delete(flashcardWord);
                    FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(flashcardId);
                    // The count never goes below zero, e.g. 3 becomes 2 and 0 stays 0.
                    flashcard.setWordsCount(flashcard.getWordsCount() > 0 ? flashcard.getWordsCount() - 1 : 0);
                    daoSession.get().getFuFlashcardDao().update(flashcard);
                    addFlashcardToOfflineChanges(flashcardId);
                })
                .toSingle()
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<VocabWord>> loadFlashcardWords(final long currentFlashcardId) {
        Observable<VocabWord> query = Observable.create(subscriber -> {
            String q = FlashcardQueryUtil.queryFlashcardVocabWords(currentFlashcardId).toString();
            // The indices read below must match the column order built by FlashcardQueryUtil; the
            // cursor is closed in finally even when a row throws, and Observable.create routes
            // that exception to onError.
            Cursor c = daoSession.get().getDatabase().rawQuery(q, new String[]{});

            if (c != null) {
                try {
                    while (c.moveToNext()) {
                        long definitionId = c.getLong(0);
                        String translation = c.getString(1);

                        VocabWord vocabWord = new VocabWord();
                        vocabWord.setDefinitionId(definitionId);
                        // Column 13 is read before the script choice because it serves both as a
                        // grammar candidate and as the pronunciation.
                        String simplifiedText = c.getString(13);

                        int grammarFlag = c.getInt(15);
                        boolean isGrammar = grammarFlag == 1;
                        String grammarText;
                        // Traditional script is used unless the user has hidden the "Traditional
                        // Chinese" subtitles. A grammar word (flag 1) prefers its grammar form
                        // when that text is not empty.
                        if (useTraditional()) {
                            grammarText = c.getString(3);
                            String grammarTextTraditional = c.getString(12);

                            if (isGrammar && !TextUtils.isEmpty(grammarTextTraditional))
                                grammarText = grammarTextTraditional;
                        } else {
                            grammarText = c.getString(11);

                            if (isGrammar && !TextUtils.isEmpty(simplifiedText)) {
                                grammarText = simplifiedText;
                            }
                        }

                        // If the grammar form is empty, the pronunciation falls back to column 11,
                        // the same column used for grammar text in the non-traditional branch.
                        if (TextUtils.isEmpty(simplifiedText))
                            simplifiedText = c.getString(11);

                        vocabWord.setWordPronounce(simplifiedText);
                        vocabWord.setGrammarWord(grammarText);
                        vocabWord.setAudio(c.getString(14));

                        // A null column prints as "null" and an empty one as "", and both pairs of
                        // brackets are then removed. For example, "n", null, "", "a", "b" and "c"
                        // give "(n)   (a) (b) (c)": the inner spaces stay and only the ends are
                        // trimmed.
                        String result = String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", c.getString(5), c.getString(6), c.getString(2), c.getString(7), c.getString(8), c.getString(9));
                        result = result.replace("()", "");
                        result = result.replace("(null)", "");
                        vocabWord.setExtraInfo(result.trim());

                        // The language is read from SharedHelper on every row.
                        if (LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage())) {
                            String grammarPinyin = c.getString(10);
                            String phrasePinyin = c.getString(4);
                            // The grammar pinyin is preferred, and the phrase pinyin is used when
                            // it is empty. Languages other than Chinese and Japanese get
                            // an empty pinyin.
                            String pinyin = TextUtils.isEmpty(grammarPinyin) ? phrasePinyin : grammarPinyin;
                            vocabWord.setPinyin(pinyin);
                        } else {
                            vocabWord.setPinyin("");
                        }

                        vocabWord.setTranslation(translation);
                        subscriber.onNext(vocabWord);
                    }
                } finally {
                    c.close();
                }
            }

            subscriber.onComplete();
        });

        // toList emits exactly one list, which is empty when the cursor is null or has no rows.
        return query.toList().toObservable().defaultIfEmpty(new ArrayList<VocabWord>());
    }

    private long getLastFlashcardSyncTimestamp() {
        long userId = sharedHelper.getUserActiveId();

        FUser fUser = daoSession.get().getFUserDao().load(userId);
        Long lastFlashCardSync = fUser.getLastFlashCardSync();

        // A missing or non-positive saved value falls back to a fixed constant, which is then sent
        // as the flashcard sync point.
        if (lastFlashCardSync == null || lastFlashCardSync <= 0) {
            lastFlashCardSync = 1709467288L;
        }

        return lastFlashCardSync;
    }

    private long getLastUserFlashcardSyncTimestamp() {
        long userId = sharedHelper.getUserActiveId();

        FUser fUser = daoSession.get().getFUserDao().load(userId);
        Long lastFleshCardSync = fUser.getLastUserFleshCardSync();

        // A missing value, or one below 1, becomes 1. The first call to syncUserFlashcards then
        // passes the 3-second check and uploads from that point.
        if (lastFleshCardSync == null || lastFleshCardSync < 1) {
            lastFleshCardSync = 1L;
        }

        return lastFleshCardSync;
    }

    private void saveLastFlashcardSyncDate(long lastSyncDate) {
        FUserDao userDao = daoSession.get().getFUserDao();
        FUser fUser = userDao.load((long) sharedHelper.getUserActiveId());

        // Only the flashcard sync point is written here; the user-flashcard point is written from
        // the response's Date header in saveUserFlashcardSyncDate.
        fUser.setLastFlashCardSync(lastSyncDate);
        userDao.update(fUser);
    }

    private Observable<FlashCardResponse> getFlashcardObservable(final long lastFlashCardSync, final long lastUserFlashcardSync, final String localDataToSync) {
        // defer reads the access token at each subscription, so a retry after a token refresh
        // sends the new token. The user-flashcard point is passed before the flashcard point.
        return Observable.defer(() -> restClient.getApi().syncFlashcardList(sharedHelper.getAccessToken(), "flashcard-list", lastUserFlashcardSync, lastFlashCardSync, localDataToSync));
    }

    private void saveUserFlashcardsToDb(List<FlashcardUsageModel> flashcardUsageModels) {
        if (flashcardUsageModels != null && !flashcardUsageModels.isEmpty()) {
            FuUserFlashcardDao fuUserFlashcardDao = daoSession.get().getFuUserFlashcardDao();

            // No scheduler is applied, so subscribe runs inline and the insert finishes before the
            // queue entries are deleted below. A mapping error is only logged.
            io.reactivex.Observable.fromIterable(flashcardUsageModels)
                    .map(FlashcardMapper::mapUserFlashcard)
                    .toList()
                    .toObservable()
                    .subscribe(userFlashcards -> {
                        fuUserFlashcardDao.insertOrReplaceInTx(userFlashcards);
                    }, throwable -> {
                        throwable.printStackTrace();
                        Timber.e(throwable);
                    });

            FuOfflineConnectionDao connectionDao = daoSession.get().getFuOfflineConnectionDao();
            // Queue entries of both user-flashcard types are deleted, including any added after
            // the upload was built, and even when the mapping above failed. This runs only when
            // the server returned at least one model.
            Iterable<FuOfflineConnection> connectionsToDelete = connectionDao.queryBuilder()
                    .whereOr(FuOfflineConnectionDao.Properties.Type.eq(FuUserFlashcard.class.getSimpleName()), FuOfflineConnectionDao.Properties.Type.eq("FuUserFlashcardRemoveFavorite"))
                    .list();
            connectionDao.deleteInTx(connectionsToDelete);
        }
    }

    private io.reactivex.Observable<Result<UserFlashcardResponse>> getSyncFlashcardUsageStateObservable(long lastUserFlashcardSync) {
        Gson gson = new Gson();

        // getUserFlashcardToSync reads the queue when this method is called; this method is called
        // twice in getFlashcardLearningProgress, once for the main call and once for the refresh
        // path.
        io.reactivex.Observable<Result<UserFlashcardResponse>> result = getUserFlashcardToSync()
                .map(userFlashcardRequestModels -> gson.toJson(userFlashcardRequestModels))
                .map(userFlashcardRequestModelsJson -> {
                    Timber.d("getUserFlashcardToSync flashcard: %s", userFlashcardRequestModelsJson);
                    // Unlike the flashcard upload, NO_PADDING also drops the trailing '='
                    // characters.
                    return Base64.encodeToString(userFlashcardRequestModelsJson.getBytes(StandardCharsets.UTF_8),
                            Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                })
                .flatMapObservable(userFlashcardRequestModels ->
                        Observable.defer(() -> restClient.getApi().syncFlashcardUsageState(sharedHelper.getAccessToken(),
                                "user-flashcards",
                                lastUserFlashcardSync,
                                userFlashcardRequestModels)));

        return result;
    }

    private Observable<UserFlashcardResponse> getFlashcardLearningProgress(long lastUserFlashcardSyncTimestamp) {
        // The flatMap sits after retryWhen, so the HTTP checks it raises are not retried here and
        // go to the outer chain in syncUserFlashcards.
        return getSyncFlashcardUsageStateObservable(lastUserFlashcardSyncTimestamp)
                .onErrorResumeNext(refreshTokenAndRetry(
                        getSyncFlashcardUsageStateObservable(lastUserFlashcardSyncTimestamp),
                        getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .flatMap(response -> {
                    // A Result with no response carries a transport error, which is re-emitted as
                    // is; any status other than 200 becomes an HttpException.
                    if (response.response() == null) {
                        return Observable.error(response.error());
                    }

                    if (response.response().code() != 200) {
                        return Observable.error(new HttpException(response.response()));
                    }

                    String syncDateHeader = response.response().headers().get("Date");
                    // The sync point is saved from the Date header before the body is read, so it
                    // advances even when the body later reports no success.
                    saveUserFlashcardSyncDate(syncDateHeader);

                    UserFlashcardResponse result = response.response().body();

                    return Observable.just(result);
                });
    }

    private void saveUserFlashcardSyncDate(String serverSyncDateHeader) {
        // The header is parsed with the lenient Date(String) constructor; an unparsable header
        // throws IllegalArgumentException and fails the sync.
        Date syncDate = new Date(serverSyncDateHeader);
        long syncDateLong = syncDate.getTime();
        saveUserFlashcardSyncDate(syncDateLong);
    }

    private void saveUserFlashcardSyncDate(long syncDate) {
        FUserDao fUserDao = daoSession.get().getFUserDao();
        FUser fUser = fUserDao.load((long) sharedHelper.getUserActiveId());

        if (fUser != null) {
            // Stored in seconds, e.g. 5,000,999 ms becomes 5,000; with no active user nothing is
            // saved.
            fUser.setLastUserFleshCardSync(syncDate / 1000L);
            fUserDao.update(fUser);
        }
    }

    private Single<List<UserFlashcardRequestModel>> getUserFlashcardToSync() {
        FuOfflineConnectionDao connectionDao = daoSession.get().getFuOfflineConnectionDao();
        FuUserFlashcardDao fuDao = daoSession.get().getFuUserFlashcardDao();
        // Both queues are read once, when the method is called. Plain FuUserFlashcard entries are
        // sent as saved rows, and "FuUserFlashcardRemoveFavorite" entries are mapped with the
        // extra true argument.
        Iterable<FuOfflineConnection> connections = connectionDao.queryBuilder()
                .where(FuOfflineConnectionDao.Properties.Type.eq(FuUserFlashcard.class.getSimpleName()))
                .list();
        Iterable<FuOfflineConnection> connectionsRemovedFavorites = connectionDao.queryBuilder()
                .where(FuOfflineConnectionDao.Properties.Type.eq("FuUserFlashcardRemoveFavorite"))
                .list();

        Observable<UserFlashcardRequestModel> savedFlashcardModels = Observable.fromIterable(connections)
                .map(connection -> fuDao.load(Long.valueOf(connection.getObjectId())))
                .filter(fuUserFlashcard -> fuUserFlashcard != null)
                .map(FlashcardMapper::mapUserFlashcard);

        Observable<UserFlashcardRequestModel> removedFavoriteModels = Observable.fromIterable(connectionsRemovedFavorites)
                .map(connection -> fuDao.load(Long.valueOf(connection.getObjectId())))
                .filter(fuUserFlashcard -> fuUserFlashcard != null)
                .map(fuUserFlashcard -> FlashcardMapper.mapUserFlashcard(fuUserFlashcard, true));

        return Observable.merge(savedFlashcardModels, removedFavoriteModels).toList();
    }

    private Single<List<AddToFlashcardModel>> getFlashcardModelToSync(long lastFlashcardSync,
            List<FuOfflineConnection> connections, List<FuOfflineList> pendingRemovals) {
        // Each pending FuOfflineList removal becomes its own remove model, whether or not a
        // matching card still exists locally.
        Observable<AddToFlashcardModel> removeFlashcardAction = Observable.fromIterable(pendingRemovals)
                .map(FlashcardMapper::mapRemoveUserFlashcard);

        FuFlashcardDao flashcardRepository = daoSession.get().getFuFlashcardDao();
        FuFlashcardWordDao flashcardWordRepository = daoSession.get().getFuFlashcardWordDao();

        Observable<AddToFlashcardModel> addFlashcardActions = Observable.fromIterable(connections)
                .distinct(FuOfflineConnection::getPk)
                .map(connection -> flashcardRepository.load(Long.valueOf(connection.getObjectId())))
                .filter(fuFlashcard -> fuFlashcard != null)
                .map((fuFlashcard) -> {
                    // Each card is sent with its full current word list, and each word carries its
                    // added date and definition.
                    AddToFlashcardModel caseActionModel = FlashcardMapper.mapFlashcardSyncModel(fuFlashcard, lastFlashcardSync);

                    List<FuFlashcardWord> flashcardWords = flashcardWordRepository.queryBuilder().where(FuFlashcardWordDao.Properties.Flashcard.eq(fuFlashcard.getPk()))
                            .list();
                    List<AddToFlashcardModel.FlashcardWord> wordCaseModelList = new ArrayList<>();
                    for (FuFlashcardWord flashcardWord : flashcardWords) {
                        wordCaseModelList.add(caseActionModel.new FlashcardWord(flashcardWord.getDateAdded(), flashcardWord.getDefinition()));
                    }
                    caseActionModel.words = wordCaseModelList;

                    return caseActionModel;
                });
        // mergeDelayError lets both sources finish before any error is passed on, and toList
        // collects every model into one upload.
        return Observable.
                mergeDelayError(removeFlashcardAction, addFlashcardActions)
                .toList();
    }

    private void addFlashcardToOfflineChanges(long id) {
        FuOfflineConnection offlineConnection = new FuOfflineConnection();
        offlineConnection.setObjectId(String.valueOf(id));
        // The type is FuFlashcard's simple name, the same value syncFlashCards passes to
        // getObjectsForSyncByType.
        offlineConnection.setType(FuFlashcard.class.getSimpleName());
        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(offlineConnection);
    }

    private FuUserFlashcard createUserFlashcard(long pk, long createDate) {
        FuUserFlashcard fuUserFlashcard = new FuUserFlashcard();
        fuUserFlashcard.setDateSubscribe(createDate);
        fuUserFlashcard.setIsFavorite(0);
        fuUserFlashcard.setIsSubscribed(1);
        // The usage row takes the flashcard's pk, which lets syncFlashCards delete it by local id
        // when the server assigns a new one.
        fuUserFlashcard.setPk(pk);
        daoSession.get().getFuUserFlashcardDao().insert(fuUserFlashcard);

        return fuUserFlashcard;
    }

    private boolean useTraditional() {
        List<String> userHidedSubs = sharedHelper.getListUserHidedSubtitlesForLanguage();
        String result = "Traditional Chinese";
        // The check is an exact string match against the hidden-subtitles list, which must not be
        // null.
        return !userHidedSubs.contains(result);
    }
}
