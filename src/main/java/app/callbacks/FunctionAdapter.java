/*
 * Serves many callback interfaces from one class, choosing the branch by the kind given at
 * construction. It merges lists and maps into new lists, gives a factory with a single Matroska
 * extractor and a rating creator, and sends release events to analytics listeners. It also filters
 * items, reads a database flag, wraps long-running operations as snapshots and pulls path
 * parameters from speech requests. Only the two-argument constructor sets eventTime, and only
 * invoke reads it.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;
import timber.log.Timber;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper;
import app.study.DialogWordsState;

import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.HttpJsonOperationSnapshot;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1.RecognizeRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub;
import com.google.cloud.speech.v2.CreateRecognizerRequest;
import com.google.cloud.speech.v2.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.ListRecognizersRequest;
import com.google.cloud.speech.v2.stub.GrpcSpeechStub;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.longrunning.GetOperationRequest;
import com.google.longrunning.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FunctionAdapter implements Function, Predicate, BiFunction, Function4,
        com.google.android.exoplayer2.Bundleable.Creator, ExtractorsFactory, FieldsExtractor, OperationSnapshotFactory,
        RequestParamsExtractor, ListenerSet.Event {
    /**
     * Chooses the branch in each switch; methods without a switch ignore it.
     */
    public final int kind;
    /** The analytics event time the listener callbacks report; null when built with a kind only. */
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Leaves eventTime null, so invoke on such an instance hands null to the listener.
     */
    public FunctionAdapter(int kind) {
        this.kind = kind;
        this.eventTime = null;
    }

    @Override
    public Object apply(Object t, Object t2, Object t3, Object t4) {
        // Builds a new list holding the first, second and fourth arguments as single items, then
        // the elements of the third, e.g. a, b, [c, d], e gives [a, b, e, c, d].
        List list3 = (List) t3;
        ArrayList arrayList = new ArrayList();
        arrayList.add(t);
        arrayList.add(t2);
        arrayList.add(t4);
        arrayList.addAll(list3);
        return arrayList;
    }

    @Override
    public Object apply(Object t, Object u) {
        switch (this.kind) {
            case 3: {
                Map map = (Map) t;
                List list = (List) u;

                // Each state is changed in place and the same list is returned; a dialog id
                // missing from the map leaves that count as it was, e.g. a map of 7 to 3 sets
                // count 3 on dialog 7.
                for (DialogWordsState dialogWordsState : (List<DialogWordsState>) list) {
                    Integer num = (Integer) map.get(dialogWordsState.getDialogId());
                    if (num != null) {
                        dialogWordsState.count = num;
                    }
                }

                return list;
            }

            default: {
                Map map = (Map) t;
                List vocabWords = (List) u;
                List vocabWordDtos = new ArrayList();

                for (VocabWord vocabWord : (List<VocabWord>) vocabWords) {
                    // The map is looked up with a Long key built from the definition id, and a
                    // missing id hands null as the count to the mapper.
                    vocabWordDtos.add(InbetweenDataMapper.mapVocabWord(vocabWord,
                            (Integer) map.get(Long.valueOf(vocabWord.getDefinitionId()))));
                }

                return vocabWordDtos;
            }
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and headers are ignored, so every input gets the same extractor set.
        return createExtractors();
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // The rating type stored in the bundle picks heart, percentage, star or thumb rating; an
        // unknown type throws IllegalArgumentException.
        return com.google.android.exoplayer2.Rating.CREATOR.fromBundle(bundle);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new Matroska extractor, so no instance is shared between loads.
        return new Extractor[]{new MatroskaExtractor()};
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 reports a released DRM session and any other kind a released player, both with
        // the stored event time.
        switch (this.kind) {
            case 0: {
                ((AnalyticsListener) obj).onDrmSessionReleased(eventTime);
                return;
            }
            default: {
                ((AnalyticsListener) obj).onPlayerReleased(eventTime);
                return;
            }
        }
    }

    @Override
    public boolean test(Object object) {
        switch (this.kind) {
            case 1: {
                // Logs the thread the filter runs on, then keeps only non-null items.
                Timber.d("filter %s", Thread.currentThread().getName());
                return object != null;
            }
            case 2: {
                // Keeps only selected dialog word states; a null item throws NullPointerException.
                return ((DialogWordsState) object).selected;
            }
            case 5:
                // Kind 5 and the default both keep only non-empty lists, and a null list throws.
                return !((List) object).isEmpty();
            default: {
                // DefinitionStateBuilder passes on only non-empty definition lists.
                return ((List) object).size() > 0;
            }
        }
    }

    /**
     * The event time is kept for the listener callbacks.
     */
    public FunctionAdapter(AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public Object apply(Object obj) {
        // Ignores kind and returns whether write-ahead logging is on, boxed as a Boolean.
        return ((SupportSQLiteDatabase) obj).isWriteAheadLoggingEnabled();
    }

    @Override
    public OperationSnapshot create(Object request, Object operation) {
        // Both branches build the snapshot from the Operation alone and leave the request unused.
        switch (this.kind) {
            case 17: {
                return HttpJsonOperationSnapshot.create((Operation) operation);
            }

            default: {
                return HttpJsonOperationSnapshot.create((Operation) operation);
            }
        }
    }

    public void e(Object event) {
    }

    public Object extractFields(Object obj) {
        // Kinds 11 to 16 each read one speech request type's path field; any other kind expects a
        // v2 create-phrase-set request.
        switch (this.kind) {
            case 11:
                return pathFields("name", ((GetOperationRequest) obj).getName());
            case 12:
                return pathFields("parent", ((CreatePhraseSetRequest) obj).getParent());
            case 13:
                // The recognize call has no path parameters.
                return new java.util.HashMap<String, String>();
            case 14:
                return pathFields("parent", ((com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest) obj).getParent());
            case 15:
                return pathFields("name", ((DeleteCustomClassRequest) obj).getName());
            case 16:
                return pathFields("recognizer", ((com.google.cloud.speech.v2.RecognizeRequest) obj).getRecognizer());
            default:
                return pathFields("parent", ((com.google.cloud.speech.v2.CreatePhraseSetRequest) obj).getParent());
        }
    }

    @Override
    public Map extract(Object obj) {
        // Kinds 11 to 16 defer to extractFields, so both extractor interfaces give the same map;
        // kind 0 and the default read their own request types.
        switch (this.kind) {
            case 0:
                return pathFields("name", ((com.google.cloud.speech.v1p1beta1.DeletePhraseSetRequest) obj).getName());
            case 11: case 12: case 13: case 14: case 15: case 16:
                return (Map) extractFields(obj);
            default:
                return pathFields("parent", ((ListRecognizersRequest) obj).getParent());
        }
    }

    /** One path parameter, in the form the speech stubs' extractors hand to the transport. */
    private static Map<String, String> pathFields(String field, Object value) {
        // Each call returns a new mutable map, and a null value is stored as the text "null".
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put(field, String.valueOf(value));
        return fields;
    }
}
