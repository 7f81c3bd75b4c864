package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.contentlist.ContentItem;
import app.vocab.VocabItemFactory;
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

/**
 * Each instance serves several callback interfaces, and kind picks which branch runs, so one kind
 * value only makes sense for the interfaces whose switch handles it.
 */
public final class SwitchAdapter implements Function, Predicate, BiFunction, com.google.android.exoplayer2.f_2.a_2, FieldsExtractor,
        ki.a_2.a_3, RequestParamsExtractor {
    public final int kind;

    public SwitchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object left, Object right) {
        switch (kind) {
            case 4:
                {
                    Map map = (Map) left;
                    List list = (List) right;
                    ArrayList result = new ArrayList<>();
                    for (VocabWord word : (List<VocabWord>) list) {
                        // The map is keyed by Long while getDefinitionId feeds Long.valueOf, so a
                        // key stored as Integer would never match; a word with no entry passes
                        // null to the factory.
                        result.add(VocabItemFactory.create(word, (Integer) map.get(Long.valueOf(word.getDefinitionId()))));
                    }
                    return result;
                }
            default:
                // Every kind other than 4 lands here, so a wrong kind fails as a
                // ClassCastException on left rather than being reported.
                return DefinitionStateBuilder.combineWithDefinition((FDefinition) left, (List) right);
        }
    }

    @Override
    public Object c(JsonReader reader) throws IOException {
        // Fields are read in whatever order they arrive and unknown keys are skipped, so the JSON
        // may carry extra or reordered members.
        ji.n_2.a_2 builder = new ji.n_2.a_2();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name":
                    {
                        String name = reader.nextString();
                        // A JSON null here makes nextString throw before this check, so the check
                        // only guards a null returned by the reader itself.
                        if (name == null) {
                            throw new NullPointerException("Null name");
                        }
                        builder.c = name;
                        continue;
                    }
                case "size":
                    builder.b = reader.nextLong();
                    continue;
                case "uuid":
                    {
                        // the uuid is sent Base64 encoded
                        byte[] bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                        // The decoded bytes are turned into text with the charset held in
                        // ji.a0_2.a, so the uuid is kept as a string and not as raw bytes.
                        builder.d = new String(bytes, ji.a0_2.a);
                        continue;
                    }
                case "baseAddress":
                    builder.a = reader.nextLong();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // Keys that never appear leave their builder fields at defaults, and whether that is
        // accepted is up to builder.a().
        return builder.a();
    }

    @Override
    public com.google.android.exoplayer2.f_2 d(Bundle bundle) {
        // Missing keys fall back to 0 for the three ints and 1.0 for the float, so an empty bundle
        // still builds an object.
        int field0 = bundle.getInt(oe.p_2.b(0), 0);
        int field1 = bundle.getInt(oe.p_2.b(1), 0);
        int field2 = bundle.getInt(oe.p_2.b(2), 0);
        float ratio = bundle.getFloat(oe.p_2.b(3), 1.0F);
        return new oe.p_2(ratio, field0, field1, field2);
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 1:
                return !((ContentItem) item).hidden;
            case 2:
                // Passes every non-null item; the cast never throws on null.
                return (FGamePoints) item != null;
            case 3:
                {
                    FuFluency fluency = (FuFluency) item;
                    // Null fluency is rejected, while a null alreadyKnown counts the same as 0,
                    // which is not yet known.
                    return fluency != null
                            && (fluency.getAlreadyKnown() == null || fluency.getAlreadyKnown().intValue() == 0);
                }
            case 5:
                {
                    FCaption caption = (FCaption) item;
                    // Unlike case 3, a null caption throws here; only a null flag counts as 0.
                    return caption.getAreWordsDownl() == null || caption.getAreWordsDownl().intValue() == 0;
                }
            default:
                return DefinitionStateBuilder.checkDefinition((FDefinition) item);
        }
    }

    @Override
    public Object apply(Object database) {
        return ((SupportSQLiteDatabase) database).y();
    }

    // field extraction variant, selected by kind
    public Object extractFields(Object request) {
        // Kinds 9 to 16 map one to one to request types, and every other kind falls to the v2
        // undelete request, so an unlisted kind fails on the cast.
        switch (kind) {
            case 9:
                return pathFields("name", ((GetOperationRequest) request).getName());
            case 10:
                return pathFields("parent", ((ListCustomClassesRequest) request).getParent());
            case 11:
                return /* the recognize calls have no path parameters */ new java.util.HashMap<String, String>();
            case 12:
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
        // Kinds 0 and 1 are explicit and any other kind is treated as an UpdateRecognizerRequest.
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
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put(field, String.valueOf(value));
        return fields;
    }
}
