/*
 * Keeps the active user's saved vocabulary in the local greenDAO database and exchanges it with
 * the server. Adding, removing or marking a word as already known updates a FuVocab row and queues
 * an FuOfflineConnection row of type FuVocab. syncVocab later reads those queued rows, uploads the
 * matching vocab as Base64 JSON with the last sync timestamp, writes the returned vocab back and
 * deletes the rows it read, passing them between steps through the offlineModelsToSync field. The
 * load methods run raw SQL from the query utilities and map each cursor row into a VocabWord with
 * one shared column layout, and getVocabListForCaptions builds the same VocabWord shape from
 * FDefinition entities for featured caption words.
 */
package com.galvenor.fluentu.interactors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.db.mapping.VocabMapper;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.SyncVocabModel;
import com.galvenor.fluentu.net.models.VocabModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.queries.MyVocabQueryUtil;
import com.galvenor.fluentu.utils.queries.RFRSetQueryUtil;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Most methods scope their queries to sharedHelper.getUserActiveId() at the moment the work runs,
 * so results follow whichever user is active then; removeFromVocab and removeFromAlreadyKnown
 * instead capture that id when they are called.
 */
public class VocabInteractor extends BaseNetInteractor implements IVocabInteractor {

    /**
     * Supplies the active user id, access token, user language and hidden-subtitle list that are
     * read throughout this class.
     */
    private SharedHelper sharedHelper;
    /**
     * Pending offline rows read by the latest getVocabModelsToSync call; saveVocabToDb deletes
     * exactly this list after a sync returns data. Each read replaces the list rather than
     * appending to it, and the field is volatile so a write made while building a request is
     * visible to the io thread that later saves.
     */
    private volatile List<FuOfflineConnection> offlineModelsToSync = new ArrayList<>();

    /**
     * The database session arrives as a Provider, and the methods call daoSession.get() each time
     * they touch the database instead of holding one session.
     */
    @Inject
    public VocabInteractor(RxBus rxBus, RestClient restClient, Provider<DaoSession> daoSession,
                           Lazy<TokenInteractor> tokenInteractor, SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.sharedHelper = sharedHelper;
    }

    /**
     * Emits true in every case: a recent timestamp short-circuits, failures are logged and
     * reported through sendErrorFromThrowable and then replaced by true, and success saves the
     * server's vocab before emitting.
     */
    @Override
    public Observable<Boolean> syncVocab() {
        // The timestamp is captured once and reused for both the first request and the deferred
        // retry request.
        long lastVocSynchTimestamp = getLastVocabSyncTimestamp();
        // Returns true without any request when the difference computed here is 2 or less.
        if ((System.currentTimeMillis() / 100) - lastVocSynchTimestamp <= 2) {
            return Observable.just(true);
        }
        // getVocabModelsToSync runs here, at assembly on the calling thread, and blocks on the
        // database. The fallback handed to refreshTokenAndRetry is deferred, so if it is
        // subscribed it reads the queue again at that point, overwriting offlineModelsToSync so
        // the later delete matches the second upload rather than the first.
        return getVocabObservable(lastVocSynchTimestamp, getVocabModelsToSync())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(Observable.defer(() -> getVocabObservable(lastVocSynchTimestamp, getVocabModelsToSync())), getAccessTokenObservable()))
                .<List<VocabModel>>map(response -> {
                    // A missing response or body, or a body with success false, yields an empty
                    // list, which makes saveVocabToDb do nothing and leaves the queued rows for
                    // the next sync.
                    if (response != null && response.body() != null) {
                        try {
                            if (response.body().success) {
                                // The server's Date header becomes the next lastVocSync before the
                                // list is returned; if reading the body or saving the date throws,
                                // the catch below returns an empty list so nothing is written to
                                // the vocab table.
                                saveLastVocabSyncDate(response.headers().get("Date"));
                                return response.body().vocabList;
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                            e.printStackTrace();
                            return new ArrayList<>();
                        }

                    }
                    return new ArrayList<>();
                })
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .flatMap(vocabModels -> {
                    // This step sits after retryWhen, so an exception thrown while saving is not
                    // retried; it goes straight to doOnError and is then turned into true.
                    saveVocabToDb(vocabModels);
                    return Observable.just(true);
                })
                .doOnError((Throwable throwable) -> {
                    // Logs and forwards the failure for reporting before onErrorReturnItem hides
                    // it from the subscriber.
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    sendErrorFromThrowable(throwable);
                })
                .onErrorReturnItem(true);
    }

    /**
     * Emits one list of the active user's vocab words for a content id, built when subscribed; no
     * subscribeOn is applied here, so the query runs on the subscribing thread.
     */
    @Override
    public Observable<List<VocabWord>> loadContentVocab(long contentId) {
        return Observable.<VocabWord>create(emitter -> {
            String query = MyVocabQueryUtil.queryVocabWordsForContent(sharedHelper.getUserActiveId(), contentId).toString();
            Timber.d("loadContentVocab query = " + query);

            // The SQL text already contains the user and content ids from MyVocabQueryUtil, so
            // rawQuery is given an empty argument array.
            Cursor cursor = daoSession.get().getDatabase().rawQuery(query, new String[]{});
            Timber.d("start loadUserVocabWords getCursor");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // Column positions are fixed by the query: 0 is the definition id, 1 the
                        // translation, 11 the pronounced word, 14 the capitalization flag, 15
                        // audio and 16 the grammar flag; the other cursor loaders read the same
                        // positions.
                        long defId = cursor.getLong(0);
                        String engInfo = cursor.getString(1);

                        VocabWord word = new VocabWord();
                        word.setDefinitionId(defId);

                        String wordPronounce = cursor.getString(11);
                        int isCap = cursor.getInt(14);
                        boolean isGrammar = cursor.getInt(16) == 1;
                        String grammarWord;
                        // Traditional mode starts from column 3 and switches to column 12 only for
                        // grammar entries where it is non-empty; simplified mode takes column 13
                        // under the same condition and otherwise falls back to the pronounced
                        // word, matching the FDefinition field choice in getVocabListForCaptions.
                        if (useTraditional()) {
                            grammarWord = cursor.getString(3);
                            String grammarTraditional = cursor.getString(12);
                            if (isGrammar && !TextUtils.isEmpty(grammarTraditional)) {
                                grammarWord = grammarTraditional;
                            }
                        } else {
                            grammarWord = cursor.getString(13);
                            if (!isGrammar || TextUtils.isEmpty(grammarWord)) {
                                grammarWord = wordPronounce;
                            }
                        }

                        // Capitalized entries get an upper-case first letter and the rest lower
                        // case, so hELLO becomes Hello; the length check leaves an empty word
                        // unchanged.
                        if (isCap == 1 && grammarWord.length() > 0) {
                            grammarWord = grammarWord.substring(0, 1).toUpperCase() + grammarWord.substring(1).toLowerCase();
                        }
                        word.setAudio(cursor.getString(15));
                        word.setGrammarWord(grammarWord);
                        word.setWordPronounce(wordPronounce);

                        // Columns 5, 6, 2, 7, 8 and 9 fill the slots in the same order that
                        // getVocabListForCaptions uses for quantity, gender, part of speech,
                        // tense, style and person.
                        String string = String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", cursor.getString(5), cursor.getString(6), cursor.getString(2),
                                cursor.getString(7), cursor.getString(8), cursor.getString(9));
                        // Empty and null slots are removed and the ends trimmed: with only column
                        // 5 as m and column 2 as noun, (m) (null) (noun) (null) (null) (null)
                        // becomes (m)  (noun), keeping the inner spaces.
                        string = string.replace("()", "").replace("(null)", "").trim();
                        word.setExtraInfo(string);
                        // Pinyin is filled only for Chinese or Japanese, preferring grammar pinyin
                        // in column 10 and falling back to phrase pinyin in column 4; every other
                        // language gets an empty string.
                        if (LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage())) {
                            String grammarPinyin = cursor.getString(10);
                            String phrasePinyin = cursor.getString(4);
                            string = TextUtils.isEmpty(grammarPinyin) ? phrasePinyin : grammarPinyin;
                            word.setPinyin(string);
                        } else {
                            word.setPinyin("");
                        }
                        word.setTranslation(engInfo);
                        emitter.onNext(word);
                    }
                } finally {
                    Timber.d("start loadUserVocabWords finally");
                    // Closing in finally releases the cursor even when building or emitting a word
                    // throws.
                    cursor.close();
                }
            }
            // With no rows, or a null cursor, only completion reaches toList, which still emits an
            // empty list.
            emitter.onComplete();
        })
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>())
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });
    }

    /**
     * Builds the sync request lazily: the vocab list is serialized to JSON, encoded as URL-safe
     * Base64 without padding or line breaks, and the API call itself is created only on
     * subscription.
     */
    private Observable<Response<SyncVocabModel>> getVocabObservable(long lastVocSynchTimestamp, List<VocabModel> vocabModels) {
        Gson gson = new Gson();
        String json = gson.toJson(vocabModels);
        Timber.d("getVocabObservable: %s", json);
        try {
            // If UTF-8 is reported unsupported, the exception is logged and the plain JSON string
            // is sent unchanged.
            json = Base64.encodeToString(json.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Timber.e(e);
        }
        final String encodedJson = json;
        // Reading the access token inside defer means each resubscription, including one after a
        // token refresh, uses the token current at that moment.
        return Observable.defer(() -> restClient.getApi().syncVocab(sharedHelper.getAccessToken(), "vocab",
                lastVocSynchTimestamp, encodedJson));
    }

    /**
     * Reads the active user's FUser row by id and falls back to 0 for a missing row, a null value
     * or a non-positive value.
     */
    private long getLastVocabSyncTimestamp() {
        long timestamp = 0;
        FUser fUser = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (fUser != null && fUser.getLastVocSync() != null && fUser.getLastVocSync() > 0) {
            timestamp = fUser.getLastVocSync();
        }
        return timestamp;
    }

    /**
     * Reads every queued FuOfflineConnection of type FuVocab, remembers that list for
     * saveVocabToDb, and converts each referenced FuVocab through VocabMapper into the upload
     * list, blocking until the list is built.
     */
    private List<VocabModel> getVocabModelsToSync() {
        List<FuOfflineConnection> offlineModels = daoSession.get().getFuOfflineConnectionDao().queryBuilder().where(FuOfflineConnectionDao
                .Properties.Type.eq("FuVocab"))
                .list();
        Timber.w("getVocabModelsToSync found list size = %s", offlineModels.size());
        // Replaces the shared field so the later delete covers exactly the rows whose vocab is in
        // this upload.
        offlineModelsToSync = offlineModels;
        FuVocabDao fuVocabDao = daoSession.get().getFuVocabDao();

        return Observable
                .fromIterable(offlineModels)
                .map(offlineModel -> {
                    // The object id is a string holding the FuVocab primary key and Long.valueOf
                    // throws on a non-numeric one; a row that no longer exists becomes a blank
                    // FuVocab instead of being dropped, so the upload keeps one entry per queued
                    // row.
                    FuVocab fuVocab = fuVocabDao.load(Long.valueOf(offlineModel.getObjectId()));
                    if (fuVocab == null) {
                        fuVocab = new FuVocab();
                    }
                    return fuVocab;
                })
                .filter(fuVocab -> fuVocab != null)
                .switchIfEmpty(Observable.empty())
                .map(VocabMapper::vocabMapping)
                .toList()
                .toObservable()
                .blockingSingle();
    }

    /**
     * Parses the header with the Date(String) constructor and stores whole seconds on the active
     * user's row; when that row is missing nothing is stored. Division truncates, so 1500000000999
     * ms is stored as 1500000000.
     */
    private void saveLastVocabSyncDate(String dateString) {
        Timber.d("saveLastVocabSyncDate() called with: date = [" + dateString + "]");
        Date date = new Date(dateString);
        Timber.d("saveLastVocabSyncDate: date in seconds %s", date.getTime() / 1000);
        FUserDao fUserDao = daoSession.get().getFUserDao();
        FUser fuUser = fUserDao.load((long) sharedHelper.getUserActiveId());
        if (fuUser != null) {
            fuUser.setLastVocSync(date.getTime() / 1000);
            fUserDao.update(fuUser);
        }
    }

    /**
     * Replaces the active user's local rows for each returned definition, then clears the pending
     * offline vocab rows that were read for the upload. Rows queued after that read are kept.
     */
    private void saveVocabToDb(List<VocabModel> vocabModels) {
        // An empty list leaves both tables untouched, so queued offline rows survive until a sync
        // returns data.
        if (!vocabModels.isEmpty()) {
            // definitionId arrives as a string and is parsed to long; a non-numeric value throws
            // and aborts the save before anything is deleted.
            List<Long> definitionIds = Observable
                    .fromIterable(vocabModels)
                    .map(vocabModel -> Long.parseLong(vocabModel.definitionId))
                    .toList()
                    .blockingGet();
            if (definitionIds.size() > 0) {
                // Deleting the user's row for each returned definition first means a local row
                // stored under a different primary key does not remain beside the one inserted
                // below, since insertOrReplace replaces only on a key conflict.
                for (long definitionId : definitionIds) {
                    // Each definition gets its own short transaction on the raw SQLiteDatabase;
                    // the values concatenated into the SQL are the numeric user id and a parsed
                    // long.
                    SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) daoSession.get().getDatabase().getRawDatabase();
                    sqLiteDatabase.beginTransaction();
                    sqLiteDatabase.execSQL("DELETE FROM FUVOCAB where " + FuVocabDao.Properties.UserId.columnName + " = " + sharedHelper.getUserActiveId() +
                            " and " + FuVocabDao.Properties.DefinitionId.columnName + "=" + definitionId);
                    sqLiteDatabase.setTransactionSuccessful();
                    sqLiteDatabase.endTransaction();
                }
            }

            // Maps the server list to FuVocab rows for the active user and writes them all in one
            // transaction.
            daoSession.get().getFuVocabDao().insertOrReplaceInTx(
                    VocabMapper.vocabMapping(vocabModels, sharedHelper.getUserActiveId()));
            FuOfflineConnectionDao fuOfflineConnectionDao = daoSession.get().getFuOfflineConnectionDao();
            // Deletes the rows captured by the latest getVocabModelsToSync rather than running a
            // fresh query.
            fuOfflineConnectionDao.deleteInTx(offlineModelsToSync);
        }
    }

    @Override
    public Observable<List<VocabWord>> getVocabListForCaptions(List<DialogueModel> orderedCaptions) {
        // Collects featured, not ignored words with positive definition ids from captions that
        // contain learning words, loads their definitions with one IN query keyed by pk, and zips
        // that map with the same word list. A word survives only if its FDefinition exists with
        // hasExample and useExample both 1 and a part-of-speech name other than interj or final; a
        // missing part of speech counts as an empty name and passes. The combining function blocks
        // on its inner pipeline and emits the finished list.
        return Observable.fromIterable(orderedCaptions)
                .filter(DialogueModel::isContainLearningWords)
                .flatMap(dialogueModel -> Observable.fromIterable(dialogueModel.getCaption().getWordViewModels()).filter(wordViewModel -> !wordViewModel.isIgnored() && wordViewModel.isFeatured() && wordViewModel.getDefinitionId() > 0))
                .toList()
                .toObservable()
                .flatMap(models -> Observable.zip(Observable.fromIterable(models).map(WordViewModel::getDefinitionId).toList().toObservable()
                                .map(ids -> daoSession.get().getFDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in(ids)).list())
                                .defaultIfEmpty(new ArrayList<FDefinition>())
                                .flatMap(fDefinitions -> Observable.fromIterable(fDefinitions)
                                        .filter(fDefinition -> fDefinition != null)
                                        .toMap(FDefinition::getPk)
                                        .toObservable()),
                        Observable.just(models), (map, wordViewModels) -> Observable.fromIterable(wordViewModels)
                                .filter(wordViewModel -> map.get(wordViewModel.getDefinitionId()) != null && map.get(wordViewModel.getDefinitionId()).getHasExample() != null
                                        && map.get(wordViewModel.getDefinitionId()).getHasExample() == 1
                                        && map.get(wordViewModel.getDefinitionId()).getUseExample() != null
                                        && map.get(wordViewModel.getDefinitionId()).getUseExample() == 1
                                        && !(map.get(wordViewModel.getDefinitionId()).getFPartOfSpeech() != null ? map.get(wordViewModel.getDefinitionId()).getFPartOfSpeech().getName() : "").equals("interj")
                                        && !(map.get(wordViewModel.getDefinitionId()).getFPartOfSpeech() != null ? map.get(wordViewModel.getDefinitionId()).getFPartOfSpeech().getName() : "").equals("final")
                                )
                                .map(wordViewModel -> {
                                    VocabWord vocabWord = new VocabWord();
                                    // The filter above guarantees that this lookup is non-null.
                                    FDefinition fDefinition = map.get(wordViewModel.getDefinitionId());
                                    vocabWord.setDefinitionId(wordViewModel.getDefinitionId());
                                    vocabWord.setTranslation(fDefinition.getEngDefinition());
                                    vocabWord.setAudio(fDefinition.getAudio());

                                    String grammarWord;
                                    // A null isGrammar, like a null isCapitalized below, counts as
                                    // not set.
                                    boolean isGrammar = fDefinition.getIsGrammar() != null && fDefinition.getIsGrammar() == 1;
                                    // Grammar entries use their grammar form when non-empty and
                                    // otherwise the plain entity, in traditional or simplified
                                    // script according to useTraditional.
                                    if (useTraditional()) {
                                        if (isGrammar && !TextUtils.isEmpty(fDefinition.getGrammarEntTrad())) {
                                            grammarWord = fDefinition.getGrammarEntTrad();
                                        } else {
                                            grammarWord = fDefinition.getEntityTrad();
                                        }
                                    } else {
                                        if (isGrammar && !TextUtils.isEmpty(fDefinition.getGrammarEntSimpl())) {
                                            grammarWord = fDefinition.getGrammarEntSimpl();
                                        } else {
                                            grammarWord = fDefinition.getEntitySimple();
                                        }
                                    }

                                    if (fDefinition.getIsCapitalized() != null && fDefinition.getIsCapitalized() == 1 && grammarWord.length() > 0) {
                                        grammarWord = grammarWord.substring(0, 1).toUpperCase() + grammarWord.substring(1).toLowerCase();
                                    }
                                    // The pronounced form is always the simplified entity,
                                    // whichever script the grammar word uses.
                                    vocabWord.setWordPronounce(fDefinition.getEntitySimple());
                                    vocabWord.setGrammarWord(grammarWord);

                                    if (LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage())) {
                                        vocabWord.setPinyin(TextUtils.isEmpty(fDefinition.getGrammarPinyin())
                                                ? fDefinition.getPhrasePinyin() : fDefinition.getGrammarPinyin());
                                    } else {
                                        vocabWord.setPinyin("");
                                    }

                                    // Missing related entities become empty slots and a null
                                    // gender prints as (null); both are stripped below, as in the
                                    // cursor loaders.
                                    String extraInfo = String.format("(%s) (%s) (%s) (%s) (%s) (%s) ",
                                            fDefinition.getFQuantity() != null ? fDefinition.getFQuantity().getName() : "",
                                            fDefinition.getGender(),
                                            fDefinition.getFPartOfSpeech() != null ? fDefinition.getFPartOfSpeech().getName() : "",
                                            fDefinition.getFTense() != null ? fDefinition.getFTense().getName() : "",
                                            fDefinition.getFStyle() != null ? fDefinition.getFStyle().getName() : "",
                                            fDefinition.getFPerson() != null ? fDefinition.getFPerson().getName() : ""

                                    );

                                    extraInfo = extraInfo.replace("()", "").replace("(null)", "").trim();
                                    vocabWord.setExtraInfo(extraInfo);
                                    vocabWord.setTranslation(fDefinition.getEngDefinition());
                                    // The distinct step that follows keeps the first word per
                                    // definition id, so caption order decides which occurrence
                                    // stays.
                                    return vocabWord;
                                })
                                .distinct(VocabWord::getDefinitionId)
                                .toList()
                                .blockingGet()));
    }

    /**
     * Same row mapping as loadContentVocab, run over MyVocabQueryUtil.queryUserVocabWords for the
     * active user.
     */
    @Override
    public Observable<List<VocabWord>> loadUserVocabWords() {
        return Observable.<VocabWord>create(emitter -> {
            String query = MyVocabQueryUtil.queryUserVocabWords(sharedHelper.getUserActiveId()).toString();
            Timber.d("loadUserVocabWords query = " + query);

            // A null cursor skips the loop and the subscriber gets an empty list.
            Cursor cursor = daoSession.get().getDatabase().rawQuery(query, new String[]{});
            Timber.d("start loadUserVocabWords getCursor");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long defId = cursor.getLong(0);
                        String engInfo = cursor.getString(1);

                        VocabWord word = new VocabWord();
                        word.setDefinitionId(defId);

                        String wordPronounce = cursor.getString(11);
                        int isCap = cursor.getInt(14);
                        boolean isGrammar = cursor.getInt(16) == 1;
                        String grammarWord;
                        if (useTraditional()) {
                            grammarWord = cursor.getString(3);
                            String grammarTraditional = cursor.getString(12);
                            if (isGrammar && !TextUtils.isEmpty(grammarTraditional)) {
                                grammarWord = grammarTraditional;
                            }
                        } else {
                            grammarWord = cursor.getString(13);
                            if (!isGrammar || TextUtils.isEmpty(grammarWord)) {
                                grammarWord = wordPronounce;
                            }
                        }

                        if (isCap == 1 && grammarWord.length() > 0) {
                            grammarWord = grammarWord.substring(0, 1).toUpperCase() + grammarWord.substring(1).toLowerCase();
                        }
                        word.setAudio(cursor.getString(15));
                        word.setGrammarWord(grammarWord);
                        word.setWordPronounce(wordPronounce);

                        String string = String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", cursor.getString(5), cursor.getString(6), cursor.getString(2),
                                cursor.getString(7), cursor.getString(8), cursor.getString(9));
                        string = string.replace("()", "").replace("(null)", "").trim();
                        word.setExtraInfo(string);
                        if (LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage())) {
                            String grammarPinyin = cursor.getString(10);
                            String phrasePinyin = cursor.getString(4);
                            string = TextUtils.isEmpty(grammarPinyin) ? phrasePinyin : grammarPinyin;
                            word.setPinyin(string);
                        } else {
                            word.setPinyin("");
                        }
                        word.setTranslation(engInfo);
                        emitter.onNext(word);
                    }
                } finally {
                    Timber.d("start loadUserVocabWords finally");
                    cursor.close();
                }
            }
            emitter.onComplete();
        })
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>())
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });
    }

    /**
     * Same cursor mapping, run over the already-known definitions query for the active user; this
     * loader logs nothing while reading rows.
     */
    @Override
    public Observable<List<VocabWord>> loadAlreadyKnownWords() {
        return Observable.<VocabWord>create(emitter -> {
            String query = MyVocabQueryUtil.queryAlreadyKnownDefinitions(sharedHelper.getUserActiveId()).toString();

            Cursor cursor = daoSession.get().getDatabase().rawQuery(query, new String[]{});
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long defId = cursor.getLong(0);
                        String engInfo = cursor.getString(1);

                        VocabWord word = new VocabWord();
                        word.setDefinitionId(defId);

                        String wordPronounce = cursor.getString(11);
                        int isCap = cursor.getInt(14);
                        boolean isGrammar = cursor.getInt(16) == 1;
                        String grammarWord;
                        if (useTraditional()) {
                            grammarWord = cursor.getString(3);
                            String grammarTraditional = cursor.getString(12);
                            if (isGrammar && !TextUtils.isEmpty(grammarTraditional)) {
                                grammarWord = grammarTraditional;
                            }
                        } else {
                            grammarWord = cursor.getString(13);
                            if (!isGrammar || TextUtils.isEmpty(grammarWord)) {
                                grammarWord = wordPronounce;
                            }
                        }

                        if (isCap == 1 && grammarWord.length() > 0) {
                            grammarWord = grammarWord.substring(0, 1).toUpperCase() + grammarWord.substring(1).toLowerCase();
                        }
                        word.setAudio(cursor.getString(15));
                        word.setGrammarWord(grammarWord);
                        word.setWordPronounce(wordPronounce);

                        String string = String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", cursor.getString(5), cursor.getString(6), cursor.getString(2),
                                cursor.getString(7), cursor.getString(8), cursor.getString(9));
                        string = string.replace("()", "").replace("(null)", "").trim();
                        word.setExtraInfo(string);
                        if (LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage())) {
                            String grammarPinyin = cursor.getString(10);
                            String phrasePinyin = cursor.getString(4);
                            string = TextUtils.isEmpty(grammarPinyin) ? phrasePinyin : grammarPinyin;
                            word.setPinyin(string);
                        } else {
                            word.setPinyin("");
                        }
                        word.setTranslation(engInfo);
                        emitter.onNext(word);
                    }
                } finally {
                    cursor.close();
                }
            }
            emitter.onComplete();
        })
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>())
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });
    }

    /**
     * Same cursor mapping, run over the RFRSetQueryUtil set for the active user; audio is set
     * before the grammar word here, which does not change the result.
     */
    @Override
    public Observable<List<VocabWord>> loadRFRVocabWords() {
        return Observable.<VocabWord>create(emitter -> {
            String query = RFRSetQueryUtil.queryRFRVocabSet(sharedHelper.getUserActiveId()).toString();

            Cursor cursor = daoSession.get().getDatabase().rawQuery(query, new String[]{});
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long defId = cursor.getLong(0);
                        String engInfo = cursor.getString(1);

                        VocabWord word = new VocabWord();
                        word.setDefinitionId(defId);

                        String wordPronounce = cursor.getString(11);
                        int isCap = cursor.getInt(14);
                        word.setAudio(cursor.getString(15));


                        boolean isGrammar = cursor.getInt(16) == 1;
                        String grammarWord;
                        if (useTraditional()) {
                            grammarWord = cursor.getString(3);
                            String grammarTraditional = cursor.getString(12);
                            if (isGrammar && !TextUtils.isEmpty(grammarTraditional)) {
                                grammarWord = grammarTraditional;
                            }
                        } else {
                            grammarWord = cursor.getString(13);
                            if (!isGrammar || TextUtils.isEmpty(grammarWord)) {
                                grammarWord = wordPronounce;
                            }
                        }

                        if (isCap == 1 && grammarWord.length() > 0) {
                            grammarWord = grammarWord.substring(0, 1).toUpperCase() + grammarWord.substring(1).toLowerCase();
                        }
                        word.setGrammarWord(grammarWord);
                        word.setWordPronounce(wordPronounce);

                        String string = String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", cursor.getString(5), cursor.getString(6),
                                cursor.getString(2),
                                cursor.getString(7),
                                cursor.getString(8),
                                cursor.getString(9));
                        string = string.replace("()", "").replace("(null)", "").trim();
                        word.setExtraInfo(string);
                        if (LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage())) {
                            String grammarPinyin = cursor.getString(10);
                            String phrasePinyin = cursor.getString(4);
                            string = TextUtils.isEmpty(grammarPinyin) ? phrasePinyin : grammarPinyin;
                            word.setPinyin(string);
                        } else {
                            word.setPinyin("");
                        }
                        word.setTranslation(engInfo);
                        emitter.onNext(word);
                    }
                } finally {
                    cursor.close();
                }
            }
            emitter.onComplete();
        })
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>())
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });
    }

    /**
     * Emits true only when the active user has a visible row for this definition that is not
     * marked already known; the query runs on subscription, and greenDAO's unique() throws if more
     * than one row matches.
     */
    @Override
    public Observable<Boolean> checkDefinitionAddedToVocab(long definitionId) {
        return Observable.just(definitionId).map(id -> {
            QueryBuilder<FuVocab> queryBuilder = daoSession.get().getFuVocabDao().queryBuilder();
            FuVocab fu = queryBuilder.where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.UserId.eq(sharedHelper.getUserActiveId()),
                    FuVocabDao.Properties.IsVisible.eq(1), FuVocabDao.Properties.IsAlreadyKnow.notEq(1)).build().unique();
            return fu != null;
        });
    }

    /**
     * Synchronous form of the visibility check that also requires the row's content id to match,
     * so the same definition saved from other content yields false.
     */
    @Override
    public Boolean checkDefinitionInVocab(long definitionId, long contentId) {
        QueryBuilder<FuVocab> queryBuilder = daoSession.get().getFuVocabDao().queryBuilder();
        FuVocab fu = queryBuilder.where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.UserId.eq(sharedHelper.getUserActiveId()),
                FuVocabDao.Properties.IsVisible.eq(1), FuVocabDao.Properties.ContentId.eq(contentId), FuVocabDao.Properties.IsAlreadyKnow.notEq(1)).build().unique();
        return fu != null;
    }

    /**
     * Checks only the already-known flag, so a hidden row still counts.
     */
    @Override
    public Observable<Boolean> checkDefinitionAddedToAlreadyKnown(long definitionId) {
        return Observable.just(definitionId).map(id -> {
            QueryBuilder<FuVocab> queryBuilder = daoSession.get().getFuVocabDao().queryBuilder();
            FuVocab fu = queryBuilder.where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.UserId.eq(sharedHelper.getUserActiveId()),
                    FuVocabDao.Properties.IsAlreadyKnow.eq(1)).build().unique();
            return (fu != null);
        });
    }

    /**
     * Marks the definition as already known and hidden for the active user and queues the row for
     * the next syncVocab; the work runs when subscribed and emits true unless the database throws.
     */
    @Override
    public Observable<Boolean> addDefinitionToAlreadyKnown(long definitionId) {
        return Observable.just(definitionId).flatMap(id -> {
            FuVocabDao fuVocabDao = daoSession.get().getFuVocabDao();
            QueryBuilder<FuVocab> queryBuilder = fuVocabDao.queryBuilder();
            FuVocab fu = queryBuilder.where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.UserId.eq(sharedHelper.getUserActiveId())).build().unique();

            // With no existing row, an empty FuVocab is inserted first to obtain a primary key,
            // then filled and written by the update below; its caption and content ids start at 0.
            if (fu == null) {
                fu = new FuVocab();
                fu.setPk(fuVocabDao.insert(fu));
                fu.setCaptionId(0L);
                fu.setContentId(0L);
            }
            // An existing row keeps its caption and content ids, while its add date is reset to
            // the current time in seconds.
            fu.setIsVisible(0);
            fu.setIsAlreadyKnow(1);

            fu.setDefinitionId(id);
            fu.setUserId((long) sharedHelper.getUserActiveId());
            fu.setAddedByUser(1);
            fu.setAddDate(System.currentTimeMillis() / 1000);
            daoSession.get().getFuVocabDao().update(fu);

            // The queued row stores the FuVocab key as text, which getVocabModelsToSync parses
            // back to load the row.
            FuOfflineConnection model = createOfflineModel(fu.getPk(), "FuVocab");
            daoSession.get().getFuOfflineConnectionDao().insertOrReplace(model);

            return Observable.just(true);
        });
    }

    /**
     * Same steps as addDefinitionToAlreadyKnown but makes the row visible, clears already known
     * and always sets the content id, so re-adding a word overwrites the content id of an existing
     * row.
     */
    @Override
    public Observable<Boolean> addDefinitionToVocab(long definitionId, long contentId) {
        return Observable.just(definitionId).flatMap(id -> {
            FuVocabDao fuVocabDao = daoSession.get().getFuVocabDao();
            QueryBuilder<FuVocab> queryBuilder = fuVocabDao.queryBuilder();
            FuVocab fu = queryBuilder.where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.UserId.eq(sharedHelper.getUserActiveId())).build().unique();

            if (fu == null) {
                fu = new FuVocab();
                fu.setPk(fuVocabDao.insert(fu));
                fu.setCaptionId(0L);
                fu.setContentId(contentId);
            }
            fu.setIsVisible(1);
            fu.setIsAlreadyKnow(0);

            fu.setDefinitionId(id);
            fu.setContentId(contentId);
            fu.setUserId((long) sharedHelper.getUserActiveId());
            fu.setAddedByUser(1);
            fu.setAddDate(System.currentTimeMillis() / 1000);
            daoSession.get().getFuVocabDao().update(fu);

            FuOfflineConnection model = createOfflineModel(fu.getPk(), "FuVocab");
            daoSession.get().getFuOfflineConnectionDao().insertOrReplace(model);

            return Observable.just(true);
        });
    }

    /**
     * Builds an unsaved queue row stamped with the current time in seconds; the caller inserts it.
     */
    private FuOfflineConnection createOfflineModel(long objId, String type) {
        Timber.w("createOfflineModel " + objId + " type " + type);
        FuOfflineConnection model = new FuOfflineConnection();
        model.setDate(System.currentTimeMillis() / 1000);
        model.setObjectId(String.valueOf(objId));
        model.setType(type);
        return model;
    }

    /**
     * Traditional script is the default; it is turned off only when the hidden-subtitle list
     * contains the exact string Traditional Chinese.
     */
    private boolean useTraditional() {
        return !sharedHelper.getListUserHidedSubtitlesForLanguage().contains("Traditional Chinese");
    }

    /**
     * Hides the active user's row for the definition and queues it for sync on an io thread,
     * signalling completion on the main thread.
     */
    @Override
    public Completable removeFromVocab(long definitionId) {
        // The user id is read at call time, so a user switch before subscription does not change
        // which row is touched.
        final int userActiveId = sharedHelper.getUserActiveId();
        return Single.just(definitionId)
                .subscribeOn(Schedulers.io())
                .map(id -> {
                    Timber.d("map %s", Thread.currentThread().getName());
                    return daoSession.get().getFuVocabDao().queryBuilder()
                            .where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.UserId.eq(userActiveId)).unique();
                })
                .filter(vocab -> {
                    Timber.d("filter %s", Thread.currentThread().getName());
                    // A missing row ends the Maybe empty, and toSingle then fails with
                    // NoSuchElementException, so the Completable errors instead of completing.
                    return vocab != null;
                })
                .doOnSuccess(fuVocab -> {
                    // Only visibility changes here; the already-known flag is kept as it was.
                    fuVocab.setIsVisible(0);
                    daoSession.get().getFuVocabDao().update(fuVocab);
                    FuOfflineConnection model = createOfflineModel(fuVocab.getPk());
                    daoSession.get().getFuOfflineConnectionDao().insertOrReplace(model);
                })
                .toSingle()
                .toCompletable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears the already-known flag on the active user's row and queues it for sync; the raw
     * Single emits the updated FuVocab on the main thread and fails the same way as
     * removeFromVocab when no row exists.
     */
    @Override
    public Single removeFromAlreadyKnown(long definitionId) {
        final int userActiveId = sharedHelper.getUserActiveId();
        return Single.just(definitionId)
                .subscribeOn(Schedulers.io())
                .map(id -> {
                    Timber.d("map %s", Thread.currentThread().getName());
                    return daoSession.get().getFuVocabDao().queryBuilder()
                            .where(FuVocabDao.Properties.DefinitionId.eq(definitionId),
                                    FuVocabDao.Properties.UserId.eq(userActiveId)).unique();
                })
                .filter(vocab -> {
                    Timber.d("filter %s", Thread.currentThread().getName());
                    return vocab != null;
                })
                .doOnSuccess(fuVocab -> {
                    // Visibility is left as it was, so a word that was marked known stays hidden
                    // after this call.
                    fuVocab.setIsAlreadyKnow(0);
                    daoSession.get().getFuVocabDao().update(fuVocab);
                    FuOfflineConnection model = createOfflineModel(fuVocab.getPk());
                    daoSession.get().getFuOfflineConnectionDao().insertOrReplace(model);
                })
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as the two-argument overload, with the type fixed to FuVocab.
     */
    private FuOfflineConnection createOfflineModel(long objId) {
        Timber.w("createOfflineModel %s", objId);
        FuOfflineConnection model = new FuOfflineConnection();
        model.setDate(System.currentTimeMillis() / 1000);
        model.setObjectId(String.valueOf(objId));
        model.setType("FuVocab");
        return model;
    }

    /**
     * A positive content id counts that content's vocab and any other value counts the user's
     * whole vocab; the result is read from the count(*) column of the last row, and a null or
     * empty cursor gives 0.
     */
    @Override
    public Long getVocabCountForContent(long contentId) {
        Cursor cursor;
        if (contentId > 0) {
            cursor = daoSession.get().getDatabase().rawQuery(MyVocabQueryUtil.queryVocabWordsCountForContent(sharedHelper.getUserActiveId(), contentId).toString(), null);
        } else {
            cursor = daoSession.get().getDatabase().rawQuery(MyVocabQueryUtil.queryUserVocabWordsCount(sharedHelper.getUserActiveId()).toString(), null);
        }
        long count = 0;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                count = cursor.getLong(cursor.getColumnIndex("count(*)"));
            }
        }
        return count;
    }

    /**
     * Finds definitions whose simplified or traditional entity equals the word in lower case, most
     * frequent first with ties broken by key; Russian and German users always get an empty list.
     */
    @Override
    public List<WordItem> getMappedDefinitions(WordViewModel wordViewModel) {
        if (LanguageUtils.isRussianOrGerman(sharedHelper.getUserLanguage())) {
            return new ArrayList<>();
        }

        String where = "";
        String[] whereArgs = null;
        // Both forms present match either column, one form present matches only its own column,
        // and neither present leaves where empty so no query runs. For example simplify Hello with
        // an empty traditional form queries ENTITY_SIMPL = hello.
        if (!TextUtils.isEmpty(wordViewModel.getSimplify()) && !TextUtils.isEmpty(wordViewModel.getTraditional())) {
            where = " WHERE FUDEFINITION.ENTITY_SIMPL = ? OR  FUDEFINITION.ENTITY_TRAD = ?";
            whereArgs = new String[]{wordViewModel.getSimplify().toLowerCase(), wordViewModel.getTraditional().toLowerCase()};
        } else if (TextUtils.isEmpty(wordViewModel.getSimplify().toLowerCase()) && !TextUtils.isEmpty(wordViewModel.getTraditional().toLowerCase())) {
            where = " WHERE FUDEFINITION.ENTITY_TRAD = ?";
            whereArgs = new String[]{wordViewModel.getTraditional().toLowerCase()};
        } else if (!TextUtils.isEmpty(wordViewModel.getSimplify().toLowerCase()) && TextUtils.isEmpty(wordViewModel.getTraditional().toLowerCase())) {
            where = " WHERE FUDEFINITION.ENTITY_SIMPL = ?";
            whereArgs = new String[]{wordViewModel.getSimplify().toLowerCase()};
        }

        List<WordItem> wordItems = new ArrayList<>();
        if (!TextUtils.isEmpty(where)) {
            String sql = "SELECT FUDEFINITION.ENGDEFINITION, " + "FUDEFINITION.PK FROM FUDEFINITION"
                    + where + " ORDER BY FUDEFINITION.FREQUENCY DESC, FUDEFINITION.PK ";
            // Word forms are bound as arguments rather than concatenated into the SQL.
            Cursor cursor = daoSession.get().getDatabase().rawQuery(sql, whereArgs);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Each item pairs the English definition with the definition key, in the
                    // query's frequency order.
                    wordItems.add(new WordItem(cursor.getString(0), cursor.getLong(1)));
                }
            }
        }
        return wordItems;
    }
}
