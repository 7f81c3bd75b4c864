/*
 * Reads definitions cached in the greenDAO session and syncs definition examples, linguistic
 * reference lists and removed examples from the REST API into that store. Each request is wrapped
 * in Observable.defer, so it is rebuilt on every subscription. Each request falls back to
 * refreshTokenAndRetry from BaseNetInteractor when it fails. The example syncs also resubscribe
 * through RetryWithDelay. Sync timestamps are kept per active user: the linguistic one in
 * SharedHelper and the examples one on the FUser row, both taken in seconds from the response's
 * Date header. Audio ids found on newly stored examples or definitions are passed to
 * audioRepository.removeAudiosById.
 */
package com.galvenor.fluentu.ui.wordlookup;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FExampleDao;
import com.galvenor.fluentu.db.dao.FPartOfSpeech;
import com.galvenor.fluentu.db.dao.FPerson;
import com.galvenor.fluentu.db.dao.FQuantity;
import com.galvenor.fluentu.db.dao.FStyle;
import com.galvenor.fluentu.db.dao.FTense;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FWordDao;
import com.galvenor.fluentu.db.mapping.DefinitionMapping;
import com.galvenor.fluentu.db.mapping.WordMapping;
import com.galvenor.fluentu.interactors.BaseNetInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.DefinitionData;
import com.galvenor.fluentu.net.models.DefinitionModel;
import com.galvenor.fluentu.net.models.DefinitionResponse;
import com.galvenor.fluentu.net.models.ExampleModel;
import com.galvenor.fluentu.net.models.LinguisticItem;
import com.galvenor.fluentu.net.models.LinguisticModel;
import com.galvenor.fluentu.net.models.LinguisticResponse;
import com.galvenor.fluentu.net.models.UpdatedExample;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Response;

import timber.log.Timber;

public final class DefinitionSyncInteractor extends BaseNetInteractor implements IDefinitionSyncInteractor {

    private IAudioRepository audioRepository;
    private SharedHelper sharedHelper;

    public DefinitionSyncInteractor(RestClient restClient, Provider<DaoSession> daoSession, RxBus rxBus, Lazy<TokenInteractor> tokenInteractor, IAudioRepository audioRepository, SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.audioRepository = audioRepository;
        this.sharedHelper = sharedHelper;
    }

    @Override
    public Observable<FDefinition> getDefinition(long pk) {
        // The load runs on the subscribing thread. If no row has this pk, load returns null, and
        // RxJava 2's map turns that null into an error instead of an empty stream.
        return Observable.just(pk).map(key -> daoSession.get().getFDefinitionDao().load(key));
    }

    @Override
    public Observable<FDefinition> getDefinitions(List<Long> keys) {
        // All keys go into one IN query. The resulting list is then flattened so each FDefinition
        // is emitted separately, and no rows means the stream completes without items.
        return Observable.just(keys)
                .map(keyList -> daoSession.get().getFDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in(keys)).build().list())
                .defaultIfEmpty(new ArrayList<>())
                .flatMap(Observable::fromIterable);
    }

    @Override
    public Observable<DefinitionResponse> syncExamples(List<Long> key) {
        // The request observable is built twice: once for the first attempt and once as the retry
        // that refreshTokenAndRetry runs after fetching a new access token.
        Observable<DefinitionResponse> definitionRequestObservable = getDefinitionRequestObservable(key);
        return definitionRequestObservable
                .onErrorResumeNext(refreshTokenAndRetry(getDefinitionRequestObservable(key),
                        getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .doOnNext(definitionResponse -> {
                    // This check sits below retryWhen, so an unsuccessful response is not retried.
                    // It becomes an onError that reaches doOnError and the subscriber, and nothing
                    // is saved for it.
                    if (!definitionResponse.isSuccess())
                        throw new RuntimeException("Server error");
                    saveToDatabase(definitionResponse);
                })
                .doOnError((throwable) -> sendErrorFromThrowable(throwable));
    }

    @Override
    public Observable<Boolean> syncLinguistic() {
        // Despite its name, syncDate holds the active user id, which keys the stored linguistic
        // sync date.
        long syncDate = sharedHelper.getUserActiveId();
        // The first attempt reads the stored date when this method is called. The retry path is
        // deferred, so it reads the stored date again at retry time.
        return getLinguisticObservable(sharedHelper.getLinguisticSyncDate(syncDate))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer(() -> getLinguisticObservable(sharedHelper.getLinguisticSyncDate(syncDate))),
                        getAccessTokenObservable())
                )
                .map((retrofitResponse) -> {
                    // If the response, its body or its data is null, nothing is written and the
                    // stored date stays the same, but the stream still emits true.
                    if (retrofitResponse != null && retrofitResponse.body() != null && retrofitResponse.body().data != null) {
                        LinguisticModel linguisticModel = retrofitResponse.body().data;
                        if (linguisticModel.persons != null) {
                            List<FPerson> items = new ArrayList<>();
                            for (LinguisticItem linguisticItem : linguisticModel.persons) {
                                FPerson item = new FPerson();
                                item.setPk(linguisticItem.id);
                                item.setName(linguisticItem.name);
                                items.add(item);
                            }
                            // insertOrReplaceInTx overwrites rows with the same pk. Each category
                            // below runs in its own transaction, so a failure in a later category
                            // leaves the earlier ones saved.
                            daoSession.get().getFPersonDao().insertOrReplaceInTx(items);
                        }

                        if (linguisticModel.quantities != null) {
                            List<FQuantity> items = new ArrayList<>();
                            for (LinguisticItem linguisticItem : linguisticModel.quantities) {
                                FQuantity item = new FQuantity();
                                item.setPk(linguisticItem.id);
                                item.setName(linguisticItem.name);
                                items.add(item);
                            }
                            daoSession.get().getFQuantityDao().insertOrReplaceInTx(items);
                        }

                        if (linguisticModel.styles != null) {
                            List<FStyle> items = new ArrayList<>();
                            for (LinguisticItem linguisticItem : linguisticModel.styles) {
                                FStyle item = new FStyle();
                                item.setPk(linguisticItem.id);
                                item.setName(linguisticItem.name);
                                items.add(item);
                            }
                            daoSession.get().getFStyleDao().insertOrReplaceInTx(items);
                        }

                        if (linguisticModel.tenses != null) {
                            List<FTense> items = new ArrayList<>();
                            for (LinguisticItem linguisticItem : linguisticModel.tenses) {
                                FTense item = new FTense();
                                item.setPk(linguisticItem.id);
                                item.setName(linguisticItem.name);
                                items.add(item);
                            }
                            daoSession.get().getFTenseDao().insertOrReplaceInTx(items);
                        }

                        if (linguisticModel.pos != null) {
                            List<FPartOfSpeech> items = new ArrayList<>();
                            for (LinguisticItem linguisticItem : linguisticModel.pos) {
                                FPartOfSpeech item = new FPartOfSpeech();
                                item.setPk(linguisticItem.id);
                                item.setName(linguisticItem.name);
                                items.add(item);
                            }
                            daoSession.get().getFPartOfSpeechDao().insertOrReplaceInTx(items);
                        }

                        // The timestamp comes from the server's Date header, not the device clock.
                        // Dividing the milliseconds by 1000 stores seconds, so 1700000000123
                        // becomes 1700000000.
                        Date date = new Date(retrofitResponse.headers().get("Date"));
                        // The active user id is read again here instead of using the captured
                        // syncDate, so a user switch during the request saves the date under the
                        // new user.
                        sharedHelper.setLinguisticSyncDate(date.getTime() / 1000, sharedHelper.getUserActiveId());
                    }
                    return true;
                });
    }

    @Override
    public Observable<Boolean> syncExamples() {
        // The timestamp is captured once, and the deferred retry after a token refresh reuses this
        // same value.
        long syncDate = getExamplesSyncTimestamp();
        return getUpdatedExampleObservable(syncDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer(() -> getUpdatedExampleObservable(syncDate)),
                        getAccessTokenObservable())
                )
                .map((retrofitResponse) -> {
                    List<String> uuidList;
                    if (retrofitResponse != null && retrofitResponse.body() != null) {
                        try {
                            // The sync date is saved before the null check, so it still moves
                            // forward when getUuids returns null. Any exception while reading or
                            // saving becomes an empty list, and then nothing is deleted.
                            uuidList = retrofitResponse.body().getUuids();
                            saveLastExamplesSyncDate(retrofitResponse.headers().get("Date"));
                            if (uuidList == null)
                                uuidList = new ArrayList<>();
                        } catch (Exception e) {
                            Timber.e(e);
                            e.printStackTrace();
                            uuidList = new ArrayList<>();
                        }
                    } else {
                        uuidList = new ArrayList<>();
                    }
                    return uuidList;
                })
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .flatMap((stringList) -> {
                    deleteExamples(stringList);
                    return Observable.just(true);
                })
                .doOnError((throwable) -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    sendErrorFromThrowable(throwable);
                })
                .onErrorReturnItem(true);
    }

    private Observable<Response<UpdatedExample>> getUpdatedExampleObservable(long syncDate) {
        // The access token is read inside defer, so a resubscription after refreshTokenAndRetry
        // sends the refreshed token.
        return Observable.defer(() -> restClient.getApi().getUpdatedExamples(sharedHelper.getAccessToken(), syncDate, "get-updated-examples"));
    }

    private Observable<Response<LinguisticResponse>> getLinguisticObservable(long syncDate) {
        // Unlike the other two requests, this call passes no access token.
        return Observable.defer(() -> restClient.getApi().getLinguisticData("get-linguistic-data", syncDate));
    }

    private Observable<DefinitionResponse> getDefinitionRequestObservable(List<Long> definitionId) {
        // The token is read at subscription time for the same reason as in
        // getUpdatedExampleObservable.
        return Observable.defer(() -> restClient.getApi().getDefinitionByID(sharedHelper.getAccessToken(), "get-definitions-data",
                definitionId, 0, 0, 1, 0
        ));
    }

    private long getExamplesSyncTimestamp() {
        FUser user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());

        // A missing user, a null value or a value of 0 or less falls back to the fixed timestamp
        // below.
        if (user != null && user.getLastexamplessync() != null && user.getLastexamplessync() > 0) {
            return user.getLastexamplessync();
        }
        // Fallback sync timestamp (seconds) when the user has never synced examples
        return 1709467288L;
    }

    private void deleteExamples(List<String> uuidList) {
        // An empty list returns before any database query is built.
        if (uuidList.isEmpty()) {
            return;
        }

        // Delete in chunks of 500 to stay within the SQLite bind argument limit
        if (uuidList.size() > 500) {
            // Example: 1234 uuids gives partCount 2, so chunks [0,500) and [500,1000) are deleted,
            // then endPart 1000 < 1234 deletes [1000,1234). Exactly 1000 gives two chunks and no
            // remainder. Exactly 500 takes the else branch as a single call.
            int partCount = uuidList.size() / 500;

            for (int i = 0; i < partCount; i++) {
                int start = i * 500;
                int end = ((i + 1) * 500);
                deleteExamplesByUUId(uuidList.subList(start, end));
            }

            int endPart = partCount * 500;
            if (endPart < uuidList.size()) {
                deleteExamplesByUUId(uuidList.subList(endPart, uuidList.size()));
            }
        } else {
            deleteExamplesByUUId(uuidList);
        }
    }

    private void deleteExamplesByUUId(List<String> uuidList) {
        // Matching rows are loaded first and then deleted. Examples are matched on their uuid, and
        // words are matched on their example column against the same uuids. The two deletes run in
        // separate transactions.
        QueryBuilder<FExample> examplesQueryBuilder = daoSession.get().getFExampleDao().queryBuilder();
        examplesQueryBuilder.where(FExampleDao.Properties.Uuid.in(uuidList));
        List<FExample> exampleList = examplesQueryBuilder.list();
        daoSession.get().getFExampleDao().deleteInTx(exampleList);

        QueryBuilder<FWord> wordsQueryBuilder = daoSession.get().getFWordDao().queryBuilder();
        wordsQueryBuilder.where(FWordDao.Properties.Example.in(uuidList));
        List<FWord> wordList = wordsQueryBuilder.list();
        daoSession.get().getFWordDao().deleteInTx(wordList);
    }

    private void saveLastExamplesSyncDate(String rawSyncDate) {
        Timber.d("saveLastExamplesSyncDate() called with: date = [" + rawSyncDate + "]");
        Date syncDate = new Date(rawSyncDate);
        FUserDao fUserDao = daoSession.get().getFUserDao();
        // If the active user has no FUser row, the date is not stored, and
        // getExamplesSyncTimestamp keeps returning its fallback.
        FUser user = fUserDao.load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            user.setLastexamplessync(syncDate.getTime() / 1000);
            fUserDao.update(user);
        }
    }

    private void saveToDatabase(DefinitionResponse definitionResponse) {
        Timber.i("saveToDatabase: start");
        DaoSession session;
        // A null definitions list returns at once. Each definition must carry a non-null examples
        // map, because getExamples() is dereferenced below.
        if (definitionResponse.getDefinitions() == null) return;
        for (DefinitionData definitionData : definitionResponse.getDefinitions()) {
            if (definitionData.getExamples().size() > 0) {
                List<FExample> fExampleList = new ArrayList<>();
                List<FWord> fWordList = new ArrayList<>();
                List<Long> audioIds = new ArrayList<>();
                // Every list in the examples map is flattened into one batch. Each example is
                // tagged with its parent definition id, so later queries can find examples by
                // definition.
                for (List<ExampleModel> examplesList : definitionData.getExamples().values()) {
                    for (ExampleModel exampleModel : examplesList) {
                        FExample fExample = DefinitionMapping.mappingExamples(exampleModel, null);
                        fExample.setDefinitionId((long) definitionData.getDefinitionId());
                        fExampleList.add(fExample);

                        if (!TextUtils.isEmpty(exampleModel.getAudioId())) {
                            // Long.valueOf throws NumberFormatException on a non-numeric audio id,
                            // which fails the doOnNext in syncExamples(List).
                            audioIds.add(Long.valueOf(exampleModel.getAudioId()));
                        }

                        // Words are mapped with the example's id as their link to the example.
                        fWordList.addAll(WordMapping.mappingWordListExample(exampleModel.getWordModelList(), exampleModel.getId()));
                    }
                }
                // Examples and words are written per definition, each in its own insert-or-replace
                // transaction, so re-syncing the same ids overwrites rows instead of duplicating
                // them.
                session = daoSession.get();
                session.getFExampleDao().insertOrReplaceInTx(fExampleList);
                session.getFWordDao().insertOrReplaceInTx(fWordList);

                if (!audioIds.isEmpty()) {
                    Timber.d("Remove audios size examples - %s", audioIds.size());
                    audioRepository.removeAudiosById(audioIds);
                }
            }
        }
        Timber.i("saveToDatabase: end");
    }

    @Override
    public void cacheDefinitions(List<DefinitionModel> definitionList) {
        // Runs synchronously on the caller's thread, with no Rx wrapping. All definitions are
        // written in one insert-or-replace transaction.
        FDefinitionDao fDefinitionDao = daoSession.get().getFDefinitionDao();
        List<FDefinition> definitionListDb = new ArrayList<>();
        List<Long> audioIds = new ArrayList<>();
        for (DefinitionModel definitionModel : definitionList) {
            FDefinition fDefinition = DefinitionMapping.mappingDefinition(definitionModel);
            definitionListDb.add(fDefinition);

            if (!TextUtils.isEmpty(definitionModel.getAudio())) {
                // A non-numeric audio id throws NumberFormatException before anything is written.
                audioIds.add(Long.valueOf(definitionModel.getAudio()));
            }
        }

        fDefinitionDao.insertOrReplaceInTx(definitionListDb);

        if (!audioIds.isEmpty()) {
            Timber.d("Remove audios size definitions - %s", audioIds.size());
            audioRepository.removeAudiosById(audioIds);
        }
    }
}
