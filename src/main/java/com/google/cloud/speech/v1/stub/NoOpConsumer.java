/*
 * An RxJava Consumer that ignores every item whatever its mode, for a subscription that only needs
 * to run its stream.
 */
package com.google.cloud.speech.v1.stub;

import io.reactivex.functions.Consumer;

/**
 * Each instance runs one branch of the consumer, picked by the mode passed at construction.
 */
public final class NoOpConsumer implements Consumer {

   public NoOpConsumer(int mode) {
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
