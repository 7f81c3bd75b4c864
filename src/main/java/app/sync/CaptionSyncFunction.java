/*
 * Turns a downloaded caption list response into stored rows for one sync entry, moving the entry's
 * state from DOWNLOADED to SAVED. Words from the response are stored first and grouped into a
 * multimap, which is applied to each mapped caption before the captions are stored. The audio ids
 * of the mapped captions are then handed to the caption repository's removal of unused audio.
 * Every step blocks, so the calling thread waits for all database writes.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.text.TextUtils;

import app.content.ResponseMapper;
import logging.Logger;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.CaptionListModel;

import io.reactivex.internal.operators.observable.BlockingObservableIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CaptionSyncFunction implements Function {
   public final SyncCaptionsInteractor interactor;
   public final SyncCaptionsInteractor.CaptionSyncEntry state;
   public final List captions;

   public CaptionSyncFunction(SyncCaptionsInteractor interactor, SyncCaptionsInteractor.CaptionSyncEntry state, List captions) {
      this.interactor = interactor;
      this.state = state;
      this.captions = captions;
   }

   @Override
   public final Object apply(Object o) {
      SyncCaptionsInteractor interactor = this.interactor;
      SyncCaptionsInteractor.CaptionSyncEntry state = this.state;
      List captions = this.captions;
      CaptionListModel model = (CaptionListModel) o;
      interactor.getClass();
      // Set before any write, so if a later step throws, the entry stays DOWNLOADED and never
      // reaches SAVED.
      state.syncState = SyncCaptionsInteractor.ContentCaptionSyncState.DOWNLOADED;
      List list = SyncCaptionsInteractor.mapServerCaptionsToModel(model, captions);
      Iterable words = SyncCaptionsInteractor.buildWordMappingObservable(model).blockingIterable();
      interactor.daoProvider.get().getFWordDao().insertOrReplaceInTx(words);
      Map wordMap = (Map) Observable.fromIterable(words).toMultimap(new ResponseMapper(4)).blockingGet();
      // doOnNext only runs while the iterable is consumed, so the word map is applied to each
      // caption during the insert below, not at this line.
      Iterable mappedCaptions = Observable.fromIterable(list).doOnNext(new MultiActionHandler(wordMap, 0)).blockingIterable();
      interactor.daoProvider.get().getFCaptionDao().insertOrReplaceInTx(mappedCaptions);
      ArrayList audioIds = new ArrayList<>();
      for (FCaption caption : (List<FCaption>) list) {
         // TextUtils.isEmpty treats null and "" alike, so captions without audio are skipped; a
         // non-numeric audio value makes Long.valueOf throw and leaves the state DOWNLOADED.
         if (!TextUtils.isEmpty(caption.getAudio())) {
            audioIds.add(Long.valueOf(caption.getAudio()));
         }
      }
      // The repository call is skipped when no caption carries audio.
      if (!audioIds.isEmpty()) {
         Logger.debug("Remove audios size captions - %s", audioIds.size());
         interactor.captionRepository.removeUnusedAudio(audioIds);
      }
      state.syncState = SyncCaptionsInteractor.ContentCaptionSyncState.SAVED;
      return state;
   }
}
