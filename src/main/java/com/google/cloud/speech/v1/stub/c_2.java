/*
 * One RxJava Function class whose apply does an unrelated mapping per mode: flashcard-list removal
 * models, a fixed true, a progress-list mapping, dialog ids, a map of fluency rows by definition
 * id, and captions. Nothing checks the input type, so a mismatched mode and argument throws
 * ClassCastException.
 */
package com.google.cloud.speech.v1.stub;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuOfflineList;
import com.galvenor.fluentu.db.mapping.FlashcardMapper;
import com.galvenor.fluentu.db.mapping.ProgressMapping;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import java.util.HashMap;
import java.util.List;

import app.study.DialogWordsState;

/**
 * Each instance runs one branch of the function, picked by the mode passed at construction; an
 * unlisted mode falls to the default branch, so the argument must match that branch's cast.
 */
public final class c_2 implements Function {

   public c_2(int mode) {
      this.mode = mode;
   }

   @Override
   public Object apply(Object o) {
      switch (mode) {

         case 0:
            // A pending flashcard-list entry becomes the remove model that is uploaded.
            return FlashcardMapper.mapRemoveUserFlashcard((FuOfflineList) o);

         case 1:
            // Every playlist response counts as done.
            return true;

         case 2:
            return ProgressMapping.mappingProgressList((List) o);

         case 3:
            return ((DialogWordsState) o).getDialogId();

         case 7:
            // The chunks are joined into one map keyed by definition id; the last row read wins
            // for a repeated id.
            HashMap<Long, FuFluency> map = new HashMap<>();
            // The unchecked cast relies on the stream passing a list of row lists; a row with a
            // null definition id throws when its id is unboxed.
            for (List<FuFluency> chunk : (List<List<FuFluency>>) o) {
               for (FuFluency fuFluency : chunk) {
                  map.put(fuFluency.getDefinitionId().longValue(), fuFluency);
               }
            }
            // Only this mode wraps its result in an Observable, so it fits a flatMap, while the
            // other modes fit a map.
            return Observable.just(map);

         // Modes 4, 5, 6, 8 and any other unlisted value also land here.
         default:
            // Mode 9: a comprehensible's caption.
            return ((Comprehensible) o).getCaption();
      }
   }

   // selects which of the merged functions this instance performs
   public final int mode;
}
