/*
 * Supplies small callbacks to several libraries from a single class: Speech REST field extraction,
 * ExoPlayer bundle restoring and extractor creation, caption and progress filters, a SparseArray
 * combiner, a refresh listener and an environment lookup. Nothing is kept between calls, and each
 * extract builds a new map. Callers pick the mode at construction and must pass objects of the
 * type that mode casts to, or the cast throws ClassCastException.
 */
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
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.ProtoRestSerializer;
import com.google.api.gax.rpc.internal.EnvironmentProvider;
import com.google.cloud.speech.v1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.GetCustomClassRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.GetConfigRequest;
import com.google.cloud.speech.v2.GetPhraseSetRequest;
import app.stats.ProgressBar2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per mode implements several unrelated interfaces; only extract, fromBundle and test branch
 * on mode, the other methods ignore it.
 */
public final class MultiRoleAdapter implements Predicate, BiFunction, SwipeRefreshLayout.OnRefreshListener, Bundleable.Creator, ExtractorsFactory, EnvironmentProvider, FieldsExtractor {

    public final int mode;

    public MultiRoleAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Puts the ProgressBar2 at key 4 of the incoming SparseArray, replacing any earlier entry
        // there, and returns that same array rather than a new one.
        SparseArray sparseArray = (SparseArray) obj;
        sparseArray.put(4, (ProgressBar2) obj2);
        return sparseArray;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Ignores the URI and the response headers and gives the same result as the no-argument
        // form.
        return createExtractors();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 7:
                // A timeline window rebuilt from its bundle; missing fields take the window's
                // defaults.
                return Timeline.Window.CREATOR.fromBundle(bundle);
            default:
                // A track group rebuilt from the bundled list of formats.
                return TrackGroup.CREATOR.fromBundle(bundle);
        }
    }

    // Firebase installer-name version extractor (its interface clashes with extract below).
    public final String f(Context context) {
        throw new UnsupportedOperationException("Firebase installer version extractor: library-internal, not used here");
    }

    @Override
    public final Extractor[] createExtractors() {
        // With an empty array, this factory offers no extractor for any stream.
        return new Extractor[0];
    }

    // ExoPlayer DRM event-dispatcher callback.
    public final void accept(Object obj) {
        throw new UnsupportedOperationException("ExoPlayer DRM session event dispatch: library-internal, not used here");
    }

    @Override
    public final Object extract(Object obj) {
        // Request fields as the Speech REST stubs serialize them: the resource name as path
        // parameter.
        Map<String, String> fields = new HashMap<>();
        // Modes 12 and 15 read the nested phrase set's name and store it under the dotted key.
        // Modes 13, 14 and 16 to 18 use the request's own name. Every other mode, 0 included, is
        // treated as a v2 GetPhraseSetRequest.
        switch (this.mode) {
            case 12:
                ProtoRestSerializer.create().putPathParam(fields, "phrase_set.name", ((UpdatePhraseSetRequest) obj).getPhraseSet().getName());
                return fields;
            case 13:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeleteCustomClassRequest) obj).getName());
                return fields;
            case 14:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((GetCustomClassRequest) obj).getName());
                return fields;
            case 15:
                ProtoRestSerializer.create().putPathParam(fields, "phrase_set.name", ((com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest) obj).getPhraseSet().getName());
                return fields;
            case 16:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeleteRecognizerRequest) obj).getName());
                return fields;
            case 17:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((GetConfigRequest) obj).getName());
                return fields;
            case 18:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((com.google.cloud.speech.v2.DeleteCustomClassRequest) obj).getName());
                return fields;
            default:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((GetPhraseSetRequest) obj).getName());
                return fields;
        }
    }

    @Override
    public final boolean test(Object obj) {
        boolean result = false;
        // Modes 0 and 2 keep non-null captions and mode 1 keeps non-null progress rows. Any other
        // mode keeps a caption only when both counts are set and above zero, so 12 words with 0
        // unique words is dropped.
        switch (this.mode) {
            case 0:
                return ((FCaption) obj) != null;
            case 1:
                return ((FuProgress) obj) != null;
            case 2:
                return ((FCaption) obj) != null;
            default:
                FCaption fCaption = (FCaption) obj;
                if (fCaption.getWordsCount() != null && fCaption.getWordsCount().intValue() > 0 && fCaption.getUniqueWords() != null && fCaption.getUniqueWords().intValue() > 0) {
                    result = true;
                }
                return result;
        }
    }

    @Override
    public final void onRefresh() {
        // A pull-to-refresh triggers no reload.
    }

    @Override
    public final String getenv(String name) {
        // Reads the process environment directly and returns null when the variable is not set.
        return System.getenv(name);
    }
}
