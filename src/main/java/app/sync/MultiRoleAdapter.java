package app.sync;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.rpc.internal.EnvironmentProvider;
import com.google.cloud.speech.v1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.GetCustomClassRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.GetConfigRequest;
import com.google.cloud.speech.v2.GetPhraseSetRequest;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.List;
import java.util.Map;

/**
 * One instance per mode implements several unrelated interfaces; only extract, d and test branch
 * on mode, the other methods ignore it.
 */
public final class MultiRoleAdapter implements Predicate, BiFunction, SwipeRefreshLayout.OnRefreshListener, com.google.android.exoplayer2.f_2.a_2, ne.h_2, vc.l_2, EnvironmentProvider, FieldsExtractor, kj.f_2.a_2 {

    public final int mode;

    public MultiRoleAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        SparseArray sparseArray = (SparseArray) obj;
        // Always writes slot 4 of the incoming array and returns the same array, mutated.
        sparseArray.put(4, (l9.k_2) obj2);
        return sparseArray;
    }

    @Override
    public final vc.h_2[] b(Uri uri, Map map) {
        return a();
    }

    @Override
    public final com.google.android.exoplayer2.f_2 d(Bundle bundle) {
        switch (this.mode) {
            case 7:
                {
                    // Keys come from c(n) for fields 1 to 13; the writer must use the same indexes
                    // or fields fall back to defaults.
                    Bundle itemBundle = bundle.getBundle(com.google.android.exoplayer2.e0_2.d_2.c(1));
                    com.google.android.exoplayer2.q_2 item = itemBundle != null
                            ? (com.google.android.exoplayer2.q_2) com.google.android.exoplayer2.q_2.f.d(itemBundle) : null;
                    // Missing time fields default to Long.MIN_VALUE + 1, the unset-time marker
                    // used by the player library.
                    long startTimeMs = bundle.getLong(com.google.android.exoplayer2.e0_2.d_2.c(2), -9223372036854775807L);
                    long windowStartTimeMs = bundle.getLong(com.google.android.exoplayer2.e0_2.d_2.c(3), -9223372036854775807L);
                    long realtimeOffsetMs = bundle.getLong(com.google.android.exoplayer2.e0_2.d_2.c(4), -9223372036854775807L);
                    boolean seekable = bundle.getBoolean(com.google.android.exoplayer2.e0_2.d_2.c(5), false);
                    boolean dynamic = bundle.getBoolean(com.google.android.exoplayer2.e0_2.d_2.c(6), false);
                    Bundle configBundle = bundle.getBundle(com.google.android.exoplayer2.e0_2.d_2.c(7));
                    com.google.android.exoplayer2.q_2.e_2 config = configBundle != null
                            ? (com.google.android.exoplayer2.q_2.e_2) com.google.android.exoplayer2.q_2.e_2.g.d(configBundle)
                            : null;
                    boolean placeholder = bundle.getBoolean(com.google.android.exoplayer2.e0_2.d_2.c(8), false);
                    long defaultPositionUs = bundle.getLong(com.google.android.exoplayer2.e0_2.d_2.c(9), 0L);
                    long durationUs = bundle.getLong(com.google.android.exoplayer2.e0_2.d_2.c(10), -9223372036854775807L);
                    int firstIndex = bundle.getInt(com.google.android.exoplayer2.e0_2.d_2.c(11), 0);
                    int lastIndex = bundle.getInt(com.google.android.exoplayer2.e0_2.d_2.c(12), 0);
                    long positionUs = bundle.getLong(com.google.android.exoplayer2.e0_2.d_2.c(13), 0L);
                    com.google.android.exoplayer2.e0_2.d_2 window = new com.google.android.exoplayer2.e0_2.d_2();
                    window.d(com.google.android.exoplayer2.e0_2.d_2.I, item, null, startTimeMs, windowStartTimeMs, realtimeOffsetMs, seekable, dynamic, config, defaultPositionUs, durationUs, firstIndex, lastIndex, positionUs);
                    // The placeholder flag is set after d() so the call does not overwrite it.
                    window.l = placeholder;
                    return window;
                }
            default:
                {
                    List list = ne.c_2.b(com.google.android.exoplayer2.n_2.Z,
                            bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
                    return new rd.y_2((com.google.android.exoplayer2.n_2[]) list.toArray(new com.google.android.exoplayer2.n_2[0]));
                }
        }
    }

    @Override
    public final String f(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // An unknown installer gives an empty string rather than null.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    public final vc.h_2[] a() {
        return new vc.h_2[0];
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) obj).c();
    }

    @Override
    public final Object extract(Object obj) {
        switch (this.mode) {
            case 12:
                return HttpJsonAdaptationStub.a1((UpdatePhraseSetRequest) obj);
            case 13:
                return HttpJsonAdaptationStub.g1((DeleteCustomClassRequest) obj);
            case 14:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.X0((GetCustomClassRequest) obj);
            case 15:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.f1((com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest) obj);
            case 16:
                return HttpJsonSpeechStub.a1((DeleteRecognizerRequest) obj);
            case 17:
                return HttpJsonSpeechStub.g((GetConfigRequest) obj);
            case 18:
                return HttpJsonSpeechStub.D1((com.google.cloud.speech.v2.DeleteCustomClassRequest) obj);
            default:
                // Any mode other than 12 to 18 falls through to the phrase-set extractor.
                return HttpJsonSpeechStub.c2((GetPhraseSetRequest) obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        boolean result = false;
        switch (this.mode) {
            case 0:
                return ((FCaption) obj) != null;
            case 1:
                return ((FuProgress) obj) != null;
            case 2:
                return ((FCaption) obj) != null;
            default:
                // Default mode needs positive words count and unique words, both non-null; a null
                // caption throws here rather than returning false.
                FCaption fCaption = (FCaption) obj;
                if (fCaption.getWordsCount() != null && fCaption.getWordsCount().intValue() > 0 && fCaption.getUniqueWords() != null && fCaption.getUniqueWords().intValue() > 0) {
                    result = true;
                }
                return result;
        }
    }

    @Override
    public final void onRefresh() {
        // Only touches a static field; a pull-to-refresh triggers no reload.
        int ignored = ma.j_2.e;
    }

    @Override
    public final String getenv(String name) {
        return System.getenv(name);
    }
}
