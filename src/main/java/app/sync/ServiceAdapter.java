/*
 * Collects small callbacks that hold no state except the type code fixed at construction, and no
 * target object. It scores codecs by name, rebuilds ExoPlayer bundleable objects, and tests stream
 * items against simple conditions. It also joins two lists into one, and concatenates the blob
 * column values of a cursor into a single byte array.
 */
package app.sync;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.cloud.speech.v1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1.GetPhraseSetRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.ListCustomClassesRequest;
import com.google.cloud.speech.v1p1beta1.RecognizeRequest;
import com.google.cloud.speech.v2.DeleteCustomClassRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;
import com.google.cloud.speech.v2.UpdatePhraseSetRequest;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.longrunning.DeleteOperationRequest;
import com.google.longrunning.Operation;

import app.content2.ContentItem;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import app.study.StudyCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ServiceAdapter implements Predicate, BiFunction, Bundleable.Creator, ExtractorsFactory, FieldsExtractor, OperationSnapshotFactory {
    /**
     * Only field; each switch reads it, and a code with no case falls to the default branch.
     */
    private final int type;

    public ServiceAdapter(int type) {
        this.type = type;
    }

    // codec score (MediaCodecUtil's ScoreProvider is not public)
    public final int getScore(Object obj) {
        // Codecs whose name starts with "OMX.google" score 1 and all others 0;
        // "OMX.google.aac.decoder" scores 1 and "c2.android.aac.decoder" scores 0.
        return ((MediaCodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 12 restores an ad group; every other code restores a track selection override, both
        // through the library's CREATOR.
        switch (this.type) {
            case 12:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
        }
    }

    @Override // ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    public final Extractor[] createExtractors() {
        throw new UnsupportedOperationException("ExoPlayer extractors factory: library-internal, not used here");
    }

    @Override // functions.Predicate
    public final boolean test(Object obj) {
        // Type 0 passes non-null values, 1 and 3 pass items whose type is "Audio", 2 passes
        // non-empty lists, 5 passes a true Boolean, and any other code passes only
        // CaptionsSyncEvent instances.
        switch (this.type) {
            case 0:
                return obj != null;
            case 1:
                // Matching is exact and case-sensitive, so "audio" fails.
                return ((StudyCard) obj).type.equals("Audio");
            case 2:
                List list = (List) obj;
                return !list.isEmpty();
            case 3:
                return "Audio".equals(((ContentItem) obj).contentType);
            case 5:
                Boolean bool = (Boolean) obj;
                // The emitted Boolean must be non-null because it is unboxed directly.
                return bool.booleanValue();
            default:
                return obj instanceof CaptionsSyncEvent;
        }
    }

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Ignores the type code; the second argument's items come first, then the first's, so
        // ([a], [b, c]) gives [b, c, a].
        List firstList = (List) obj;
        List secondList = (List) obj2;
        ArrayList combined = new ArrayList(secondList);
        // Throws NullPointerException on a null first list; a null second list already throws in
        // the ArrayList constructor above.
        Objects.requireNonNull(firstList);
        combined.addAll(firstList);
        return combined;
    }

    // datatransport event-store cursor mapper (the store's Function interface is not public)
    public final Object apply(Object obj) {
        // Two passes: the first reads column 0 of every row and sums the lengths, and the second
        // copies each blob right after the previous one. Blobs of 3 and 5 bytes give an 8-byte
        // array with the second starting at offset 3; no rows give an empty array.
        Cursor cursor = (Cursor) obj;
        ArrayList blobs = new ArrayList();
        int totalLength = 0;
        // Reads from the cursor's current position onward; the cursor is not closed here.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            totalLength += blob.length;
        }
        byte[] joined = new byte[totalLength];
        int offset = 0;
        for (int i3 = 0; i3 < blobs.size(); i3++) {
            byte[] blobBytes = (byte[]) blobs.get(i3);
            System.arraycopy(blobBytes, 0, joined, offset, blobBytes.length);
            offset += blobBytes.length;
        }
        return joined;
    }

    @Override // com.google.api.gax.httpjson.OperationSnapshotFactory
    public final OperationSnapshot create(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Cloud Speech v2 delete-recognizer operation snapshot: library-internal, not used here");
    }

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public final Object extract(Object obj) {
        switch (this.type) {
            case 14:
                throw new UnsupportedOperationException("longrunning delete-operation fields extractor: library-internal, not used here");
            case 15:
                throw new UnsupportedOperationException("Cloud Speech v1 delete-phrase-set fields extractor: library-internal, not used here");
            case 16:
                throw new UnsupportedOperationException("Cloud Speech v1 get-phrase-set fields extractor: library-internal, not used here");
            case 17:
                throw new UnsupportedOperationException("Cloud Speech v1p1beta1 list-custom-classes fields extractor: library-internal, not used here");
            case 18:
                throw new UnsupportedOperationException("Cloud Speech v1p1beta1 recognize fields extractor: library-internal, not used here");
            case 20:
                throw new UnsupportedOperationException("Cloud Speech v2 update-config fields extractor: library-internal, not used here");
            case 21:
                throw new UnsupportedOperationException("Cloud Speech v2 delete-custom-class fields extractor: library-internal, not used here");
            default:
                throw new UnsupportedOperationException("Cloud Speech v2 update-phrase-set fields extractor: library-internal, not used here");
        }
    }
}
