/*
 * Bundles unrelated callbacks in one class: the int passed to the constructor selects the branch
 * each interface method takes, so an instance only works for the interface its type was chosen
 * for. It advances a Cursor, tests captions, lists and definitions, and combines two values into
 * one. It also restores a TrackGroupArray from a Bundle and extracts request fields for the Speech
 * REST stubs.
 */
package app.sync;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.ProtoRestSerializer;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.galvenor.fluentu.ui.learn.model.CQ3Entity;
import com.google.cloud.speech.v1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.RecognizeRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.ListRecognizersRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;
import com.google.cloud.speech.v2.UpdatePhraseSetRequest;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroupArray;

import browse.BrowseFragment2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiplexedAdapter implements Predicate, OnCompleteListener, BiFunction,
        Bundleable.Creator, ExtractorsFactory, FieldsExtractor, Transformer {
    /**
     * Values read: 0 and 1 in test, 4 in the two-argument apply, 7 in the one-argument apply, and
     * 11 to 17 in extract; any other value takes each method's default branch.
     */
    public final int type;

    public MultiplexedAdapter(int expr) {
        this.type = expr;
    }

    @Override
    public final Extractor[] createExtractors() {
        throw new UnsupportedOperationException("ExoPlayer single-extractor factory: library-internal, not used here");
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 7:
                // Returns a Boolean: true after moving onto a row, false once past the last one.
                return ((Cursor) obj).moveToNext();
            default:
                // Default: the crash report encoded as JSON bytes for upload.
                throw new UnsupportedOperationException("Crashlytics report to JSON bytes transform: library-internal, not used here");
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Ignores the uri and the header map and uses the no-argument overload.
        return createExtractors();
    }

    @Override // Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Delegates to TrackGroupArray's own creator, so the Bundle must hold a TrackGroupArray
        // written by its toBundle.
        return TrackGroupArray.CREATOR.fromBundle(bundle);
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.type;
        boolean z = true;
        switch (i) {
            case 0:
                // True only when the flag is exactly 1; 0 or 2 give false, and a null flag throws
                // NullPointerException on intValue.
                return ((FCaption) obj).getAreWordsDownl().intValue() != 1 ? false : z;
            case 1:
                // An empty list fails the test, so [] gives false.
                return !((List) obj).isEmpty();
            default:
                {
                    // DefinitionStateBuilder picks out definitions that still lack examples.
                    FDefinition definition = (FDefinition) obj;
                    // A null list and an empty list both count, so either way the definition
                    // passes.
                    return definition.getFExampleList() == null || definition.getFExampleList().size() == 0;
                }
        }
    }

    @Override
    public final Object apply(Object object, Object object2) {
        switch (this.type) {
            case 4:
                // Keeps the definitions; the comprehensible ids only gate the emission.
                return (List) object;
            default:
                {
                    // Hands the fake-word map to the caption question and returns it.
                    CQ3Entity entity = (CQ3Entity) object;
                    // Mutates and returns the same entity, not a copy.
                    entity.setFakeResults((Map) object2);
                    return entity;
                }
        }
    }

    @Override
    public final void onComplete(Task event) {
        BrowseFragment2.Companion companion = BrowseFragment2.Companion;
    }

    @Override
    public final Object extract(Object input) {
        // Request fields as the Speech REST stubs serialize them: the resource name as path
        // parameter, or the whole request as body where the request has no resource path.
        Map<String, String> fields = new HashMap<>();
        switch (this.type) {
            case 11:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeletePhraseSetRequest) input).getName());
                return fields;
            case 12:
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((CreatePhraseSetRequest) input).getParent());
                return fields;
            case 13:
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest) input).getParent());
                return fields;
            case 14:
                // Returns the serialized body string instead of a field map; the
                // toBuilder().build() round trip yields an equal request.
                return ProtoRestSerializer.create().toBody("*", ((RecognizeRequest) input).toBuilder().build(), true);
            case 15:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeleteRecognizerRequest) input).getName());
                return fields;
            case 16:
                // A nested field path such as config.name takes its value from the sub-message.
                ProtoRestSerializer.create().putPathParam(fields, "config.name", ((UpdateConfigRequest) input).getConfig().getName());
                return fields;
            case 17:
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((ListRecognizersRequest) input).getParent());
                return fields;
            default:
                // Any type not matched above, 0 included, lands here and casts the input to
                // UpdatePhraseSetRequest, so a wrong type fails with ClassCastException.
                ProtoRestSerializer.create().putPathParam(fields, "phrase_set.name", ((UpdatePhraseSetRequest) input).getPhraseSet().getName());
                return fields;
        }
    }
}
