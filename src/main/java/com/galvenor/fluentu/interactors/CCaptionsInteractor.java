/*
 * Syncs which captions count as comprehensible for each definition from the REST API into the
 * local DAO tables, and reads them back as Comprehensible models for the UI layer. Each network
 * method builds a deferred request, recovers a failed first attempt through refreshTokenAndRetry,
 * reduces the response to a map from definition id to caption ids, and flattens that map into rows
 * written in one transaction. Readers join the stored link rows with FCaption and FContent, and
 * use a placeholder model when no caption row exists yet. The per-user sync timestamp on FUser and
 * the active user id from SharedHelper are the state shared between the sync and read paths.
 */
package com.galvenor.fluentu.interactors;

import android.util.Base64;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.db.dao.FuComprehensibleDao;
import com.galvenor.fluentu.db.dao.FuDefPreviewCaptions;
import com.galvenor.fluentu.db.dao.FuDefPreviewCaptionsDao;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.Comprehensibles;
import com.galvenor.fluentu.net.models.DefComprehensibles;
import com.galvenor.fluentu.net.models.request.PreviewComprehensibleData;
import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

import timber.log.Timber;

public class CCaptionsInteractor extends BaseNetInteractor
        implements ICCaptionsInteractor {

    /**
     * Supplies the active user id, which scopes every FuComprehensible read and write, and the
     * access token read on each request.
     */
    private SharedHelper sharedHelper;

    @Inject
    public CCaptionsInteractor(RestClient restClient, Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor, RxBus rxBus, SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.sharedHelper = sharedHelper;
    }

    @Override
    public Observable<Boolean> loadComprehensibles() {
        // The stored value is 0 when no sync has happened yet, which makes the next request fetch
        // everything after timestamp 0.
        long lastSyncTimestamp = getLastSyncTimestamp();
        long lastCheckSyncTime = (System.currentTimeMillis() / 100);
        // Returns true at once with no request when the current millis divided by 100, minus the
        // stored value, is at most 2; a stored 0 never takes this shortcut, because millis divided
        // by 100 is far above 2.
        if (lastCheckSyncTime - lastSyncTimestamp <= 2) {
            return Observable.just(true);
        }
        return getSyncObservable(lastSyncTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(Observable.defer(() -> getSyncObservable(lastSyncTimestamp)), getAccessTokenObservable()))
                .map(comprehensibles -> {
                    // An empty map means nothing is saved, and saveCCToDb then short-circuits to
                    // true.
                    if (comprehensibles.body() == null) {
                        return new HashMap<Integer, List<Long>>();
                    } else {
                        try {

                            if (comprehensibles.body().isSuccess()) {
                                // The server's Date header becomes the next sync point. If it is
                                // missing or cannot be parsed, the exception is caught below and
                                // an empty map is returned, so neither the timestamp nor any rows
                                // are written.
                                saveLastSyncDate(comprehensibles.headers().get("Date"));
                                return comprehensibles.body().getComprehensibleMap();
                            } else {
                                return new HashMap<Integer, List<Long>>();
                            }

                        } catch (Exception e) {
                            Timber.e(e);
                            e.printStackTrace();
                            return new HashMap<Integer, List<Long>>();
                        }
                    }
                })
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .flatMap(this::saveCCToDb)
                .doOnError(error -> {
                    Timber.e(error);
                    error.printStackTrace();
                    sendErrorFromThrowable(error);
                })
                .onErrorReturnItem(true);
    }

    @Override
    public Observable<Boolean> loadPreviewComprehensibles(long definition, long content) {

        // The server expects a Base64 string of a JSON array, here holding one definition and
        // content pair.
        PreviewComprehensibleData data = new PreviewComprehensibleData(definition, content);
        List<PreviewComprehensibleData> ids = new ArrayList<>();
        ids.add(data);
        String deductionIdsRequestStr = new Gson().toJson(ids);
        String idsStr = "";
        try {
            idsStr = Base64.encodeToString(deductionIdsRequestStr.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Timber.e(e);
        }
        // Lambdas can capture only effectively final locals, and idsStr is reassigned inside the
        // try, so this copy is needed.
        String finalIdsStr = idsStr;
        return getDefPreviewObservable(finalIdsStr)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(Observable.defer(() -> getDefPreviewObservable(finalIdsStr)), getAccessTokenObservable()))
                .map(defComprehensibles -> {
                    // Unlike the full sync, this path stores no timestamp and has no retryWhen
                    // step.
                    if (defComprehensibles == null || defComprehensibles.body() == null) {
                        return new HashMap<Integer, List<Long>>();
                    } else {
                        try {

                            if (defComprehensibles.body().isSuccess()) {
                                return defComprehensibles.body().getComprehensibleMap();
                            } else {
                                return new HashMap<Integer, List<Long>>();
                            }

                        } catch (Exception e) {
                            Timber.e(e);
                            e.printStackTrace();
                            return new HashMap<Integer, List<Long>>();
                        }
                    }
                })
                .flatMap(this::savePreviewCCToDb)
                .doOnError(error -> {
                    Timber.e(error);
                    error.printStackTrace();
                    sendErrorFromThrowable(error);
                })
                .onErrorReturnItem(true);
    }

    /**
     * Preview rows are not filtered by user, unlike the FuComprehensible queries below.
     */
    @Override
    public Observable<List<Comprehensible>> getPreviewComprehensible(long definition) {
        // The DAO query runs when this method is called, not on subscription; only the caption and
        // content lookups are lazy.
        return Observable.fromIterable(
                daoSession.get().getFuDefPreviewCaptionsDao().queryBuilder()
                        .where(FuDefPreviewCaptionsDao.Properties.Definition.eq(definition))
                        .build()
                        .list()
        )
                .flatMap(fuDefPreviewCaptions -> {
                    List<FCaption> captions = daoSession.get().getFCaptionDao().queryBuilder()
                            .where(FCaptionDao.Properties.Pk.eq(fuDefPreviewCaptions.getCaption()))
                            .build()
                            .list();
                    if (captions == null || captions.isEmpty()) {
                        // No FCaption row exists yet for this id, so a placeholder gets content -1
                        // and a synthetic hash such as "42_7" for caption 42 and definition 7.
                        return Observable.just(new Comprehensible(fuDefPreviewCaptions.getCaption(),
                                null,
                                -1,
                                null,
                                definition,
                                fuDefPreviewCaptions.getCaption() + "_" + definition));
                    } else {
                        // Duplicates are removed only among the captions of a single preview row,
                        // keeping the first row for each hash; two preview rows whose captions
                        // share a hash both stay.
                        List<FCaption> captionsUnique = new ArrayList<>();
                        HashSet<String> hashes = new HashSet<>();
                        for (FCaption caption : captions) {
                            if (!hashes.contains(caption.getHash())) {
                                captionsUnique.add(caption);
                                hashes.add(caption.getHash());
                            }
                        }
                        return Observable.fromIterable(captionsUnique)
                                .map(fCaption -> {
                                    FContent fContent = daoSession.get().getFContentDao().load(fCaption.getContent().longValue());
                                    return new Comprehensible(fCaption.getPk(), fCaption, fContent.getPk(), fContent.getContentType(), definition, fCaption.getHash());
                                });
                    }
                })
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Comprehensible>> getComprehensibles(long definition) {
        // Rows are limited to the active user and the given definition, and the query runs when
        // the method is called.
        return Observable.fromIterable(
                daoSession.get().getFuComprehensibleDao().queryBuilder()
                        .where(FuComprehensibleDao.Properties.Definition.eq(definition),
                                FuComprehensibleDao.Properties.User.eq(sharedHelper.getUserActiveId()))
                        .build()
                        .list()
        )
                .flatMap(fuComprehensible -> {
                    List<FCaption> captions = daoSession.get().getFCaptionDao().queryBuilder()
                            .where(FCaptionDao.Properties.Pk.eq(fuComprehensible.getCaption()))
                            .build()
                            .list();
                    if (captions == null || captions.isEmpty()) {
                        return Observable.just(new Comprehensible(fuComprehensible.getCaption(),
                                null,
                                -1,
                                null,
                                definition,
                                fuComprehensible.getCaption() + "_" + definition));
                    } else {
                        return Observable.fromIterable(captions)
                                .map(fCaption -> {
                                    FContent fContent = daoSession.get().getFContentDao().load(fCaption.getContent().longValue());
                                    return new Comprehensible(fCaption.getPk(), fCaption, fContent.getPk(), fContent.getContentType(), definition, fCaption.getHash());
                                });
                    }
                })
                .distinct(Comprehensible::getCaptionHash)
                .toList()
                .toObservable();
    }

    @Override
    public List<Comprehensible> getComprehensiblesList(long definition) {
        return Observable.fromIterable(
                daoSession.get().getFuComprehensibleDao().queryBuilder()
                        .where(FuComprehensibleDao.Properties.Definition.eq(definition),
                                FuComprehensibleDao.Properties.User.eq(sharedHelper.getUserActiveId()))
                        .build()
                        .list()
        )
                .flatMap(fuComprehensible -> {
                    List<FCaption> captions = daoSession.get().getFCaptionDao().queryBuilder()
                            .where(FCaptionDao.Properties.Pk.eq(fuComprehensible.getCaption()))
                            .distinct()
                            .build()
                            .list();
                    if (captions == null || captions.isEmpty()) {
                        return Observable.just(new Comprehensible(fuComprehensible.getCaption(),
                                null,
                                -1,
                                null,
                                definition,
                                fuComprehensible.getCaption() + "_" + definition));
                    } else {
                        return Observable.fromIterable(captions)
                                .map(fCaption -> {
                                    FContent fContent = daoSession.get().getFContentDao().load(fCaption.getContent().longValue());
                                    return new Comprehensible(fCaption.getPk(), fCaption, fContent.getPk(), fContent.getContentType(), definition, fCaption.getHash());
                                });
                    }
                })
                .distinct(Comprehensible::getCaptionHash)
                .toList().blockingGet();
    }

    /**
     * Deferring the call means the access token is read on each subscription, so a retry after a
     * token refresh sends the new token.
     */
    private Observable<Response<Comprehensibles>> getSyncObservable(long lastContentSyncTimestamp) {
        return Observable.defer(() -> restClient.getApi().getComprehensibles(sharedHelper.getAccessToken(), lastContentSyncTimestamp, "comprehensible"));
    }

    private Observable<Response<DefComprehensibles>> getDefPreviewObservable(String ids) {
        return Observable.defer(() -> restClient.getApi().getDefinitionPreviewData(sharedHelper.getAccessToken(), 6, ids, "get-definitions-preview-captions"));
    }

    /**
     * Stores the time in seconds, for example a header that parses to 1,700,000,000,000 ms is
     * stored as 1,700,000,000. If the active user has no FUser row, nothing is written.
     */
    private void saveLastSyncDate(String dateStr) {
        Date value = new Date(dateStr);
        FUserDao userDao = daoSession.get().getFUserDao();
        FUser fUser = userDao.load((long) sharedHelper.getUserActiveId());
        if (fUser != null) {
            fUser.setLastComprehSync(value.getTime() / 1000);
            userDao.update(fUser);
        }
    }

    private long getLastSyncTimestamp() {
        FUserDao userDao = daoSession.get().getFUserDao();
        FUser fUser = userDao.load((long) sharedHelper.getUserActiveId());
        // Null, zero and negative stored values all come back as 0.
        return (fUser != null && fUser.getLastComprehSync() != null && fUser.getLastComprehSync() > 0) ? fUser.getLastComprehSync() : 0;
    }

    /**
     * Turns each key and its list into one row per caption: {7: [1, 2]} gives (caption 1,
     * definition 7) and (caption 2, definition 7). All rows are written in one transaction, and
     * insert-or-replace lets rows already stored be written again.
     */
    private Observable<Boolean> savePreviewCCToDb(Map<Integer, List<Long>> stringBooleanHashMap) {
        if (stringBooleanHashMap == null || stringBooleanHashMap.isEmpty()) {
            return Observable.just(true);
        }
        return Observable.fromIterable(stringBooleanHashMap.keySet())
                .flatMap(key -> Observable.fromIterable(stringBooleanHashMap.get(key))
                        .map(captionId -> {
                            FuDefPreviewCaptions preview = new FuDefPreviewCaptions();
                            preview.setCaption(captionId);
                            preview.setDefinition(key.longValue());
                            return preview;
                        }))
                .toList()
                .map(fuDefPreviewCaptions -> {
                    if (fuDefPreviewCaptions != null && !fuDefPreviewCaptions.isEmpty()) {
                        daoSession.get().getFuDefPreviewCaptionsDao().insertOrReplaceInTx(fuDefPreviewCaptions);
                    }
                    return true;
                })
                .toObservable();
    }

    /**
     * Builds the same flattening as savePreviewCCToDb, but each row also carries the active user
     * id, read once before the stream so every row gets the same user.
     */
    private Observable<Boolean> saveCCToDb(Map<Integer, List<Long>> stringBooleanHashMap) {
        if (stringBooleanHashMap == null || stringBooleanHashMap.isEmpty()) {
            return Observable.just(true);
        }
        int userId = sharedHelper.getUserActiveId();
        return Observable.fromIterable(stringBooleanHashMap.keySet())
                .flatMap(key -> Observable.fromIterable(stringBooleanHashMap.get(key))
                        .map(captionId -> {
                            FuComprehensible comprehensible = new FuComprehensible();
                            comprehensible.setCaption(captionId);
                            comprehensible.setDefinition(key);
                            comprehensible.setUser(userId);
                            return comprehensible;
                        }))
                .toList()
                .map(fuComprehensibles -> {
                    if (fuComprehensibles != null && !fuComprehensibles.isEmpty()) {
                        daoSession.get().getFuComprehensibleDao().insertOrReplaceInTx(fuComprehensibles);
                    }
                    return true;
                })
                .toObservable();
    }

    @Override
    public Observable<List<FCaption>> getDefinitionComprehensible(List<Long> definitions) {
        // The FuComprehensible query runs on subscription because it sits inside map.
        return Observable.just(definitions)
                .map(longs -> daoSession.get().getFuComprehensibleDao()
                        .queryBuilder()
                        .where(FuComprehensibleDao.Properties.Definition.in(longs),
                                FuComprehensibleDao.Properties.User.eq(sharedHelper.getUserActiveId()))
                        .build()
                        .list())
                .filter(fuComprehensibles -> fuComprehensibles.size() > 0)
                .flatMap(fuComprehensibles -> {
                    // blockingSingle returns at once here, since fromIterable over an in-memory
                    // list completes synchronously.
                    List<Long> captionIds = Observable.fromIterable(fuComprehensibles)
                            .map(FuComprehensible::getCaption)
                            .toList()
                            .toObservable()
                            .blockingSingle();
                    return Observable.just(
                            daoSession.get().getFCaptionDao().queryBuilder()
                                    .where(FCaptionDao.Properties.Pk.in(captionIds))
                                    .build()
                                    .list()
                    );
                })
                .defaultIfEmpty(new ArrayList<>());
    }
}
