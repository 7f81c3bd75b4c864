/*
 * Bundles several unrelated callbacks into one class, where the int kind fixed at construction
 * picks the branch each interface method takes. The two-argument apply pairs a map of definition
 * ids to levels with a list of vocabulary words, or passes the left value through. test filters
 * content items, nulls, fluency rows, captions and definitions. extractFields and extract each
 * turn one speech or long-running-operation request into a single-entry path parameter map through
 * pathFields. fromBundle and the one-argument apply ignore kind, and kind numbers overlap between
 * methods, so one instance answers each interface with whatever branch its number selects there.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.contentlist.ContentItem;
import mappers.VocabWordMapper;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FGamePoints;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.ListCustomClassesRequest;
import com.google.cloud.speech.v1.RecognizeRequest;
import com.google.cloud.speech.v1.stub.GrpcAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v1p1beta1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.UpdateCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v2.CreatePhraseSetRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;
import com.google.cloud.speech.v2.stub.GrpcSpeechStub;
import com.google.longrunning.GetOperationRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchAdapter implements Function, Predicate, BiFunction, com.google.android.exoplayer2.Bundleable.Creator, FieldsExtractor,
        RequestParamsExtractor {
    /**
     * Set once by the constructor and read by every switch; a value matching no case in a method
     * runs that method's default branch.
     */
    public final int kind;

    public SwitchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object left, Object right) {
        switch (kind) {
            // Produces one mapped word per input word, in list order; the level is looked up by
            // the word's definition id boxed as a Long, so a map keyed by Integer, or one missing
            // the id, gives null for that word.
            case 4:
                {
                    Map map = (Map) left;
                    List list = (List) right;
                    ArrayList result = new ArrayList<>();
                    for (VocabWord word : (List<VocabWord>) list) {
                        result.add(VocabWordMapper.withLevel(word, (Integer) map.get(Long.valueOf(word.getDefinitionId()))));
                    }
                    return result;
                }
            default:
                // Every kind other than 4 lands here, so a wrong kind fails as a
                // ClassCastException on left rather than being reported.
                // DefinitionStateBuilder's zip keeps the definition and drops the comprehensible ids.
                return (FDefinition) left;
        }
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Missing keys fall back to 0 for width, height and rotation and 1.0 for the pixel ratio,
        // so an empty bundle still builds an object.
        return com.google.android.exoplayer2.video.VideoSize.CREATOR.fromBundle(bundle);
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 1:
                // Only the no-argument constructor marks an item initialized: an empty stand-in item.
                return !((ContentItem) item).initialized;
            case 2:
                return item != null;
            case 3:
                {
                    FuFluency fluency = (FuFluency) item;
                    // A fluency row passes only if it exists and its already-known flag is null or
                    // 0; a flag of 1, or any other nonzero value, rejects it.
                    return fluency != null
                            && (fluency.getAlreadyKnown() == null || fluency.getAlreadyKnown().intValue() == 0);
                }
            case 5:
                {
                    FCaption caption = (FCaption) item;
                    // A caption passes when its words-downloaded flag is null or 0, and any
                    // nonzero value such as 1 rejects it; unlike kind 3, a null caption is not
                    // checked and throws when read.
                    return caption.getAreWordsDownl() == null || caption.getAreWordsDownl().intValue() == 0;
                }
            default:
                {
                    // DefinitionStateBuilder keeps only definitions that have examples.
                    FDefinition definition = (FDefinition) item;
                    // Both checks matter: a null list and an empty list each reject the
                    // definition, and one example is enough to keep it.
                    return definition.getFExampleList() != null && definition.getFExampleList().size() > 0;
                }
        }
    }

    @Override
    public Object apply(Object database) {
        // Reports whether the database handle is open read-only; kind is not consulted.
        return ((SupportSQLiteDatabase) database).isReadOnly();
    }

    // field extraction variant, selected by kind
    public Object extractFields(Object request) {
        // Kinds 9 through 16 each name one request type; any other kind, including those that test
        // or apply use, is read as a v2 UndeletePhraseSetRequest.
        switch (kind) {
            case 9:
                return pathFields("name", ((GetOperationRequest) request).getName());
            case 10:
                return pathFields("parent", ((ListCustomClassesRequest) request).getParent());
            case 11:
                return /* the recognize calls have no path parameters */ new java.util.HashMap<String, String>();
            case 12:
                // For an update, the key is the nested resource path, so the name comes from the
                // embedded phrase set and not from the request itself.
                return pathFields("phrase_set.name", ((UpdatePhraseSetRequest) request).getPhraseSet().getName());
            case 13:
                return pathFields("name", ((DeleteCustomClassRequest) request).getName());
            case 14:
                return pathFields("recognizer", ((com.google.cloud.speech.v2.RecognizeRequest) request).getRecognizer());
            case 15:
                return pathFields("parent", ((com.google.cloud.speech.v2.ListCustomClassesRequest) request).getParent());
            case 16:
                return pathFields("parent", ((CreatePhraseSetRequest) request).getParent());
            default:
                return pathFields("name", ((UndeletePhraseSetRequest) request).getName());
        }
    }

    @Override
    public Map extract(Object request) {
        // Kind 0 reads a v1 create-phrase-set request and kind 1 a v1p1beta1 update-custom-class
        // request; every other kind reads a v2 UpdateRecognizerRequest.
        switch (kind) {
            case 0:
                return pathFields("parent", ((com.google.cloud.speech.v1.CreatePhraseSetRequest) request).getParent());
            case 1:
                return pathFields("custom_class.name", ((UpdateCustomClassRequest) request).getCustomClass().getName());
            default:
                return pathFields("recognizer.name", ((UpdateRecognizerRequest) request).getRecognizer().getName());
        }
    }

    /** One path parameter, in the form the speech stubs' extractors hand to the transport. */
    private static Map<String, String> pathFields(String field, Object value) {
        // Each call makes a new mutable map, so a caller can add entries without touching another
        // request's map; String.valueOf turns a null value into the text "null" rather than
        // failing.
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put(field, String.valueOf(value));
        return fields;
    }
}
