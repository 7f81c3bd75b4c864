/*
 * One object serves as several callback types at once: RxJava predicates and functions, an
 * ExoPlayer extractor factory and bundle creator, a Firebase registrar processor, and a gax REST
 * fields extractor. Methods that branch do so on the `type` given at construction, so a single
 * instance exposes one branch per method. Methods without a switch ignore `type`. Types 0 to 5 and
 * 12 to 19 select explicit branches; any other value falls to each method's default branch.
 */
package app.sync;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.firebase.components.ComponentRegistrarProcessor;
import io.reactivex.functions.Predicate;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseArray;

import com.android.billingclient.api.BillingResult;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.android.exoplayer2.Bundleable;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.ProtoRestSerializer;
import com.google.cloud.speech.v1.CreateCustomClassRequest;
import com.google.cloud.speech.v1.ListPhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1p1beta1.UpdateCustomClassRequest;
import com.google.cloud.speech.v2.CreateRecognizerRequest;
import com.google.cloud.speech.v2.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.UndeleteCustomClassRequest;
import com.google.firebase.components.ComponentRegistrar;
import com.google.longrunning.CancelOperationRequest;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.AppLogger;
import app.study.DialogWordsState;
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper;
import kotlin.jvm.internal.Intrinsics;

public final class MultiFunctionAdapter implements Predicate, BiPredicate, BiFunction, ExtractorsFactory, Bundleable.Creator, FieldsExtractor, ComponentRegistrarProcessor {
    public final int type;

    public MultiFunctionAdapter(int type) {
        this.type = type;
    }

    /**
     * Logs the billing response code and debug message on one line, for example
     * "onAcknowledgePurchaseResponse res = 0 mes =" followed by the message.
     */
    public static void logAcknowledgePurchaseResponse(BillingResult result) {
        AppLogger.log(new StringBuilder("onAcknowledgePurchaseResponse res = ").append(result.getResponseCode()).append(" mes =").append(result.getDebugMessage()).toString());
    }

    @Override // functions.Predicate
    public boolean test(Object obj) {
        // Types 0 and 1 pass non-null flashcard words and user flashcards. Any type not listed,
        // such as 2, casts the input to a `List`, so an empty list gives false and a list of three
        // gives true.
        switch (this.type) {
            case 0:
                return ((FuFlashcardWord) obj) != null;
            case 1:
                return ((FuUserFlashcard) obj) != null;
            default:
                // The default branch sits above case 3 in the source, but Java matches case labels
                // regardless of order, so type 3 still reaches the null check on FCaption.
                // Passes only non-empty lists.
                return ((List) obj).size() > 0;
            case 3:
                return ((FCaption) obj) != null;
        }
    }

    @Override // functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        // Type 4 maps vocab words, type 5 maps captions, and every other type stores the second
        // argument into the `SparseArray` first argument.
        switch (this.type) {
            case 4:
                Intrinsics.checkNotNullParameter((Map) obj, "longIntegerMap");
                Intrinsics.checkNotNullParameter((List) obj2, "vocabWords1");
                ArrayList wordItems = new ArrayList();
                for (VocabWord vocabWord : (List<VocabWord>) obj2) {
                    // The map lookup uses a `Long` key built from the definition id, so a map
                    // keyed by `Integer` finds nothing. A missing key passes a null count to the
                    // mapper, and the output keeps the vocab list's order, one item per word.
                    wordItems.add(InbetweenDataMapper.mapVocabWord(vocabWord, (Integer) ((Map) obj).get(Long.valueOf(vocabWord.getDefinitionId()))));
                }
                return wordItems;
            case 5:
                Map map = (Map) obj;
                List captions = (List) obj2;
                Intrinsics.checkNotNullParameter(map, "longIntegerMap");
                Intrinsics.checkNotNullParameter(captions, "captionsList");
                ArrayList dialogWords = new ArrayList();
                Iterator it = captions.iterator();
                while (it.hasNext()) {
                    DialogWordsState modelDialogWords = new DialogWordsState();
                    FCaption model = (FCaption) it.next();
                    // Null word counts from the database are treated as 0, so the comparisons
                    // below cannot unbox null.
                    Integer wordsCount = model.getWordsCount() == null ? 0 : model.getWordsCount();
                    Integer uniqueWordsCount = model.getUniqueWords() == null ? 0 : model.getUniqueWords();
                    Intrinsics.checkNotNullExpressionValue(wordsCount, "wordsCount");
                    if (wordsCount.intValue() > 0) {
                        Intrinsics.checkNotNullExpressionValue(uniqueWordsCount, "uniqueWordsCount");
                    }
                    // Both counts must be positive. For example, 5 words with 0 unique words gives
                    // `hasWords` false.
                    modelDialogWords.hasWords = wordsCount.intValue() > 0 && uniqueWordsCount.intValue() > 0;
                    modelDialogWords.viewModel = DialogWordsViewModel.mappingDatabaseToViewModel(model);
                    // The count is looked up by the caption's key; when the map has no entry, the
                    // state keeps its default count.
                    Integer mappedCount = (Integer) map.get(model.getPk());
                    if (mappedCount != null) {
                        modelDialogWords.count = mappedCount;
                    }
                    dialogWords.add(modelDialogWords);
                }
                return dialogWords;
            default:
                ((SparseArray) obj).put(6, obj2);
                return (SparseArray) obj;
        }
    }

    // datatransport event-store row mapper (the store's Function interface is not public)
    public Object apply(Object obj) {
        // Reads rows from the cursor's current position onward, using column 1 as backend name,
        // column 2 as priority and column 3 as base64 extras; column 0 is not read. The query must
        // select columns in that order. The cursor is not closed here.
        Cursor input = (Cursor) obj;
        ArrayList contexts = new ArrayList();
        while (input.moveToNext()) {
            TransportContext.Builder contextBuilder = TransportContext.builder();
            contextBuilder.setBackendName(input.getString(1));
            contextBuilder.setPriority(PriorityMapping.valueOf(input.getInt(2)));
            String extras = input.getString(3);
            // A null extras column stays null rather than being passed to the decoder.
            contextBuilder.setExtras(extras == null ? null : Base64.decode(extras, 0));
            contexts.add(contextBuilder.build());
        }
        return contexts;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return TrackSelectionParameters.CREATOR.fromBundle(bundle);
    }

    public Extractor[] createExtractors() {
        // Every call returns a new array with a single MP4 extractor, so only MP4 input is
        // recognized.
        return new Extractor[]{new Mp4Extractor()};
    }

    @Override // ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and response headers are ignored; the result is the same as the no-argument
        // overload.
        return createExtractors();
    }

    @Override // ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public Object extract(Object obj) {
        // Request fields as the Speech/Operations REST stubs serialize them: the resource name as
        // path parameter, or the whole request as body where the request has no resource path.
        // Types 12 to 19 each pick one request kind; every other type falls to the
        // delete-phrase-set branch, so a wrong type shows up as a ClassCastException there.
        Map<String, String> fields = new HashMap<>();
        switch (this.type) {
            case 12:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((CancelOperationRequest) obj).getName());
                return fields;
            case 13:
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((CreateCustomClassRequest) obj).getParent());
                return fields;
            case 14:
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((ListPhraseSetRequest) obj).getParent());
                return fields;
            case 15:
                ProtoRestSerializer.create().putPathParam(fields, "custom_class.name", ((UpdateCustomClassRequest) obj).getCustomClass().getName());
                return fields;
            case 16:
                // This branch returns the serialized request body from `toBody` instead of the
                // fields map, so callers of type 16 get a body string rather than path parameters.
                return ProtoRestSerializer.create().toBody("*", ((LongRunningRecognizeRequest) obj).toBuilder().build(), true);
            case 17:
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((CreateRecognizerRequest) obj).getParent());
                return fields;
            case 18:
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((com.google.cloud.speech.v2.CreateCustomClassRequest) obj).getParent());
                return fields;
            case 19:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((UndeleteCustomClassRequest) obj).getName());
                return fields;
            default:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeletePhraseSetRequest) obj).getName());
                return fields;
        }
    }

    // Crashlytics report json parser (its ObjectParser interface is package-private).
    public Object parse(JsonReader jsonReader) throws IOException {
        // Always throws, for every `type`.
        throw new UnsupportedOperationException("Crashlytics report json value parser: library-internal, not used here");
    }

    @Override // BiPredicate (retry test)
    public boolean test(Object count, Object th) {
        Integer attempts = (Integer) count;
        // Allows a retry only while fewer than two attempts have been made and the error is a DNS
        // or timeout failure. For example, attempt 1 with `SocketTimeoutException` gives true,
        // attempt 2 gives false, and any other `IOException` gives false.
        return attempts.intValue() < 2 && ((Throwable) th instanceof UnknownHostException || (Throwable) th instanceof SocketTimeoutException);
    }
}
