/*
 * Maps request and result values for RxJava streams, REST request field extraction and ExoPlayer
 * bundle restoration through a single class that holds one int `kind`. Each interface method
 * switches on that value, so one instance acts as a different function depending on the kind
 * passed to the constructor. The caller must pair a kind with the interface it is used through and
 * with the argument type that branch casts to. A mismatched object makes the cast fail with
 * ClassCastException. The same number means different things in different methods: kind 3 builds a
 * word list in the two-argument `apply` but prints a throwable in `accept`.
 */
package app.dispatch;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import android.os.Bundle;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.NewWordsState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.ProtoRestSerializer;
import com.google.cloud.speech.v1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1.GetPhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.GetCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.RecognizeRequest;
import com.google.cloud.speech.v2.DeleteCustomClassRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;
import com.google.cloud.speech.v2.UpdatePhraseSetRequest;
import com.google.longrunning.ListOperationsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;









import app.sync.VocabWordMapper;


import logging.Logger2;

public final class CheatSessionMapper implements Consumer, Predicate, BiFunction, Function, Bundleable.Creator, FieldsExtractor {
    /**
     * Set once in the constructor and never changed. Every method reads it to choose its branch,
     * and each method's default branch catches every value not listed in that method.
     */
    public final int kind;

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public final Object extract(Object obj) {
        // Request fields as the Speech/Operations REST stubs serialize them: the resource name as
        // path parameter, or the whole request as body where the request has no resource path.
        Map<String, String> fields = new HashMap<>();
        // Kinds 15 to 22 each expect one specific request class. Any other kind falls to the
        // default branch, which casts to UpdatePhraseSetRequest. Each branch makes a fresh
        // serializer and fills the local map, so no state carries over between calls.
        switch (kind) {
            case 15:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((ListOperationsRequest) obj).getName());
                return fields;
            case 16:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeletePhraseSetRequest) obj).getName());
                return fields;
            case 17:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((GetPhraseSetRequest) obj).getName());
                return fields;
            case 18:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((GetCustomClassRequest) obj).getName());
                return fields;
            case 19:
                // This is the only branch that returns the serializer's body output rather than
                // the field map. The "*" field name puts the whole rebuilt request into the body.
                return ProtoRestSerializer.create().toBody("*", ((RecognizeRequest) obj).toBuilder().build(), true);
            case 20:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeleteRecognizerRequest) obj).getName());
                return fields;
            case 21:
                // The path parameter is a nested field name, so the value comes from the request's
                // config message rather than from the request itself; the default branch does the
                // same for the phrase set.
                ProtoRestSerializer.create().putPathParam(fields, "config.name", ((UpdateConfigRequest) obj).getConfig().getName());
                return fields;
            case 22:
                ProtoRestSerializer.create().putPathParam(fields, "name", ((DeleteCustomClassRequest) obj).getName());
                return fields;
            default:
                ProtoRestSerializer.create().putPathParam(fields, "phrase_set.name", ((UpdatePhraseSetRequest) obj).getPhraseSet().getName());
                return fields;
        }
    }

    public CheatSessionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object other) {
        switch (this.kind) {
            case 3:
                // Kind 3 pairs each word with the value stored under its definition id. The result
                // keeps the order of `words`, and a word whose id is absent from the map is mapped
                // with null.
                Map<Long, Integer> map = (Map) obj;
                List<VocabWord> words = (List) other;
                Logger2.log("updateVocabLearningState %s", Thread.currentThread().getName());
                ArrayList arrayList = new ArrayList();
                for (VocabWord vocabWord : words) {
                    arrayList.add(com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper.mapVocabWord(vocabWord, map.get(Long.valueOf(vocabWord.getDefinitionId()))));
                }
                return arrayList;
            case 4:
                // Kind 4 puts the second argument first: obj [c] with other [a, b] gives [a, b,
                // c]. A null `tail` fails the null check with NullPointerException, and a null
                // `head` fails in the ArrayList constructor.
                List tail = (List) obj;
                List head = (List) other;
                ArrayList combined = new ArrayList(head);
                Intrinsics.checkNotNull(tail);
                combined.addAll(tail);
                return combined;
            case 5:
                List first = (List) obj;
                List second = (List) other;
                // Kind 5 returns the first list unchanged and ignores the second.
                return first;
            default:
                // The new-words state goes into the session's state map under NEW_WORDS.
                Map packMap = (Map) obj;
                // The default branch changes the incoming map in place and returns that same
                // instance, replacing any earlier NEW_WORDS entry.
                packMap.put(ObveNiaSessionState.NEW_WORDS, (NewWordsState) other);
                return packMap;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 8:
                // Both branches move the cursor one row and read column 0 as a long. When there is
                // no next row, kind 8 yields 0L and every other kind yields null.
                return ((Cursor) obj).moveToNext() ? Long.valueOf(((Cursor) obj).getLong(0)) : 0L;
            default:
                return ((Cursor) obj).moveToNext() ? Long.valueOf(((Cursor) obj).getLong(0)) : null;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 0 and 1 only pass non-null progress. Kind 2 needs both the word count and the
        // unique-word count to be present and above zero, so a null or 0 in either rejects the
        // caption. The default branch passes captions whose download flag is null or 0.
        switch (this.kind) {
            case 0:
                return ((FuProgress) obj) != null;
            case 1:
                return ((FuProgress) obj) != null;
            case 2:
                FCaption caption = (FCaption) obj;
                return caption.getWordsCount() != null && caption.getWordsCount().intValue() > 0 && caption.getUniqueWords() != null && caption.getUniqueWords().intValue() > 0;
            default:
                FCaption pending = (FCaption) obj;
                return pending.getAreWordsDownl() == null || pending.getAreWordsDownl() == 0;
        }
    }

    /** Codec score used to order decoders: software decoders first, one raw MTK decoder last. */
    public final int decoderScore(Object obj) {
        String codecName = ((MediaCodecInfo) obj).name;
        if (codecName.startsWith("OMX.google")) {
            return 1;
        }
        if (codecName.startsWith("c2.android")) {
            return 1;
        }
        // Any name other than the two software prefixes scores 0 on SDK 26 and later. Below 26,
        // only the exact raw MTK name scores -1. For example, "OMX.google.aac.decoder" scores 1,
        // and "OMX.MTK.AUDIO.DECODER.RAW" scores -1 on SDK 25 but 0 on SDK 26.
        if (Util.SDK_INT >= 26 || !"OMX.MTK.AUDIO.DECODER.RAW".equals(codecName)) {
            return 0;
        }
        return -1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 4 and 5 print the throwable and also pass it to Logger2. Kinds 1, 3 and 7 only
        // print it. Kinds 2 and 6 and the default branch cast the value and do nothing else. Kind
        // 8 manages a cursor.
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                // The check throws NullPointerException on a null throwable before anything is
                // printed or logged.
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                throwable.printStackTrace();
                Logger2.logException(throwable);
                return;
            case 1:
                Throwable throwable1 = (Throwable) obj;
                throwable1.printStackTrace();
                throwable1.printStackTrace();
                return;
            case 2:
                ResponseBody body = (ResponseBody) obj;
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            case 4:
                Throwable throwable4 = (Throwable) obj;
                throwable4.printStackTrace();
                Logger2.logException(throwable4);
                return;
            case 5:
                Throwable throwable5 = (Throwable) obj;
                Logger2.logException(throwable5);
                throwable5.printStackTrace();
                return;
            case 6:
                BaseResponse response = (BaseResponse) obj;
                return;
            case 7:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "obj");
                th.printStackTrace();
                return;
            case 8:
                Cursor cursor = (Cursor) obj;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // The cursor is closed only when it sits on its last row; at any other position it
                // stays open. An empty cursor has count 0, so the test becomes position == -1,
                // which matches a cursor still before its first row.
                if (cursor.getPosition() == cursor.getCount() - 1) {
                    cursor.close();
                    return;
                }
                return;
            default:
                Boolean value = (Boolean) obj;
                return;
        }
    }

    @Override // Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 10 restores a PercentageRating, 11 a Tracks.Group and 13 an AdPlaybackState. Any
        // other kind, 12 included, restores DefaultTrackSelector.Parameters.
        int creatorKind = this.kind;
        if (creatorKind == 10) {
            // The bundle must hold rating type 1 under key "0"; a missing percentage selects the
            // no-argument constructor.
            return PercentageRating.CREATOR.fromBundle(bundle);
        } else if (creatorKind != 11) {
            if (creatorKind == 13) {
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            }
            return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
        } else {
            // Missing arrays become zero- or false-filled arrays sized by the track count.
            return Tracks.Group.CREATOR.fromBundle(bundle);
        }
    }
}
