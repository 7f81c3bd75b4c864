package com.google.cloud.speech.v1.stub;

import io.reactivex.functions.Consumer;

/**
 * Each instance runs one branch of the consumer, picked by the mode passed at construction.
 */
public final class b_2 implements Consumer {

   public b_2(int mode) {
      this.mode = mode;
   }

   @Override
   public void accept(Object o) {
      switch (mode) {
         default:
            // The status was already saved by the step before; nothing is left to do.
            break;
      }
   }

   // selects which of the merged functions this instance performs
   public final int mode;
}
