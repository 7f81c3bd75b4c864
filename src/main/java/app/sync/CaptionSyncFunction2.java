/*
 * Turns one server caption list into saved words and captions, then drops audio for captions that
 * carry an audio id. apply maps the model against the given captions, inserts the words, groups
 * them into a multimap and saves each mapped caption after passing it through a handler built with
 * that map. The result list from the constructor is returned unchanged, so the stream goes on with
 * it rather than with the model.
 */
package app.sync;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.CaptionListModel;

import io.reactivex.internal.operators.observable.BlockingObservableIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CaptionSyncFunction2 implements io.reactivex.functions.Function {
    public final SyncCaptionsInteractor interactor;

    public final List captions;
    public final List resultList;

    public CaptionSyncFunction2(SyncCaptionsInteractor syncCaptionsInteractor, List captions, List resultList) {
        this.interactor = syncCaptionsInteractor;
        this.captions = captions;
        this.resultList = resultList;
    }

    @Override
    public final Object apply(Object obj) {
        SyncCaptionsInteractor syncCaptionsInteractor = this.interactor;
        List captions = this.captions;
        List resultList = this.resultList;
        CaptionListModel captionListModel = (CaptionListModel) obj;
        syncCaptionsInteractor.getClass();
        List mappedCaptions = SyncCaptionsInteractor.mapServerCaptionsToModel(captionListModel, captions);
        // Each pass over this blocking Iterable subscribes to the source again, so the word
        // mapping is built once for the insert and once more for the multimap.
        Iterable words = SyncCaptionsInteractor.buildWordMappingObservable(captionListModel).blockingIterable();
        syncCaptionsInteractor.daoProvider.get().getFWordDao().insertOrReplaceInTx(words);
        Map wordsByKey = (Map) io.reactivex.Observable.fromIterable(words).toMultimap(new ActionMapper(4)).blockingGet();
        // The handler runs lazily while insertOrReplaceInTx walks the iterable, just before each
        // caption is saved.
        Iterable linkedCaptions = io.reactivex.Observable.fromIterable(mappedCaptions).doOnNext(new MultiActionHandler(wordsByKey, 0)).blockingIterable();
        syncCaptionsInteractor.daoProvider.get().getFCaptionDao().insertOrReplaceInTx(linkedCaptions);
        // Audio files of the updated captions are dropped so they get fetched again
        ArrayList audioIds = new ArrayList<>();
        for (FCaption caption : (List<FCaption>) mappedCaptions) {
            if (!TextUtils.isEmpty(caption.getAudio())) {
                // A non-numeric audio value throws NumberFormatException here, after the words and
                // captions are already saved.
                audioIds.add(Long.valueOf(caption.getAudio()));
            }
        }
        if (!audioIds.isEmpty()) {
            logging.Logger2.debug("Remove audios size captions - %s", audioIds.size());
            syncCaptionsInteractor.captionRepository.removeUnusedAudio(audioIds);
        }
        return resultList;
    }
}
