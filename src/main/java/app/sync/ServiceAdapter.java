package app.sync;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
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
import events.SyncEvent;
import extractor.MediaExtractor;
import extractor.MediaExtractorFactory;
import formats.StreamExtractor;
import persistence.EventStore;
import selection.TrackSelector;
import app.study.StudyCard;
import support.Checks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stateless adapter; the int given at construction picks the branch in methods that switch on it,
 * while the others ignore it.
 */
public final class ServiceAdapter implements Predicate, BiFunction, EventStore.CursorFunction, Bundleable.Creator, MediaExtractorFactory, MediaCodecUtil.ScoreProvider, FieldsExtractor, OperationSnapshotFactory {
    private final int type;

    public ServiceAdapter(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.ScoreProvider
    public final int getScore(Object obj) {
        // Codecs whose names start with "OMX.google" score 1 and others 0, so they are ranked
        // first.
        return ((MediaCodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 12:
                String c = AdPlaybackState.AdGroup.keyForField(0);
                long j = bundle.getLong(c, 0L);
                String c2 = AdPlaybackState.AdGroup.keyForField(1);
                int i = bundle.getInt(c2, -1);
                String c3 = AdPlaybackState.AdGroup.keyForField(2);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(c3);
                String c4 = AdPlaybackState.AdGroup.keyForField(3);
                int[] intArray = bundle.getIntArray(c4);
                String c5 = AdPlaybackState.AdGroup.keyForField(4);
                long[] longArray = bundle.getLongArray(c5);
                String c6 = AdPlaybackState.AdGroup.keyForField(5);
                long j2 = bundle.getLong(c6, 0L);
                String c7 = AdPlaybackState.AdGroup.keyForField(6);
                boolean z = bundle.getBoolean(c7);
                // Missing arrays in the bundle become empty arrays so the group is always built
                // with non-null data.
                if (intArray == null) {
                    intArray = new int[0];
                }
                if (parcelableArrayList == null) {
                    parcelableArrayList = new ArrayList();
                }
                return new AdPlaybackState.AdGroup(j, i, intArray, (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, j2, z);
            default:
                String b = TrackSelector.SelectionOverride.keyForField(0);
                int i2 = bundle.getInt(b, -1);
                String b2 = TrackSelector.SelectionOverride.keyForField(1);
                int[] intArray2 = bundle.getIntArray(b2);
                String b3 = TrackSelector.SelectionOverride.keyForField(2);
                int i3 = bundle.getInt(b3, -1);
                // Group index and type must both be present and non-negative; the -1 defaults make
                // a missing key fail here.
                Checks.checkArgument(i2 >= 0 && i3 >= 0);
                Objects.requireNonNull(intArray2);
                return new TrackSelector.SelectionOverride(i2, i3, intArray2);
        }
    }

    @Override // extractor.MediaExtractorFactory
    public final MediaExtractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    public final MediaExtractor[] createExtractors() {
        return new MediaExtractor[]{new StreamExtractor()};
    }

    @Override // functions.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                // Type 4 falls through to the default SyncEvent check, as does any type not
                // listed.
                return obj != null;
            case 1:
                return ((StudyCard) obj).type.equals("Audio");
            case 2:
                List list = (List) obj;
                return !list.isEmpty();
            case 3:
                return "Audio".equals(((ContentItem) obj).type);
            case 5:
                Boolean bool = (Boolean) obj;
                return bool.booleanValue();
            default:
                return obj instanceof SyncEvent;
        }
    }

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        // The second list comes first in the result, e.g. ([a], [b, c]) gives [b, c, a].
        ArrayList arrayList = new ArrayList(list2);
        Objects.requireNonNull(list);
        arrayList.addAll(list);
        return arrayList;
    }

    @Override // persistence.EventStore.CursorFunction
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        // First pass totals blob lengths so the output array is sized once; two blobs of 3 and 5
        // bytes give 8 bytes.
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        // No rows give an empty array.
        byte[] bArr = new byte[i];
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[]) arrayList.get(i3);
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            i2 += bArr2.length;
        }
        return bArr;
    }

    @Override // com.google.api.gax.httpjson.OperationSnapshotFactory
    public final OperationSnapshot create(Object obj, Object obj2) {
        // Ignores type and always builds the delete-recognizer snapshot.
        return HttpJsonSpeechStub.deleteRecognizerSnapshot((DeleteRecognizerRequest) obj, (Operation) obj2);
    }

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public final Object extract(Object obj) {
        switch (this.type) {
            case 14:
                return HttpJsonOperationsStub.deleteOperationFields((DeleteOperationRequest) obj);
            case 15:
                return HttpJsonAdaptationStub.deletePhraseSetFields((DeletePhraseSetRequest) obj);
            case 16:
                return HttpJsonAdaptationStub.getPhraseSetFields((GetPhraseSetRequest) obj);
            case 17:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.listCustomClassesFields((ListCustomClassesRequest) obj);
            case 18:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonSpeechStub.recognizeFields((RecognizeRequest) obj);
            case 20:
                return HttpJsonSpeechStub.updateConfigFields((UpdateConfigRequest) obj);
            case 21:
                return HttpJsonSpeechStub.deleteCustomClassFields((DeleteCustomClassRequest) obj);
            // Any type not listed, including 19, is treated as an update-phrase-set request.
            default:
                return HttpJsonSpeechStub.updatePhraseSetFields((UpdatePhraseSetRequest) obj);
        }
    }
}
