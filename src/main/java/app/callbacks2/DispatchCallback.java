/*
 * Each instance works either as a subscribe callback (accept) or as a map or flatMap step (apply),
 * and which of the two is called decides what kind means: 5, 6 and 7 appear in both switches with
 * unrelated branches. target is cast to the type the chosen branch expects, so a kind paired with
 * the wrong target fails with ClassCastException on the first value. Presenter views are checked
 * for null, since a detached presenter holds none, and in that case the value is dropped.
 */
package app.callbacks2;

import app.addto.CreateFlashcardDialogFragment;
import app.browse.BrowsePresenter;
import app.content.ContentPresenter;
import app.content.RatingConsumer;
import app.inbetween.CaptionsPresenterImpl;
import app.mapping.RxDispatcher;
import app.mapping.TaskDispatcher;
import app.obvenia.presenter.ObveNiaPresenterImpl;
import app.obvenia.presenter.ObveNiaView;
import app.streak.HomePresenter;
import app.sync.MappingFunction;
import app.ui.callbacks.VocabPresenter;
import app.ui.callbacks.VocabView2;
import app.ui.home.MenuPresenter;
import app.ui.home.MenuView;

import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.rxbus.events.ContentListSynced;
import com.galvenor.fluentu.utils.rxbus.events.OnLanguageChanged;
import com.galvenor.fluentu.utils.rxbus.events.ProgressSyncedEvent;

import definitions.DefinitionRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * One class for many small callbacks: {@code kind} picks the callback and {@code target} is the
 * object it works on. Where two callers share a kind, the target's type tells them apart.
 */
public final class DispatchCallback implements Consumer, Function {
    /**
     * Null when the object is built from a kind alone. The kinds that never read target are
     * accept's default and apply's 0, 3 and 6; apply's 2 then takes its daily-goal branch.
     */
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public DispatchCallback(int kind) {
        this(null, kind);
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 4: {
                // The vocab list loaded: the view shows it and stops refreshing.
                VocabView2 view = ((VocabPresenter) this.target).getView();
                // With no view attached, the loaded words are dropped rather than kept here for a
                // later attach.
                if (view != null) {
                    List words = (List) value;
                    view.setRefreshing(false);
                    view.showVocabWords(words.size(), words);
                }
                return;
            }
            case 5: {
                // The streak freeze purchase failed.
                HomePresenter presenter = (HomePresenter) this.target;
                // The error's own message becomes the shown text. Throwable.getMessage can be null
                // for errors built without a message.
                Throwable error = (Throwable) value;
                Timber.e(error);
                if (presenter.view != null) {
                    presenter.view.showMessage("", error.getMessage());
                }
                return;
            }
            case 6: {
                // The dialogue lines loaded: their words are filtered from the vocab cache and
                // shown in the vocab list (prepareVocabListUsingDialogues).
                ContentPresenter presenter = (ContentPresenter) this.target;
                // filterVocab and the MappingFunction step run on the io scheduler, and
                // RatingConsumer sees each filtered result as a side effect. Only the final
                // results reach RxDispatcher on the main thread, and an error at any step goes to
                // TaskDispatcher. The disposable joins presenter.disposables, so disposing that
                // container stops the chain.
                presenter.disposables.add(presenter.learningRepository.filterVocab((List) value)
                        .doOnNext(new RatingConsumer(presenter, 1))
                        .subscribeOn(Schedulers.io())
                        .flatMap(new MappingFunction(presenter, 5))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxDispatcher(presenter, 2), new TaskDispatcher(presenter, 6)));
                return;
            }
            case 7: {
                // The watch or listen button: the presenter marks the content watched (learn mode
                // asks for that), saves its learning status and opens the audio or the video
                // player for the content's type.
                ContentDetailActivity activity = (ContentDetailActivity) this.target;
                activity.getPresenter().watchOrListenClicked(activity.contentId);
                return;
            }
            case 9:
                // The vocab changed: the captions are loaded again to show it.
                ((CaptionsPresenterImpl) this.target).loadCaptions();
                return;
            case 10: {
                ObveNiaPresenterImpl presenter = (ObveNiaPresenterImpl) this.target;
                ObveNiaSession session = (ObveNiaSession) value;
                ObveNiaView view = presenter.view;
                if (view != null) {
                    // An empty session is shown as the empty state and never saved. A non-empty
                    // session is saved before its content is shown. Without a view, neither
                    // happens.
                    if (session.isEmpty()) {
                        view.showEmptyState();
                    } else {
                        presenter.saveSession();
                        view.showContent();
                    }
                }
                return;
            }
            case 11: {
                MenuView view = ((MenuPresenter) this.target).view;
                if (view != null) {
                    // This callback receives bus events, and event types other than these two do
                    // nothing.
                    if (value instanceof ContentListSynced) {
                        view.refreshContent();
                    } else if (value instanceof OnLanguageChanged) {
                        view.resetContent();
                    }
                }
                return;
            }
            case 12:
                // Other bus events are ignored here.
                if (value instanceof ProgressSyncedEvent) {
                    ((BrowsePresenter) this.target).loadProgress();
                }
                return;
            case 13: {
                // The create button (ClickFilter lets it through only with a name typed): the name
                // goes to the listener and the dialog closes.
                CreateFlashcardDialogFragment fragment = (CreateFlashcardDialogFragment) this.target;
                // The keyboard is hidden and the name is read while the dialog is still open. trim
                // turns "  Verbs " into "Verbs" before onNameSubmitted gets it.
                fragment.hideKeyboard();
                fragment.onNameSubmitted(fragment.binding.titleEditText.getText().toString().trim());
                fragment.dismiss();
                return;
            }
            default:
                // Error callbacks of the sync repositories: the error is logged, the stream then
                // ends with its fallback item.
                Timber.e((Throwable) value);
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // The server answered the favourite toggle.
                Timber.d("favorite toggled: %s", value);
                // Whatever the server sent, the stream goes on with TRUE, so the steps after this
                // one never see the answer.
                return Boolean.TRUE;
            case 1:
                // The comprehensible sync answer: its body goes on to be saved.
                retrofit2.Response response = (retrofit2.Response) value;
                // The HTTP Date header of the answer is stored as the last sync time. Without that
                // header, the stored time stays as it was.
                String date = response.headers().get("Date");
                if (date != null) {
                    ((app.sync.ComprehensibleRepository) this.target).saveLastComprehSync(date);
                }
                return response.body();
            case 2:
                // Two callers share kind 2 and are told apart only by target's type. Both branches
                // return a one-item Observable for a flatMap or concatMap step.
                if (this.target instanceof SyncCaptionsInteractor) {
                    // Content ids are handled one after another, in the order given.
                    Timber.d("getSubscribeToCaptionSync: concatMap%s", Thread.currentThread());
                    return Observable.just(value);
                }
                // The daily goal answer was saved before this step.
                return Observable.just(Boolean.TRUE);
            case 3:
                // The rating was accepted by the server.
                return Observable.just(Boolean.TRUE);
            case 5: {
                FuOfflineConnection connection = (FuOfflineConnection) value;
                // The connection's object id is the primary key of the vocab row loaded here.
                return ((FuVocabDao) this.target).load(Long.valueOf(connection.getObjectId()));
            }
            case 6: {
                // A null count becomes 0, and from and to are both 0.
                Integer count = (Integer) value;
                // A count of 12 gives a counter built from 12, whose from and to are then both set
                // to 0.
                counter.CounterValue counter = new counter.CounterValue(count != null ? count : 0);
                counter.from = 0.0f;
                counter.to = 0.0f;
                return Observable.just(counter);
            }
            case 7: {
                // The examples changed on the server are removed here; the next load fetches them.
                ((DefinitionRepository) this.target).removeExamples((List<String>) value);
                return Observable.just(Boolean.TRUE);
            }
            default:
                // A kind with no function fails on its first item, and RxJava turns that exception
                // into an error on the stream.
                throw new IllegalStateException("no function for kind " + this.kind);
        }
    }
}
