/*
 * Gathers many small stateless callbacks into one class. The kind passed to the constructor picks
 * a branch in each interface method, and any kind a method has no case for falls to that method's
 * default branch. The same kind number selects unrelated work in different methods: for example,
 * kind 9 streams a list in apply but restores a MediaItem in fromBundle. The branches cover stream
 * mappings and filters, ExoPlayer bundle restoring, and HTTP JSON field extraction and operation
 * snapshots for speech requests.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import android.net.Uri;
import android.os.Bundle;

import browse.BrowseFragment;

import catalog.CatalogFragment;

import cheatmode.DefinitionHolder;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.cloud.speech.v1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1.UpdateCustomClassRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.GetPhraseSetRequest;
import com.google.cloud.speech.v2.BatchRecognizeRequest;
import com.google.cloud.speech.v2.GetRecognizerRequest;
import com.google.cloud.speech.v2.ListPhraseSetsRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;
import com.google.longrunning.DeleteOperationRequest;
import com.google.longrunning.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wrappers.IdWrapper;

// One class serving many small callbacks; kind selects which body runs.
public final class GoalBinding implements Function, Predicate, lh.a_2, BiFunction, com.google.android.exoplayer2.Bundleable.Creator, ne.h_2,
        vc.l_2, FieldsExtractor, OperationSnapshotFactory {
    /**
     * Set once at construction. Each branch casts its argument to the type that branch expects, so
     * an argument of another type fails with ClassCastException.
     */
    public final int kind;

    public GoalBinding(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new one-element array of dd.c_2 on every call; b delegates here and ignores both
     * its uri and its map.
     */
    public vc.h_2[] a() {
        return new vc.h_2[]{new dd.c_2()};
    }

    @Override
    public Object apply(Object o) {
        // Kind 0 ignores its input and returns a new empty list. Kinds 1 to 4 read an id from a
        // different record type each. Kind 9 and every unlisted kind emit each element of the
        // input list.
        switch (kind) {
            case 0:
                return new ArrayList<>();
            case 1:
                // The caption id is an Integer widened to long, so a null caption id throws here.
                return (long) ((FuFluency) o).getCaptionId().intValue();
            case 2:
                return ((FCaption) o).getPk();
            case 3:
                return ((FDefinition) o).getPk();
            case 4:
                return ((IdWrapper) o).id;
            case 5:
                // Unboxes the Boolean before negating it, so a null input throws
                // NullPointerException.
                return !(Boolean) o;
            case 6:
                {
                    SignEmailActivity.Companion companion = SignEmailActivity.Companion;
                    // strips leading and trailing characters up to the space character
                    return ((CharSequence) o).toString().trim();
                }
            case 7:
                return ((Comprehensible) o).getCaption();
            case 8:
                return GameItemsBuilder.falseOnError((Throwable) o);
            case 9:
                return Observable.fromIterable((List) o);
            default:
                return Observable.fromIterable((List) o);
        }
    }

    @Override
    public vc.h_2[] b(Uri uri, Map map) {
        return a();
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Kind 9 restores a MediaItem from the bundle; every other kind restores a ColorInfo.
        switch (kind) {
            case 9:
                return com.google.android.exoplayer2.MediaItem.CREATOR.fromBundle(bundle);
            default:
                return com.google.android.exoplayer2.video.ColorInfo.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public boolean test(Object o) {
        // Kinds 0, 1 and 6 only drop nulls. Kind 2 keeps ids above zero, so 0 and negative ids are
        // filtered out. Kind 3 keeps holders that have a definition, and all other kinds defer to
        // EmbeddedCaptionBuilder.hasCaption.
        switch (kind) {
            case 0:
                return (FuFluency) o != null;
            case 1:
                return (FDefinition) o != null;
            case 2:
                return ((IdWrapper) o).id > 0L;
            case 3:
                return ((DefinitionHolder) o).definition != null;
            case 6:
                return (FDefinition) o != null;
            default:
                return EmbeddedCaptionBuilder.hasCaption((WordViewModel) o);
        }
    }

    @Override
    public void accept(Object o) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) o).b();
    }

    @Override
    public Object apply(Object o, Object o1) {
        // Returns the first argument and ignores the second, so zipping a list with any other
        // source yields that list unchanged.
        List list = (List) o;
        return list;
    }

    @Override
    public OperationSnapshot create(Object o, Object o1) {
        // Kind 15 builds the snapshot for a v1 long-running recognize request; any other kind
        // builds it for a v2 batch recognize request.
        switch (kind) {
            case 15:
                return HttpJsonSpeechStub.c((LongRunningRecognizeRequest) o, (Operation) o1);
            default:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.A1((BatchRecognizeRequest) o, (Operation) o1);
        }
    }

    @Override
    public void e(lh.d_2 d_) {
        switch (kind) {
            case 4:
                {
                    BrowseFragment.Companion companion = BrowseFragment.Companion;
                    return;
                }
            default:
                {
                    CatalogFragment.Companion companion = CatalogFragment.Companion;
                    return;
                }
        }
    }

    @Override
    public Object extract(Object o) {
        // Forwards to extract_2, which picks the request type by kind. Kinds 13, 14, 16, 17, 18,
        // 20 and 21 have their own cases, and any other kind, including 15 and 19, is cast to a v2
        // get-recognizer request.
        return extract_2(o);
    }

    public Object extract_2(Object o) {
        switch (kind) {
            case 13:
                return HttpJsonOperationsStub.B0((DeleteOperationRequest) o);
            case 14:
                return HttpJsonAdaptationStub.B0((UpdateCustomClassRequest) o);
            case 16:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.Y0((CreateCustomClassRequest) o);
            case 17:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.q0((GetPhraseSetRequest) o);
            case 18:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.y1((UpdateRecognizerRequest) o);
            case 20:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.X0((com.google.cloud.speech.v2.UpdateCustomClassRequest) o);
            case 21:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.j1((ListPhraseSetsRequest) o);
            default:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.J1((GetRecognizerRequest) o);
        }
    }
}
