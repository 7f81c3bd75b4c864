/*
 * RxJava consumers, a caption mapper and a gax routing extractor, with the mode fixed at
 * construction choosing the behaviour. accept mostly reports Throwables, and otherwise logs a
 * success, ignores a response or closes a cursor after its last row. apply has no switch and
 * always maps a CaptionDetailModel, passing the mode on to CaptionMapper. extract reads the nested
 * phrase-set name from either the v1p1beta1 or the v2 UpdatePhraseSetRequest.
 */
package com.google.cloud.speech.v1p1beta1.stub;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.database.Cursor;

import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest;

import java.util.Map;



import app.mapping.CaptionMapper;

public final class d_2 implements RequestParamsExtractor, Consumer, Function {

   public d_2(int mode) {
      this.mode = mode;
   }

   @Override
   public void accept(Object o) {
      switch (mode) {

         case 0:

            // The Boolean value is never read. Any emission is logged as "success".
            Boolean response = (Boolean) o;
            Timber.d("success");
            break;

         case 1:
            ((Throwable) o).printStackTrace();
            break;

         case 2:

            Throwable throwable2 = (Throwable) o;
            Timber.e(throwable2);
            throwable2.printStackTrace();
            break;

         case 3:

            // Mode 3 does nothing with the response, so it serves as a subscriber that does
            // nothing.
            BaseResponse response3 = (BaseResponse) o;
            break;

         case 4:

            Throwable throwable4 = (Throwable) o;
            throwable4.printStackTrace();
            Timber.e(throwable4);
            break;


         case 5:
            Throwable throwable5 = (Throwable) o;
            Intrinsics.checkNotNullParameter(throwable5, "throwable");
            throwable5.printStackTrace();
            Timber.e(throwable5);
            break;

         case 6:

            Throwable throwable6 = (Throwable) o;
            throwable6.printStackTrace();
            Timber.e(throwable6);
            break;

         case 7:

            Cursor cursor = (Cursor) o;
            // Closes only when the position equals count - 1. With 5 rows, position 4 closes the
            // cursor. An empty cursor still at position -1 also closes, because -1 equals 0 - 1.
            int curPos = cursor.getPosition();
            int total = cursor.getCount();

            // closes the cursor once its last row has been handled
            if (curPos == total - 1) {
               cursor.close();
            }

            break;

         case 8:

            Throwable throwableObj = (Throwable) o;
            Intrinsics.checkNotNullParameter(throwableObj, "obj");
            throwableObj.printStackTrace();
            break;

         case 9:

            Throwable throwable9 = (Throwable) o;
            throwable9.printStackTrace();
            Timber.e(throwable9);
            break;

         default:

            ((Throwable) o).printStackTrace();
            break;

      }

   }

   @Override
   public Object apply(Object o) {
      CaptionDetailModel captionDetailModel = (CaptionDetailModel) o;
      // The mode value is passed on to CaptionMapper as its first argument, so instances built
      // with different modes map the same model differently.
      return CaptionMapper.fromModel(mode, captionDetailModel);
   }

   @Override
   public Map extract(Object o) {
      switch (mode) {
         case 0:
            UpdatePhraseSetRequest request = (UpdatePhraseSetRequest) o;
            // Both API versions use the same key "phrase_set.name", which is taken from the nested
            // phrase set rather than from the request itself.
            return java.util.Collections.singletonMap("phrase_set.name", request.getPhraseSet().getName());
         default:
            com.google.cloud.speech.v2.UpdatePhraseSetRequest request2 = (com.google.cloud.speech.v2.UpdatePhraseSetRequest) o;
            return java.util.Collections.singletonMap("phrase_set.name", request2.getPhraseSet().getName());

      }

   }

   // selects which of the merged functions this instance performs
   public final int mode;
}
