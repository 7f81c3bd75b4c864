/*
 * Reads and syncs the comprehensible-input data linked to word definitions for the active user,
 * using the DAO session provider, API client and token loader held by the base class. hasVocab
 * uses the user's stored sync value to decide whether a network sync is needed. getVocabList,
 * loadVocab and loadVocabSync query local tables by definition id and map each row through a
 * per-row function. markVocabLearned sends one definition and caption pair. Both network chains
 * end in onErrorReturnItem(TRUE), so subscribers receive TRUE instead of an error.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import android.util.Base64;

import app.api.ApiClient;
import app.util.AppPreferences;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuComprehensibleDao;
import com.galvenor.fluentu.db.dao.FuDefPreviewCaptionsDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.request.PreviewComprehensibleData;
import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.google.gson.Gson;

import dagger.Lazy;

import data.api.VocabRepository;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ComprehensibleRepository extends SyncInteractorBase implements VocabRepository {
    @Inject
    public ComprehensibleRepository(ApiClient apiClient, Provider<DaoSession> provider, Lazy<AccessTokenLoader> lazy, RxBus rxBus) {
        super(apiClient, provider, lazy, rxBus);
    }

    @Override // data.api.VocabRepository
    public final Observable<Boolean> hasVocab() {
        // A missing user, a null value or a value of 0 or less leaves lastSync at 0, which makes
        // the check below fail for any real clock time and so forces a sync.
        FUser load = this.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        long lastSync = 0L;
        if (load != null && load.getLastComprehSync() != null && load.getLastComprehSync() > 0L) {
            lastSync = load.getLastComprehSync();
        }
        // The clock is divided by 100 and compared with the stored value, and a difference of 2 or
        // less returns TRUE with no request. For example, with lastSync 500, a quotient of 502
        // skips the sync and 503 runs it.
        if (System.currentTimeMillis() / 100L - lastSync <= 2L) {
            return Observable.just(Boolean.TRUE);
        }
        // The first attempt runs on the io scheduler. retryRequest is a separate deferred instance
        // with no schedulers of its own, and it is handed to the error handler together with the
        // access token observable.
        Observable request = Observable.defer(new ComprehensibleSyncTask(this, lastSync)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Observable retryRequest = Observable.defer(new ComprehensibleSyncTask(this, lastSync));
        Observable<AccessToken> accessToken = getAccessToken();
        // Errors left after the handler reach retryWhen with 3, 2000 and this class's name.
        // Anything that still fails is passed to the mode-0 callback by doOnError and then
        // replaced by TRUE.
        return request.onErrorResumeNext(new AccessTokenErrorHandler(this, accessToken, retryRequest)).map(new app.callbacks2.DispatchCallback(this, 1)).retryWhen(new com.galvenor.fluentu.utils.rxbus.RetryWithDelay(3, 2000, ComprehensibleRepository.class.getSimpleName())).flatMap(new DispatchFunction(this, 0)).doOnError(new app.callbacks2.DispatchCallback(this, 0)).onErrorReturnItem(Boolean.TRUE);
    }

    @Override // data.api.VocabRepository
    public final List<Comprehensible> getVocabList(long definitionId) {
        QueryBuilder builder = this.daoProvider.get().getFuComprehensibleDao().queryBuilder();
        WhereCondition condition = FuComprehensibleDao.Properties.Definition.eq(definitionId);
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        // blockingGet waits on the calling thread until every row has gone through
        // CaptionVocabLoader; with no matching rows the result is an empty list.
        return (List) Observable.fromIterable(builder.build().list()).flatMap(new CaptionVocabLoader(this, 0, definitionId)).toList().blockingGet();
    }

    @Override // data.api.VocabRepository
    public final Observable<List<Comprehensible>> loadVocab(long definitionId) {
        QueryBuilder builder = this.daoProvider.get().getFuComprehensibleDao().queryBuilder();
        WhereCondition condition = FuComprehensibleDao.Properties.Definition.eq(definitionId);
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        // Runs the same query as getVocabList but does not block: the mapped list comes back as a
        // single-item observable.
        return Observable.fromIterable(builder.build().list()).flatMap(new ComprehensibleMapper2(this, definitionId)).toList().toObservable();
    }

    @Override // data.api.VocabRepository
    public final Observable<List<Comprehensible>> loadVocabSync(long definitionId) {
        // Unlike loadVocab, this reads the preview-captions table, filtered by the same definition
        // id.
        QueryBuilder builder = this.daoProvider.get().getFuDefPreviewCaptionsDao().queryBuilder();
        WhereCondition condition = FuDefPreviewCaptionsDao.Properties.Definition.eq(definitionId);
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        return Observable.fromIterable(builder.build().list()).flatMap(new CaptionMapper2(this, 0, definitionId)).toList().toObservable();
    }

    @Override // data.api.VocabRepository
    public final Observable<Boolean> markVocabLearned(long definitionId, long captionId) {
        String encodedItems;
        PreviewComprehensibleData previewComprehensibleData = new PreviewComprehensibleData(definitionId, captionId);
        ArrayList previewItems = new ArrayList();
        previewItems.add(previewComprehensibleData);
        // A one-element array is serialised, so the encoded payload is a JSON list even for a
        // single item.
        String json = new Gson().toJson(previewItems);
        try {
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            encodedItems = Base64.encodeToString(json.getBytes("UTF-8"), 11);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Timber.e(e);
            encodedItems = "";
        }
        // The first request and the retry instance get the same encoded string. Errors that get
        // past the handler go to MultiCaseHandler and end as TRUE.
        Observable request = Observable.defer(new PreviewItemsTask(0, this, encodedItems)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Observable retryRequest = Observable.defer(new BackgroundTask2(0, this, encodedItems));
        Observable<AccessToken> accessToken = getAccessToken();
        return request.onErrorResumeNext(new AccessTokenErrorHandler(this, accessToken, retryRequest)).map(new app.dispatch.MappingFunction(1)).flatMap(new app.dispatch.DispatchConsumer(this, 2)).doOnError(new app.actions.MultiCaseHandler(this, 0)).onErrorReturnItem(Boolean.TRUE);
    }

    public final void saveLastComprehSync(String syncDate) {
        // new Date(String) parses with the legacy Date.parse rules and throws
        // IllegalArgumentException on text it cannot read. The time is stored in seconds, so a
        // parsed time of 1,500,000 ms is saved as 1500. Nothing is written when the active user
        // has no row.
        Date date = new Date(syncDate);
        AbstractDao fUserDao = this.daoProvider.get().getFUserDao();
        FUser fUser = (FUser) fUserDao.load((long) AppPreferences.getInstance().getActiveUserId());
        if (fUser != null) {
            fUser.setLastComprehSync(Long.valueOf(date.getTime() / 1000));
            fUserDao.update(fUser);
        }
    }
}
