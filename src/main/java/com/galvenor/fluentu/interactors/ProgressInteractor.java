/*
 * Supplies learning-progress rows (FuProgress) for courses, course contents, browse items,
 * flashcards, playlists and captions. It reads the local greenDAO store first and falls back to
 * the REST API or to values computed by ILearnProgressUtil, writing fetched or computed rows back
 * with insertOrReplace. Three queues hold pending items for the fire-and-forget loaders: a start
 * method clears and refills a queue, then a loader takes the head, posts an RxBus event and
 * recurses until the queue drains or a step yields nothing. The public Observable and Single
 * methods instead return streams for callers to subscribe to.
 */
package com.galvenor.fluentu.interactors;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.mapping.ProgressMapping;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.ProgressModel;
import com.galvenor.fluentu.net.models.ProgressResponseModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentModel;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.ContentProgressEvent;
import com.galvenor.fluentu.utils.rxbus.events.CourseContentProgressEvent;
import com.galvenor.fluentu.utils.rxbus.events.CourseProgressEvent;
import com.galvenor.fluentu.utils.rxbus.events.ProgressSyncedEvent;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Provider;

import timber.log.Timber;

public class ProgressInteractor extends BaseNetInteractor {

	private Lazy<ILearnProgressUtil> learnProgressUtil;
	private SharedHelper sharedHelper;
	private String contentType;
	/**
	 * Pending browse or assignment items for the private loadProgress walk; an item stays at the
	 * head until a stored row is found for it.
	 */
	private BlockingQueue<BrowseContentModel> idsToDownload = new LinkedBlockingQueue<>();
	/**
	 * Pending courses for loadCourseProgress; a course is polled only after its progress arrives,
	 * so each walk has one request in flight at a time.
	 */
	private BlockingQueue<CourseModel> coursesToDownload = new LinkedBlockingQueue<>();
	/**
	 * Pending course contents for loadCourseContentProgress, using the same head-first rule.
	 */
	private BlockingQueue<CourseContentModel> contentIdsToDownload = new LinkedBlockingQueue<>();

	public ProgressInteractor(
			RxBus rxBus,
            RestClient restClient,
            Provider<DaoSession> daoSession,
            Lazy<ILearnProgressUtil> learnProgressUtil,
            Lazy<TokenInteractor> tokenInteractor,
			SharedHelper sharedHelper) {
		super(restClient, daoSession, tokenInteractor, rxBus);

		this.learnProgressUtil = learnProgressUtil;
		this.sharedHelper = sharedHelper;
	}

	/**
	 * Replaces any pending contents and walks them synchronously, so the database lookups run on
	 * the caller's thread; an empty list posts nothing.
	 */
	public void startProgressLoading(List<CourseContentModel> ids) {
		Timber.d("startProgressLoading%s", ids.toString());
		contentIdsToDownload.clear();
		contentIdsToDownload.addAll(ids);
        if (contentIdsToDownload.isEmpty()) return;
        loadCourseContentProgress();
	}

	/**
	 * Looks up the head item's stored row, by flashcard id for "Flashcard" items and by content id
	 * otherwise, posts it as a one-element CourseContentProgressEvent and recurses. The walk stops
	 * at the first item with no stored row and leaves it at the head. For a queue [A with row, B
	 * without, C with row], one event for A is posted and B and C stay queued.
	 */
	private void loadCourseContentProgress() {
		if (contentIdsToDownload.isEmpty()) return;
		List<Long> ids = new ArrayList<>();
		CourseContentModel item = contentIdsToDownload.peek();
		if (item == null) return;

		//add only not FlashCards items
        if (!item.getContentType().equals("Flashcard")) {
            ids.add((long) item.getId());
        }

		if (contentIdsToDownload.isEmpty()) return;

		FuProgressDao progressDao = daoSession.get().getFuProgressDao();
		FuProgress progressFromDb = null;

		switch (item.getContentType()) {
			case "Flashcard":
				// greenDAO unique() returns null when no row matches and throws when more than one
				// does.
				progressFromDb = progressDao
						.queryBuilder()
						.where(FuProgressDao.Properties.Flashcard.eq(item.getId()))
						.unique();
				break;

			default:
				progressFromDb = progressDao
						.queryBuilder()
						.where(FuProgressDao.Properties.Content.eq(item.getId()))
						.unique();
				break;
		}

		if (progressFromDb == null) return;
			Timber.d("progressFromDb %s", progressFromDb.getPk());
			// The head is removed only after a row was found, so the recursive call sees the next
			// item.
			contentIdsToDownload.poll();
			rxBus.send(new CourseContentProgressEvent(Collections.singletonList(progressFromDb)));
			loadCourseContentProgress();
	}

	/**
	 * Replaces the pending courses and starts an asynchronous walk that tries the database before
	 * the network for each course.
	 */
	public void startCourseProgressLoading(List<CourseModel> courseItemModels) {
		coursesToDownload.clear();
		coursesToDownload.addAll(courseItemModels);
		loadCourseProgress();
	}

	/**
	 * This compiles only because AssignmentModel is a BrowseContentModel; assignments go through
	 * the browse-item walk and post ContentProgressEvent.
	 */
	public void startAssignmentsProgressLoading(List<AssignmentModel> assignmentModels) {
		idsToDownload.clear();
		idsToDownload.addAll(assignmentModels);
		loadProgress();
	}

	/**
	 * The loader returns on an empty queue, so clearing ends the walk at its next step; the two
	 * course queues are left untouched.
	 */
	public void stopContentLoading() {
		idsToDownload.clear();
	}


	/**
	 * Requests progress for the head course alone; the success callback runs on the main thread,
	 * polls the head, posts CourseProgressEvent and recurses, so courses are handled one after
	 * another. An error is only logged and halts the walk with the course still queued. A
	 * completion without items, as when there is no access token, also halts it without polling.
	 */
	private void loadCourseProgress() {
		if (coursesToDownload.isEmpty()) return;
		List<Long> ids = new ArrayList<>();

		CourseModel item = coursesToDownload.peek();
		if (item == null) return;

		ids.add(item.getId());
		loadCourseProgressObservable(ids)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(progress -> {
					coursesToDownload.poll();
					rxBus.send(new CourseProgressEvent(progress));
					loadCourseProgress();
				}, throwable -> {
					throwable.printStackTrace();
					Timber.e(throwable);
				});
	}

	/**
	 * Fetches course progress, maps it with mappingCourseProgressList and stores the rows in one
	 * transaction before emitting them. On error it switches to what refreshTokenAndRetry builds
	 * from the same request, and RetryWithDelay handles later errors. Empty ids or a missing token
	 * make it complete without storing or emitting.
	 */
	public Observable<List<FuProgress>> courseProgressNetObservable(List<Long> ids) {
		Observable<List<ProgressModel>> netObservable = getCourseProgressObservable(ids);
		return netObservable
				.subscribeOn(Schedulers.io())
				.onErrorResumeNext(refreshTokenAndRetry(netObservable, getAccessTokenObservable()))
				.retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
				.observeOn(Schedulers.io())
				.map(ProgressMapping::mappingCourseProgressList)
				.map(list -> {
					daoSession.get().getFuProgressDao().insertOrReplaceInTx(list);
					return list;
				});
	}

	/**
	 * Emits all stored rows for the given course ids as one list, empty when none match.
	 */
	public Observable<List<FuProgress>> loadCourseDbProgressObservable(List<Long> ids) {
		return Observable.just(ids).subscribeOn(Schedulers.io())
				.flatMap(integers -> Observable.fromIterable(
						daoSession.get().getFuProgressDao().queryBuilder()
								.where(FuProgressDao.Properties.Course.in(integers)).list())
				)
				.filter(progress -> progress != null).toList()
				.toObservable()
				.defaultIfEmpty(new ArrayList<>());
	}

	/**
	 * An empty source from ILearnProgressUtil yields an empty map instead of completing silently.
	 */
	public Observable<Map<Long, Integer>> checkVocabProgressState(List<Long> vocabIds) {
		return learnProgressUtil.get()
				.definitionsProgressDataObservable(sharedHelper.getUserActiveId(), vocabIds)
				.subscribeOn(Schedulers.io())
				.defaultIfEmpty(new HashMap<>());
	}

	/**
	 * Maps each caption id to a state from its stored fluency row; captions without a row are
	 * absent, and for duplicate caption ids the later row wins because toMap overwrites keys. No
	 * scheduler is set, so the query runs on the subscriber's thread.
	 */
	public Observable<Map<Long, Integer>> checkCaptionsProgressState(List<Long> captionsIds) {
		return Observable.just(captionsIds)
				.map(longs -> daoSession.get().getFuFluencyDao().queryBuilder()
						.where(FuFluencyDao.Properties.CaptionId.in(captionsIds)).build().list())
				.map(fuFluencies -> fuFluencies == null ? new ArrayList<FuFluency>() : fuFluencies)
				.flatMap(fuFluencies -> Observable.fromIterable(fuFluencies)
						.filter(fuFluency -> fuFluency != null)
						.toMap(fuFluency -> fuFluency.getCaptionId().longValue(), fuFluency -> {
							if (fuFluency.getAlreadyKnown() != null && fuFluency.getAlreadyKnown() == 1) {
								return 3;
							} else if (fuFluency.getL1CorrQuiz() == 0 && fuFluency.getL2CorrQuiz() == 0) {
								return 1;
							} else if ((fuFluency.getL1CorrQuiz() > 0 || fuFluency.getL2CorrQuiz() > 0)
									&& fuFluency.getDue() > System.currentTimeMillis() / 1000) {
								return 3;

							} else {
								return 2;
							}
						}).toObservable());
	}

	/**
	 * Only an empty database result subscribes to the network stream, whose request is deferred
	 * until then.
	 */
	public Observable<List<FuProgress>> loadCourseProgressObservable(List<Long> ids) {
		return loadCourseDbProgressObservable(ids)
				.filter(progressList -> !progressList.isEmpty())
				.switchIfEmpty(courseProgressNetObservable(ids)
				);
	}

	/**
	 * Reads stored rows only, with no network fallback. "All" splits items by content type and
	 * queries flashcard ids, content ids or both with an OR. The other cases treat every id as a
	 * flashcard id or as a content id. For a flashcard 4 and a non-flashcard 9 under "All", the
	 * query is Flashcard in (4) OR Content in (9).
	 */
	public Single<List<FuProgress>> loadProgress(List<BrowseContentModel> items, String contentType) {
        FuProgressDao progressDao = daoSession.get().getFuProgressDao();
		Timber.d("loadProgress");
		switch (contentType) {
			case "All":
				return Single.just(items)
						.subscribeOn(Schedulers.io())
						.map(browseContentModels -> {
							List<Long> contentIds = new ArrayList<>();
							List<Long> flashCartIds = new ArrayList<>();
							ListItem item;
							for (int i=0; i<browseContentModels.size(); i++){
								item = browseContentModels.get(i);
                                switch (item.getContentType()) {
                                    case "Flashcard":
                                        flashCartIds.add((long) item.getId());
                                        break;
                                    default:
                                        contentIds.add((long) item.getId());
                                        break;
                                }
							}
							// With no flashcards, including an empty item list, only content ids
							// are queried.
							if (flashCartIds.isEmpty()) {
								return progressDao.queryBuilder()
										.where(FuProgressDao.Properties.Content.in(contentIds))
										.list();
							} else if (contentIds.isEmpty()) {
								return progressDao.queryBuilder()
										.where(FuProgressDao.Properties.Flashcard.in(flashCartIds))
										.list();
							} else {
								return progressDao.queryBuilder()
										.whereOr(FuProgressDao.Properties.Flashcard.in(flashCartIds),
												FuProgressDao.Properties.Content.in(contentIds))
										.list();
							}
						});
			case "Flashcard":
				return Observable.fromIterable(items)
						.subscribeOn(Schedulers.io())
						.map(BrowseContentModel::getId)
						.toList()
						.map(objects -> progressDao.queryBuilder()
								.where(FuProgressDao.Properties.Flashcard.in(objects))
								.list());

			default:
				return Observable.fromIterable(items)
						.subscribeOn(Schedulers.io())
						.map(BrowseContentModel::getId)
						.toList()
						.map(objects -> progressDao.queryBuilder()
								.where(FuProgressDao.Properties.Content.in(objects))
								.list());
		}
	}

	/**
	 * Same head-first walk as loadCourseContentProgress, posting ContentProgressEvent tagged with
	 * the item's content type.
	 */
	private void loadProgress() {
		if (idsToDownload.isEmpty()) return;
		List<Long> ids = new ArrayList<>();
		BrowseContentModel item = idsToDownload.peek();
		if (item == null) return;

        //add only not FlashCards items
        if (!item.getContentType().equals("Flashcard")) {
            ids.add((long) item.getId());
        }

		if (idsToDownload.isEmpty()) return;
		FuProgressDao progressDao = daoSession.get().getFuProgressDao();
        FuProgress progressFromDb = null;

        switch (item.getContentType()) {
			case "Flashcard":
				progressFromDb = progressDao
						.queryBuilder()
						.where(FuProgressDao.Properties.Flashcard.eq(item.getId()))
						.unique();
				break;

			default:
				progressFromDb = progressDao
						.queryBuilder()
						.where(FuProgressDao.Properties.Content.eq(item.getId()))
						.unique();
				break;
		}

        if (progressFromDb == null) return;
			Timber.d("progressFromDb %s", progressFromDb.getPk());
			// Polled only once a row exists; a missing row leaves the item at the head and ends
			// the walk.
			idsToDownload.poll();
			rxBus.send(new ContentProgressEvent(item.getContentType(), Collections.singletonList(progressFromDb)));
			loadProgress();
	}

	/**
	 * Uses the same token-refresh and retry handling as the course request, mapping with
	 * mappingProgressList and storing each list in one transaction as it passes.
	 */
	public Observable<List<FuProgress>> contentProgressObservable(List<Long> list) {
		Observable<List<ProgressModel>> netObservable = getProgressObservable(list);
		return netObservable
				.onErrorResumeNext(refreshTokenAndRetry(netObservable, getAccessTokenObservable()))
				.retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.map(ProgressMapping::mappingProgressList)
				.doOnNext(progressList -> daoSession.get().getFuProgressDao().insertOrReplaceInTx(progressList));
	}

	/**
	 * Emits all stored rows for the given content ids as one list, empty when none match.
	 */
	public	Observable<List<FuProgress>> contentProgressDBObservable(List<Long> ids) {
		return Observable.just(ids)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.flatMap(integers -> Observable.fromIterable(daoSession.get().getFuProgressDao().queryBuilder()
						.where(FuProgressDao.Properties.Content.in(integers)).list()))
				.filter(progress -> progress != null).toList()
				.toObservable()
				.defaultIfEmpty(new ArrayList<>());
	}

	/**
	 * Stores each computed course progress as a row holding only learned, strength and the course
	 * id before passing it on.
	 */
	public Observable<FuProgress> calculateCourseProgressObservable(final int courseId) {
		return Observable.just(courseId)
				.flatMap(integer -> learnProgressUtil.get().buildCourseProgress(courseId)
				)
				.map(courseProgress -> {
					Timber.d("calculateCourseProgressObservable %s", Thread.currentThread().getName());
					FuProgress progress = new FuProgress();
					progress.setLearned(courseProgress.getLearnedValue());
					progress.setStrength(courseProgress.getStrengthValue());
					progress.setCourse(courseId);
					daoSession.get().getFuProgressDao().insertOrReplace(progress);
					return progress;
				});
	}
	/**
	 * Derives the course values from the given content rows instead of the course id alone;
	 * scheduling is left to the returned source and the subscriber.
	 */
	public Observable<FuProgress> calculateCourseProgressObservableByContents(int courseId, List<FuProgress> sourceProgress) {
		return learnProgressUtil.get().buildCourseProgressForContent(sourceProgress, courseId)
				.map(courseProgress -> {
					FuProgress progress = new FuProgress();
					progress.setLearned(courseProgress.getLearnedValue());
					progress.setStrength(courseProgress.getStrengthValue());
					progress.setCourse(courseId);
					daoSession.get().getFuProgressDao().insertOrReplace(progress);
					return progress;
				});
	}

	/**
	 * The row is keyed by the flashcard id argument, narrowed to int.
	 */
	public Observable<FuProgress> flashcardProgressObservable(final long flashcardId) {
		return Observable.just(flashcardId)
				.flatMap(aLong -> learnProgressUtil.get().buildFlashcardProgress(flashcardId)
				)
				.map(progressData -> {
					Timber.d("flashcardProgressObservable %s", Thread.currentThread()
							.getName());

					FuProgress progress = new FuProgress();
					progress.setLearned(progressData.getLearnedValue());
					progress.setStrength(progressData.getStrengthValue());
					progress.setFlashcard((int) flashcardId);
					daoSession.get().getFuProgressDao().insertOrReplace(progress);
					return progress;
				});
	}

	/**
	 * Uses the stored flashcard row when one exists, and otherwise computes and stores one.
	 */
	public Observable<FuProgress> loadFlashcardProgressObservable(final long flashcardId) {
		return loadFlashCardProgressFromDbObservable(flashcardId)
				.filter(fuProgress -> fuProgress != null)
				.switchIfEmpty(flashcardProgressObservable(flashcardId)
				);
	}

	/**
	 * A missing row makes unique() return null, which RxJava 2 map rejects with a
	 * NullPointerException. onErrorResumeNext turns that, and a non-unique result, into an empty
	 * stream, so the caller computes the value instead.
	 */
	private Observable<FuProgress> loadFlashCardProgressFromDbObservable(long flashcardId) {
		return Observable.just(flashcardId)
				.map(aLong -> daoSession.get().getFuProgressDao()
						.queryBuilder()
						.where(FuProgressDao.Properties.Flashcard.eq(flashcardId))
						.unique()
				)
				.filter(fuProgress -> fuProgress != null)
				.onErrorResumeNext(Observable.empty());
	}

	public Observable<List<FuProgress>> loadContentProgressObservable(long contentId) {
		List<Long> contentIds = Collections.singletonList(contentId);

		return contentProgressDBObservable(contentIds)
				.filter(list -> !list.isEmpty())
				.switchIfEmpty(contentProgressObservable(contentIds));
	}

	/**
	 * Passes true when the target language is not an English locale, and stores all rows in one
	 * transaction. Each row's content id comes from the computed item, not from contentId.
	 */
	public Observable<List<FuProgress>> loadContentProgressNotFeaturedObservable(final long contentId, String targetLanguage) {
		return Observable.just(contentId)
				.flatMap(aLong -> learnProgressUtil.get()
						.buildAddedVocabContentProgress(sharedHelper.getUserActiveId(), contentId, !LanguageUtils.isEnglishLocale(targetLanguage))
				)
				.map(progressData -> {
					Timber.d("flashcardProgressObservable %s", Thread.currentThread()
							.getName());
					FuProgress progress = new FuProgress();
					progress.setLearned(progressData.getLearnedValue());
					progress.setStrength(progressData.getStrengthValue());
					progress.setContent((int) progressData.getItemId());
					return progress;
				}).toList()
				.doOnSuccess(progresses -> daoSession.get().getFuProgressDao().insertOrReplaceInTx(progresses))
				.toObservable();
	}

	/**
	 * flatMap merges the per-flashcard results in completion order; an empty id list still emits
	 * one empty list.
	 */
	public Observable<List<FuProgress>> flashcardProgressesObservable(List<Long> list) {
		return Observable.fromIterable(list)
				.flatMap(flashcardId -> learnProgressUtil.get()
						.buildFlashcardProgress(flashcardId)
				)
				.map(progressData -> {
					Timber.d("flashcardProgressObservable %s", Thread.currentThread()
							.getName());
					FuProgress progress = new FuProgress();
					progress.setLearned(progressData.getLearnedValue());
					progress.setStrength(progressData.getStrengthValue());
					progress.setFlashcard((int) progressData.getItemId());
					return progress;
				}).toList()
				.doOnSuccess(progresses -> daoSession.get().getFuProgressDao().insertOrReplaceInTx(progresses))
				.toObservable();
	}

	/**
	 * Without ids or an access token nothing is requested; defer builds the call per subscription,
	 * so each retry reads the current token.
	 */
	private Observable<List<ProgressModel>> getProgressObservable(List<Long> list) {
		if (!list.isEmpty() && !TextUtils.isEmpty(sharedHelper.getAccessToken())) {
			return Observable.defer(() -> restClient.getApi()
					.getProgressByIDs(sharedHelper.getAccessToken(), "get-contents-data", "1", list));
		}
		return Observable.empty();
	}

	/**
	 * Merges two streams, so subscribers can receive several lists: stored and then fetched
	 * content rows, and one computed flashcard list.
	 */
	public Observable<List<FuProgress>> loadProgressForPlaylist(List<PlaylistContentModel> models) {

		List<Long> contentIds = new ArrayList<>();
		List<Long> cartIds = new ArrayList<>();

		for (PlaylistContentModel listItem : models) {
			if (listItem.getContentType().equals("Flashcard")) {
				cartIds.add(listItem.getId());
			} else {
				contentIds.add(listItem.getId());
			}
		}

		return Observable.merge
				(loadContentObservable(contentIds), flashcardProgressesObservable(cartIds))
				.defaultIfEmpty(new ArrayList<>());
	}

	/**
	 * Emits the stored rows first, then fetches only the ids that had none. For [5, 7] with a row
	 * stored for 5, the row for 5 is emitted and then 7 alone is requested; when every id is
	 * stored, the empty request adds nothing.
	 */
	public Observable<List<FuProgress>> loadContentObservable(List<Long> list) {
		List<Long> backup = new ArrayList<>(list);
		return contentProgressDBObservable(list)
				.flatMap(Observable::fromIterable)
				.doOnNext(progress -> backup.remove(progress.getContent().longValue()))
				.toList()
				.toObservable()
				.flatMap(progressDataModelList ->
						Observable.concat(
								Observable.just(progressDataModelList),
								contentProgressObservable(backup)
						)
				);
	}

	private Observable<List<ProgressModel>> getCourseProgressObservable(List<Long> list) {
		if (!list.isEmpty() && !TextUtils.isEmpty(sharedHelper.getAccessToken())) {
			return Observable.defer(() -> restClient.getApi()
					.getProgressByIDs(sharedHelper.getAccessToken(), "get-courses-data", "1", list));
		}
		return Observable.empty();
	}


	/**
	 * Downloads all progress in one request and stores content, flashcard and user-playlist rows,
	 * each kind in its own transaction. toList waits for all three writes before the synced flag,
	 * ProgressSyncedEvent and true. Errors are logged, reported through sendErrorFromThrowable and
	 * replaced by true, so subscribers get true and never an error. Without a token the request is
	 * empty, yet toList still emits and the flag and event are set.
	 */
	public Observable<Boolean> syncProgress() {
		return getSyncProgressObservable()
				.subscribeOn(Schedulers.io())
				.onErrorResumeNext(
						refreshTokenAndRetry(Observable.defer(this::getSyncProgressObservable), getAccessTokenObservable()))
				.retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
				.map(progressResponseModel -> {
					// A false success flag becomes an error here, skipping every write.
					if (!progressResponseModel.getSuccess())
						throw new RuntimeException("syncProgress failed ProgressResponseModel success false");
					return progressResponseModel.getData();
				})
				.flatMap(progressDataResponseModel ->
					Observable.merge(
							Observable.fromIterable(progressDataResponseModel.getContentProgresses())
							.map(ProgressMapping::mappingContentProgress)
							.toList()
							.toObservable()
							.doOnNext(list-> daoSession.get().getFuProgressDao().insertOrReplaceInTx(list)),
							Observable.fromIterable(progressDataResponseModel.getFlashcardProgresses())
							.map(ProgressMapping::mappingFlashcardProgress)
							.toList()
							.toObservable()
							.doOnNext(list-> daoSession.get().getFuProgressDao().insertOrReplaceInTx(list)),
							Observable.fromIterable(progressDataResponseModel.getUserPlaylistProgresses())
							.map(ProgressMapping::mappingUserPlaylistProgress)
							.toList()
							.toObservable()
							.doOnNext(list-> daoSession.get().getFuProgressDao().insertOrReplaceInTx(list))
					)
				)
				.flatMap(__ -> Observable.just(true))
				.toList()
				.toObservable()
				.flatMap(o -> {
					Timber.d("Progress synced loaded");
                    // The flag is kept per user language.
                    if (!sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage())) {
                        sharedHelper.setProgressPreviosSynced(sharedHelper.getUserLanguage(), true);
                    }
					rxBus.send(new ProgressSyncedEvent(true, ""));
					return Observable.just(true);
				})
				.doOnError(throwable -> {
					Timber.e(throwable);
					throwable.printStackTrace();
					sendErrorFromThrowable(throwable);
				})
				.onErrorReturnItem(true);
	}

	/**
	 * Deferring makes each resubscription after a token refresh read the current access token.
	 */
	private Observable<ProgressResponseModel> getSyncProgressObservable() {
		if (TextUtils.isEmpty(sharedHelper.getAccessToken())) return Observable.empty();
		return Observable.defer(() -> restClient.getApi().syncProgress(sharedHelper.getAccessToken(), "progress-all"));
	}

}
