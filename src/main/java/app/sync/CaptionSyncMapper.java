/*
 * Packs two unrelated stream steps into one Function chosen by kind. Kind 0 maps server captions
 * against the given list, saves their words, links captions through a word multimap, saves them,
 * drops audio for captions that have it and returns the given result list. Any other kind treats
 * the owner as a presenter and returns an Observable: with online school progress and a session it
 * saves a progress record and continues with the full school sync, otherwise it re-emits the
 * incoming Boolean.
 */
package app.sync;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.net.models.CaptionListModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;

import io.reactivex.internal.operators.observable.BlockingObservableIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CaptionSyncMapper implements io.reactivex.functions.Function {
    /**
     * Picks the branch and with it the casts of owner, first and second; a kind that does not
     * match the objects given fails with ClassCastException.
     */
    public final int kind;

    public final SyncInteractorBase owner;

    public final Object first;

    public final Object second;

    public CaptionSyncMapper(SyncInteractorBase owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SyncCaptionsInteractor interactor = (SyncCaptionsInteractor) this.owner;
                List captions = (List) this.first;
                List resultList = (List) this.second;
                CaptionListModel captionListModel = (CaptionListModel) obj;
                interactor.getClass();
                List mappedCaptions = SyncCaptionsInteractor.mapServerCaptionsToModel(captionListModel, captions);
                // Iterated twice below, by the insert and by fromIterable, and each pass
                // subscribes to the word mapping again.
                Iterable words = SyncCaptionsInteractor.buildWordMappingObservable(captionListModel).blockingIterable();
                interactor.daoProvider.get().getFWordDao().insertOrReplaceInTx(words);
                // The blocking map of saved words by caption id holds each caption's words, letting
                // each caption be linked to its words without a query per caption.
                Map wordsByKey = (Map) io.reactivex.Observable.fromIterable(words).toMultimap(new com.google.cloud.speech.v1p1beta1.stub.e_2(3)).blockingGet();
                // doOnNext runs lazily as the DAO walks the iterable, so each caption is handled
                // just before it is saved.
                Iterable linkedCaptions = io.reactivex.Observable.fromIterable(mappedCaptions).doOnNext(new MultiActionHandler(wordsByKey, 0)).blockingIterable();
                interactor.daoProvider.get().getFCaptionDao().insertOrReplaceInTx(linkedCaptions);
                // Audio files of the updated captions are dropped so they get fetched again
                ArrayList audioIds = new ArrayList<>();
                for (FCaption caption : (List<FCaption>) mappedCaptions) {
                    if (!TextUtils.isEmpty(caption.getAudio())) {
                        // A non-numeric audio value throws NumberFormatException and fails the
                        // step after the saves.
                        audioIds.add(Long.valueOf(caption.getAudio()));
                    }
                }
                if (!audioIds.isEmpty()) {
                    logging.Logger2.debug("Remove audios size captions - %s", audioIds.size());
                    interactor.captionRepository.removeUnusedAudio(audioIds);
                }
                // The given result list is returned, not the caption model.
                return resultList;
            default:
                ObveNiaPresenter presenter = (ObveNiaPresenter) this.owner;
                SessionProgress sessionProgress = (SessionProgress) this.first;
                GameMode gameMode = (GameMode) this.second;
                Boolean fallback = (Boolean) obj;
                io.reactivex.Observable observable;
                // School accounts report the finished session, everyone else gets the flag passed through
                if (presenter.schoolProgress.isOnline() && sessionProgress != null) {
                    SchoolLearnProgress progress = new SchoolLearnProgress(gameMode.getId(), sessionProgress.getQuestionsCount(), sessionProgress.getCorrect(),
                            gameMode.getGameModeType() == 1 ? "content" : "flashcard");
                    presenter.schoolProgress.saveSchoolProgress(progress);
                    observable = presenter.schoolProgress.syncAll();
                } else {
                    observable = io.reactivex.Observable.just(fallback);
                }
                return observable;
        }
    }
}
