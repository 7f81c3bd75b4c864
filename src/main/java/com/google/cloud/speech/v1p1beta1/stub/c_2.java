/*
 * A set of small callbacks used with RxJava and gax, where the mode fixed at construction picks
 * which branch of each method runs. accept either loads a caption's word list or reports a
 * Throwable. apply turns values into other values: URL-safe Base64 strings, progress rows, primary
 * keys, unwrapped response data or flattened Observables. extract builds the single-entry
 * routing-parameter map for two phrase-set request types. A caller must pass the exact type that
 * the chosen mode's branch casts to, or the cast throws ClassCastException.
 */
package com.google.cloud.speech.v1p1beta1.stub;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.database.Cursor;
import android.util.Base64;
import android.util.Pair;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.RateContentResponse;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1p1beta1.ListPhraseSetRequest;
import com.google.cloud.speech.v2.GetPhraseSetRequest;


import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;



import app.content2.ContentItem;
import app.stats.ProgressResult;
import app.study.DialogWordsState;

/**
 * One instance serves only the interface and mode it was built for. The same mode number means
 * unrelated things in accept, apply and extract.
 */
public final class c_2 implements RequestParamsExtractor, Consumer, Function {

   /**
    * The mode is final and never changes after this point. Any number without its own case falls
    * through to the default branch of each switch.
    */
   public c_2(int mode) {
      this.mode = mode;
   }

   @Override
   public void accept(Object o) {
      // Modes 1, 3, 4 and 6 check for null before reporting. Their only differences are whether
      // Timber logging happens and whether it comes before or after the stack trace.
      switch (mode) {

         case 0:
            FCaption caption = (FCaption) o;
            // loads the caption's word list
            caption.getFWordList();
            break;
         case 1:
            Throwable obj = (Throwable) o;
            // On a null argument, the Kotlin check throws with the parameter name "throwable"
            // before anything is printed or logged.
            Intrinsics.checkNotNullParameter(obj, "throwable");
            obj.printStackTrace();
            Timber.e(obj);
            break;
         case 2:
            Throwable throwable2 = (Throwable) o;
            throwable2.printStackTrace();
            Timber.e(throwable2);
            break;
         case 3:
            Throwable throwable3 = (Throwable) o;
            Intrinsics.checkNotNullParameter(throwable3, "throwable");
            Timber.e(throwable3);
            throwable3.printStackTrace();
            break;
         case 4:
            Throwable throwable4 = (Throwable) o;
            Intrinsics.checkNotNullParameter(throwable4, "throwable");
            Timber.e(throwable4);
            throwable4.printStackTrace();
            break;
         case 5:
            Throwable throwable5 = (Throwable) o;
            // Mode 5 only prints the stack trace and never writes to Timber.
            Intrinsics.checkNotNullParameter(throwable5, "obj");
            throwable5.printStackTrace();
            break;
         case 6:
            Throwable throwable6 = (Throwable) o;
            Intrinsics.checkNotNullParameter(throwable6, "throwable");
            throwable6.printStackTrace();
            Timber.e(throwable6);
            break;

         default:
            ((Throwable) o).printStackTrace();
            break;
      }

   }

   @Override
   public Object apply(Object o) throws UnsupportedEncodingException {

      // Only the branches that call getBytes declare UnsupportedEncodingException. Java requires
      // every platform to support UTF-8, so this throw does not happen in practice.
      switch (mode) {

         case 0:
            String json = (String) o;
            Timber.d("getFlashcardModelToSync flashcard: %s", json);
            byte[] byts = json.getBytes("UTF-8");
            // URL_SAFE writes '-' and '_' in place of '+' and '/'. NO_WRAP keeps the output on one
            // line. Padding is kept here, so the input "a" becomes "YQ==".
            return Base64.encodeToString(byts, Base64.NO_WRAP | Base64.URL_SAFE);

         case 1:

            String json3 = (String) o;
            Timber.d("getUserFlashcardToSync flashcard: %s", json3);
            byte[] byts3 = json3.getBytes("UTF-8");
            // This matches mode 0 except that NO_PADDING drops the trailing '=' signs, so "a"
            // becomes "YQ".
            return Base64.encodeToString(byts3, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);

         case 2:
            // Replaces an error with an empty mutable list, so a failing source still emits a
            // value. A null Throwable fails the check instead.
            Intrinsics.checkNotNullParameter((Throwable) o, "it");
            return new ArrayList<>();

         case 3:
            // The flashcard's progress as the older UserModel gives it: learned, strength, state
            // and, in its last value, the flashcard id (as ProgressLoader builds it).
            ProgressResult progressItem = (ProgressResult) o;
            Timber.d("flashcardProgressObservable %s", Thread.currentThread().getName());
            FuProgress item = new FuProgress();
            // The flashcard id comes from a cast of the timestamp to int, so a value outside the
            // int range keeps only its low 32 bits.
            item.setLearned(progressItem.accuracy);
            item.setStrength(progressItem.progress);
            item.setFlashcard((int) progressItem.timestamp);
            return item;
         case 4:
            RateContentResponse it = (RateContentResponse) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // On failure, the RuntimeException carries no message and becomes an onError in the
            // surrounding stream.
            if (it.getSuccess()) {
               return it.getData();
            } else {
               throw new RuntimeException();
            }

         case 5:
            UserResponseModel model = (UserResponseModel) o;
            // Returns false for a null model rather than throwing.
            return model != null && model.isSuccess();

         case 6:
            DialogWordsState wordsState = (DialogWordsState) o;
            // Emits each word view model that passes e_2 mode 2. That test keeps only items that
            // are not ignored, are featured and have a definition id above 0.
            return Observable.fromIterable(wordsState.viewModel.getWordViewModels()).filter(new e_2(2));

         case 7:
            VocabWord vocabWord = (VocabWord) o;
            return vocabWord.getDefinitionId();

         case 8:
            VocabWord intObj = (VocabWord) o;
            // Gives the same result as mode 7 but throws with the name "obj" when the word is
            // null.
            Intrinsics.checkNotNullParameter(intObj, "obj");
            return intObj.getDefinitionId();

         case 9:
            Cursor cursor = (Cursor) o;
            // Reads the row the cursor is currently on. The cursor is not moved here.
            return ContentItem.fromTypedCursor(cursor);

         case 10:
            FCaption caption = (FCaption) o;
            return caption.getPk();

         case 11:
            List obj2 = (List) o;
            return Observable.fromIterable(obj2);

         case 12:
            FDefinition fDefinition = (FDefinition) o;
            return fDefinition.getPk();

         case 13:
            FCaption caption3 = (FCaption) o;
            return caption3.getPk();

         default:
            // Mode 14 and every higher mode return the second element of an Android Pair.
            Pair pair = (Pair) o;
            return pair.second;
      }

   }

   @Override
   public Map extract(Object o) {
      switch (mode) {
         case 0:
            ListPhraseSetRequest request = (ListPhraseSetRequest) o;
            // A single "parent" key carries the request's parent resource, which gax uses as the
            // routing header.
            return java.util.Collections.singletonMap("parent", request.getParent());

         default:
            GetPhraseSetRequest request2 = (GetPhraseSetRequest) o;
            // Every mode other than 0 expects a v2 GetPhraseSetRequest and routes by its "name".
            return java.util.Collections.singletonMap("name", request2.getName());

      }

   }

   // selects which of the merged functions this instance performs
   public final int mode;
}
