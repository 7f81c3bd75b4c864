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

import app.sync.VocabWordMapper;
import app.study.DialogWordsState;

import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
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

public final class FunctionAdapter implements Function, Predicate, BiFunction, lh.a_2, Function4,
        com.google.android.exoplayer2.f_2.a_2, vc.l_2, FieldsExtractor, OperationSnapshotFactory, ki.a_2.a_3,
        RequestParamsExtractor, ne.n_2.a_2 {
    /**
     * Selects which library call each interface method makes; one instance serves several
     * interfaces, and the meaning of a value differs by method.
     */
    public final int kind;

    public FunctionAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object a(Object t, Object t2, Object t3, Object t4) {
        List list3 = (List) t3;
        ArrayList arrayList = new ArrayList();
        // The result order is t, t2, t4, then every element of t3, so t3's elements come last.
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

                for (DialogWordsState dialogWordsState : (List<DialogWordsState>) list) {
                    // States with no entry in the map keep their current count.
                    Integer num = (Integer) map.get(dialogWordsState.model.getId());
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
                    // A word with no entry in the map gets null as its count.
                    vocabWordDtos.add(VocabWordMapper.map(vocabWord,
                            (Integer) map.get(Long.valueOf(vocabWord.getDefinitionId()))));
                }

                return vocabWordDtos;
            }
        }
    }

    @Override
    public vc.h_2[] b(Uri uri, Map map) {
        return f();
    }

    @Override
    public com.google.android.exoplayer2.f_2 d(Bundle bundle) {
        com.google.android.exoplayer2.y_2 rating;
        // The key is the string "0" in base 36; a missing key gives -1 and ends in the
        // unknown-type error.
        int option = bundle.getInt(Integer.toString(0, 36), -1);

        switch (option) {
            case 0:
                // Checks that the nested type field agrees with the outer option before building.
                ne.a_2.a(bundle.getInt(com.google.android.exoplayer2.o_2.b(0), -1) == 0);
                rating = bundle.getBoolean(com.google.android.exoplayer2.o_2.b(1), false)
                        ? new com.google.android.exoplayer2.o_2(
                                bundle.getBoolean(com.google.android.exoplayer2.o_2.b(2), false))
                        : new com.google.android.exoplayer2.o_2();
                break;
            case 1:
                rating = (com.google.android.exoplayer2.y_2) com.google.android.exoplayer2.u_2.c.d(bundle);
                break;
            case 2:
                ne.a_2.a(bundle.getInt(com.google.android.exoplayer2.b0_2.b(0), -1) == 2);
                int ratingType = bundle.getInt(com.google.android.exoplayer2.b0_2.b(1), 5);
                float percentRating = bundle.getFloat(com.google.android.exoplayer2.b0_2.b(2), -1.0F);
                // -1 means no percentage was stored, so the unset constructor is used.
                rating = percentRating == -1.0F
                        ? new com.google.android.exoplayer2.b0_2(ratingType)
                        : new com.google.android.exoplayer2.b0_2(ratingType, percentRating);
                break;
            case 3:
                rating = (com.google.android.exoplayer2.y_2) com.google.android.exoplayer2.d0_2.d.d(bundle);
                break;
            default:
                throw new IllegalArgumentException(Strings.concat(44, "Encountered unknown rating type: ", option));
        }
        return rating;
    }

    public vc.h_2[] f() {
        return new vc.h_2[]{new bd.d_2()};
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ((rc.i_2) obj).u();
                return;
            }
            default: {
                ((rc.i_2) obj).L();
                return;
            }
        }
    }

    @Override
    public boolean test(Object object) {
        switch (this.kind) {
            case 1: {
                Timber.d("filter %s", Thread.currentThread().getName());
                // Logs the calling thread for every item and passes only non-null items.
                return object != null;
            }
            case 2: {
                return ((DialogWordsState) object).selected;
            }
            case 5:
                // Passes only non-empty lists.
                return !((List) object).isEmpty();
            default: {
                return DefinitionStateBuilder.hasDefinitions((List) object);
            }
        }
    }

    /**
     * The listener is not stored; only the kind is kept.
     */
    public FunctionAdapter(rc.i_2.a_2 listener, int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).N0();
    }

    @Override
    public Object c(JsonReader reader) {
        return ki.a_2.b(reader);
    }

    @Override
    public OperationSnapshot create(Object request, Object operation) {
        switch (this.kind) {
            case 17: {
                return HttpJsonSpeechStub.e1((CreateRecognizerRequest) request, (Operation) operation);
            }

            default: {
                return HttpJsonSpeechStub.d((DeletePhraseSetRequest) request, (Operation) operation);
            }
        }
    }

    @Override
    public void e(lh.d_2 event) {
    }

    public Object extractFields(Object obj) {
        switch (this.kind) {
            case 11:
                return HttpJsonOperationsStub.d((GetOperationRequest) obj);
            case 12:
                return HttpJsonAdaptationStub.d1((CreatePhraseSetRequest) obj);
            case 13:
                return com.google.cloud.speech.v1.stub.HttpJsonSpeechStub.e((RecognizeRequest) obj);
            case 14:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.a1(
                        (com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest) obj);
            case 15:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.O0(
                        (DeleteCustomClassRequest) obj);
            case 16:
                return HttpJsonSpeechStub.L0((com.google.cloud.speech.v2.RecognizeRequest) obj);
            default:
                return HttpJsonSpeechStub.k1(
                        (com.google.cloud.speech.v2.CreatePhraseSetRequest) obj);
        }
    }

    @Override
    public Map extract(Object obj) {
        switch (this.kind) {
            case 0:
                return GrpcAdaptationStub.e(
                        (com.google.cloud.speech.v1p1beta1.DeletePhraseSetRequest) obj);
            default:
                return GrpcSpeechStub.V0((ListRecognizersRequest) obj);
        }
    }
}
