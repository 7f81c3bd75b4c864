/*
 * syncFluency is the only public entry point besides getFluencyDao. It drops calls made within
 * three seconds of the stored sync time, then snapshots the pending FuFluency offline links. It
 * builds two Base64 JSON payloads from those links, sends them through a token-refresh and retry
 * chain, and passes a successful body to saveFluencyToDb together with the snapshot. The server's
 * Date header, kept in seconds on the active FUser row, is state shared by three steps: the
 * throttle reads it, the request sends it, and a 200 reply overwrites it.
 */
package com.galvenor.fluentu.interactors;

import android.util.Base64;
import android.util.Pair;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.db.mapping.FluencyMapper;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.FluencyCaptionRequestModel;
import com.galvenor.fluentu.net.models.FluencyModelRequestModel;
import com.galvenor.fluentu.net.models.FluencyModelResponse;
import com.galvenor.fluentu.net.models.SyncFluencyModel;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.ReloadCourseProgressEvent;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.Result;

import timber.log.Timber;

/**
 * Syncs per-user fluency state with the server: uploads unknown fluency records and already-known
 * captions, then replaces local rows with the server's answer and clears the pending offline
 * entries queued when the sync started.
 */
public class FluencyInteractor extends BaseNetInteractor {

	/**
	 * Supplies the active user id, user language and access token that each sync step reads at the
	 * time it runs.
	 */
	private SharedHelper sharedHelper;

	public FluencyInteractor(RxBus rxBus, RestClient restClient,
			Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor,
			SharedHelper sharedHelper) {
		super(restClient, daoSession, tokenInteractor, rxBus);
		this.sharedHelper = sharedHelper;
	}

	/**
	 * Emits true on every path, including the throttled one, a false success flag and any error.
	 * Callers therefore learn of failures only through the NetworkErrorModel or through
	 * sendErrorFromThrowable. isNeedResync has an effect only when the server's model is
	 * successful and not empty.
	 */
	public Observable<Boolean> syncFluency(boolean isNeedResync) {

		long lastFluencySyncTimestamp = getLastFluencySyncTimestamp();
		Boolean success = true;
		long seconds = System.currentTimeMillis() / 1000;

		//Lets allow sync only every 3 second
		long secondPast = seconds - lastFluencySyncTimestamp ;
		// With a stored sync of 1000 and a clock reading of 1002, 2 ≤ 3 and nothing is sent; a
		// user who has never synced has 0 and always passes. The stored value comes from the
		// server's Date header, so this compares server time with the device clock.
		if (secondPast <= 3){
			return Observable.just(success);
		}

		// Taken at call time and handed to saveFluencyToDb, which deletes exactly these links
		// after saving.
		final List<FuOfflineConnection> queuedConnections = getObjectsForSyncByType("FuFluency");
		return getFluencyObservable(lastFluencySyncTimestamp)
				.subscribeOn(Schedulers.io())
				.flatMap(syncFluencyModel -> {
					if (syncFluencyModel.isSuccess()) {
						saveFluencyToDb(syncFluencyModel.actionsModel, queuedConnections);
						if(isNeedResync && !syncFluencyModel.isEmpty()){
							// Removes only progress rows whose Course is above 0, then posts
							// ReloadCourseProgressEvent so that listeners reload.
							daoSession.get().getFuProgressDao().queryBuilder()
									.where(FuProgressDao.Properties.Course.gt(0)).buildDelete()
									.executeDeleteWithoutDetachingEntities();
							rxBus.send(new ReloadCourseProgressEvent());
						}
					} else {
						rxBus.send(new NetworkErrorModel(false, "syncFluency response false"));
					}
					Timber.d("Progress synced fluency");
					return Observable.just(true);
				}).doOnError(throwable -> {
					Timber.e(throwable);
					throwable.printStackTrace();
					sendErrorFromThrowable(throwable);
				}).onErrorReturnItem(success);
	}

	/**
	 * A first failure is replaced by refreshTokenAndRetry, built from a fresh request and the
	 * access-token observable; RetryWithDelay(3, 2000, ...) then governs resubscription. Only a
	 * 200 result reaches the success branch. There the Date header is saved before the body is
	 * emitted, so the new sync time is stored before saveFluencyToDb runs.
	 */
	private Observable<SyncFluencyModel> getFluencyObservable(long lastContentSyncTimestamp) {
		return syncFluencyObservable(lastContentSyncTimestamp)
				.onErrorResumeNext(
						refreshTokenAndRetry(syncFluencyObservable(lastContentSyncTimestamp),
								getAccessTokenObservable()))
				.retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName())).flatMap(
						syncFluencyModelResult -> {
							// When the Result has no response, its transport error is emitted as
							// the failure.
							if (syncFluencyModelResult != null && syncFluencyModelResult.response() != null) {
								if (syncFluencyModelResult.response().code() == 200) {
									saveLastFluencySyncDate(
											syncFluencyModelResult.response().headers()
													.get("Date"));
									return Observable.just(syncFluencyModelResult.response().body());
								} else {
									return Observable.error(
											new HttpException(syncFluencyModelResult.response()));
								}
							} else {
								return Observable.error(syncFluencyModelResult.error());
							}
						});
	}

	/**
	 * The outer defer re-zips both payloads for each subscription, so a retry builds a new request
	 * instead of replaying the old one. Each payload is a Gson JSON array, encoded as URL-safe
	 * Base64 without padding or line breaks.
	 */
	private Observable<Result<SyncFluencyModel>> syncFluencyObservable(
			long lastContentSyncTimestamp) {
		Gson gson = new Gson();
		Single<List<FluencyModelRequestModel>> fluencyModelsToSyncModels = Single.defer(this::getFluencyModelsToSync);
		Single<String> fluencyStringSingle =
				fluencyModelsToSyncModels
						.map(gson::toJson)
						.map(fluencyString -> {
							Timber.d("getFluencyObservable fluency: %s", fluencyString);
							return Base64.encodeToString(fluencyString.getBytes(StandardCharsets.UTF_8),
									Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
						});
		// getCaptionsForFluency runs its link query now, when this method is called, while the
		// fluency query waits for subscription through defer. A retry therefore re-reads the
		// fluency links but reuses this caption link list, reloading only the rows it points to.
		Single<List<FluencyCaptionRequestModel>> captionsRequestModelsSingle = getCaptionsForFluency();
		Single<String> captionStringSingle =
				captionsRequestModelsSingle
						.map(gson::toJson)
						.map(captionsToSync -> {
							Timber.d("getFluencyObservable captionsToSync: %s", captionsToSync);
							return Base64.encodeToString(captionsToSync.getBytes(StandardCharsets.UTF_8),
									Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

						});

		// The access token is read from sharedHelper at each subscription, not once here; the
		// timestamp stays the one the caller passed.
		return Observable.defer(
				() -> Single.zip(fluencyStringSingle, captionStringSingle, Pair::new)
						.flatMapObservable(pair ->
								Observable.defer(() -> restClient.getApi()
										.syncFluency(sharedHelper.getAccessToken(), "user-fluency", lastContentSyncTimestamp,
												pair.first, pair.second)).flatMap(this::failOnErrorResult)));
	}

	/**
	 * Retrofit's Result type wraps network failures and HTTP error codes instead of signalling an
	 * error. This turns both back into errors so that onErrorResumeNext and retryWhen upstream can
	 * react. For example, a 500 response becomes an HttpException.
	 */
	private Observable<Result<SyncFluencyModel>> failOnErrorResult(Result<SyncFluencyModel> result) {
		if (result.isError()) {
			return Observable.error(result.error());
		}
		if (result.response() != null && result.response().code() != 200) {
			return Observable.error(new HttpException(result.response()));
		}
		return Observable.just(result);
	}

	/**
	 * Collects rows among the pending FuFluency links that have captionId > 0 and alreadyKnown ==
	 * 1. An empty link list yields an empty list, which still serialises as [].
	 */
	private Single<List<FluencyCaptionRequestModel>> getCaptionsForFluency()  {
		List<FuOfflineConnection> fuOfflineConnections = daoSession.get().getFuOfflineConnectionDao()
				.queryBuilder().where(FuOfflineConnectionDao.Properties.Type.eq("FuFluency")).list();

		final FuFluencyDao fluencyDao = daoSession.get().getFuFluencyDao();
		return Observable.fromIterable(fuOfflineConnections)
				.map(offlineConnection -> fluencyDao.load(Long.valueOf(offlineConnection.getObjectId())))
				.filter(fluency -> fluency != null
						&& fluency.getCaptionId() != null
						&& fluency.getCaptionId() > 0
						&& fluency.getAlreadyKnown() != null
						&& fluency.getAlreadyKnown() == 1)
				.map(FluencyMapper::fluencyCaptionMapping)
				.toList();
	}

	/**
	 * Returns 0 when the user row is missing or the stored value is null or negative; 0 always
	 * passes the throttle.
	 */
	private long getLastFluencySyncTimestamp() {
		FUser user = daoSession.get().getFUserDao()
				.load((long) sharedHelper.getUserActiveId());
		Long lastFluencSync = 0L;
		if (user != null) {
			lastFluencSync = user.getLastFluencSync();
		}
		if (lastFluencSync != null && lastFluencSync >= 0) {
			return lastFluencSync;
		}
		return 0L;
	}

	private Single<List<FluencyModelRequestModel>> getFluencyModelsToSync() {
		FUser user =
				daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
		// Only a Chinese user's flags matter. A non-Chinese user gets hanzi on and pinyin off
		// without the flags being read. A Chinese user gets each option on only when its flag is
		// 1, so both can be off.
		boolean usePinyin = LanguageUtils.isChinese(sharedHelper.getUserLanguage());
		boolean useHanzi = !usePinyin || user.getUseChineseCharQuestions() == 1;
		usePinyin = usePinyin && user.getUsePinyInQuestions() == 1;

		final boolean pinyinInUse = usePinyin;
		final boolean hanziInUse = useHanzi;

		List<FuOfflineConnection> fuOfflineConnections = daoSession.get().getFuOfflineConnectionDao().queryBuilder().where(FuOfflineConnectionDao.Properties.Type.eq("FuFluency")).list();

		final FuFluencyDao fluencyDao = daoSession.get().getFuFluencyDao();
		return Observable.fromIterable(fuOfflineConnections)
				.map(offlineConnection -> fluencyDao.load(Long.valueOf(offlineConnection.getObjectId())))
				.filter(fluency -> fluency != null
						&& (fluency.getAlreadyKnown() == null
						|| fluency.getAlreadyKnown() == 0))
				.map(fuFluency -> FluencyMapper.fluencyMapping(fuFluency,
						isUnderstood(fuFluency, pinyinInUse, hanziInUse)))
				.toList()
				.onErrorReturn(throwable -> Collections.emptyList());
	}


	/**
	 * Order of checks: a known row gives true and a new row gives false. Past those, usePinyin
	 * false gives false. Otherwise it needs L1InCorrQuiz ≥ 3, and also L2InCorrQuiz ≥ 3 when
	 * useHangul is on. Example: pinyin only, L1CorrQuiz 2 and L1InCorrQuiz 3 gives true.
	 */
	private boolean isUnderstood(FuFluency fuFluency, boolean usePinyin, boolean useHangul) {
		if(isFluencyAlreadyKnow(fuFluency)){
			return true;
		}

		if(isNewFluency(fuFluency, usePinyin, useHangul)){
			return false;
		}

		boolean isL1Incorrect = fuFluency.getL1InCorrQuiz() >= 3;
		boolean isL2Incorrect = fuFluency.getL2InCorrQuiz() >= 3;
		if (usePinyin) {
			return useHangul ? isL1Incorrect && isL2Incorrect : isL1Incorrect;
		} else {
			return false;
		}
	}

	/**
	 * With pinyin alone, zero L1 correct quizzes makes a row new; with useHangul alone, zero L2
	 * correct quizzes does. With both on, either count at zero is enough. With neither on, nothing
	 * is new.
	 */
	private boolean isNewFluency(FuFluency fuFluency, boolean usePinyin, boolean useHangul) {
		if(usePinyin && !useHangul){
			return fuFluency.getL1CorrQuiz() == 0;
		}else if(!usePinyin && useHangul)	{
			return fuFluency.getL2CorrQuiz() == 0;
		}else if(usePinyin && useHangul){
			return fuFluency.getL1CorrQuiz() == 0 || fuFluency.getL2CorrQuiz() == 0;
		}
		return false;
	}

	/**
	 * The caption id takes precedence when both ids are set; a row with neither positive id counts
	 * as not known.
	 */
	private boolean isFluencyAlreadyKnow(FuFluency fuFluency){
		if(fuFluency.getCaptionId() != null && fuFluency.getCaptionId() > 0){
			return fuFluency.getAlreadyKnown() != null && fuFluency.getAlreadyKnown() > 0;
		}

		if(fuFluency.getDefinitionId() != null && fuFluency.getDefinitionId() > 0){
			return isDefinitionAlreadyKnown(fuFluency.getDefinitionId());
		}

		return false;
	}

	private boolean isDefinitionAlreadyKnown(long definitionId){
		List<FuVocab> alreadyKnownDefinitions = daoSession.get().getFuVocabDao().queryBuilder()
				.where(FuVocabDao.Properties.DefinitionId.eq(definitionId),
						FuVocabDao.Properties.IsAlreadyKnow.eq(1)).list();

		return alreadyKnownDefinitions!= null && !alreadyKnownDefinitions .isEmpty();
	}

	/**
	 * Parses the header with the deprecated Date(String) parser. The long overload stores whole
	 * seconds: 1234567 ms is stored as 1234.
	 */
	private void saveLastFluencySyncDate(String date) {
		Timber.d("saveLastFluencySyncDate() called with: date = [" + date + "]");
		Date dateObj = new Date(date);
		Timber.d("saveLastFluencySyncDate: date in seconds %s", dateObj.getTime() / 1000);
		saveLastFluencySyncDate(dateObj.getTime());
	}

	private void saveLastFluencySyncDate(long date) {
		FUserDao userDao = daoSession.get().getFUserDao();
		FUser user = userDao.load((long) sharedHelper.getUserActiveId());
		// With no row for the active user nothing is stored, and the previous sync time stays in
		// use.
		if (user != null) {
			user.setLastFluencSync(date/1000);
			userDao.update(user);
		}
	}

	/**
	 * No scheduler is applied, so the chain below runs on the calling thread, and both inserts
	 * finish, or fail and are logged, before the offline links are deleted. The first pass
	 * replaces the local rows each server model matches. The second pass handles known caption ids
	 * that the first pass did not consume.
	 */
	private void saveFluencyToDb(SyncFluencyModel.ActionsModel fluencyModels,
			List<FuOfflineConnection> queuedConnections) {
		Timber.d("saveFluencyToDb");

		List<FluencyModelResponse> response = fluencyModels.fluencyModels;

		// Copied into a set so that matched ids can be removed without touching the response; a
		// null list becomes an empty set.
		Set<String> captionsIdsAlreadyKnow = new HashSet<>(fluencyModels.captions != null ? fluencyModels.captions : Collections.emptyList());

		final FuFluencyDao fuFluencyDao = daoSession.get().getFuFluencyDao();

		Set<String> finalCaptionIdsAlreadyKnow = captionsIdsAlreadyKnow;
		Observable.fromIterable(response)
				.map(fluencyModelResponse -> {
					List<FuFluency> fluency = new ArrayList<>();
					boolean alreadyKnown = false;
					// Word models match local rows by definitionId and caption models by
					// captionId. Any other entityType matches nothing but is still mapped and
					// inserted.
					if (fluencyModelResponse.getEntityType().equals("word")) {
						fluency =  fuFluencyDao.queryBuilder().where(FuFluencyDao.Properties.DefinitionId.eq(fluencyModelResponse.getId())).list();
					} else if (fluencyModelResponse.getEntityType().equals("caption")) {
						fluency = fuFluencyDao.queryBuilder().where(FuFluencyDao.Properties.CaptionId.eq(fluencyModelResponse.getId())).list();
						// Example: with known captions {12, 40} and a caption model for 12, the
						// model is mapped as known and 12 leaves the set, which leaves 40 for the
						// second pass.
						if(finalCaptionIdsAlreadyKnow.contains(fluencyModelResponse.getId())){
							alreadyKnown = finalCaptionIdsAlreadyKnow.contains(fluencyModelResponse.getId());
							finalCaptionIdsAlreadyKnow.remove(fluencyModelResponse.getId());
						}
					}
					// Matched rows are deleted before the mapper builds their replacement from the
					// model and the old rows; all replacements are then inserted in one
					// transaction.
					if(!fluency.isEmpty()){
						fuFluencyDao.deleteInTx(fluency);
					}
					return alreadyKnown ? FluencyMapper.fluencyMapping(fluencyModelResponse, fluency, true) : FluencyMapper.fluencyMapping(fluencyModelResponse, fluency);
				})
				.toList().toObservable()
		.doOnNext(fuFluencies -> fuFluencyDao.insertOrReplaceInTx(fuFluencies))
				.flatMap(fuFluencies -> Observable.fromIterable(finalCaptionIdsAlreadyKnow)
									.map(captionId -> {
										List<FuFluency> fluency =  fuFluencyDao.queryBuilder().where(FuFluencyDao.Properties.CaptionId.eq(captionId)).list();
										if(fluency != null && !fluency.isEmpty()){
											fuFluencyDao.deleteInTx(fluency);
											return FluencyMapper.fluencyMapping(fluency, true);
										}
										return FluencyMapper.createDefaultAlreadyKnownCaptionFluency(captionId);
									})
									.filter(fluency -> fluency.getCaptionId() != null && fluency.getCaptionId() > 0)
									.toList().toObservable())
		.subscribe(value -> fuFluencyDao.insertOrReplaceInTx(value),
				throwable -> {throwable.printStackTrace(); Timber.e(throwable);});

		FuOfflineConnectionDao fuOfflineConnectionDao = daoSession.get().getFuOfflineConnectionDao();
		// The fluency links queued when the sync started are removed, even when the save above
		// failed, since its error is only logged; links queued since then wait for the next sync.
		fuOfflineConnectionDao.deleteInTx(queuedConnections);
	}

	/**
	 * Fetches a session from the provider on each call.
	 */
	public FuFluencyDao getFluencyDao(){
		return daoSession.get().getFuFluencyDao();
	}
}
