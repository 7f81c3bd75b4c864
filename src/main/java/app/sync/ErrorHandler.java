package app.sync;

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
import app.cheatmode.CheatModePresenterImpl;
import app.callbacks.FunctionAdapter;
import app.callbacks.RequestDispatcher;
import app.content.ResponseMapper;
import contentdetail.ContentDetailPresenter;
import app.callbacks3.ContentDetailView;
import databinding.ActivityLoginBinding;
import definitions.DefinitionRepository;
import app.ui.callbacks2.DealsPresenter;
import deals.DealsView;
import app.mapping.RxDispatcher;
import events.CaptionSyncEvent;
import app.browse.filter.FilterPresenter;
import app.browse.filter.FilterView;
import flashcard.callbacks.FlashcardPresenter;
import flashcard.callbacks.FlashcardView;
import app.util.AppPreferences;
import search.SearchFiltersBinding;
import watch.WatchProgressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves many callbacks. kind picks the branch in accept and apply, and each branch
 * casts target and obj to the types it expects. A target of the wrong type for its kind throws
 * ClassCastException on the first call.
 */
public final class ErrorHandler implements mw.j_2, mw.g_2 {
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        boolean rated = false;
        switch (kind) {
            case 0:
                ((ContentStatusRepository) this.target).handleError((Throwable) obj);
                return;
            case 1:
                ProgressManager progressManager = (ProgressManager) this.target;
                List progressList = (List) obj;
                // The whole list is written in one transaction. Rows with an existing key are
                // replaced, so delivering the same list twice leaves the table as it was.
                progressManager.daoProvider.get().getFuProgressDao().insertOrReplaceInTx(progressList);
                return;
            case 2:
                SyncCaptionsInteractor syncCaptionsInteractor = (SyncCaptionsInteractor) this.target;
                SyncCaptionsInteractor.CaptionSyncEntry captionSyncEntry = (SyncCaptionsInteractor.CaptionSyncEntry) obj;
                syncCaptionsInteractor.getClass();
                z10.a_2.a("getSubscribeToCaptionSync: contentObject thread:%s", Thread.currentThread());
                z10.a_2.a("onNext() called with: contentObject = [" + captionSyncEntry.state + "]");
                // ERROR is kept so that a failed sync is not reported as complete. Every other
                // state becomes COMPLETE before posting.
                if (captionSyncEntry.state != SyncCaptionsInteractor.ContentCaptionSyncState.ERROR) {
                    captionSyncEntry.state = SyncCaptionsInteractor.ContentCaptionSyncState.COMPLETE;
                }
                // The event is posted for both outcomes, and listeners read its state to tell them
                // apart.
                syncCaptionsInteractor.eventBus.post(new CaptionSyncEvent(captionSyncEntry));
                return;
            case 3:
                DealsPresenter dealsPresenter = (DealsPresenter) this.target;
                Throwable dealsError = (Throwable) obj;
                DealsView dealsView = dealsPresenter.activity;
                // The view may be gone by the time the error arrives. The dialog is dismissed only
                // while a view is attached and the dialog is showing.
                if (dealsView != null) {
                    DealsActivity dealsActivity = (DealsActivity) dealsView;
                    Dialog dialog = dealsActivity.state;
                    if (dialog != null && dialog.isShowing()) {
                        dealsActivity.state.dismiss();
                    }
                }
                dealsError.printStackTrace();
                z10.a_2.c(dealsError);
                return;
            case 4:
                ContentDetailPresenter contentPresenter = (ContentDetailPresenter) this.target;
                Throwable contentError = (Throwable) obj;
                qx.l_2.f(contentPresenter, "this$0");
                qx.l_2.f(contentError, "throwable");
                z10.a_2.c(contentError);
                contentError.printStackTrace();
                ContentDetailView contentDetailView = contentPresenter.view;
                qx.l_2.c(contentDetailView);
                // On failure the related list is replaced with an empty one and a count of 0, so
                // stale items are not left on screen.
                contentDetailView.showRelatedContent(0, new ArrayList<>());
                return;
            case 5:
                FlashcardPresenter flashcardPresenter = (FlashcardPresenter) this.target;
                List ratings = (List) obj;
                if (flashcardPresenter.view != null) {
                    // Only the first rating row is used. A null or empty list shows a 0.0 average,
                    // a count of 0 and not rated. Any positive getRated value counts as rated.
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
                cheatModePresenterImpl.view.showError();
                return;
            case 7:
                LoginActivity loginActivity = (LoginActivity) this.target;
                Boolean enabled = (Boolean) obj;
                qx.l_2.f(loginActivity, "this$0");
                ActivityLoginBinding binding = loginActivity.binding;
                // When binding is null this branch never returns normally; it ends in the throw
                // below.
                if (binding != null) {
                    binding.loginButton.setEnabled(enabled.booleanValue());
                    return;
                } else {
                    qx.l_2.l("binding");
                    throw null;
                }
            case 8:
                FilterPresenter filterPresenter = (FilterPresenter) this.target;
                List items = (List) obj;
                qx.l_2.f(filterPresenter, "this$0");
                z10.a_2.a("loadData end");
                FilterView filterView = filterPresenter.view;
                // If the view has detached, the loaded items are dropped.
                if (filterView != null) {
                    filterView.showItems(items);
                    return;
                }
                return;
            default:
                // Every kind above 8 lands here.
                CaptionStateBuilder.assignCaptionViewModels((CaptionStateBuilder) this.target, (List) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        // 2 is kept only by the BY_TITLE branch below.
        int searchType = 2;
        switch (kind) {
            case 0:
                OfflineContentRepository offlineContentRepository = (OfflineContentRepository) this.target;
                AlternativeRelationData alternativeRelationData = (AlternativeRelationData) obj;
                offlineContentRepository.getClass();
                AlternativeRelationResponse alternativeRelationResponse = alternativeRelationData.data;
                // When data is null, TRUE is emitted at once, so a response without relation data
                // counts as success.
                return alternativeRelationResponse != null ? fw.o_2.V(fw.o_2.A(alternativeRelationResponse.getRemove()), fw.o_2.A(alternativeRelationData.data.getAdd()), new CallbackAdapter(offlineContentRepository, 0)) : fw.o_2.A(Boolean.TRUE);
            case 1:
                // The object id is stored as a string and parsed here. A non-numeric id throws
                // NumberFormatException.
                return (FuUserFlashcard) ((FuUserFlashcardDao) this.target).load(Long.valueOf(((FuOfflineConnection) obj).getObjectId()));
            case 2:
                FuProgressDao progressDao = (FuProgressDao) this.target;
                List flashcardIds = (List) obj;
                z00.h_2 queryBuilder = progressDao.queryBuilder();
                z00.j_2.b_2 condition = FuProgressDao.Properties.Flashcard.b(flashcardIds);
                z00.j_2[] moreConditions = new z00.j_2[0];
                queryBuilder.a.a(condition, moreConditions);
                return queryBuilder.g();
            case 3:
                ProgressManager progressManager = (ProgressManager) this.target;
                ProgressDataResponseModel progressDataResponseModel = (ProgressDataResponseModel) obj;
                progressManager.getClass();
                fw.o_2 contentProgress = fw.o_2.y(progressDataResponseModel.getContentProgresses()).B(new ProgressMapper(2)).Q().o().p(new RxDispatcher(progressManager, 1));
                fw.o_2 flashcardProgress = fw.o_2.y(progressDataResponseModel.getFlashcardProgresses()).B(new com.google.cloud.speech.v1p1beta1.stub.e_2(2)).Q().o().p(new DispatchingCallback(progressManager, 0));
                fw.o_2 playlistProgress = fw.o_2.y(progressDataResponseModel.getUserPlaylistProgresses()).B(new ResponseMapper(1)).Q().o().p(new ErrorHandler2(progressManager, 3));
                // Each source is checked in order, so the message names the first one that is
                // null.
                if (contentProgress != null) {
                    if (flashcardProgress != null) {
                        if (playlistProgress != null) {
                            return fw.o_2.w(new fw.r_2[]{contentProgress, flashcardProgress, playlistProgress}).u(Functions.a, false, 3);
                        }
                        throw new NullPointerException("source3 is null");
                    }
                    throw new NullPointerException("source2 is null");
                }
                throw new NullPointerException("source1 is null");
            case 4:
                ObveNiaPresenter obveNiaPresenter = (ObveNiaPresenter) this.target;
                Boolean loaded = (Boolean) obj;
                // The loaded flag is not read. This step is recorded at 80 under "Comprehensibles"
                // before the comprehensibles are fetched.
                androidx.recyclerview.widget.g_2.h(80.0f, "Comprehensibles", obveNiaPresenter.loadingSteps);
                return obveNiaPresenter.comprehensibleInteractor.getComprehensibles();
            case 5:
                FlashcardPresenter flashcardPresenter = (FlashcardPresenter) this.target;
                List flashcards = (List) obj;
                flashcardPresenter.getClass();
                return fw.o_2.V(fw.o_2.y(flashcards).B(new com.google.cloud.speech.v1.stub.c_2(5)).Q().o().t(new ActionDispatcher(flashcardPresenter, 3)), fw.o_2.A(flashcards), new FunctionAdapter(4));
            case 6:
                fw.o_2 observable = (fw.o_2) this.target;
                return fw.o_2.A((SparseArray) obj).X(observable, new RequestDispatcher(2));
            case 7:
                SearchActivity searchActivity = (SearchActivity) this.target;
                CharSequence charSequence = (CharSequence) obj;
                SearchFiltersBinding filters = searchActivity.binding.filters;
                // The order of these checks matters: the first list showing all results sets the
                // type. Grammar gives 3, title 2, words 1, and none of them 0.
                if (((LimitedRecyclerViewWithTitle) filters.grammarList).showingAll) {
                    z10.a_2.a("Search BY_GRAMMAR");
                    searchType = 3;
                } else if (((LimitedRecyclerViewWithTitle) filters.titleList).showingAll) {
                    z10.a_2.a("Search BY_TITLE");
                } else if (((LimitedRecyclerViewWithTitle) filters.wordsList).showingAll) {
                    z10.a_2.a("Search BY_WORDS");
                    searchType = 1;
                } else {
                    z10.a_2.a("Search EVERYWHERE");
                    searchType = 0;
                }
                z10.a_2.a("Search ");
                // The search type is paired with the query text.
                return new l0.c_2<>(searchType, charSequence.toString());
            case 8:
                DefinitionRepository definitionRepository = (DefinitionRepository) this.target;
                v10.u_2 response = (v10.u_2) obj;
                definitionRepository.getClass();
                List arrayList = new ArrayList();
                // A null response or body gives an empty list. Uuids are read before the date is
                // saved, so a failure reading them leaves the stored sync date untouched. Any
                // exception yields an empty list.
                if (response != null && response.b != null) {
                    try {
                        List<String> uuids = ((UpdatedExample) response.b).getUuids();
                        definitionRepository.saveExamplesSyncDate(response.a.g.a("Date"));
                        // A body without uuids gives an empty list, never null.
                        if (uuids == null) {
                            uuids = new ArrayList<>();
                        }
                        return uuids;
                    } catch (Exception e) {
                        z10.a_2.c(e);
                        e.printStackTrace();
                        return arrayList;
                    }
                }
                return arrayList;
            case 9:
                WatchProgressPresenter watchPresenter = (WatchProgressPresenter) this.target;
                Boolean watched = (Boolean) obj;
                // The watched flag is not read. A "Watched" action with value 1 is always sent.
                return watchPresenter.userActionsRepository.sendAction(watchPresenter.session.getId(), watchPresenter.content.getPk().toString(), "Watched", "content", 1, AppPreferences.getInstance().isRedirectedToContent());
            case 10:
                return DefinitionStateBuilder.queryComprehensibleRows((DefinitionStateBuilder) this.target, (List) obj);
            default:
                return EmbeddedCaptionBuilder.mapDefinitionToWord((EmbeddedCaptionBuilder) this.target, (DefinitionViewModel) obj);
        }
    }

    /**
     * The arguments come in the order (target, kind), the reverse of the field order.
     */
    public ErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
