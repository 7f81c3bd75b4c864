/*
 * Gathers callbacks that carry no target and are keyed only by the int kind. They are an RxJava
 * consumer that logs throwables or closes a finished cursor, an ExoPlayer extractor factory
 * offering only an MP3 extractor, a star-rating bundle creator, an operation snapshot factory for
 * HTTP JSON long-running operations, an environment lookup, and path-field extractors for speech
 * requests. Only accept, extractFields and extract read kind; the other methods behave the same
 * for every instance. Each default branch assumes its own input type, so a mismatched value fails
 * with a ClassCastException.
 */
package app.callbacks;

import com.google.api.gax.httpjson.HttpJsonOperationSnapshot;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.api.gax.rpc.internal.EnvironmentProvider;
import com.google.cloud.speech.v1.GetPhraseSetRequest;
import com.google.cloud.speech.v1.ListCustomClassesRequest;
import com.google.cloud.speech.v1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1.stub.GrpcAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.BatchRecognizeRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.GetCustomClassRequest;
import com.google.cloud.speech.v2.ListRecognizersRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.cloud.speech.v2.stub.GrpcSpeechStub;
import com.google.longrunning.GetOperationRequest;
import com.google.longrunning.Operation;

import java.util.Map;

public final class SwitchConsumer implements Function,
        com.google.android.exoplayer2.Bundleable.Creator,
        ExtractorsFactory,
        EnvironmentProvider,
        OperationSnapshotFactory,
        FieldsExtractor,
        RequestParamsExtractor,
        Consumer {

    /**
     * Selects the branch in accept, extractFields and extract, and the same number means a
     * different thing in each of them.
     */
    public final int kind;

    public SwitchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new single-element array, so extractor state is not shared between
        // loads, and only MP3 streams are recognized.
        return new Extractor[]{new Mp3Extractor()};
    }

    @Override
    public void accept(Object value) {
        // Kinds 0 through 11 print or log a Throwable, except kind 8, which handles a cursor.
        switch (kind) {
            case 0:
                Timber.e((Throwable) value);
                return;
            case 1:
                ((Throwable) value).printStackTrace();
                return;
            case 2:
                Timber.e((Throwable) value);
                return;
            case 3:
                {
                    Throwable e = (Throwable) value;
                    // Throws if the throwable is null before anything is printed, as a Kotlin
                    // non-null parameter check does.
                    Intrinsics.checkNotNullParameter(e, "obj");
                    e.printStackTrace();
                    return;
                }
            case 4:
                {
                    Throwable e = (Throwable) value;
                    e.printStackTrace();
                    // The error shows up twice: once as the raw stack trace on standard error and
                    // once as a Timber error entry.
                    Timber.e(e);
                    return;
                }
            case 5:
                {
                    Throwable e = (Throwable) value;
                    e.printStackTrace();
                    Timber.e(e);
                    return;
                }
            case 6:
                {
                    Throwable e = (Throwable) value;
                    e.printStackTrace();
                    Timber.e(e);
                    return;
                }
            case 7:
                {
                    Throwable e = (Throwable) value;
                    Intrinsics.checkNotNullParameter(e, "obj");
                    e.printStackTrace();
                    return;
                }
            case 8:
                {
                    // Called once per row, this closes the cursor only when its position equals
                    // count minus 1. A 3-row cursor closes at position 2. An empty cursor has
                    // count 0, so it closes only at position -1, before any move.
                    Cursor cursor = (Cursor) value;
                    Intrinsics.checkNotNullParameter(cursor, "cursor");
                    // close once the last row has been consumed
                    if (cursor.getPosition() == cursor.getCount() - 1) {
                        cursor.close();
                    }
                    return;
                }
            case 9:
                ((Throwable) value).printStackTrace();
                return;
            case 10:
                Timber.e((Throwable) value);
                return;
            case 11:
                {
                    Throwable e = (Throwable) value;
                    e.printStackTrace();
                    Timber.e(e);
                    return;
                }
            default:
                // Every kind from 12 up is treated as a Boolean result, which ObveNiaSession's
                // state check ignores.
                Boolean ignored = (Boolean) value;
                return;
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map headers) {
        // The URI and response headers are ignored, so they never influence which extractor is
        // offered.
        return createExtractors();
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // The stored type tag must be 2 (a star rating) and a missing tag fails; max defaults to
        // 5, and a missing value restores an unrated star rating.
        return com.google.android.exoplayer2.StarRating.CREATOR.fromBundle(bundle);
    }

    @Override
    public Object apply(Object value) {
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) value;
        // The cast still throws if value is not an SupportSQLiteDatabase, but nothing is returned.
        return null;
    }

    @Override
    public OperationSnapshot create(Object request, Object operation) {
        // The request argument is unused: the snapshot is built from the Operation alone, and a
        // value that is not an Operation throws on the cast.
        return HttpJsonOperationSnapshot.create((Operation) operation);
    }

    // field extraction variant, selected by kind
    public Object extractFields(Object request) {
        // Kinds 5 through 11 map to specific v1, v1p1beta1 and v2 request types; any other kind is
        // read as a v2 UndeletePhraseSetRequest.
        switch (kind) {
            case 5:
                return pathFields("parent", ((ListCustomClassesRequest) request).getParent());
            case 6:
                return /* the recognize calls have no path parameters */ new java.util.HashMap<String, String>();
            case 7:
                return pathFields("name", ((DeletePhraseSetRequest) request).getName());
            case 8:
                return pathFields("parent", ((CreatePhraseSetRequest) request).getParent());
            case 9:
                // Batch recognition keys on the recognizer path rather than on a name or parent.
                return pathFields("recognizer", ((BatchRecognizeRequest) request).getRecognizer());
            case 10:
                return pathFields("name", ((GetCustomClassRequest) request).getName());
            case 11:
                return pathFields("parent", ((ListRecognizersRequest) request).getParent());
            default:
                return pathFields("name", ((UndeletePhraseSetRequest) request).getName());
        }
    }

    @Override
    public Map extract(Object request) {
        // Kind 0 takes a v1 request and kind 1 a v1p1beta1 request; all other kinds take a v2
        // DeleteRecognizerRequest, and each is keyed by name.
        switch (kind) {
            case 0:
                return pathFields("name", ((GetPhraseSetRequest) request).getName());
            case 1:
                return pathFields("name", ((DeleteCustomClassRequest) request).getName());
            default:
                return pathFields("name", ((DeleteRecognizerRequest) request).getName());
        }
    }

    @Override
    public String getenv(String name) {
        // Reads the process environment directly and returns null when the variable is unset.
        return System.getenv(name);
    }

    /** One path parameter, in the form the speech stubs' extractors hand to the transport. */
    private static Map<String, String> pathFields(String field, Object value) {
        // The same shape as the other extractors in this package: exactly one entry, whose value
        // is the string form of the path.
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put(field, String.valueOf(value));
        return fields;
    }
}
