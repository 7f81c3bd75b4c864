/*
 * Single Consumer whose caseId, fixed at construction, selects one of eighteen behaviours for the
 * value a stream emits, with target supplying the object that branch works on. Some branches
 * report auth and sync failures by logging them and then sending an error event or calling the
 * interactor's handleError. Others persist results: daily goal data, progress rows, a caption's
 * words-downloaded flag and the offline daily goal. The rest update presenters and their views
 * from loaded data or bus events. Both target and obj are cast per case, so they must match the
 * chosen caseId or accept throws ClassCastException.
 */
package app.sync;

import app.base.MessageListener;
import app.browse.BrowsePresenter;
import app.browse.ContentView;
import app.callbacks.SwitchConsumer;
import app.callbacks3.ContentDetailView;
import app.callbacks3.ContentPresenter;
import app.dispatch.CheatSessionMapper;
import app.inbetween.CaptionsPresenterImpl;
import app.obvenia.presenter.ObveNiaPresenterImpl;
import app.inbetween.MyVocabPresenterImpl;
import app.content2.PlaylistPresenter;
import app.pricing.PresenterRunnable;
import app.pricing.PricingPresenter;
import app.pricing.PricingView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import app.util.AppPreferences;
import app.util.TextUtils2;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalResponse;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import definitions.DefinitionView2;
import definitions.WordLookupPresenter;
import app.sync.ThrowableConsumer;
import io.reactivex.functions.Consumer;
import androidx.paging.PagedList;
import app.events.ServerErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;
import app.requests.RequestTracker;
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel;
import learn.LearnModePresenter;
import logging.AppLogger;
import courses.list.ReviewPresenter;
import settings.SettingsPresenterImpl;
import settings.SettingsView;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.HttpException;
import com.galvenor.fluentu.R;

public final class ErrorHandler2 implements Consumer {
    /**
     * Branch selector. Values outside 0 to 16 fall to the default branch, which treats target as
     * an ObveNiaManager and obj as a Boolean.
     */
    public final int caseId;
    /**
     * Receiver for the chosen branch: an interactor, repository, presenter, manager or Map, cast
     * inside each case.
     */
    public final Object target;

    public ErrorHandler2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        switch (this.caseId) {
            case 0:
                {
                    // Auth failure: the error is printed and logged, then mapped to exactly one
                    // event sent through the API client.
                    AuthInteractor interactor = (AuthInteractor) target;
                    Throwable e = (Throwable) obj;
                    e.printStackTrace();
                    AppLogger.logError(e);
                    // 426: the app revision is no longer supported by the server
                    if (e instanceof HttpException && ((HttpException) e).code() == 426) {
                        interactor.apiClient.send(new ErrorRevisionModel(2));
                    } else if (e instanceof UnknownHostException) {
                        interactor.apiClient.send(new ServerErrorModel(13, e.getLocalizedMessage()));
                    } else {
                        interactor.apiClient.send(new ServerErrorModel(e.getLocalizedMessage()));
                    }
                    return;
                }
            case 1:
                {
                    // Success path of the daily goal fetch; stores the response's data through the
                    // repository.
                    DailyGoalRepository repository = (DailyGoalRepository) target;
                    DailyGoalResponse response = (DailyGoalResponse) obj;
                    repository.saveDailyGoalData(response.getData());
                    return;
                }
            case 2:
                {
                    // Sync failure: logged before it is printed, then handed to the interactor's
                    // handleError. Case 6 does exactly the same.
                    SyncInteractorBase interactor = (SyncInteractorBase) target;
                    Throwable e = (Throwable) obj;
                    AppLogger.logError(e);
                    e.printStackTrace();
                    interactor.handleError(e);
                    return;
                }
            case 3:
                {
                    // Writes the fetched progress rows in one transaction, replacing stored rows
                    // that have the same key.
                    SyncInteractorBase interactor = (ProgressManager) target;
                    List list = (List) obj;
                    interactor.daoProvider.get().getFuProgressDao().insertOrReplaceInTx(list);
                    return;
                }
            case 4:
                {
                    // obj is ignored here; the branch only triggers the ads-settings update, whose
                    // result is dropped and whose failure is only printed.
                    SettingsInteractor interactor = (SettingsInteractor) target;
                    interactor.analytics.observeAdsEnabled().subscribe(Functions.emptyConsumer(), new ErrorConsumer(4));
                    return;
                }
            case 5:
                {
                    // target maps a caption pk to the collection of words stored for it.
                    Map wordsByCaption = (Map) target;
                    FCaption caption = (FCaption) obj;
                    // Example: with wordsCount 5, five stored words give 1 and four give 0. A
                    // missing map entry also gives 0, and then wordsCount is never read because &&
                    // stops first.
                    long captionId = caption.getPk();
                    // Words count as downloaded once every word of the caption is stored
                    caption.setAreWordsDownl(wordsByCaption.containsKey(Long.valueOf(captionId))
                            && ((Collection) wordsByCaption.get(Long.valueOf(captionId))).size()
                            >= caption.getWordsCount().intValue() ? 1 : 0);
                    return;
                }
            case 6:
                {
                    SyncInteractorBase interactor = (SyncInteractorBase) target;
                    Throwable e = (Throwable) obj;
                    AppLogger.logError(e);
                    e.printStackTrace();
                    interactor.handleError(e);
                    return;
                }
            case 7:
                {
                    ContentPresenter presenter = (ContentPresenter) target;
                    List vocabModelsList = (List) obj;
                    if (presenter.view != null) {
                        AppLogger.log("prepareVocabListUsingDialogues subscribe");
                        ContentDetailView view = Objects.requireNonNull(presenter.view);
                        List shownItems;
                        // Unlocked content shows at most viewMode items, while the view still gets
                        // the full list size. For example, 12 items with viewMode 5 shows the
                        // first 5 and reports 12. Locked content shows all items.
                        if (!presenter.locked) {
                            int size = vocabModelsList.size();
                            int limit = presenter.viewMode;
                            if (size > limit) {
                                shownItems = vocabModelsList.subList(0, limit);
                            } else {
                                shownItems = vocabModelsList;
                            }
                        } else {
                            shownItems = vocabModelsList;
                        }
                        view.showItems(vocabModelsList.size(), shownItems);
                    }
                    return;
                }
            case 8:
                {
                    MyVocabPresenterImpl presenter = (MyVocabPresenterImpl) target;
                    Throwable e = (Throwable) obj;
                    AppLogger.log("checkQuizState called from updateVocabLearningState onerror");
                    e.printStackTrace();
                    AppLogger.logError(e);
                    // On failure the view gets an empty caption list with count 0, and the button
                    // state is recomputed after it.
                    presenter.view.showCaptions(0, new ArrayList<>());
                    presenter.updateButtonState();
                    return;
                }
            case 9:
                {
                    CaptionsPresenterImpl presenter = (CaptionsPresenterImpl) target;
                    ObveNiaSession session = (ObveNiaSession) obj;
                    if (presenter.view != null) {
                        // A non-empty session sets the course id to -1 and closes the screen. An
                        // empty one shows the empty state. Nothing happens once the view is gone.
                        if (!session.isEmpty()) {
                            presenter.obveNiaManager.get().setCourseId(-1L);
                            presenter.view.finishScreen();
                        } else {
                            presenter.view.showEmptyState();
                        }
                    }
                    return;
                }
            case 10:
                {
                    LearnModePresenter presenter = (LearnModePresenter) target;
                    // obj is ignored; this branch only stops the presenter.
                    presenter.onStop();
                    return;
                }
            case 11:
                {
                    ObveNiaPresenterImpl presenter = (ObveNiaPresenterImpl) target;
                    Boolean loaded = (Boolean) obj;
                    // Stores !loaded in limitReached and branches on it in one step. A null
                    // Boolean throws on unboxing.
                    if (presenter.limitReached = !loaded) {
                        presenter.view.hideContent();
                        // Without network the content stays hidden and nothing is sent.
                        if (TextUtils2.isNetworkAvailable(presenter.context)) {
                            presenter.disposables.add(presenter.vocabService.reportCompletion(0, "0", "vocabulary")
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SwitchConsumer(6), new ThrowableConsumer(4)));
                        }
                    }
                    return;
                }
            case 12:
                {
                    BrowsePresenter presenter = (PlaylistPresenter) target;
                    PagedList listItems = (PagedList) obj;
                    // requireNonNull throws NullPointerException when no view is attached, so the
                    // page fails the stream instead of being dropped silently.
                    ContentView view = Objects.requireNonNull(presenter.view);
                    view.loadContent(listItems);
                    return;
                }
            case 13:
                {
                    ReviewPresenter presenter = (ReviewPresenter) target;
                    // obj is ignored; the view is only told that loading finished.
                    presenter.view.onLoadFinished();
                    return;
                }
            case 14:
                {
                    PricingPresenter presenter = (PricingPresenter) target;
                    ActionResult result = (ActionResult) obj;
                    PricingView view = presenter.view;
                    // hideLoading runs for both success and failure, but only while a view is
                    // attached.
                    if (view != null) {
                        view.hideLoading();
                        // A successful purchase resets the application's retryCount to 0 and
                        // clears the opened-as-free-trial flag before the next step. A failed one
                        // only shows the plans again.
                        if (result.success) {
                            FluentUApplication.retryCount = 0;
                            AppPreferences.getInstance().setOpenedAsFreeTrial(false);
                            if (presenter.trialAvailable) {
                                // In the sign-up flow the registration-completed event goes first;
                                // its failure is only printed, and the screen then stays open.
                                presenter.purchaseRepository.syncUserCompletable()
                                        .doOnError(new CheatSessionMapper(3))
                                        .subscribe(new PresenterRunnable(presenter));
                            } else {
                                presenter.view.showPlansLoaded();
                            }
                        } else {
                            presenter.view.showPlansLoaded();
                        }
                    }
                    return;
                }
            case 15:
                {
                    SettingsPresenterImpl presenter = (SettingsPresenterImpl) target;
                    // Dispatches on the bus event's type. Each event matches at most one branch,
                    // and anything unrecognised just hides loading. That includes an
                    // ErrorRevisionModel whose type is not 3.
                    if (obj instanceof ServerErrorModel) {
                        SettingsView view = presenter.getView();
                        if (view != null) {
                            view.hideLoading();
                        }
                        MessageListener listener = presenter.getView();
                        if (listener != null) {
                            listener.onMessage(presenter.getString2(R.string.sync_error));
                        }
                    } else if (obj instanceof LoadUserFromDBModel) {
                        // A user load from the database clears the version error flag, stores the
                        // user data and reloads the settings before hiding loading.
                        presenter.setVersionError(false);
                        presenter.setUserData(((LoadUserFromDBModel) obj).userData);
                        presenter.loadSettings();
                        SettingsView view = presenter.getView();
                        if (view != null) {
                            view.hideLoading();
                        }
                    } else if (obj instanceof ProgressModel) {
                        SettingsView view = presenter.getView();
                        if (view != null) {
                            // Shows the stored last full sync time, or -1 when that preference is
                            // absent, together with whether the request tracker reports a sync
                            // running.
                            boolean running = RequestTracker.getInstance().isSyncing();
                            view.showSyncTime(AppPreferences.getInstance().prefs.getLong("last_sync_all", -1L), running);
                        }
                    } else if (obj instanceof ErrorRevisionModel && ((ErrorRevisionModel) obj).getEventType() == 3) {
                        // Only event type 3 sets the version error flag. A later
                        // LoadUserFromDBModel event clears it again.
                        presenter.setVersionError(true);
                        SettingsView view = presenter.getView();
                        if (view != null) {
                            view.hideLoading();
                        }
                        MessageListener listener = presenter.getView();
                        if (listener != null) {
                            listener.onMessage(presenter.getString2(R.string.app_version_error));
                        }
                    } else {
                        SettingsView view = presenter.getView();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                    return;
                }
            case 16:
                {
                    WordLookupPresenter presenter = (WordLookupPresenter) target;
                    DefinitionView2 view = presenter.view;
                    if (view != null) {
                        // A server error shows the server error text and leaves the progress
                        // indicator as it is. A revision error hides progress first and then shows
                        // the version error text. Other events, and events arriving with no view,
                        // are ignored.
                        if (obj instanceof ServerErrorModel) {
                            view.showError(view.getViewContext().getString(R.string.server_error));
                        } else if (obj instanceof ErrorRevisionModel) {
                            view.hideProgress();
                            DefinitionView2 currentView = presenter.view;
                            currentView.showError(currentView.getViewContext().getString(R.string.app_version_error));
                        }
                    }
                    return;
                }
            default:
                ((ObveNiaManager) target).saveOfflineDailyGoal((Boolean) obj);
                return;
        }
    }
}
