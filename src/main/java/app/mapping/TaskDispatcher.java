/*
 * TaskDispatcher is one RxJava Consumer and Function whose behaviour is picked by the integer kind
 * given at construction. The target field holds the object each branch acts on. accept handles
 * emitted values or errors: it saves data to DAOs and preferences, updates presenter fields and
 * reports failures to views. apply turns an emitted value into a new value or Observable. Each
 * kind expects its own target and value types, so a mismatched pairing fails with
 * ClassCastException when the branch runs.
 */
package app.mapping;

import android.text.TextUtils;
import android.widget.ImageView;

import app.audio.CaptionsPlaybackPresenter;
import app.base.MessageListener;
import app.content.ContentPresenter;
import app.obvenia.launch.ObveNiaLaunchPresenter;
import app.obvenia.launch.ObveNiaLaunchView;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ObveNiaView2;
import app.obvenia.presenter.ReadyForReviewPresenter;
import app.inbetween.CaptionsPresenterImpl;
import app.inbetween.MyVocabPresenterImpl;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import app.streak.HomePresenter;
import app.sync.DailyGoalRepository;
import app.sync.LanguageParamsUpdater;
import app.sync.ProgressManager;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import app.sync.SettingsInteractor;
import app.sync.SyncInteractorBase;
import app.sync.VocabSyncRepository;
import app.util.AppPreferences;
import app.util.TextUtils2;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.db.dao.FuDefPreviewCaptions;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.models.CheckPurchaseResponse;
import com.galvenor.fluentu.net.models.RateContentResponseData;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.net.models.daily_goal.StreakNotificationModel;
import com.galvenor.fluentu.net.models.daily_goal.StreakRecoveryResponse;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettings;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettingsMapper;
import com.google.gson.Gson;

import courses.list.ReviewPresenter;

import dagger.Lazy;

import flashcard.callbacks.FlashcardPresenter;

import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import org.joda.time.DateTime;

import retrofit2.HttpException;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import search.SearchFragment;
import search.SearchPresenter;
import com.galvenor.fluentu.R;
import android.view.View;

/**
 * Both interfaces are used raw, so every value arrives as Object and each branch casts it. Because
 * kind and target are final, one instance does the same job for its whole life.
 */
public final class TaskDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    /**
     * Selects the branch in both accept and apply. The numbering is separate in each method, so
     * kind 0 saves a word example in accept but builds a caption link in apply.
     */
    public final int kind;
    /**
     * The object a branch works on; its expected type depends on both kind and which method runs.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong kind and target pairing only shows up when accept or
     * apply is called.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Any kind other than 0 to 15 falls through to the default branch, which treats target as
        // a YoutubePresenterImpl.
        switch (kind) {
            case 0: {
                final String img = (String) target;
                final FWord w = (FWord) value;
                // Mutates the emitted word in place: the string held as target becomes its
                // example, and nothing is passed on.
                w.setExample(img);
                return;
            }
            case 1: {
                final FuUserFlashcardDao flashDao = (FuUserFlashcardDao) target;
                final List flashcards = (List) value;
                // The whole emitted list is written in one transaction, and rows whose keys
                // already exist are replaced.
                flashDao.insertOrReplaceInTx(flashcards);
                return;
            }
            case 2: {
                final LanguageParamsUpdater upd = (LanguageParamsUpdater) target;
                final com.recombee.api_client.bindings.RecommendationResponse result = (com.recombee.api_client.bindings.RecommendationResponse) value;
                final AppPreferences preferences = AppPreferences.getInstance();
                final long currentTimeMillis = System.currentTimeMillis();
                // The sync time is stored before the recommendations are saved, so it is recorded
                // even if saving them throws.
                preferences.prefs.edit().putLong("last_recombee_sync", currentTimeMillis).apply();
                upd.saveRecommendations(result);
                return;
            }
            case 3: {
                final RatingContentInteractor mInteractor = (RatingContentInteractor) target;
                final Map map = (Map) value;
                final Map ratings = mInteractor.getContentRating();
                // Merges the emitted ratings into the interactor's map; for a key present in both,
                // the emitted value wins. The log line then reports the size after the merge.
                ratings.putAll(map);
                timber.log.Timber.d("subscribe %s", mInteractor.getContentRating().size());
                return;
            }
            case 4: {
                final SettingsInteractor mInteractor = (SettingsInteractor) target;
                final UserResponseModel r = (UserResponseModel) value;
                // When the response is not a success, nothing is saved and no preference changes.
                if (r.isSuccess()) {
                    mInteractor.saveUserData(r.getUserData());
                    final SRSSettings settings = SRSSettingsMapper.mappingSettings(r.getServerSettings()
                            .getSrsSettings());
                    final AppPreferences preferences = AppPreferences.getInstance();
                    // The mapped SRS settings are stored as JSON under "srs_settings" only when
                    // mapping gives a non-null result; otherwise the earlier stored value stays.
                    if (settings != null) {
                        final String json = new Gson().toJson(settings);
                        preferences.prefs.edit().putString("srs_settings", json).apply();
                    }
                    // Each of the three server sections is written to its own key, and a null
                    // section leaves its key untouched.
                    final DailyGoalVars dailyGoalVars = r.getServerSettings().getDailyGoalVars();
                    if (dailyGoalVars != null) {
                        final String json = new Gson().toJson(dailyGoalVars);
                        preferences.prefs.edit().putString("daily_goal_settings", json).apply();
                    }
                    final AppPreferences levelsPreferences = AppPreferences.getInstance();
                    final List<DailyGoalLevel> dailyGoalSettings = r.getServerSettings().getDailyGoalSettings();
                    if (dailyGoalSettings != null) {
                        final String json = new Gson().toJson(dailyGoalSettings);
                        levelsPreferences.prefs.edit().putString("daily_goal_levels", json).apply();
                    }
                    // Unlike the sections above, rating settings are passed on without a null
                    // check.
                    preferences.setRatingSettings(r.getServerSettings().getRatingVars());
                }
                return;
            }
            case 5: {
                final CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) target;
                final List captions = (List) value;
                // The caption list is not used; arrival only rebuilds the speed array from the
                // keys of captionsByTime.
                presenter.playbackSpeeds = presenter.captionsByTime.keySet()
                        .toArray(new Float[presenter.captionsByTime.size()]);
                return;
            }
            case 6: {
                final ContentPresenter controller = (ContentPresenter) target;
                final Throwable throwable = (Throwable) value;
                timber.log.Timber.e(throwable);
                throwable.printStackTrace();
                // The error is logged twice, through Timber and as a stack trace, and then the
                // view is told to show zero captions with an empty list.
                controller.view.showCaptions(0, new ArrayList<>());
                return;
            }
            case 7: {
                final ObveNiaLaunchPresenter p = (ObveNiaLaunchPresenter) target;
                final ObveNiaSession gameItems = (ObveNiaSession) value;
                // Nothing happens while the view is detached. A non-empty session resets the
                // manager's course id to -1, sets the started flag and opens the session; an empty
                // one shows the empty state for courseContent.
                if (p.view != null) {
                    if (!gameItems.isEmpty()) {
                        final Lazy<ObveNiaManager> obveNiaManager = p.obveNiaManager;
                        obveNiaManager.get().setCourseId(-1L);
                        p.obveNiaStarted = true;
                        final ObveNiaLaunchView view = p.view;
                        view.openObveNia();
                    } else {
                        final ObveNiaLaunchView view = p.view;
                        view.showEmptyObveNia(p.courseContent);
                    }
                }
                return;
            }
            case 8: {
                final FlashcardPresenter presenter = (FlashcardPresenter) target;
                // Was the welcome toggle of an older flashcard view, which this tree lacks.
                throw new UnsupportedOperationException("older flashcard welcome view: no such view member here, not used");
            }
            case 9: {
                final MyVocabPresenterImpl p = (MyVocabPresenterImpl) target;
                final Throwable throwable = (Throwable) value;
                throwable.printStackTrace();
                timber.log.Timber.e(throwable);
                // The error message is shown unless the failure is an HttpException that the
                // refresh-token check flags. Any other exception, for example a timeout, always
                // gets the server_error text when a view is attached.
                if (p.view != null && (!(throwable instanceof HttpException) || !TextUtils2.isRefreshTokenExpired(throwable))) {
                    p.view.showError(p.context.getString(R.string.server_error));
                }
                return;
            }
            case 10: {
                final CaptionsPresenterImpl p = (CaptionsPresenterImpl) target;
                final Throwable throwable = (Throwable) value;
                timber.log.Timber.e(throwable);
                // Only the loading flag is reset; the view is not told about the failure.
                p.captionsLoading = false;
                throwable.printStackTrace();
                return;
            }
            case 11: {
                final ContentObveNiaPresenter p = (ContentObveNiaPresenter) target;
                final ObveNiaSession gmPlanSession = (ObveNiaSession) value;
                final ObveNiaView2 view = p.view;
                if (view != null) {
                    // The emitted session is not read; its arrival only opens the screen, and only
                    // when a view is attached.
                    view.openObveNia();
                }
                return;
            }
            case 12: {
                final ReadyForReviewPresenter p = (ReadyForReviewPresenter) target;
                final Throwable throwable = (Throwable) value;
                throwable.printStackTrace();
                timber.log.Timber.e(throwable);
                final MessageListener listener = p.view;
                if (listener != null) {
                    // A missing host gets the no_connection text. Other errors follow the same
                    // rule as kind 9: HTTP failures flagged by the refresh-token check stay
                    // silent, and everything else shows server_error.
                    if (throwable instanceof UnknownHostException) {
                        listener.onMessage(p.context.getString(R.string.no_connection));
                    } else if (!(throwable instanceof HttpException) || !TextUtils2.isRefreshTokenExpired(throwable)) {
                        p.view.onMessage(p.context.getString(R.string.server_error));
                    }
                }
                return;
            }
            case 13: {
                final ReviewPresenter r = (ReviewPresenter) target;
                final long[] result = (long[]) value;
                // Fills the caller's array with the three review counters.
                // The view shows them in its offline-task row: the rows still waiting in the three
                // offline tables.
                result[0] = r.daoSession.getFuOfflineConnectionDao().count();
                result[1] = r.daoSession.getFuOfflineListDao().count();
                result[2] = r.daoSession.getFuOfflineDataDao().count();
                return;
            }
            case 14: {
                final SearchFragment searchFragment = (SearchFragment) target;
                final CharSequence charSequence = (CharSequence) value;
                timber.log.Timber.d("doOnNext thread %s", Thread.currentThread().getName());
                // Text of two or more characters shows the clear button. Null, empty or
                // one-character text, such as "a" with length 1, clears the search, shows the
                // empty state and hides the button.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 1) {
                    final ImageView ivClearSearch = searchFragment.getClearButton$fluentu();
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    searchFragment.getPresenter().clearSearch();
                    searchFragment.showEmptyState();
                    final ImageView ivClearSearch = searchFragment.getClearButton$fluentu();
                    ivClearSearch.setVisibility(View.GONE);
                }
                return;
            }
            case 15: {
                final SearchPresenter searchPresenter = (SearchPresenter) target;
                // Was the failure handler of an older search presenter, which this tree lacks.
                throw new UnsupportedOperationException("older search presenter failure: no such presenter member here, not used");
            }
            default: {
                final YoutubePresenterImpl captionPlaylist = (YoutubePresenterImpl) target;
                final Throwable throwable = (Throwable) value;
                timber.log.Timber.e(throwable);
                throwable.printStackTrace();
                // The error is logged and the caption-sync progress indicator is hidden.
                captionPlaylist.view.hideProgressCaptionSync();
                return;
            }
        }
    }

    @Override
    public Object apply(Object dir) {
        final Object mapped;
        // Any kind other than 0 to 9 falls to the default branch, which treats target as a
        // RetryWithDelay.
        switch (kind) {
            case 0: {
                final Integer definitionId = (Integer) target;
                final Long dirId = (Long) dir;

                // Builds a new link object for each emitted caption id, paired with the fixed
                // definition id held as target. For example, target 42 and dir 7L give caption 7
                // and definition 42.
                final FuDefPreviewCaptions preview = new FuDefPreviewCaptions();
                preview.setCaption(dirId);
                preview.setDefinition(definitionId.longValue());
                mapped = preview;
                return mapped;
            }
            case 1: {
                final DailyGoalRepository repository = (DailyGoalRepository) target;
                final StreakRecoveryResponse body = (StreakRecoveryResponse) dir;
                // The daily-goal data is saved before the notifications are scanned, so it is
                // stored even when no message is found.
                repository.saveDailyGoalData(body.data);
                final List<StreakNotificationModel> notificationModels = body.notificationModels;
                String message = "";
                if (notificationModels != null) {
                    // Keeps the message of the last notification that is a user notification of
                    // type "daily-goals-streak-recovery". A null list or no match yields the empty
                    // string. With two matches, "A" then "B", the result is "B".
                    for (StreakNotificationModel model : notificationModels) {
                        if (model.isUserNotification && "daily-goals-streak-recovery".equals(model.type)) {
                            message = model.message;
                        }
                    }
                }
                mapped = message;
                return mapped;
            }
            case 2: {
                final SyncInteractorBase manager = (ProgressManager) target;
                final List captions = (List) dir;
                // The progress query runs synchronously inside apply and selects rows whose
                // Content is in the emitted list. Each row is then emitted on its own instead of
                // as one list.
                final org.greenrobot.greendao.query.QueryBuilder queryBuilder = manager.daoProvider.get().getFuProgressDao().queryBuilder();
                final org.greenrobot.greendao.query.WhereCondition condition = FuProgressDao.Properties.Content.in(captions);
                final org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                mapped = io.reactivex.Observable.fromIterable(queryBuilder.list());
                return mapped;
            }
            case 3: {
                final RatingContentInteractor mInteractor = (RatingContentInteractor) target;
                final RateContentResponseData result = (RateContentResponseData) dir;
                // The response is persisted before the single TRUE is emitted; if saveToDb throws,
                // apply throws and the stream ends in an error.
                mInteractor.saveToDb(result);
                mapped = io.reactivex.Observable.just(Boolean.TRUE);
                return mapped;
            }
            case 4: {
                final SettingsInteractor mInteractor = (SettingsInteractor) target;
                final CheckPurchaseResponse purchase = (CheckPurchaseResponse) dir;
                final ActionResult actionResult = new ActionResult();
                // Success needs both the success flag and a null or empty error string. A response
                // marked successful but carrying error "x" becomes a failed result with error "x",
                // and nothing is saved.
                if (purchase.isSuccess() && TextUtils.isEmpty(purchase.getError())) {
                    mInteractor.savePurchaseResponse(purchase);
                    actionResult.success = true;
                } else {
                    actionResult.success = false;
                    actionResult.error = purchase.getError();
                }
                mapped = io.reactivex.Observable.just(actionResult);
                return mapped;
            }
            case 5: {
                final VocabSyncRepository repository = (VocabSyncRepository) target;
                final List response = (List) dir;
                // Two streams are combined: one processed from the response, which falls back to
                // an empty list when it yields nothing, and one that re-emits the raw response.
                // The words' definition ids load their definitions (an empty list when none is
                // found), keyed by id; SwitchCallback kind 1 then builds the words of the response
                // whose definition was found.
                mapped = io.reactivex.Observable.zip(io.reactivex.Observable.fromIterable(response).map(word -> ((WordViewModel) word).getDefinitionId()).toList().toObservable()
                        .flatMap(ids -> io.reactivex.Observable.just(repository.daoProvider.get().getFDefinitionDao().queryBuilder().where(FDefinitionDao.Properties.Pk.in((List) ids)).list())).defaultIfEmpty(new ArrayList<>())
                        .flatMap(definitions -> {
                            // Definitions are keyed by their pk; if two share a pk, the one seen
                            // later replaces the earlier.
                            final Map<Long, FDefinition> byId = new HashMap<>();
                            for (Object definition : (List) definitions) {
                                byId.put(((FDefinition) definition).getPk(), (FDefinition) definition);
                            }
                            return io.reactivex.Observable.just(byId);
                        }), io.reactivex.Observable.just(response), new app.callbacks.SwitchCallback(repository, 1));
                return mapped;
            }
            case 6: {
                final HomePresenter presenter = (HomePresenter) target;
                final UserResponseModel model = (UserResponseModel) dir;
                // The emitted user response is not read; the chain goes on with whatever
                // refreshDailyGoal returns.
                mapped = presenter.interactor.refreshDailyGoal();
                return mapped;
            }
            case 7: {
                final ObveNiaManager obveNiaManager = (ObveNiaManager) target;
                // Was a step of ObveNiaManager, now a lambda inside it.
                throw new UnsupportedOperationException("ObveNiaManager session step: inline in ObveNiaManager, not used here");
            }
            case 8: {
                final GameItemsBuilder builder = (GameItemsBuilder) target;
                // Was a step of GameItemsBuilder, now a lambda inside it.
                throw new UnsupportedOperationException("GameItemsBuilder items step: inline in GameItemsBuilder, not used here");
            }
            case 9: {
                final CaptionStateBuilder builder = (CaptionStateBuilder) target;
                // Was a step of CaptionStateBuilder, now a lambda inside it.
                throw new UnsupportedOperationException("CaptionStateBuilder states step: inline in CaptionStateBuilder, not used here");
            }
            default: {
                final RetryWithDelay policy = (RetryWithDelay) target;
                final Throwable attempt = (Throwable) dir;
                // RetryWithDelay's own step for one failure: the counter lives on the policy and
                // is never reset, a failure below maxRetries schedules a timer and the last one
                // passes the error on.
                final io.reactivex.Observable observable = (io.reactivex.Observable) policy.apply(io.reactivex.Observable.just(attempt));
                mapped = observable;
                return mapped;
            }
        }
    }
}
