/*
 * RxJava mapping functions and a gax routing extractor, with the mode set at construction choosing
 * the branch. apply serializes content statuses to URL-safe Base64 JSON, pulls out primary keys,
 * wraps caption ids for sync, substitutes a zero ProgressBar2 for errors, counts captions and
 * flattens lists into Observables. extract returns a one-entry "name" map for a v1p1beta1
 * GetCustomClassRequest or a v2 UndeletePhraseSetRequest.
 */
package com.google.cloud.speech.v1p1beta1.stub;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import timber.log.Timber;
import android.util.Base64;

import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1p1beta1.GetCustomClassRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.gson.Gson;


import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import app.stats.ProgressBar2;


import app.content2.ContentItem;

public final class f_2 implements RequestParamsExtractor, Function {

   public f_2(int mode) {
      this.mode = mode;
   }

   @Override
   public Object apply(Object o) {
      switch (mode) {

         case 0:
            List contentStatuses = (List) o;
            // Gson serializes the whole list to a single JSON string, which is then Base64-encoded
            // in the URL-safe form, without padding or line breaks.
            String contentStatusesJson = new Gson().toJson(contentStatuses);
            Timber.d("CONTENT_STATUS_TYPE getContentStatusForSync%s", contentStatusesJson);

            String base64;
            try {
                byte[] byts = contentStatusesJson.getBytes("UTF-8");
                base64 = Base64.encodeToString(byts, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                base64 = "";
               Timber.e(e.getCause());
            }
            return base64;

         case 1:
            ContentItem contentItem = (ContentItem) o;
            return contentItem.primaryKey;
         case 2:
            // Ignores the input and returns an Observable that emits a single true.
            return Observable.just(true);

         case 3:
            Long captionsLongId = (Long) o;
            Timber.d("getSubscribeToCaptionSync: map%s", Thread.currentThread());
            // Logs the current thread and wraps the caption id in a sync entry.
            return new SyncCaptionsInteractor.CaptionSyncEntry(captionsLongId);

         case 4:
            Throwable t = (Throwable) o;
            // falls back to an empty count on error
            ProgressBar2 finalProgressData = new ProgressBar2(0);
            // The zero-count ProgressBar2 is reset before it is returned.
            finalProgressData.reset();
            return finalProgressData;

         case 5:
            List contentContainers = (List) o;
            return GameItemsBuilder.rfrCaptionCount(contentContainers);

         default:
            // Modes 6 and above emit each element of the list as its own item.
            return Observable.fromIterable((List) o);

      }
   }

   @Override
   public Map extract(Object o) {
      switch (mode) {
         case 0:
            GetCustomClassRequest request = (GetCustomClassRequest) o;
            // Mode 0 routes a v1p1beta1 GetCustomClassRequest by its name.
            return java.util.Collections.singletonMap("name", request.getName());
         default:
            UndeletePhraseSetRequest request2 = (UndeletePhraseSetRequest) o;
            // Every other mode expects a v2 UndeletePhraseSetRequest and routes it by its name.
            return java.util.Collections.singletonMap("name", request2.getName());

      }

   }

   // selects which of the merged functions this instance performs
   public final int mode;
}
