/*
 * Routes one instance through several callback interfaces at once, with the int fixed at
 * construction choosing the branch inside each method that switches on it. The four-argument apply
 * merges lists into the first one. The two-argument apply either checks that two pieces of text
 * are both non-empty or passes the first argument through. The one-argument apply reports a
 * database lock state. The extractor methods turn speech API requests into single-entry
 * path-parameter maps through pathFields. The predicate filters out nulls.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;
import android.text.TextUtils;
import android.util.JsonReader;

import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.net.models.DefinitionResponse;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.GetCustomClassRequest;
import com.google.cloud.speech.v1.RecognizeRequest;
import com.google.cloud.speech.v1.stub.GrpcAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v1p1beta1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v2.CreatePhraseSetRequest;
import com.google.cloud.speech.v2.ListCustomClassesRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.cloud.speech.v2.stub.GrpcSpeechStub;
import com.google.longrunning.GetOperationRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ApiAdapter implements Function, Predicate, BiFunction, Function4, FieldsExtractor,
        RequestParamsExtractor {
    /**
     * Selects the branch in each switch; a value no case names falls to that switch's default, and
     * the methods without a switch ignore it.
     */
    public final int kind;

    public ApiAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object t, Object t2, Object t3, Object t4) {
        // Ignores kind; each argument must be a List, or the cast throws ClassCastException.
        List list = (List) t;
        List list2 = (List) t2;
        List list3 = (List) t3;
        List list4 = (List) t4;
        // The first list is extended in place and returned, so it must be mutable; the others are
        // appended second, fourth, then third, e.g. [a], [b], [c], [d] gives [a, b, d, c].
        list.addAll(list2);
        list.addAll(list4);
        list.addAll(list3);
        return list;
    }

    @Override
    public Object apply(Object t, Object u) {
        switch (this.kind) {
            case 3: {
                CharSequence charSequence = (CharSequence) t;
                CharSequence charSequence2 = (CharSequence) u;
                // TextUtils.isEmpty is true for null or zero length, so "ab" with "" gives false
                // and only two non-empty values give true.
                return !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2);
            }
            default:
                // DefinitionStateBuilder's zip keeps the definition list once the response has come.
                DefinitionResponse response = (DefinitionResponse) u;
                // The response is only cast, so a non-null value of another type throws; the first
                // argument comes back unchanged.
                return (List) t;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores kind and returns whether the calling thread holds the database's lock, boxed as
        // a Boolean.
        return ((SupportSQLiteDatabase) obj).isDbLockedByCurrentThread();
    }

    public final Object extractFields(Object obj) {
        // Each kind casts to one request type and reads the field its URL path needs; any kind
        // outside 8 to 15 is treated as an undelete-phrase-set request, and a mismatched object
        // throws ClassCastException.
        switch (this.kind) {
            case 8:
                return pathFields("name", ((GetOperationRequest) obj).getName());
            case 9:
                return pathFields("name", ((GetCustomClassRequest) obj).getName());
            case 10:
                return /* the recognize calls have no path parameters */ new java.util.HashMap<String, String>();
            case 11:
                // The key is dotted because the value comes from the nested phrase set, not from
                // the request itself.
                return pathFields("phrase_set.name", ((UpdatePhraseSetRequest) obj).getPhraseSet().getName());
            case 12:
                return pathFields("name", ((DeleteCustomClassRequest) obj).getName());
            case 13:
                return pathFields("recognizer", ((com.google.cloud.speech.v2.RecognizeRequest) obj).getRecognizer());
            case 14:
                return pathFields("parent", ((ListCustomClassesRequest) obj).getParent());
            case 15:
                return pathFields("parent", ((CreatePhraseSetRequest) obj).getParent());
            default:
                return pathFields("name", ((UndeletePhraseSetRequest) obj).getName());
        }
    }

    @Override
    public final Map extract(Object obj) {
        // Only kind 0 reads a v1 delete request; any other kind expects the v2 one.
        switch (this.kind) {
            case 0:
                return pathFields("name", ((com.google.cloud.speech.v1.DeleteCustomClassRequest) obj).getName());
            default:
                return pathFields("name", ((com.google.cloud.speech.v2.DeleteCustomClassRequest) obj).getName());
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Both branches only test for null; the cast lets null through but throws on an object of
        // the wrong type, so such an item fails instead of passing.
        switch (this.kind) {
            case 1:
                if (((FuProgress) obj) != null) {
                    return true;
                }
                return false;
            default:
                if (((FuLearning) obj) != null) {
                    return true;
                }
                return false;
        }
    }

    /** One path parameter, in the form the speech stubs' extractors hand to the transport. */
    private static Map<String, String> pathFields(String field, Object value) {
        // Each call returns a new mutable map, and String.valueOf turns a null value into the text
        // "null" instead of throwing.
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put(field, String.valueOf(value));
        return fields;
    }
}
