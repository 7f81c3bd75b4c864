/*
 * Acts as one RxJava Consumer and Function whose behavior is chosen by the integer kind given to
 * the constructor, with target holding the object that behavior reads or changes. accept handles
 * values emitted to a subscriber: several kinds log a Throwable and pass it on to a view or API
 * client, while others update database rows, start an activity or refresh the UI. apply maps a
 * stream value to a new value, such as an assignment response to its actions or a list of ids to
 * the definition rows they name. Kind and target must match, since each branch casts target and
 * its argument to fixed types and a mismatch throws ClassCastException when that branch runs.
 */
package app.dispatch;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuFlashcardDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.DefinitionResponse;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.assignments.AssignmentsActionResponse;
import com.galvenor.fluentu.net.models.assignments.AssignmentsResponse;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.start.StartPresenter;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;

import audio.AudioPlayer;
import app.browse.view.CourseDownloadTask;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import app.content.ContentPresenter;
import app.content.ContentView2;
import app.inbetween.MyVocabView;
import definitions.WordLookupPresenter;
import app.events.ServerErrorModel;
import retrofit2.Response;
import logging.Logger2;
import app.mapping.RxDispatcher;
import app.ui.home.MenuPresenter;
import org.greenrobot.greendao.query.WhereCondition;
import logging.ErrorReporter;
import retrofit2.HttpException;
import settings.SettingsPresenterImpl;
import settings.SettingsView;
import app.sync.AssignmentRepository;
import app.sync.AuthInteractor;
import app.sync.ComprehensibleRepository;
import app.sync.ProgressManager;
import app.sync.SyncInteractorBase;
import app.sync.VocabSyncRepository;
import android.util.Pair;
import app.util.TextUtils2;
import app.inbetween.MyVocabPresenterImpl;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.galvenor.fluentu.R;

/**
 * Consumer and function whose behavior is selected by {@code kind}; {@code target} is the
 * object the selected behavior works on.
 */
public final class DispatchConsumer implements Consumer, Function {
    /**
     * Selects the branch in both accept and apply, but the two switch statements number their
     * cases independently, so the same kind means different work in each method.
     */
    public final int kind;
    /**
     * Cast separately in each branch to the type that branch needs; nothing checks the type when
     * the object is built.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order, so callers must pass
     * them in that order.
     */
    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object x0) {
        // Any kind outside 0 to 12 falls to the default branch, which treats target as an
        // AudioPlayer and the value as a String.
        switch (kind) {
            case 0: {
                FluentUApplication application = (FluentUApplication)this.target;
                // The emitted Boolean is cast but never read, so any emission, true or false,
                // starts the updating screen.
                Boolean aBoolean = (Boolean)x0;
                Logger2.log("onLanguageChanged startActivity");
                // The new-task flag is needed because an Application context is not an Activity,
                // and Android rejects startActivity from such a context without it.
                application.startActivity(UpdatingActivity.createIntent(application, false, Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 1: {
                AuthInteractor interactor = (AuthInteractor)this.target;
                Throwable throwable = (Throwable)x0;
                throwable.printStackTrace();
                Logger2.error(throwable);
                // HTTP 426 is Upgrade Required; it becomes an ErrorRevisionModel instead of a
                // server error. The instanceof check comes first so code() is only read from an
                // HttpException.
                if (throwable instanceof HttpException && ((HttpException)throwable).code() == 426) {
                    interactor.apiClient.send(new ErrorRevisionModel(2));
                } else if (throwable instanceof UnknownHostException) {
                    interactor.apiClient.send(new ServerErrorModel(13, throwable.getLocalizedMessage()));
                } else {
                    interactor.apiClient.send(new ServerErrorModel(throwable.getLocalizedMessage()));
                }
                break;
            }
            case 2: {
                SyncInteractorBase repository = (VocabSyncRepository)this.target;
                FuVocab fuVocab = (FuVocab)x0;
                // Hides the vocab item by setting its visibility flag to 0 and updating the row,
                // rather than deleting it.
                fuVocab.setIsVisible(0);
                repository.daoProvider.get().getFuVocabDao().update(fuVocab);
                // Also stores an offline connection row built from the item's pk; insertOrReplace
                // overwrites an existing row with the same key instead of adding a second one.
                repository.daoProvider.get().getFuOfflineConnectionDao()
                        .insertOrReplace(VocabSyncRepository.createVocabConnectionLogged(fuVocab.getPk()));
                break;
            }
            case 3: {
                DaoSession daoSession = (DaoSession)this.target;
                CaptionWordsViewModel model = (CaptionWordsViewModel)x0;
                Set<Long> definitionsIds = model.getDefinitionsIds();
                // A null or empty id set skips the query entirely, so initWordAudios is not called
                // and the model keeps whatever audio state it already had.
                if (definitionsIds != null && !definitionsIds.isEmpty()) {
                    QueryBuilder queryBuilder = daoSession.getFDefinitionDao().queryBuilder();
                    WhereCondition condition = FDefinitionDao.Properties.Pk.in(definitionsIds);
                    // Empty varargs array, because where takes one required condition followed by
                    // any extra ones.
                    WhereCondition[] conditions = new WhereCondition[0];
                    queryBuilder.where(condition, conditions);
                    // list() runs the query at this point and hands every matching definition row
                    // to the model in one call.
                    model.initWordAudios(queryBuilder.list());
                }
                break;
            }
            case 4: {
                ContentPresenter presenter = (ContentPresenter)this.target;
                Throwable throwable = (Throwable)x0;
                Logger2.error(throwable);
                throwable.printStackTrace();
                // Once the view is null nothing is shown or reported, though the error has already
                // been logged above.
                if (presenter.view != null) {
                    // An HTTP error that TextUtils2 classifies as an expired refresh token returns
                    // early, with no report and no message on screen.
                    if (throwable instanceof HttpException && TextUtils2.isRefreshTokenExpired(throwable)) {
                        return;
                    }

                    ErrorReporter.report(throwable.getMessage(), throwable);
                    ContentView2 view = presenter.view;
                    // The text comes from the view's own context, so the server_error string is
                    // resolved in the view's locale and resources.
                    view.showError(view.provideContext().getString(R.string.server_error));
                }
                break;
            }
            case 5: {
                CourseDownloadTask task = (CourseDownloadTask)this.target;
                Throwable throwable = (Throwable)x0;
                Logger2.error(throwable);
                throwable.printStackTrace();
                if (task.view != null) {
                    if (throwable instanceof HttpException && TextUtils2.isRefreshTokenExpired(throwable)) {
                        return;
                    }

                    // Unlike case 4, this path shows the message without calling ErrorReporter,
                    // and it reads the string from the task's own context.
                    task.view.showError(task.context.getString(R.string.server_error));
                }
                break;
            }
            case 6: {
                MyVocabPresenterImpl presenter = (MyVocabPresenterImpl)this.target;
                List words = (List)x0;
                // Marked before the view check, so the flag is set even when no view is attached.
                presenter.autoPlayed = true;
                Logger2.log("checkQuizState called from loadMyVocabData oncomplete");
                presenter.updateButtonState();
                MyVocabView view = presenter.view;
                if (view != null) {
                    view.showCaptions(words.size(), words);
                    FUser user = presenter.user;
                    // Busy progress is shown when there is no user, no last vocab sync time, or a
                    // time of zero or less; for example, a user whose last sync is 0 gets
                    // setBusy(true) and the vocab count as progress.
                    if (!(user != null && user.getLastVocSync() != null && presenter.user.getLastVocSync() > 0L)) {
                        presenter.view.setBusy(true);
                        presenter.view.updateProgress((int) presenter.vocabsLoader.countVocab(), false);
                    }
                }
                break;
            }
            case 7: {
                MenuPresenter presenter = (MenuPresenter)this.target;
                Boolean enabled = (Boolean)x0;
                // Unboxing enabled throws NullPointerException if a null Boolean is emitted; false
                // leaves the menu unchanged.
                if (enabled) {
                    presenter.view.refreshContent();
                }
                break;
            }
            case 8: {
                SearchActivity activity = (SearchActivity)this.target;
                Pair pair = (Pair)x0;
                String query = (String)pair.second;
                // Only a query of two or more characters, with the search bar text non-empty as
                // well, takes the branch below; anything else, such as the single character "a" or
                // an empty bar, shows the empty state.
                if (!TextUtils.isEmpty(query) && query.length() > 1
                        && !TextUtils.isEmpty(((EditText)activity.binding.searchBarBinding.firstView).getText())) {
                    // Always ends in a NullPointerException on this path.
                    ((Integer)pair.first).intValue();
                    throw null;
                }

                activity.showEmptyState();
                Logger2.log("subscribe thread %s", Thread.currentThread().getName());
                break;
            }
            case 9: {
                SettingsPresenterImpl presenter = (SettingsPresenterImpl)this.target;
                Throwable throwable = (Throwable)x0;
                SettingsView view = presenter.getView();
                // hideLoading runs only while a view is attached; the error is printed and logged
                // either way.
                if (view != null) {
                    view.hideLoading();
                }

                throwable.printStackTrace();
                Logger2.error(throwable);
                break;
            }
            case 10: {
                StartPresenter presenter = (StartPresenter)this.target;
                // Was the error path of the older start presenter (navigate by user state), which
                // this tree lacks.
                throw new UnsupportedOperationException("older start presenter navigation: no such presenter member here, not used");
            }
            case 11: {
                WordLookupPresenter presenter = (WordLookupPresenter)this.target;
                // The response is cast but unused; its arrival only triggers the progress display
                // and the reload of examples.
                DefinitionResponse response = (DefinitionResponse)x0;
                presenter.view.showProgress();
                presenter.definitionEntity.resetFExampleList();
                presenter.loadExamples();
                break;
            }
            case 12: {
                YoutubePresenterImpl playlist = (YoutubePresenterImpl)this.target;
                Throwable throwable = (Throwable)x0;
                Logger2.error(throwable);
                throwable.printStackTrace();
                // The view must be non-null here or the error handler throws.
                playlist.view.hideProgressCaptionSync();
                break;
            }
            default: {
                AudioPlayer audioPlayer = (AudioPlayer)this.target;
                String value = (String)x0;
                // Passes the emitted string with the current time in milliseconds to
                // updateAudioUseState.
                audioPlayer.database.getFuSpeechAudioDao().updateAudioUseState(value, System.currentTimeMillis());
            }
        }

    }

    @Override
    public Object apply(Object x0) {
        Object result;
        // Kinds above 5 reach the default branch.
        switch (this.kind) {
            case 0: {
                AssignmentRepository repository = (AssignmentRepository)this.target;
                Response response = (Response)x0;

                try {
                    AssignmentsResponse res = (AssignmentsResponse)response.body();
                    // Only a non-null, successful body yields its actions, and only then is the
                    // last sync time updated from the raw HTTP Date header; a null or unsuccessful
                    // body falls through to an empty AssignmentsActionResponse.
                    if (res != null && res.isSuccess()) {
                        repository.updateLastAssignmentSync(response.raw().headers().get("Date"));
                        return res.getActions();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.error(e.getCause());
                    return new AssignmentsActionResponse();
                }

                result = new AssignmentsActionResponse();
                break;
            }
            case 1: {
                Observable observable = (Observable)this.target;
                AccessToken token = (AccessToken)x0;
                // Ignores the token and returns the Observable held in target, so a token's
                // arrival only marks when to switch to that stream.
                result = observable;
                break;
            }
            case 2: {
                ComprehensibleRepository repository = (ComprehensibleRepository)this.target;
                Map map = (Map)x0;
                if (map != null && !map.isEmpty()) {
                    // Each map key is expanded by RxDispatcher kind 1 with the map, the results
                    // are gathered into one list, and that list goes to app.sync.MappingFunction
                    // kind 0 with the repository; that class is a different one from the
                    // MappingFunction in this package.
                    result = Observable.fromIterable(map.keySet())
                            .flatMap(new RxDispatcher(map, 1))
                            .toList()
                            .flatMap(new app.sync.MappingFunction(repository, 0))
                            .toObservable();
                } else {
                    // A null or empty map emits TRUE at once, so the caller still receives a
                    // single value.
                    result = Observable.just(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                FuFlashcardDao directDao = (FuFlashcardDao)this.target;
                FuOfflineConnection connection = (FuOfflineConnection)x0;
                // Loads the flashcard whose key is the connection's object id.
                result = directDao.load(Long.valueOf(connection.getObjectId()));
                break;
            }
            case 4: {
                SyncInteractorBase manager = (ProgressManager)this.target;
                List progresses = (List)x0;
                // Writes all progress rows in one transaction and passes the same list on, so the
                // next step sees exactly the rows that were stored.
                manager.daoProvider.get().getFuProgressDao().insertOrReplaceInTx(progresses);
                result = progresses;
                break;
            }
            case 5: {
                SyncInteractorBase repository = (VocabSyncRepository)this.target;
                List definitionIds = (List)x0;
                QueryBuilder queryBuilder = repository.daoProvider.get().getFDefinitionDao().queryBuilder();
                // Pk IN the given ids: repeated ids still yield each row once, and ids with no row
                // are simply absent from the result.
                WhereCondition condition = FDefinitionDao.Properties.Pk.in(definitionIds);
                WhereCondition[] conditions = new WhereCondition[0];
                queryBuilder.where(condition, conditions);
                result = queryBuilder.list();
                break;
            }
            default: {
                DefinitionStateBuilder builder = (DefinitionStateBuilder)this.target;
                // Was a step of DefinitionStateBuilder's not-understood flow, now a lambda inside it.
                throw new UnsupportedOperationException("DefinitionStateBuilder not-understood examples step: inline in DefinitionStateBuilder, not used here");
            }
        }

        return result;
    }
}
