/*
 * An RxJava class that is both a Function and a Predicate, with the branch chosen by mode. Mode 0
 * of apply turns a content-status response into its actions; any other mode turns a FuFluency into
 * its caption mapping. test ignores the mode and keeps three review event types.
 */
package com.google.cloud.speech.v1p1beta1.stub;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.mapping.FluencyMapper;
import com.galvenor.fluentu.net.models.ContentStatusResponseModel;

import java.util.Collections;

import app.review.ReviewEventEmpty;
import app.review.ReviewEventError;
import app.review.ReviewEventSuccess;

/**
 * Each instance runs one branch of every interface method, picked by the mode passed at
 * construction; an unlisted mode falls to the default branch, so the argument must match that
 * branch's cast.
 */
public final class g_2 implements Function, Predicate {

   public g_2(int mode) {
      this.mode = mode;
   }

   @Override
   public Object apply(Object o) {
      switch (mode) {
         case 0:
            ContentStatusResponseModel response = (ContentStatusResponseModel) o;
            // A failed response yields no actions to save.
            return response.success ? response.actions : Collections.EMPTY_LIST;

         default:
            return FluencyMapper.fluencyCaptionMapping((FuFluency) o);
      }
   }

   @Override
   public boolean test(Object o) {
      switch (mode) {
         default:
            // Passes only the review results the progress view shows.
            return o instanceof ReviewEventSuccess || o instanceof ReviewEventEmpty
                  || o instanceof ReviewEventError;
      }
   }

   // selects which of the merged functions this instance performs
   public final int mode;
}
