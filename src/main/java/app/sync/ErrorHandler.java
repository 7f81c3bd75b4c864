/*
 * Bundles many unrelated callbacks into one class. kind picks the branch, and target is cast to
 * whatever type that branch expects, so a mismatched pair fails with ClassCastException when the
 * callback runs. As a Consumer, accept stores progress, reports errors, updates views or forwards
 * caption sync results. As a Function, apply turns stream values into queries, merged Observables,
 * search parameters or UUID lists. kind is final, so an instance keeps the same branch for its
 * life.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import androidx.core.util.Pair;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import retrofit2.Response;
import timber.log.Timber;
import android.app.Dialog;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.ProgressDataResponseModel;
import com.galvenor.fluentu.net.models.UpdatedExample;
import com.galvenor.fluentu.net.models.alternative_words.AlternativeRelationData;
import com.galvenor.fluentu.net.models.alternative_words.AlternativeRelationResponse;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;

import io.reactivex.internal.functions.Functions;

import app.streak.ActionDispatcher;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;
import app.callbacks.FunctionAdapter;
import app.callbacks.RequestDispatcher;
import app.content.ResponseMapper;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import com.galvenor.fluentu.ui.inbetween_flow.detail.IContentDetailView;
import com.galvenor.fluentu.databinding.ActivityLoginBinding;
import definitions.DefinitionRepository;
import app.ui.callbacks2.DealsPresenter;
import app.ui.callbacks2.DealsView;
import app.mapping.RxDispatcher;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import app.browse.filter.FilterPresenter;
import app.browse.filter.FilterView;
import flashcard.callbacks.FlashcardPresenter;
import flashcard.callbacks.FlashcardView;
import app.util.AppPreferences;
import bindings.SearchBinding;

import java.util.ArrayList;
import java.util.List;

public final class ErrorHandler implements Function, Consumer {
    /**
     * Selects the branch in both accept and apply; the same number means different things in each.
     */
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        // Set only by the rating branch, case 5; every other branch ignores it.
        boolean rated = false;
        switch (kind) {
            case 0:
                ((ContentStatusRepository) this.target).handleError((Throwable) obj);
                return;
            case 1:
                ProgressManager progressManager = (ProgressManager) this.target;
                List progressList = (List) obj;
                // Stores the whole progress list in one transaction, replacing rows that have the
                // same key.
                progressManager.daoProvider.get().getFuProgressDao().insertOrReplaceInTx(progressList);
                return;
            case 2:
                SyncCaptionsInteractor syncCaptionsInteractor = (SyncCaptionsInteractor) this.target;
                SyncCaptionsInteractor.CaptionSyncEntry captionSyncEntry = (SyncCaptionsInteractor.CaptionSyncEntry) obj;
                syncCaptionsInteractor.getClass();
                Timber.d("getSubscribeToCaptionSync: contentObject thread:%s", Thread.currentThread());
                Timber.d("onNext() called with: contentObject = [" + captionSyncEntry.syncState + "]");
                // An ERROR result is passed on as is; any other state is forced to COMPLETE, so
                // this branch only sends one of those two states.
                if (captionSyncEntry.syncState != SyncCaptionsInteractor.ContentCaptionSyncState.ERROR) {
                    captionSyncEntry.syncState = SyncCaptionsInteractor.ContentCaptionSyncState.COMPLETE;
                }
                syncCaptionsInteractor.eventBus.send(new CaptionsSyncEvent(captionSyncEntry));
                return;
            case 3:
                DealsPresenter dealsPresenter = (DealsPresenter) this.target;
                Throwable dealsError = (Throwable) obj;
                DealsView dealsView = dealsPresenter.activity;
                // With a view attached, an open dialog is dismissed; the error is then logged
                // whether or not a view exists.
                if (dealsView != null) {
                    DealsActivity dealsActivity = (DealsActivity) dealsView;
                    Dialog dialog = dealsActivity.state;
                    if (dialog != null && dialog.isShowing()) {
                        dealsActivity.state.dismiss();
                    }
                }
                dealsError.printStackTrace();
                Timber.e(dealsError);
                return;
            case 4:
                ContentDetailPresenter contentPresenter = (ContentDetailPresenter) this.target;
                Throwable contentError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                Intrinsics.checkNotNullParameter(contentError, "throwable");
                Timber.e(contentError);
                contentError.printStackTrace();
                IContentDetailView contentDetailView = contentPresenter.view;
                // checkNotNull throws a NullPointerException if the view is gone; otherwise the
                // view is cleared with an empty vocabulary list and a count of 0.
                Intrinsics.checkNotNull(contentDetailView);
                contentDetailView.setVocabList(new ArrayList<>(), 0);
                return;
            case 5:
                FlashcardPresenter flashcardPresenter = (FlashcardPresenter) this.target;
                List ratings = (List) obj;
                if (flashcardPresenter.view != null) {
                    // Null or empty ratings show 0.0, 0 and false. Otherwise only the first rating
                    // is used: avg 4.5, count 12 and rated 1 give showRating(4.5, 12, true).
                    // Nothing is shown when the view is null.
                    if (ratings != null && ratings.size() > 0) {
                        FuRating fuRating = (FuRating) ratings.get(0);
                        FlashcardView flashcardView = flashcardPresenter.view;
                        float average = fuRating.getAvg();
                        if (fuRating.getRated().intValue() > 0) {
                            rated = true;
                        }
                        flashcardView.showRating(average, fuRating.getCount(), rated);
                    } else {
                        flashcardPresenter.view.showRating(0.0f, 0, false);
                    }
                }
                return;
            case 6:
                CheatModePresenterImpl cheatModePresenterImpl = (CheatModePresenterImpl) this.target;
                Throwable cheatModeError = (Throwable) obj;
                cheatModePresenterImpl.getClass();
                cheatModeError.printStackTrace();
                // Progress is hidden only after the stack trace is printed.
                cheatModePresenterImpl.view.hideProgress();
                return;
            case 7:
                LoginActivity loginActivity = (LoginActivity) this.target;
                Boolean enabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ActivityLoginBinding binding = loginActivity.binding;
                // The done button follows the emitted flag. Before binding is assigned, Kotlin's
                // uninitialized-property exception is thrown instead, so the throw null after it
                // is never reached.
                if (binding != null) {
                    binding.bDone.setEnabled(enabled.booleanValue());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                FilterPresenter filterPresenter = (FilterPresenter) this.target;
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(filterPresenter, "this$0");
                Timber.d("loadData end");
                FilterView filterView = filterPresenter.view;
                // Items that arrive after the view is gone are dropped.
                if (filterView != null) {
                    filterView.setItems(items);
                    return;
                }
                return;
            default:
                ((CaptionStateBuilder) this.target).storeCaptionViewModels((List) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        // Stays 2 only when the second results view is the one showing all.
        int searchType = 2;
        switch (kind) {
            case 0:
                OfflineContentRepository offlineContentRepository = (OfflineContentRepository) this.target;
                AlternativeRelationData alternativeRelationData = (AlternativeRelationData) obj;
                offlineContentRepository.getClass();
                AlternativeRelationResponse alternativeRelationResponse = alternativeRelationData.data;
                // When the response has data, its remove and add lists are zipped into one
                // CallbackAdapter(offlineContentRepository, 0) call; without data, TRUE is emitted
                // at once.
                return alternativeRelationResponse != null ? Observable.zip(Observable.just(alternativeRelationResponse.getRemove()), Observable.just(alternativeRelationData.data.getAdd()), new CallbackAdapter(offlineContentRepository, 0)) : Observable.just(Boolean.TRUE);
            case 1:
                // The offline connection's object id is a string parsed with Long.valueOf; a
                // non-numeric id throws NumberFormatException.
                return (FuUserFlashcard) ((FuUserFlashcardDao) this.target).load(Long.valueOf(((FuOfflineConnection) obj).getObjectId()));
            case 2:
                FuProgressDao progressDao = (FuProgressDao) this.target;
                List flashcardIds = (List) obj;
                QueryBuilder queryBuilder = progressDao.queryBuilder();
                // Returns every progress row whose flashcard is in the given id list.
                WhereCondition condition = FuProgressDao.Properties.Flashcard.in(flashcardIds);
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                return queryBuilder.list();
            case 3:
                ProgressManager progressManager = (ProgressManager) this.target;
                ProgressDataResponseModel progressDataResponseModel = (ProgressDataResponseModel) obj;
                progressManager.getClass();
                // Each of the three progress groups is mapped, collected into one list and stored
                // by its own doOnNext callback before it is emitted.
                Observable contentProgress = Observable.fromIterable(progressDataResponseModel.getContentProgresses()).map(com.galvenor.fluentu.db.mapping.ProgressMapping::mappingContentProgress).toList().toObservable().doOnNext(new RxDispatcher(progressManager, 1));
                Observable flashcardProgress = Observable.fromIterable(progressDataResponseModel.getFlashcardProgresses()).map(new com.google.cloud.speech.v1p1beta1.stub.e_2(2)).toList().toObservable().doOnNext(new DispatchingCallback(progressManager, 0));
                Observable playlistProgress = Observable.fromIterable(progressDataResponseModel.getUserPlaylistProgresses()).map(new ResponseMapper(1)).toList().toObservable().doOnNext(new ErrorHandler2(progressManager, 3));
                if (contentProgress != null) {
                    if (flashcardProgress != null) {
                        if (playlistProgress != null) {
                            // flatMap with identity and a limit of 3 subscribes to all three
                            // sources at once, so the three lists come out in whichever order they
                            // finish.
                            return Observable.fromArray(new ObservableSource[]{contentProgress, flashcardProgress, playlistProgress}).flatMap((Function) Functions.identity(), false, 3);
                        }
                        throw new NullPointerException("source3 is null");
                    }
                    throw new NullPointerException("source2 is null");
                }
                throw new NullPointerException("source1 is null");
            case 4:
                ObveNiaPresenter obveNiaPresenter = (ObveNiaPresenter) this.target;
                Boolean loaded = (Boolean) obj;
                // Progress is reported at 80 with the label "Comprehensibles" before the vocab
                // check runs.
                obveNiaPresenter.eventBus.send(new ProgressModel(80.0f, "Comprehensibles"));
                return obveNiaPresenter.comprehensibleInteractor.hasVocab();
            case 5:
                FlashcardPresenter flashcardPresenter = (FlashcardPresenter) this.target;
                List flashcards = (List) obj;
                flashcardPresenter.getClass();
                // Pairs the mapped and expanded flashcard results with the original flashcard list
                // through FunctionAdapter(4), so the combiner sees both.
                return Observable.zip(Observable.fromIterable(flashcards).map(new com.google.cloud.speech.v1p1beta1.stub.c_2(7)).toList().toObservable().flatMap(new ActionDispatcher(flashcardPresenter, 3)), Observable.just(flashcards), new FunctionAdapter(4));
            case 6:
                Observable observable = (Observable) this.target;
                // target is an Observable here; the SparseArray is combined with that source's
                // first item by RequestDispatcher(2).
                return Observable.just((SparseArray) obj).zipWith(observable, new RequestDispatcher(2));
            case 7:
                SearchActivity searchActivity = (SearchActivity) this.target;
                CharSequence charSequence = (CharSequence) obj;
                SearchBinding filters = searchActivity.binding.resultsBinding;
                // The three result views are checked in order, and the first one showing all
                // decides: first gives 3, second 2, third 1, none 0. If the first and third both
                // show all, the type is 3. Typing "casa" with only the third showing all yields
                // Pair(1, "casa").
                if (((LimitedRecyclerViewWithTitle) filters.firstView).showingAll) {
                    Timber.d("Search BY_GRAMMAR");
                    searchType = 3;
                } else if (((LimitedRecyclerViewWithTitle) filters.secondView).showingAll) {
                    Timber.d("Search BY_TITLE");
                } else if (((LimitedRecyclerViewWithTitle) filters.thirdView).showingAll) {
                    Timber.d("Search BY_WORDS");
                    searchType = 1;
                } else {
                    Timber.d("Search EVERYWHERE");
                    searchType = 0;
                }
                Timber.d("Search ");
                return new Pair<>(searchType, charSequence.toString());
            case 8:
                DefinitionRepository definitionRepository = (DefinitionRepository) this.target;
                Response response = (Response) obj;
                definitionRepository.getClass();
                List emptyUuids = new ArrayList();
                // A missing response or body yields an empty list. On success the Date header is
                // saved before the UUID null check, so the sync date moves even when the body has
                // no UUIDs, which then become an empty list. Any exception here is logged and also
                // gives an empty list.
                if (response != null && response.body() != null) {
                    try {
                        List<String> uuids = ((UpdatedExample) response.body()).getUuids();
                        definitionRepository.saveLastExamplesSyncDate(response.headers().get("Date"));
                        if (uuids == null) {
                            uuids = new ArrayList<>();
                        }
                        return uuids;
                    } catch (Exception e) {
                        Timber.e(e);
                        e.printStackTrace();
                        return emptyUuids;
                    }
                }
                return emptyUuids;
            case 9:
                // Was the other generation's WatchProgressPresenter (not in the app) sending a
                // "Watched" action with value 1; YoutubePresenterImpl sends the same event itself.
                throw new UnsupportedOperationException("WatchProgressPresenter watched action: no such presenter in the tree");
            case 10:
                throw new UnsupportedOperationException("DefinitionStateBuilder comprehensible rows: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            default:
                throw new UnsupportedOperationException("EmbeddedCaptionBuilder definition-to-word mapping: a game-plan builder lambda the builder now runs inline; no caller builds this case");
        }
    }

    /**
     * target must be of the type that the kind's branch casts to.
     */
    public ErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
