/*
 * Keeps the local alternative-word tables in step with the server through three flows. The full
 * load downloads an encrypted archive, decrypts and unzips it under a temp folder, parses JSON
 * word files and applies removals before inserts. The word sync and the relation sync fetch
 * changes since a given time and apply their remove and add lists. The full load and the relation
 * sync recover from an error through the base class's refreshTokenAndRetry and the access-token
 * observable. All writes go through the DaoSession provider in greenDAO bulk transactions.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuAlternativeWord;
import com.galvenor.fluentu.db.dao.FuAlternativeWordDao;
import com.galvenor.fluentu.db.dao.FuWordItem;
import com.galvenor.fluentu.db.dao.FuWordItemDao;
import com.galvenor.fluentu.db.mapping.DefinitionMapping;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.SyncZipResponse;
import com.galvenor.fluentu.net.models.alternative_words.AlternativeRelationData;
import com.galvenor.fluentu.net.models.alternative_words.RelationItem;
import com.galvenor.fluentu.net.models.alternative_words.WordModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.sync_utils.DecryptHelper;
import com.galvenor.fluentu.utils.sync_utils.ZipHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.Lazy;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import org.greenrobot.greendao.query.QueryBuilder;

import timber.log.Timber;

public class AlternativeWordInteractor extends BaseNetInteractor implements IAlternativeWordInteractor {

    private SharedHelper sharedHelper;

    public AlternativeWordInteractor(RestClient restClient, Provider<DaoSession> daoSession,
                                     Lazy<TokenInteractor> tokenInteractorProvider,
                                     RxBus rxBus, SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractorProvider, rxBus);
        this.sharedHelper = sharedHelper;
    }

    /**
     * Parses each added file, found in the response folder, as a JSON array of WordModel and
     * appends it to the passed list, which is also the return value. Only a missing file is caught
     * and skipped; Gson failures are unchecked and propagate.
     */
    private List<WordModel> getWordsModelFromFiles(SyncZipResponse syncZipResponse, List<WordModel> allAddedWords) {

        List<String> addedFilesList = syncZipResponse.getAddedFilesList();
        for (String addFileName : addedFilesList) {
            Timber.d("addIds: reading file %s", addFileName);

            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(new File(syncZipResponse.getResponseFolder(), addFileName)));
                // The anonymous TypeToken subclass keeps the generic List<WordModel> type, which
                // Gson needs to build typed elements.
                Type listType = new TypeToken<List<WordModel>>() {
                }.getType();
                Gson gson = new Gson();
                allAddedWords.addAll(gson.fromJson(br, listType));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Timber.e(e);
            } finally {
                if (br != null)
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return allAddedWords;
    }

    private Observable<ResponseBody> alternativeWordsObservable(){
        // Deferred so the access token is read and the request made at each subscription, which
        // lets a retry after a token refresh send the new token.
        return Observable.defer(() -> restClient.getApi()
                .getAlternativeWords(sharedHelper.getAccessToken(), "words"));
    }

    @Override
    public Observable<Boolean> getObservableLoadAlternativeWords(File fufolder) {
        return alternativeWordsObservable()
                .onErrorResumeNext(refreshTokenAndRetry(alternativeWordsObservable(),
                        getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, this.getClass().getSimpleName()))
                .map((responseBody) -> {
                    // The decrypted archive is written to temp_sync_fu/words under the given
                    // folder; mkdirs does nothing if the folder already exists.
                    File tmpFolder = new File(fufolder.getAbsolutePath(), "temp_sync_fu");
                    tmpFolder.mkdirs();

                    DecryptHelper
                            .decryptStreamAndSave(responseBody.byteStream(),
                                    new File(tmpFolder, "words"), "words");
                    return tmpFolder;
                })
                .flatMap(syncDownloadFolder -> {
                    SyncZipResponse syncZipResponse = null;
                    File wordUnzipFolder = new File(syncDownloadFolder.getAbsolutePath(),
                            "wordsunzip");
                    ZipHelper mZipHelper = new ZipHelper(wordUnzipFolder);
                    boolean mUnzipSuccess;
                    // The archive is unpacked into a wordsunzip folder next to it, and that output
                    // folder seeds the SyncZipResponse.
                    mUnzipSuccess = mZipHelper.unzipArchive(new File(syncDownloadFolder, "words"));
                    if (mUnzipSuccess) {
                        try {
                            syncZipResponse = new SyncZipResponse.Builder()
                                    .setPartsFolder(mZipHelper.getOutputFolder())
                                    .build();
                        } catch (IOException e) {
                            Timber.e(e);
                            e.printStackTrace();
                        }
                    }
                    syncDownloadFolder.delete();
                    // If unzipping or building the response fails, this emits nothing: the words
                    // are kept as they are and the stream gives false (defaultIfEmpty below).
                    return syncZipResponse == null ? Observable.<SyncZipResponse>empty() : Observable.just(syncZipResponse);
                })
                .flatMap(syncZipResponse -> Observable.zip(Observable
                                .just(getRemoveIds(syncZipResponse)),
                        Observable.just(getWordsModelFromFiles(syncZipResponse, new ArrayList<>())),
                        (removedIds, wordModels) -> {
                            daoSession.get().getFuWordItemDao().deleteByKeyInTx(removedIds);
                            cacheWordItem(wordModels);
                            return true;
                        }))
                .defaultIfEmpty(false);
    }

    @Override
    public Observable<Boolean> getObservableSyncAlternativeWords(long lastSyncTime) {
        // Deferred so the token is read at subscription time; unlike the other two flows, no token
        // refresh is tried on error.
        return Observable.defer(() -> restClient.getApi()
                .syncAlternativeWords(sharedHelper.getAccessToken(), lastSyncTime, "words")
                .flatMap(responseDtoObjectResponse -> {
                    // A missing response or data payload is treated as nothing to change and still
                    // emits true.
                    if (responseDtoObjectResponse != null && responseDtoObjectResponse.data != null) {
                        return Observable.zip(Observable
                                        .just(responseDtoObjectResponse.data.getRemoveIds()),
                                Observable.just(responseDtoObjectResponse.data.getAddWords()),
                                (removedIds, wordModels) -> {
                                    // Each list is optional, so a response that only adds or only
                                    // removes is applied in part.
                                    if (removedIds != null) {
                                        daoSession.get().getFuWordItemDao().deleteByKeyInTx(removedIds);
                                    }
                                    if (wordModels != null) {
                                        cacheWordItem(wordModels);
                                    }
                                    return true;
                                }
                        );
                    } else {
                        return Observable.just(true);
                    }
                }));
    }

    private Observable<AlternativeRelationData> alternativeRelationDataObservable(long lastSyncTime){
        return Observable.defer(() -> restClient.getApi()
                .syncAlternativeWordsRelations(sharedHelper.getAccessToken(), lastSyncTime,
                        "alternative-words"));
    }

    @Override
    public Observable<Boolean> getObservableAlternativeWordsRelations(long lastSyncTime) {
        return alternativeRelationDataObservable(lastSyncTime)
                .onErrorResumeNext(refreshTokenAndRetry(Observable
                                .defer(() -> alternativeRelationDataObservable(lastSyncTime)),
                        getAccessTokenObservable()))
                .flatMap(responseDtoObjectResponse -> {
                    // A null data payload emits true without touching the relation table.
                    if (responseDtoObjectResponse.data != null) {
                        return Observable.zip(Observable
                                        .just(responseDtoObjectResponse.data.getRemove()),
                                Observable.just(responseDtoObjectResponse.data.getAdd()),
                                (removedIds, relationItems) -> {
                                    if (removedIds != null) {
                                        // Splits the removed items into two index-aligned lists,
                                        // so position i pairs a definition id with a word id.
                                        List<Integer> defIdsList = new ArrayList<>();
                                        List<Integer> wordIdsList = new ArrayList<>();
                                        for (RelationItem item : removedIds) {
                                            defIdsList.add(item.getDefId());
                                            wordIdsList.add(item.getWordId());
                                        }
                                        // Removal matches on definition id and word id together,
                                        // so only the listed relations are deleted.
                                        if (!defIdsList.isEmpty()) {
                                            List<FuAlternativeWord> list = new ArrayList<>();
                                            // One query per removed pair; matches are gathered
                                            // first and then deleted in a single transaction.
                                            for (int i = 0; i < defIdsList.size(); i++) {
                                                QueryBuilder<FuAlternativeWord> queryBuilder = daoSession
                                                        .get().getFuAlternativeWordDao().queryBuilder();
                                                queryBuilder.where(FuAlternativeWordDao.Properties.Definition.eq(defIdsList.get(i)),
                                                        FuAlternativeWordDao.Properties.Word.eq(wordIdsList.get(i)));
                                                list.addAll(queryBuilder.list());
                                            }
                                            daoSession.get().getFuAlternativeWordDao().deleteInTx(list);
                                        }
                                    }
                                    if (relationItems != null) {
                                        cacheAlternativeWordRelation(relationItems);
                                    }
                                    return true;
                                }
                        );
                    } else {
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Maps every model to a FuWordItem and stores the batch in one transaction, replacing any row
     * with the same key.
     */
    private void cacheWordItem(List<com.galvenor.fluentu.net.models.alternative_words.WordModel> wordModels) {
        FuWordItemDao fuWordItemDao = daoSession.get().getFuWordItemDao();
        List<FuWordItem> fuWordItemList = new ArrayList<>();
        for (WordModel wordModel : wordModels) {
            fuWordItemList.add(DefinitionMapping.mappingWordItem(wordModel));
        }
        fuWordItemDao.insertOrReplaceInTx(fuWordItemList);
    }

    /**
     * Same pattern for relations: map each item, then insert or replace the whole batch in one
     * transaction.
     */
    private void cacheAlternativeWordRelation(
            List<com.galvenor.fluentu.net.models.alternative_words.RelationItem> relationItems) {
        FuAlternativeWordDao fuAlternativeWordDao = daoSession.get().getFuAlternativeWordDao();
        List<FuAlternativeWord> fuWordItemList = new ArrayList<>();
        for (RelationItem relationItem : relationItems) {
            fuWordItemList.add(DefinitionMapping.mappingWordRelationItem(relationItem));
        }

        fuAlternativeWordDao.insertOrReplaceInTx(fuWordItemList);
    }
}
