package app.sync;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.cloud.speech.v1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.RecognizeRequest;
import com.google.cloud.speech.v1p1beta1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.ListRecognizersRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;
import com.google.cloud.speech.v2.UpdatePhraseSetRequest;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroupArray;

import browse.BrowseFragment2;

import game.entity.GameEntry;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * One class serves many callback interfaces; type picks the behaviour inside each method, so an
 * unexpected type falls to the default branch.
 */
public final class MultiplexedAdapter implements Predicate, lh.a_2, BiFunction,
        Bundleable.Creator, vc.l_2, FieldsExtractor, cc.d_2 {
    public final int type;

    public MultiplexedAdapter(int expr) {
        this.type = expr;
    }

    public final vc.h_2[] a() {
        return new vc.h_2[]{new fd.w_2()};
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 7:
                // Type 7 advances the cursor and reports whether a row exists.
                return ((Cursor) obj).moveToNext();
            default:
                // Default: encodes the report as text; an IOException is swallowed, giving the
                // bytes of whatever was written so far, possibly empty.
                ji.a0_2 report = (ji.a0_2) obj;
                ni.a_2.b.getClass();
                ui.d_2 encoder = ki.a_2.a;
                encoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.a(report, stringWriter);
                } catch (IOException e) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final vc.h_2[] b(Uri uri, Map map) {
        return a();
    }

    @Override // Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return TrackGroupArray.CREATOR.fromBundle(bundle);
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.type;
        boolean z = true;
        switch (i) {
            case 0:
                // Type 0 passes only captions whose words-downloaded flag is 1; a null flag throws
                // on unboxing.
                return ((FCaption) obj).getAreWordsDownl().intValue() != 1 ? false : z;
            case 1:
                // Type 1 passes only non-empty lists.
                return !((List) obj).isEmpty();
            default:
                return DefinitionStateBuilder.y((FDefinition) obj);
        }
    }

    @Override
    public final Object apply(Object object, Object object2) {
        switch (this.type) {
            case 4:
                return DefinitionStateBuilder.m((List) object, (List) object2);
            default:
                return EmbeddedCaptionBuilder.g((GameEntry) object, (Map) object2);
        }
    }

    @Override
    public final void e(lh.d_2 event) {
        BrowseFragment2.Companion companion = BrowseFragment2.Companion;
    }

    /**
     * Types 11 to 17 each map one speech request class; any other type assumes an
     * UpdatePhraseSetRequest and throws on a different input.
     */
    @Override
    public final Object extract_2(Object input) {
        switch (this.type) {
            case 11:
                return HttpJsonAdaptationStub.e((DeletePhraseSetRequest) input);
            case 12:
                return HttpJsonAdaptationStub.h((CreatePhraseSetRequest) input);
            case 13:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.Z((com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest) input);
            case 14:
                return HttpJsonSpeechStub.h((RecognizeRequest) input);
            case 15:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.c1((DeleteRecognizerRequest) input);
            case 16:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.S1((UpdateConfigRequest) input);
            case 17:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.f1((ListRecognizersRequest) input);
            default:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.Z1((UpdatePhraseSetRequest) input);
        }
    }
}
