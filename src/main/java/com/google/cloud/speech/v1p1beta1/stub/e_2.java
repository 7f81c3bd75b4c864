/*
 * One mode-switched class that serves as RxJava Function, BiFunction and Predicate, as gax routing
 * and field extractors, as an operation-snapshot factory and as an ExoPlayer Bundleable creator.
 * create wraps a long-running Operation in an HTTP/JSON snapshot. extract and extract_2 map
 * requests to single-entry name or parent maps. The one-argument apply encodes, converts and
 * unwraps sync data, and the two-argument apply pairs, joins or merges results. test filters
 * vocab, word, card and definition items. fromBundle does not look at the mode and rebuilds a
 * track selection override, while c always throws.
 */
package com.google.cloud.speech.v1p1beta1.stub;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.ProgressItemResponseModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.GetCustomClassRequest;
import com.google.cloud.speech.v1.ListPhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1p1beta1.UpdateCustomClassRequest;
import com.google.cloud.speech.v2.CreateCustomClassRequest;
import com.google.cloud.speech.v2.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.UndeleteCustomClassRequest;
import com.google.cloud.speech.v2.UndeleteRecognizerRequest;
import com.google.common.primitives.Ints;
import com.google.longrunning.ListOperationsRequest;
import com.google.longrunning.Operation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;



import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import app.stats.ProgressBar2;
import app.study.StudyCard;
import mappers.VocabWordMapper;

/**
 * The same mode number picks unrelated branches in each method. For example, mode 0 means a
 * CreateCustomClassRequest in extract but Throwable-to-false in apply.
 */
public final class e_2 implements RequestParamsExtractor, Function, BiFunction, Predicate, Bundleable.Creator,
      FieldsExtractor, OperationSnapshotFactory {

   public e_2(int mode) {
      this.mode = mode;
   }

   @Override
   public OperationSnapshot create(Object o, Object o1) {
      // Only the Operation is used to build the snapshot. The request is still cast, so a wrong
      // request type throws ClassCastException.
      switch (mode) {

         case 13:
            LongRunningRecognizeRequest request = (LongRunningRecognizeRequest) o;
            Operation operationPb = (Operation) o1;
            return com.google.api.gax.httpjson.HttpJsonOperationSnapshot.create(operationPb);
         default:
            CreateCustomClassRequest request2 = (CreateCustomClassRequest) o;
            Operation operationPb2 = (Operation) o1;
            return com.google.api.gax.httpjson.HttpJsonOperationSnapshot.create(operationPb2);

      }

   }

   // FieldsExtractor shares extract(Object) with RequestParamsExtractor; these modes read the
   // request's path fields.
   public Object extract_2(Object o) {
      // Modes without their own case, including 0, 13 and 15, fall to the default and expect a v2
      // DeletePhraseSetRequest. This method is not the interface's extract.
      switch (mode) {
         case 9:
            ListOperationsRequest listOperationsRequest = (ListOperationsRequest) o;
            return java.util.Collections.singletonMap("name", listOperationsRequest.getName());

         case 10:
            GetCustomClassRequest request = (GetCustomClassRequest) o;
            return java.util.Collections.singletonMap("name", request.getName());

         case 11:
            ListPhraseSetRequest request12 = (ListPhraseSetRequest) o;
            return java.util.Collections.singletonMap("parent", request12.getParent());

         case 12:
            UpdateCustomClassRequest request2 = (UpdateCustomClassRequest) o;
            // This key is "customClass.name", spelled in camel case, unlike the "phrase_set.name"
            // key used in d_2.
            return java.util.Collections.singletonMap("customClass.name", request2.getCustomClass().getName());

         case 14:
            UndeleteRecognizerRequest request3 = (UndeleteRecognizerRequest) o;
            return java.util.Collections.singletonMap("name", request3.getName());

         case 16:
            UndeleteCustomClassRequest request4 = (UndeleteCustomClassRequest) o;
            return java.util.Collections.singletonMap("name", request4.getName());

         default:
            com.google.cloud.speech.v2.DeletePhraseSetRequest request5 = (com.google.cloud.speech.v2.DeletePhraseSetRequest) o;
            return java.util.Collections.singletonMap("name", request5.getName());

      }
   }

   @Override
   public Map extract(Object o) {
      // Only mode 0 reads a v1p1beta1 create request's parent. Every other mode expects a v2
      // DeletePhraseSetRequest.
      switch (mode) {
         case 0:
            com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest request = (com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest) o;
            return java.util.Collections.singletonMap("parent", request.getParent());
         default:
            DeletePhraseSetRequest request2 = (DeletePhraseSetRequest) o;
            return java.util.Collections.singletonMap("name", request2.getName());

      }

   }

   @Override
   public Object apply(Object o) throws UnsupportedEncodingException {
      switch (mode) {

         case 0:

            // Turns an error into false after printing it, so a stream can continue with a
            // boolean.
            Throwable tbl = (Throwable) o;
            tbl.printStackTrace();
            return false;

         case 1:
            String json = (String) o;
            Timber.d("getFluencyObservable captionsToSync: %s", json);
            byte[] byts = json.getBytes("UTF-8");
            // Unpadded URL-safe Base64 on a single line, so "a" encodes to "YQ".
            return Base64.encodeToString(byts, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);

         case 2:
            ProgressItemResponseModel item = (ProgressItemResponseModel) o;
            FuProgress progress = new FuProgress();
            // The id is narrowed to int, and learned and strength are cast to float, so the values
            // are kept at float precision.
            progress.setFlashcard((int) item.getId());
            progress.setLearned((float) item.getLearned());
            progress.setStrength((float) item.getStrength());
            return progress;

         case 3:
            FWord word = (FWord) o;
            return word.getCaption();

         case 4:
            FCaption caption = (FCaption) o;
            Intrinsics.checkNotNullParameter(caption, "obj");
            return caption.getPk();

         case 5:
            Integer value = (Integer) o;
            // A new ProgressBar2 is made from the emitted integer and reset before it is returned.
            ProgressBar2 integerArray = new ProgressBar2(value);
            integerArray.reset();
            return integerArray;

         case 6:

            FuFluency fluency = (FuFluency) o;
            // The definition id is widened to long, so 42 becomes 42L.
            return (long) fluency.getDefinitionId();

         default:

            FuComprehensible comprehensible = (FuComprehensible) o;
            // Modes 7 and above return the comprehensible's caption.
            return comprehensible.getCaption();

      }

   }

   @Override
   public Object apply(Object o1, Object o2) {

      // Modes 1, 2 and 4 have no case here and, like every unlisted mode, return the first list.
      switch (mode) {

         case 0:
            String localCaptionPk = (String) o1;
            String remoteCaptionPk = (String) o2;
            Intrinsics.checkNotNullParameter(localCaptionPk, "p");
            Intrinsics.checkNotNullParameter(remoteCaptionPk, "i");
            // Produces a Kotlin Pair with the local key first and the remote key second. Either
            // argument being null fails its check.
            return new Pair(localCaptionPk, remoteCaptionPk);

         case 3:
            Map updateLevelsMap = (Map) o1;
            List filteredSetupItems = (List) o2;
            ArrayList filteredSetupItems2 = new ArrayList();
            for (VocabWord wrapper : (List<VocabWord>) filteredSetupItems) {
               // The lookup key is a Long. A map keyed by Integer 7 would therefore miss
               // definition id 7, because Long.equals never matches an Integer, and the level
               // would be null.
               Integer level = (Integer) updateLevelsMap.get(Long.valueOf(wrapper.getDefinitionId()));
               Object wordViewModel = VocabWordMapper.withLevel(wrapper, level);
               filteredSetupItems2.add(wordViewModel);
            }
            return filteredSetupItems2;

         case 5:
            SparseArray priceProducts = (SparseArray) o1;
            ProgressBar2 productUnavailable = (ProgressBar2) o2;
            // Overwrites any entry at key 5 and returns the same SparseArray it was given, now
            // changed.
            priceProducts.put(5, productUnavailable);
            return priceProducts;

         default:

            List firstList = (List) o1;
            List secondList = (List) o2;
            // Zipped with the comprehensible ids only to wait for them; the definitions pass on.
            return firstList;

      }

   }


   @Override
   public Bundleable fromBundle(Bundle bundle) {
      // The bundle keys are the base-36 strings of 0 and 1. A missing track-group bundle makes
      // requireNonNull throw NullPointerException.
      Bundle playbackPropertiesBundle = bundle.getBundle(Integer.toString(0, 36));
      Objects.requireNonNull(playbackPropertiesBundle);
      TrackGroup playbackProperties = TrackGroup.CREATOR.fromBundle(playbackPropertiesBundle);
      int[] drmSessionUuidStringArray = bundle.getIntArray(Integer.toString(1, 36));
      // With no index array stored, every track is selected, so a group of length 3 yields the
      // indices 0, 1 and 2.
      if (drmSessionUuidStringArray == null) {
         ArrayList<Integer> allTracks = new ArrayList<>();
         for (int i = 0; i < playbackProperties.length; i++) allTracks.add(i);
         return new TrackSelectionOverride(playbackProperties, allTracks);
      }
      // Ints.asList gives a fixed-size List<Integer> view backed by the stored array, not a copy.
      return new TrackSelectionOverride(playbackProperties, Ints.asList(drmSessionUuidStringArray));
   }

   /**
    * This method throws UnsupportedOperationException for every mode and input.
    */
   public Object c(JsonReader jsonReader) throws IOException {
      throw new UnsupportedOperationException("Crashlytics report file decoder: library-internal (Crashlytics is a stand-in here), not used here");
   }

   @Override
   public boolean test(Object o) {
      // Modes 0, 3 and 5 upward fall to the default definition check.
      switch (mode) {
         case 1:
            FuVocab vocab = (FuVocab) o;
            return vocab != null;
         case 2:
            WordViewModel viewModel = (WordViewModel) o;
            // All three conditions must hold. A featured, non-ignored word with definition id 0 is
            // still rejected.
            return !viewModel.isIgnored() && viewModel.isFeatured() && viewModel.getDefinitionId() > 0;

         case 4:
            StudyCard studyCard = (StudyCard) o;
            // A case-sensitive comparison, so only the exact type "Flashcard" is filtered out. A
            // null type throws NullPointerException.
            return !studyCard.type.equals("Flashcard");

         default:
            FDefinition definition = (FDefinition) o;
            return CaptionStateBuilder.isUsableDefinition(definition);

      }
   }



   // selects which of the merged functions this instance performs
   public final int mode;
}
