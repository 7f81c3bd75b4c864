/*
 * Filters FuFluency rows in an RxJava stream, keeping those with a positive caption id and an
 * already-known value of 1. The mode is stored, but every mode takes the same branch.
 */
package com.google.cloud.speech.v1.stub;

import io.reactivex.functions.Predicate;

import com.galvenor.fluentu.db.dao.FuFluency;

/**
 * Each instance runs one branch of the predicate, picked by the mode passed at construction.
 */
public final class KnownCaptionFluencyFilter implements Predicate {

   public KnownCaptionFluencyFilter(int mode) {
      this.mode = mode;
   }

   @Override
   public boolean test(Object o) {
      switch (mode) {
         default:
            // Each boxed field is checked for null before it is compared, since unboxing null
            // would throw; a null row is simply dropped.
            FuFluency fluency = (FuFluency) o;
            // Only rows tied to a caption id above 0 and marked already known exactly as 1 are
            // sent as captions; the unknown rows go through the fluency models instead.
            return fluency != null
                  && fluency.getCaptionId() != null
                  && fluency.getCaptionId() > 0
                  && fluency.getAlreadyKnown() != null
                  && fluency.getAlreadyKnown() == 1;
      }
   }

   // selects which of the merged functions this instance performs
   public final int mode;
}
