/*
 * Receives callbacks from RxJava streams, activity results, billing, product loading and player
 * listener sets through one class, and runs a different handler for each. The int kind picks the
 * branch inside accept, apply(Object) and invoke. The same kind number means a different handler
 * in each of these methods. The target object is what the branch works on, and each branch casts
 * it to the type it expects. onActivityResult, the two-argument apply, onPurchasesUpdated and
 * beginTransaction ignore kind and always cast target to one fixed type.
 */
package app.dispatch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FContentDao;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FPartOfSpeech;
import com.galvenor.fluentu.db.dao.FPerson;
import com.galvenor.fluentu.db.dao.FQuantity;
import com.galvenor.fluentu.db.dao.FStyle;
import com.galvenor.fluentu.db.dao.FTense;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuLearningDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.LinguisticItem;
import com.galvenor.fluentu.net.models.LinguisticModel;
import com.galvenor.fluentu.net.models.LinguisticResponse;
import com.galvenor.fluentu.net.models.UserFlashcardResponse;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.start.StartPresenter;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;
import com.onesignal.OneSignal;

import app.browse.ContentView;
import app.browse.view.CourseDownloadTask;
import app.content.ContentPresenter;
import app.content2.ContentMapper;
import app.content2.PlaylistBrowseViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import app.callbacks3.ContentDetailView;
import app.course.progress.DeferredAction;
import com.galvenor.fluentu.utils.rxbus.RxCursorIterable;
import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import com.galvenor.fluentu.utils.rxbus.events.OnForceLogoutEvent;
import com.galvenor.fluentu.utils.rxbus.events.OnLanguageChanged;
import app.events.ServerErrorModel;
import flashcard.callbacks.FlashcardPresenter;
import flashcard.callbacks.FlashcardView;
import app.inbetween.CaptionsPresenterImpl;
import app.inbetween.MyVocabPresenterImpl;
import androidx.paging.PagedList;
import app.mapping.CallbackAdapter;
import app.mapping.RxDispatcher;
import app.pricing.BillingListener;
import app.pricing.BillingManager;
import app.pricing.PricingPresenter;
import app.pricing.PricingView;
import app.pricing.ProductListener;
import com.segment.analytics.Analytics;
import com.instabug.library.Instabug;
import courses.list.ReviewPresenter;
import display.ContentModel2;
import display.PlaceholderItem;
import search.SearchPresenter;
import search.SearchView;
import audio.AudioStorage;
import app.streak.ActionDispatcher;
import app.study.StudyCard;
import app.sync.CaptionSyncFunction;
import app.sync.DailyGoalRepository;
import app.sync.FlashcardSync;
import app.sync.ProgressManager;
import app.callbacks.SwitchAdapter;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import app.util.AppPreferences;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import app.util.LocaleUtils;
import app.util.TextUtils2;

import definitions.DefinitionLoader;
import definitions.DefinitionRepository;
import definitions.WordLookupPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;


import retrofit2.HttpException;


// One callback object shared by many call sites; kind selects the handler that runs.
public final class CallbackDispatcher implements Consumer, Function, ActivityResultCallback, BiFunction,
		ProductListener, ListenerSet.Event {
	/**
	 * Selects the branch in accept, apply(Object) and invoke. In accept, kind 3 ends a study
	 * session on a ContentPresenter, while kind 3 in apply(Object) syncs captions for a
	 * SyncCaptionsInteractor, so the caller must pair kind with the right method and target type.
	 */
	public final int kind;
	/**
	 * Each branch casts this to its own type. A target of the wrong type fails with
	 * ClassCastException only when the callback fires, not when the dispatcher is built.
	 */
	public final Object target;

	/**
	 * Stores both values unchecked, so a mismatch between target and kind surfaces later, inside
	 * the handler.
	 */
	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onActivityResult(Object value) {
		// Ignores kind and always expects an InbetweenRfrSetActivity target; the activity finishes
		// only for result code 5656, and any other code leaves it open.
		InbetweenRfrSetActivity activity = (InbetweenRfrSetActivity) this.target;
		ActivityResult result = (ActivityResult) value;
		// Calling getClass() dereferences the target, so a null target throws NullPointerException
		// here before the result is read.
		activity.getClass();
		if (result.getResultCode() == 5656) {
			activity.finish();
		}
	}

	@Override
	public void accept(Object value) {
		switch (this.kind) {
			case 0:
			{
				// Acts only on OnForceLogoutEvent and OnLanguageChanged values; any other event
				// reaching this branch does nothing.
				FluentUApplication app =
						(FluentUApplication) this.target;
				Intrinsics.checkNotNullParameter(app, "this$0");
				// Logout path: clears push and analytics identity, forces an English locale,
				// cancels the daily alarm, wipes per-user tables, zeroes sync stamps, drops the
				// search tables, resets preferences and finally restarts the start screen.
				if (value instanceof OnForceLogoutEvent) {
					Timber.d("OnForceLogoutEvent %s", ((OnForceLogoutEvent) value).getClassNameFrom());
					OneSignal.removeExternalUserId();

					OneSignal.deleteTag("email");
					OneSignal.deleteTag("language_code");
					Analytics.with(app).reset();

					// The locale is rewritten only when the current language is not "en", so an
					// English device skips the update.
					if (!Intrinsics.areEqual(app.getBaseContext().getResources().getConfiguration().locale.getLanguage(), "en")) {
						Locale locale = new Locale("en");
						Context baseContext2 = app.getBaseContext();
						Locale locale2 = locale;
						Intrinsics.checkNotNull(locale2);
						LocaleUtils.INSTANCE.updateLocale(baseContext2, locale2);
					}
					DailyGoalAlarmManager alarm = app.alarmManager;
					// If alarmManager was never set, this throws after the push and analytics
					// identity were already cleared but before any table is deleted.
					if (alarm == null) {
						Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
						throw null;
					}
					alarm.cancelAlarm();
					app.reset();
					Instabug.setUserData("");

					ApplicationComponent component = app.getApplicationComponent();
					DaoSession daoSession = component.getDaoSession();

					// Rows of these greenDAO tables are deleted outright; the user row itself
					// survives and is only edited further down.
					daoSession.getFuFluencyDao().deleteAll();
					daoSession.getFuProgressDao().deleteAll();
					daoSession.getFuOfflineConnectionDao().deleteAll();
					daoSession.getFuOfflineListDao().deleteAll();
					daoSession.getFuContentStatusDao().deleteAll();
					daoSession.getFuLearningDao().deleteAll();
					daoSession.getDialogueViewedDao().deleteAll();
					daoSession.getQuizStartedDao().deleteAll();
					daoSession.getFuUserFlashcardDao().deleteAll();
					daoSession.getFURecombeeDao().deleteAll();

					ApplicationComponent component2 = app.getApplicationComponent();
					component2.getAppRoomDatabase().getFuSpeechAudioDao().clearAll();
					daoSession.getFDailyStreakDao().deleteAll();
					daoSession.getFUDailyGoalCalendarDao().deleteAll();
					daoSession.getFGamePointsDao().deleteAll();
					AppPreferences appPreferences = AppPreferences.getInstance();
					appPreferences.setOpenedAsFreeTrial(false);

					FUserDao userDao = daoSession.getFUserDao();
					// Loads the row of the active user id and sets its four sync timestamps to 0
					// before writing it back; when no row exists for that id, nothing is written.
					FUser user = userDao.load((long) appPreferences.getActiveUserId());
					if (user != null) {
						Long zero = 0L;
						user.setLastFluencSync(zero);
						user.setLastContentStatusSync(zero);
						user.setLastUserAssignmentSync(zero);
						user.setLastUserDailyGoalSync(zero);
						Timber.d("setLastContentStatusSync 0");
						userDao.update(user);
					}
					// The last search is cleared only for an id above -1, so an id of -1 or lower
					// skips this call.
					if (appPreferences.getActiveUserId() > -1) {
						appPreferences.setLastSearch(AppPreferences.getInstance().getActiveUserId(), "");
					}
					ApplicationComponent component3 = app.getApplicationComponent();
					FTSearchManager entityTables = component3.getFtSearchManager();
					Database database = daoSession.getDatabase();
					Intrinsics.checkNotNullExpressionValue(database, "daoSession.database");
					// The search tables are dropped on the current session's database; preferences
					// are reset only after this, because the steps above still read the active
					// user id from preferences.
					entityTables.drop(database);
					ApplicationComponent component4 = app.getApplicationComponent();
					component4.getAppRoomDatabase().getFuContentViewsCountDao().clearAll();
					appPreferences.resetPreferences();
					// Resetting retryCount to 0 also matters to the two-argument apply, which adds
					// a placeholder only when retryCount equals 1.
					FluentUApplication.retryCount = 0;
					AppPreferences.getInstance().setOpenedAsFreeTrial(false);
					FluentUApplication.initialized = false;
					StartTabHostActivity.Companion.getClass();
					// Starts StartTabHostActivity from the application context with the flag value
					// 268468224 set on the intent.
					Intent intent = new Intent(app, StartTabHostActivity.class);
					intent.setFlags(268468224);
					app.startActivity(intent);
					return;
				}
				else if (value instanceof OnLanguageChanged) {
					// Language-change path: clears streak and search state, drops the search
					// tables, rebuilds the database, network, image and TTS configuration, clears
					// Room caches and then syncs the user again.
					Timber.tag("LOCKED DB").d("OnPrimaryLanguageChanged");
					AppPreferences appPreferences = AppPreferences.getInstance();

					// Each preference is written with its own apply(), so these writes are
					// asynchronous and not grouped in one edit.
					appPreferences.prefs.edit().putInt("streak_days_lost_count", 0).apply();
					appPreferences.prefs.edit().putBoolean("streak_recovery_allowed", false).apply();

					int activeUserId = appPreferences.getActiveUserId();
					appPreferences.setLastSearch(activeUserId, "");

					appPreferences.prefs.edit()
							.putLong("last_views_count_sync_timestamp", 0L)
							.apply();

					AppPreferences.getInstance().setStartRfrData(null);
					ApplicationComponent component3 = app.getApplicationComponent();
					FTSearchManager entityTables = component3.getFtSearchManager();
					ApplicationComponent component4 = app.getApplicationComponent();
					DaoSession daoSess = component4.getDaoSession();
					// The database is taken from the session before resetDatabaseConfig runs, so
					// the drop acts on the database the session held until then.
					Database database = daoSess.getDatabase();
					Intrinsics.checkNotNullExpressionValue(database, "applicationComponent.daoSession.database");
					entityTables.drop(database);
					ApplicationComponent component5 = app.getApplicationComponent();
					component5.resetDatabaseConfig();
					Timber.tag("LOCKED DB").d("OnPrimaryLanguageChanged resetDatabaseConfig");
					ApplicationComponent component6 = app.getApplicationComponent();
					component6.resetNetConfig();
					Timber.tag("LOCKED DB").d("OnPrimaryLanguageChanged resetNetConfig");
					ApplicationComponent component7 = app.getApplicationComponent();
					component7.resetImageLoaderConfig();
					Timber.tag("LOCKED DB").d("OnPrimaryLanguageChanged resetImageLoaderConfig");
					ApplicationComponent component8 = app.getApplicationComponent();
					component8.resetTTSEngine();
					// app.reset() runs after every configuration reset, and the Room tables are
					// cleared after it.
					app.reset();
					ApplicationComponent component9 = app.getApplicationComponent();
					component9.getAppRoomDatabase().getFuContentViewsCountDao().clearAll();
					ApplicationComponent component10 = app.getApplicationComponent();
					component10.getAppRoomDatabase().getFuSpeechAudioDao().clearAll();
					Timber.tag("LOCKED DB").d("OnPrimaryLanguageChanged resetTTSEngine");

					Timber.d("onLanguageChanged syncInteractor.syncUser()");
					SyncInteractor syncInteractor = app.syncInteractor;
					// An unset syncInteractor throws here, after all resets are done, so the user
					// sync never starts.
					if (syncInteractor == null) {
						Intrinsics.throwUninitializedPropertyAccessException("syncInteractor");
						throw null;
					}
					// The sync result is observed on the thread from AndroidSchedulers and subscribed on the
					// one from Schedulers; both handlers are created here.
					syncInteractor.syncUser()
							.observeOn(AndroidSchedulers.mainThread())
							.subscribeOn(Schedulers.io())
							.subscribe(new DispatchConsumer(app, 0),
									new MappingFunction(0));
				}
				return;
			}
			case 1:
			{
				// Error handler: logs the throwable twice (Timber and the stack trace) and then
				// lets the repository react to it.
				DailyGoalRepository repository = (DailyGoalRepository) this.target;
				Throwable error = (Throwable) value;
				repository.getClass();
				Timber.e(error);
				error.printStackTrace();
				repository.handleError(error);
				return;
			}
			case 2:
			{
				// The value is ignored; the branch schedules DeferredAction kind 2 on the UI
				// thread, marks both watch tooltips as seen and tells the presenter the content
				// was watched.
				InbetweenContentActivity activity = (InbetweenContentActivity) this.target;
				activity.getClass();
				activity.runOnUiThread(new DeferredAction(activity, 2));
				activity.tooltipManager.setWatchedState("PWBTN");
				activity.tooltipManager.setWatchedState("PCWBTN");
				ContentPresenter presenter = (ContentPresenter) activity.presenter;
				presenter.markWatched();
				return;
			}
			case 3: {
				// Does nothing while the presenter has no view. A non-empty session saves
				// progress, sets the course id to -1, raises progressFlag and closes the screen.
				// An empty session opens the end-of-session screen for contentId instead.
				ContentPresenter presenter =
						(ContentPresenter) this.target;
				ObveNiaSession session = (ObveNiaSession) value;
				if (presenter.view != null) {
					if (!session.isEmpty()) {
						presenter.saveLearningProgress();
						presenter.obveNiaManager.get().setCourseId(-1L);
						presenter.progressFlag = true;
						presenter.view.finishScreen();
					} else {
						presenter.view.openEndOfSession(presenter.contentId);
					}
				}
				return;
			}
			case 4: {
				// Copies watch state from a map of content id to FuContentStatus into the matching
				// StudyCard of offlineItems. A null or empty map is a no-op, ids without a card
				// are skipped, and a null status sets both fields to null.
				CourseDownloadTask task = (CourseDownloadTask) this.target;
				Map statuses = (Map) value;
				task.getClass();
				if (statuses == null || statuses.isEmpty()) {
					return;
				}
				Set<Long> ids = statuses.keySet();
				for (Long id : ids) {
					StudyCard sc = (StudyCard) task.offlineItems.get(id);
					if (sc != null) {
						FuContentStatus status =
								(FuContentStatus) statuses.get(id);
						sc.watchStatus = status != null ? status.getWatchStatus() : null;
						sc.isWatched = status != null ? status.getIsWatched() : null;
					}
				}
				return;
			}
			case 5: {
				// Error handler: logs the throwable, then clears the view by showing an empty list
				// with 0 as the first argument, if a view is attached.
				app.callbacks3.ContentPresenter presenter =
						(app.callbacks3.ContentPresenter) this.target;
				Throwable throwable = (Throwable) value;
				Intrinsics.checkNotNullParameter(presenter, "this$0");
				Intrinsics.checkNotNullParameter(throwable, "throwable");
				throwable.printStackTrace();
				Timber.e(throwable);
				ContentDetailView view = presenter.view;
				if (view != null) {
					ArrayList emptyList = new ArrayList();
					int i = 0;
					view.showItems(i, emptyList);
				}
				return;
			}
			case 6: {
				FlashcardPresenter presenter =
						(FlashcardPresenter) this.target;
				// Unboxing a null Boolean throws NullPointerException. Only true updates the view;
				// false leaves the favourite mark unchanged.
				Boolean isFav = (Boolean) value;
				presenter.getClass();
				if (isFav) {
					FlashcardView view = presenter.view;
					if (view != null) {
						view.setFavorite(Boolean.TRUE);
					}
				}
				return;
			}
			case 7: {
				// Nothing runs without a view. An ErrorRevisionModel with event type 1 shows the
				// app-version error and returns; other event types continue to the checks below.
				MyVocabPresenterImpl presenter =
						(MyVocabPresenterImpl) this.target;
				if (presenter.view != null) {
					if (value instanceof ErrorRevisionModel) {
						ErrorRevisionModel errorRevisionModel = (ErrorRevisionModel) value;
						if (errorRevisionModel.getEventType() == 1) {
							Timber.d("ErrorRevisionModel %s", errorRevisionModel.getEventType());
							presenter.view.showError(presenter.context.getString(R.string.app_version_error));
							return;
						}
					}
					if (value instanceof ServerErrorModel) {
						presenter.view.showError(presenter.context.getString(R.string.server_error));
					} else if (value instanceof SyncContentModel) {
						// A sync-finished event clears the busy state before the summary is shown.
						SyncContentModel updateEvent = (SyncContentModel) value;
						presenter.view.setBusy(false);
						presenter.showSummary();
					}
				}
				return;
			}
			case 8: {
				CaptionsPresenterImpl presenter =
						(CaptionsPresenterImpl) this.target;
				// Shows the server error unless the throwable is an HTTP error with an expired
				// refresh token. A plain IOException therefore shows it, while an HttpException
				// whose refresh token is expired stays silent.
				Throwable throwable = (Throwable) value;
				presenter.getClass();
				throwable.printStackTrace();
				Timber.e(throwable);
				boolean isHttpError = throwable instanceof HttpException;
				if (presenter.view != null && (!isHttpError || !TextUtils2.isRefreshTokenExpired(throwable))) {
					presenter.view.showError(presenter.context.getString(R.string.server_error));
				}
				return;
			}
			case 9: {
				// Requires an attached view: checkNotNull throws when view is null, so the paged
				// list is never queued.
				PlaylistBrowseViewModel playlistBrowseViewModel =
						(PlaylistBrowseViewModel) this.target;
				PagedList listItems = (PagedList) value;
				Intrinsics.checkNotNullParameter(playlistBrowseViewModel, "this$0");
				Intrinsics.checkNotNullParameter(listItems, "listItems");
				ContentView contentView = playlistBrowseViewModel.view;
				Intrinsics.checkNotNull(contentView);
				contentView.loadContent(listItems);
				return;
			}
			case 10: {
				SearchPresenter searchPresenter =
						(SearchPresenter) this.target;
				// Was the result handler of an older search presenter; SearchPresenter shows its
				// results through paged lists now.
				throw new UnsupportedOperationException("older search presenter results: no such view member here, not used");
			}
			case 11: {
				// Hides the loading indicator before logging, so the screen is unblocked even if
				// logging fails.
				PricingPresenter presenter7 =
						(PricingPresenter) this.target;
				Throwable throwable = (Throwable) value;
				PricingView view = presenter7.view;
				if (view != null) {
					view.hideLoading();
				}
				throwable.printStackTrace();
				Timber.e(throwable);
				return;
			}
			case 12: {
				// Was the result handler of the older settings presenter (reload the user row, show
				// it, hide progress); that presenter is gone and SettingsPresenterImpl.syncUserData
				// does this job itself.
				throw new UnsupportedOperationException("older settings presenter action result: no such presenter here, not used");
			}
			case 13: {
				// Was the user-updated handler of the older start presenter, which this tree lacks.
				throw new UnsupportedOperationException("older start presenter user update: no such presenter here, not used");
			}
			default: {
				// Covers every kind above 13. The value is a Long id whose decimal string names
				// the mp3 file, so id 42 looks up getMp3File("42"). A missing file is left alone,
				// and the delete result is not checked.
				AudioStorage storage =
						(AudioStorage) this.target;
				File file = storage.getMp3File(String.valueOf((Long) value));
				if (file.exists()) {
					file.delete();
				}
				return;
			}
		}
	}

	/**
	 * Builds the review list: a placeholder first when retryCount is 1, then all revisions, then
	 * all words, then a trailing ContentModel2 for the user language with 3L. With retryCount 1, 2
	 * revisions and 3 words, the result has 7 items.
	 */
	@Override
	public Object apply(Object revisions, Object words) {
		ReviewPresenter presenter =
				(ReviewPresenter) this.target;
		List allRevisions = (List) revisions;
		List wordsAbout = (List) words;
		presenter.getClass();
		ArrayList combinedList = new ArrayList();
		int retryCount = FluentUApplication.retryCount;
		if (retryCount == 1) {
			combinedList.add(new PlaceholderItem());
		}
		if (allRevisions != null) {
			allRevisions.size();
		}
		// Both lists must be non-null at this point, because ArrayList.addAll throws
		// NullPointerException on a null collection.
		combinedList.addAll(allRevisions);
		combinedList.addAll(wordsAbout);
		combinedList.add(new ContentModel2(AppPreferences.getInstance().getUserLang(), 3L));
		// Sets the flags only after the list is built, so dataReady is true only once the combined
		// list exists.
		presenter.wordsEmpty = wordsAbout == null || wordsAbout.isEmpty();
		presenter.dataReady = true;
		return combinedList;
	}

	/**
	 * Always expects a BillingManagerImpl target. Code 0 with a non-null list acknowledges each
	 * unacknowledged purchase and forwards it to the callback. Code 1 reports a cancel. Anything
	 * else, including code 0 with a null list, reports the debug message as a billing error.
	 */
	public void onPurchasesUpdated(BillingResult billingResult, ArrayList arrayList) {
		app.pricing.BillingManagerImpl manager = (app.pricing.BillingManagerImpl) this.target;
		manager.getClass();
		Timber.d("BillingManagerImpl onPurchasesUpdated response=" + billingResult);
		Timber.d("BillingManagerImpl onPurchasesUpdated purchases=" + arrayList);
		int responseCode = billingResult.getResponseCode();

		if (responseCode == 0 && arrayList != null) {
			for (Object purchaseObj : arrayList) {
				Purchase purchase = (Purchase) purchaseObj;
				ArrayList<String> skus = purchase.getSkus();
				// Acknowledgement happens even when no callback is registered; only the forwarding
				// below depends on the callback.
				if (!purchase.isAcknowledged()) {
					manager.acknowledgePurchase(purchase);
				}
				Timber.d("on purchase update sku=%s", skus);
				BillingListener listener = manager.callback;
				if (listener != null) {
					ArrayList<String> skuList = purchase.getSkus();
					String originalJson = purchase.getOriginalJson();
					String signature = purchase.getSignature();
					listener.onPurchaseUpdated(originalJson, signature, skuList);
				}
			}
		} else if (responseCode == 1) {
			BillingListener listener2 = manager.callback;
			if (listener2 != null) {
				listener2.onPurchaseCanceled();
				Timber.d("BillingManagerImplonUserDiscardPayment");
			}
		}
		else if (manager.callback != null) {
			StringBuilder sb = new StringBuilder("BillingManagerImplonUserDiscardPayment onBillingError");
			sb.append(billingResult.getDebugMessage());
			Timber.d(sb.toString());
			manager.callback.onBillingError(billingResult.getDebugMessage());
		}
	}

	/**
	 * Starts a transaction on the SQLiteDatabase target and returns null; the caller must end the
	 * transaction itself.
	 */
	public Object beginTransaction() {
		SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.target;
		sQLiteDatabase.beginTransaction();
		return null;
	}

	@Override
	public void onProductsLoaded(ArrayList arrayList) {
		// Was the price label of the older settings presenter; SettingsPresenterImpl's own
		// SkuDetailsListener does this job now.
		throw new UnsupportedOperationException("older settings presenter product prices: no such presenter here, not used");
	}

	/**
	 * Listener callback: kind 6 passes the player's state flag to the listener, and every other
	 * kind reports the player release to the analytics listener given as argument.
	 */
	@Override
	public void invoke(Object object) {
		switch (this.kind) {
			default:
				{
					((AnalyticsListener) object).onPlayerReleased((AnalyticsListener.EventTime) this.target);
					return;
				}
			case 6:
				{
					// The target is the Player, and both loading callbacks receive the same
					// isLoading value, so a listener implementing either form sees the state.
					Player playerState = (Player) this.target;
					Player.Listener listener = (Player.Listener) object;
					listener.onLoadingChanged(playerState.isLoading());
					listener.onIsLoadingChanged(playerState.isLoading());
					return;
				}
		}
	}

	@Override
	public Object apply(Object object) throws Exception {
		switch (this.kind) {
			case 0:
				{
					// The target is a list of FCaption. The CallbackAdapter filter must match at
					// most one entry: no match yields a fresh FCaption, and more than one makes
					// single fail, which blockingGet rethrows.
					List settings = (List) this.target;
					CaptionDetailModel captionDetailModel = (CaptionDetailModel) object;
					FCaption builderCaption = (FCaption) Observable.fromIterable(settings)
							.filter(new CallbackAdapter(captionDetailModel))
							.single(new FCaption())
							.blockingGet();
					// An empty id gives pk -1, and "123" gives 123. A non-numeric id throws
					// NumberFormatException from Long.valueOf.
					long contentId = !TextUtils.isEmpty(captionDetailModel.getId())
							? Long.valueOf(captionDetailModel.getId()).longValue()
							: -1L;
					builderCaption.setPk(contentId);
					builderCaption.setEngText(captionDetailModel.getCaptionEnglish());
					builderCaption.setStartTime(captionDetailModel.getStartTime());
					builderCaption.setStopTime(captionDetailModel.getStopTime());
					builderCaption.setWordsCount(captionDetailModel.getWordsCount());
					builderCaption.setUniqueWords(captionDetailModel.getUniqueWords());
					builderCaption.setAudio(captionDetailModel.getAudio());
					return builderCaption;
				}
			case 1:
				{
					// Unwraps a Retrofit Result. A missing response becomes an error observable
					// carrying result.error(), and any HTTP code other than 200 becomes an
					// HttpException error. Only a 200 response stores the sync time and emits the
					// body.
					FlashcardSync sync = (FlashcardSync) this.target;
					Result result = (Result) object;
					sync.getClass();
					if (result.response() == null) {
						return Observable.error(result.error());
					}
					Response response = result.response();
					okhttp3.Response rawResponse = response.raw();
					if (rawResponse.code() != 200) {
						return Observable.error(new HttpException(result.response()));
					}
					String dateStr = rawResponse.headers().get("Date");
					Date date = new Date(dateStr);
					// The Date header is converted from milliseconds to seconds below, so a header
					// time of 5000 ms is stored as 5.
					long time = date.getTime();
					AbstractDao userDao = sync.daoProvider.get().getFUserDao();
					FUser setting = (FUser) userDao.load((long) AppPreferences.getInstance().getActiveUserId());
					if (setting != null) {
						setting.setLastUserFleshCardSync(time / 1000L);
						userDao.update(setting);
					}
					return Observable.just((UserFlashcardResponse) result.response().body());
				}
			case 2:
				{
					ProgressManager manager = (ProgressManager) this.target;
					List courses = (List) object;
					// Loads every FuProgress row whose course is in the given list and emits the
					// rows one at a time instead of as a list.
					QueryBuilder qb = manager.daoProvider.get().getFuProgressDao().queryBuilder();
					WhereCondition condition =
							FuProgressDao.Properties.Course.in(courses);
					WhereCondition[] conditions = new WhereCondition[0];
					qb.where(condition, conditions);
					List result2 = qb.list();
					return Observable.fromIterable(result2);
				}
			case 3:
				{
					// Syncs the captions of one content: it finds captions whose words are not yet
					// downloaded. If there are none, it marks the entry SAVED and emits it
					// unchanged. Otherwise it may add captions from other contents, and then runs
					// the whole batch through RxDispatcher and CaptionSyncFunction.
					SyncCaptionsInteractor interactor = (SyncCaptionsInteractor) this.target;
					SyncCaptionsInteractor.CaptionSyncEntry entry = (SyncCaptionsInteractor.CaptionSyncEntry) object;
					interactor.getClass();
					Timber.d("getSubscribeToCaptionSync: flatMap%s", Thread.currentThread());
					Timber.i("buildExecutorCaptionSave: %s", Thread.currentThread().toString());
					long contentID = entry.contentId;
					Timber.d("getContentCaption() called with: contentID = [" + contentID + "]");

					QueryBuilder qb = interactor.daoProvider.get().getFCaptionDao().queryBuilder();
					WhereCondition condition =
							FCaptionDao.Properties.Content.eq(contentID);
					// The extra condition excludes captions whose AreWordsDownl equals 1, so only
					// pending captions of this content remain.
					WhereCondition[] conditions = new WhereCondition[1];
					Property wordsDownloaded = FCaptionDao.Properties.AreWordsDownl;
					conditions[0] = wordsDownloaded.notEq(1);
					qb.where(condition, conditions);
					List captions = qb.list();
					if (captions == null) {
						captions = new ArrayList();
					}
					Observable caption;
					if (captions.size() == 0) {
						entry.syncState = SyncCaptionsInteractor.ContentCaptionSyncState.SAVED;
						caption = Observable.just(entry);
					} else {
						Timber.d("getDownloadedCaptionsCount");
						QueryBuilder countQuery = interactor.daoProvider.get().getFCaptionDao().queryBuilder();
						// The count covers downloaded captions of every content, not only the
						// current one. For example, 10 downloaded with 12 pending adds more
						// captions, while 40 downloaded adds none.
						WhereCondition downloadedCondition = wordsDownloaded.eq("1");
						WhereCondition[] countConditions = new WhereCondition[0];
						countQuery.where(downloadedCondition, countConditions);
						// With few downloaded captions, add captions of two random not yet downloaded contents.
						if (countQuery.count() < 30L && captions.size() < 30) {
							Timber.d("getDownloadedCaptionsCount() < 30 && filterCaptions.size() < 30");
							long currentContentId = entry.contentId;
							QueryBuilder contentQuery = interactor.daoProvider.get().getFContentDao().queryBuilder();
							WhereCondition notDownloaded = FContentDao.Properties.AreCaptDownl.eq(0);
							WhereCondition[] contentConditions = new WhereCondition[2];
							Property difficulty = FContentDao.Properties.Difficulty;
							Integer minDifficulty = 3;
							difficulty.getClass();
							// Candidate contents must have captions not downloaded, a difficulty
							// of 3 or higher, and a pk other than the current content.
							contentConditions[0] = new WhereCondition.PropertyCondition(difficulty, ">=?", minDifficulty);
							contentConditions[1] = FContentDao.Properties.Pk.notEq(currentContentId);
							contentQuery.where(notDownloaded, contentConditions);
							// Random order with a limit of 2 picks up to two contents per call, so
							// repeated calls can choose different contents.
							contentQuery.orderRaw("RANDOM () ");
							contentQuery.limit(2);
							// blockingGet waits on the calling thread for the mapped list; an
							// empty query result leaves contents empty, and nothing is added.
							List contents = (List) Observable.fromIterable(contentQuery.list()).map(new ContentMapper(3)).toList().toObservable().single(new ArrayList()).blockingGet();
							if (!contents.isEmpty()) {
								captions.addAll(interactor.getContentCaptions(contents));
							}
						}
						// The pending captions plus any added ones are collected into one list,
						// handed to RxDispatcher kind 3, and the result is turned back into the
						// entry by CaptionSyncFunction.
						caption = Observable.fromIterable(captions).map(new com.google.cloud.speech.v1p1beta1.stub.c_2(10)).toList().toObservable().flatMap(new RxDispatcher(interactor, 3))
								.map(new CaptionSyncFunction(interactor, entry, captions));
					}
					return caption;
				}
			case 4:
				{
					// Looks up the FuLearning row keyed by the connection's object id; greenDAO's
					// load gives null when no row has that key.
					FuLearningDao learningDao = (FuLearningDao) this.target;
					FuOfflineConnection connection = (FuOfflineConnection) object;
					return (FuLearning) learningDao.load(Long.valueOf(connection.getObjectId()));
				}
			case 5: {
				ContentPresenter presenter = (ContentPresenter) this.target;
				Boolean bool = (Boolean) object;
				// After a playlist item is stored: the presenter's playlist store (LessonStore, an
				// app.sync.PlaylistInteractor) sends the queued changes; its isLoggedIn() is that sync.
				return presenter.vocabRepository.isLoggedIn();
			}
			case 6:
				{
					// Loads the FuContentStatus rows whose pk is in the given id list; a null
					// query result becomes an empty list.
					CourseDownloadTask task = (CourseDownloadTask) this.target;
					List oi = (List) object;
					QueryBuilder qb = task.daoSession.get().getFuContentStatusDao().queryBuilder();
					WhereCondition condition =
							FuContentStatusDao.Properties.Pk.in(oi);
					WhereCondition[] conditions = new WhereCondition[0];
					qb.where(condition, conditions);
					List result = qb.list();
					return result == null ? new ArrayList() : result;
				}
			case 7:
				{
					SearchPresenter searchPresenter = (SearchPresenter) this.target;
					// Was a step of SearchPresenter's raw-SQL search, now a lambda inside it.
					throw new UnsupportedOperationException("SearchPresenter raw query step: inline in SearchPresenter, not used here");
				}
			case 8:
				{
					// Stores the linguistic lookup tables. A null response, body or data returns
					// TRUE at once without storing anything or updating the sync time, so callers
					// see success either way.
					DefinitionRepository repository = (DefinitionRepository) this.target;
					Response linguisticResponse = (Response) object;
					repository.getClass();
					if (linguisticResponse == null) {
						return Boolean.TRUE;
					}
					Object body = linguisticResponse.body();
					if (body == null) {
						return Boolean.TRUE;
					}
					LinguisticModel dataBody = ((LinguisticResponse) body).data;
					if (dataBody == null) {
						return Boolean.TRUE;
					}
					if (dataBody.persons != null) {
						ArrayList<FPerson> persons = new ArrayList<>();
						// Each item becomes a row with the item id as pk and its name.
						// insertOrReplaceInTx overwrites rows with the same pk, so a repeated sync
						// updates names in place.
						for (LinguisticItem item : dataBody.persons) {
							FPerson person = new FPerson();
							person.setPk(item.id);
							person.setName(item.name);
							persons.add(person);
						}
						repository.daoProvider.get().getFPersonDao().insertOrReplaceInTx(persons);
					}
					if (dataBody.quantities != null) {
						ArrayList<FQuantity> quantities = new ArrayList<>();
						for (LinguisticItem item : dataBody.quantities) {
							FQuantity quantity = new FQuantity();
							quantity.setPk(item.id);
							quantity.setName(item.name);
							quantities.add(quantity);
						}
						repository.daoProvider.get().getFQuantityDao().insertOrReplaceInTx(quantities);
					}
					if (dataBody.styles != null) {
						ArrayList<FStyle> styles = new ArrayList<>();
						for (LinguisticItem item : dataBody.styles) {
							FStyle style = new FStyle();
							style.setPk(item.id);
							style.setName(item.name);
							styles.add(style);
						}
						repository.daoProvider.get().getFStyleDao().insertOrReplaceInTx(styles);
					}
					if (dataBody.tenses != null) {
						ArrayList<FTense> tenses = new ArrayList<>();
						for (LinguisticItem item : dataBody.tenses) {
							FTense tense = new FTense();
							tense.setPk(item.id);
							tense.setName(item.name);
							tenses.add(tense);
						}
						repository.daoProvider.get().getFTenseDao().insertOrReplaceInTx(tenses);
					}
					if (dataBody.pos != null) {
						ArrayList<FPartOfSpeech> partsOfSpeech = new ArrayList<>();
						for (LinguisticItem item : dataBody.pos) {
							FPartOfSpeech speech = new FPartOfSpeech();
							speech.setPk(item.id);
							speech.setName(item.name);
							partsOfSpeech.add(speech);
						}
						repository.daoProvider.get().getFPartOfSpeechDao().insertOrReplaceInTx(partsOfSpeech);
					}
					AppPreferences preferences = AppPreferences.getInstance();
					// The sync time is stored in seconds under a key suffixed with the user id, so
					// user 7 writes "last_linguistic_sync7". This runs only when data was present.
					Date date = new Date(linguisticResponse.raw().headers().get("Date"));
					long lastSynced = date.getTime() / 1000L;
					long userId = preferences.getActiveUserId();
					preferences.prefs.edit().putLong("last_linguistic_sync" + userId, lastSynced)
							.apply();
					return Boolean.TRUE;
				}
			case 9:
				{
					// Turns the loaded list into definitions through the mappers, filter,
					// ActionDispatcher kind 16 and DefinitionLoader kind 1.
					WordLookupPresenter wordLookupPresenter = (WordLookupPresenter) this.target;
					List loaded = (List) object;
					wordLookupPresenter.getClass();
					Observable callbackObservable = Observable.fromIterable(loaded);
					Observable getDefinition = callbackObservable.map(new com.google.cloud.speech.v1.stub.c_2(9)).filter(new app.sync.ItemMapper(5));
					getDefinition = getDefinition.doOnNext(new ActionDispatcher(wordLookupPresenter, 16))
							.map(new com.google.cloud.speech.v1p1beta1.stub.c_2(10)).toList().toObservable().flatMap(new DefinitionLoader(wordLookupPresenter, 1));
					// Observable.just emits the original list once, so zipWith emits at most one
					// combined item, paired with the first emission of the definition stream.
					return Observable.just(loaded).zipWith(getDefinition, new CheatSessionMapper(5));
				}
			case 10:
				{
					// Passes the map of sessions straight to the builder; this branch adds no
					// logic of its own.
					ObveNiaSessionBuilder sessionBuilder =
							(ObveNiaSessionBuilder) this.target;
					Map sessions = (Map) object;
					return sessionBuilder.buildOneByOneUnderstood(sessions);
				}
			case 11:
				{
					CaptionStateBuilder stateBuilder =
							(CaptionStateBuilder) this.target;
					// Was a step of CaptionStateBuilder's cheat flow, now a lambda inside it.
					throw new UnsupportedOperationException("CaptionStateBuilder cheat caption step: inline in CaptionStateBuilder, not used here");
				}
			case 12:
				{
					DefinitionStateBuilder stateBuilder2 =
							(DefinitionStateBuilder) this.target;
					// Was a step of DefinitionStateBuilder's ready-for-review flow, now a lambda inside it.
					throw new UnsupportedOperationException("DefinitionStateBuilder ready-for-review step: inline in DefinitionStateBuilder, not used here");
				}
			default:
				{
					// Covers every kind above 12 and maps one FDefinition to its flashcard form
					// through the target builder.
					FakeDefinitionBuilder stateBuilder3 =
							(FakeDefinitionBuilder) this.target;
					FDefinition definition = (FDefinition) object;
					return stateBuilder3.mapFlashcardDefinition(definition);
				}
		}
	}

}
