/*
 * Implements many callback interfaces in one class. The type field changes behaviour only in test,
 * the two-argument create and extract, while the other methods ignore it. The callbacks cover a
 * three-way boolean AND, null and content filters, restoring a Format from a Bundle, building an
 * operation polling request by name and turning Speech requests into REST fields. Several
 * interface methods throw UnsupportedOperationException and release does nothing.
 */
package app.sync;

import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.galvenor.fluentu.utils.rxbus.events.CaptionCheckSyncStateEvent;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.HttpJsonOperationSnapshot;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.PollingRequestFactory;
import com.google.api.gax.httpjson.ProtoRestSerializer;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.cloud.speech.v1.ListCustomClassesRequest;
import com.google.cloud.speech.v1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.GetPhraseSetRequest;
import com.google.cloud.speech.v2.BatchRecognizeRequest;
import com.google.cloud.speech.v2.CreatePhraseSetRequest;
import com.google.cloud.speech.v2.GetCustomClassRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.longrunning.GetOperationRequest;
import com.google.longrunning.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DispatchAdapter implements Function3, Predicate, Bundleable.Creator,
        DrmSessionManager.DrmSessionReference, ExtractorsFactory, PollingRequestFactory, FieldsExtractor,
        OperationSnapshotFactory, ComponentFactory {
   // Selects which of the shared callbacks this instance performs
   public final int type;

   public DispatchAdapter(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object o, Object o1, Object o2) {
      // Unboxing throws NullPointerException for a null argument, and all three are unboxed before
      // the AND, so a null anywhere fails.
      boolean first = (Boolean) o;
      boolean second = (Boolean) o1;
      boolean third = (Boolean) o2;
      // Only true,true,true gives true, e.g. true,true,false gives false.
      return first && second && third;
   }

   @Override
   public final Extractor[] createExtractors(Uri uri, Map map) {
      // Ignores the uri and headers and delegates to the no-argument version, which throws.
      return createExtractors();
   }

   @Override
   public final Bundleable fromBundle(Bundle bundle) {
      // Restores a Format through its own creator, whatever the type.
      return Format.CREATOR.fromBundle(bundle);
   }

   @Override
   public final Object create(ComponentContainer container) {
      throw new UnsupportedOperationException("Firebase component factory: library-internal, not used here");
   }

   public final Extractor[] createExtractors() {
      throw new UnsupportedOperationException("ExoPlayer single-extractor factory: library-internal, not used here");
   }

   @Override
   public final boolean test(Object o) {
      int kind = type;
      // Stays false unless a branch finds a match.
      boolean result = false;
      switch (kind) {
         case 0:
            // A null value gives false; a non-null value of another class throws
            // ClassCastException at the cast.
            return (FuFlashcard) o != null ? true : result;
         case 1:
            return (SchoolLearnProgress) o != null ? true : result;
         case 2:
            // instanceof is false for null, so no null check is needed here.
            return o instanceof CaptionCheckSyncStateEvent;
         default:
            {
               // DefinitionStateBuilder keeps only definitions that have examples.
               FDefinition definition = (FDefinition) o;
               // A definition whose example list is null or empty gives false; a null definition
               // throws NullPointerException.
               return definition.getFExampleList() != null && definition.getFExampleList().size() > 0;
            }
      }
   }

   // Crashlytics report json parser (its ObjectParser interface is package-private).
   public final Object parse(JsonReader reader) {
      throw new UnsupportedOperationException("Crashlytics report json parser: library-internal, not used here");
   }

   /**
    * Type 15 builds the snapshot for a create-phrase-set call, every other type for an undelete
    * call; both take it from the returned operation alone.
    */
   @Override
   public final OperationSnapshot create(Object request, Object operation) {
      switch (type) {
         case 15:
            // The operation must be a longrunning Operation or the cast throws ClassCastException.
            return HttpJsonOperationSnapshot.create((Operation) operation);
         default:
            return HttpJsonOperationSnapshot.create((Operation) operation);
      }
   }

   @Override
   public final Object create(String operationName) {
      // Builds the request that fetches an operation by its name, the same for every type.
      return GetOperationRequest.newBuilder().setName(operationName).build();
   }

   /**
    * Request fields as the Speech REST stubs serialize them: the resource name as path parameter,
    * or the whole request as body where the request has no resource path. Each type value expects
    * one specific request class; any type outside 9 to 13 is treated as a get-custom-class request.
    */
   @Override
   public final Object extract(Object request) {
      // A fresh map per call, so results of different calls share no state.
      Map<String, String> fields = new HashMap<>();
      switch (type) {
         case 9:
            // Puts the request's parent under the "parent" path key.
            ProtoRestSerializer.create().putPathParam(fields, "parent", ((ListCustomClassesRequest) request).getParent());
            return fields;
         case 10:
            // Unlike the other cases this returns the serialized body rather than the field map.
            return ProtoRestSerializer.create().toBody("*", ((LongRunningRecognizeRequest) request).toBuilder().build(), true);
         case 11:
            ProtoRestSerializer.create().putPathParam(fields, "name", ((DeletePhraseSetRequest) request).getName());
            return fields;
         case 12:
            ProtoRestSerializer.create().putPathParam(fields, "name", ((GetPhraseSetRequest) request).getName());
            return fields;
         case 13:
            // The batch request is addressed by its recognizer, so that value goes under
            // "recognizer".
            ProtoRestSerializer.create().putPathParam(fields, "recognizer", ((BatchRecognizeRequest) request).getRecognizer());
            return fields;
         default:
            ProtoRestSerializer.create().putPathParam(fields, "name", ((GetCustomClassRequest) request).getName());
            return fields;
      }
   }

   @Override
   public final void release() {
   }
}
