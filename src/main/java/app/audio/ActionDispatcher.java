/*
 * Bundles many small callbacks for RxJava pipelines, ExoPlayer and the Google API REST stubs into
 * one class, with the constructor's kind choosing which body runs in the apply methods, extract
 * and accept. Each instance is fixed to one kind, and a kind number means different things in each
 * method: kind 0 maps a ProgressModel in apply(Object) but logs an error in accept. The methods
 * test, fromBundle, both createExtractors and create ignore kind and behave the same for every
 * instance. The caller must pair a kind with inputs of the right type, because each branch casts
 * its arguments without checks and a mismatch throws ClassCastException.
 */
package app.audio;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.Pair;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FGamePoints;
import com.galvenor.fluentu.db.dao.FuOfflineData;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.net.models.GamePointRequestModel;
import com.galvenor.fluentu.net.models.ProgressModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.HttpJsonOperationSnapshot;
import com.google.api.gax.httpjson.ProtoRestSerializer;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.cloud.speech.v1.CreateCustomClassRequest;
import com.google.cloud.speech.v1.ListPhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.ListCustomClassesRequest;
import com.google.cloud.speech.v1p1beta1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v2.UndeleteCustomClassRequest;
import com.google.cloud.speech.v2.UndeleteRecognizerRequest;
import com.google.cloud.speech.v2.UpdatePhraseSetRequest;
import com.google.gson.Gson;
import com.google.longrunning.CancelOperationRequest;
import com.google.longrunning.Operation;

import app.util.AppPreferences;
import app.util.KeyboardStateHolder;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatItem;
import com.galvenor.fluentu.ui.learn_progress.ProgressState;
import app.content2.ContentItem;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements several single-method interfaces so one object can be passed wherever any of them is
 * expected; for a given instance only the method the receiving API calls matters.
 */
public final class ActionDispatcher implements Consumer, Function, BiFunction, Predicate, KeyboardStateHolder.KeyboardListener,
        com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.extractor.ExtractorsFactory, FieldsExtractor, OperationSnapshotFactory {
    // Selects which of the bundled callback bodies runs
    public final int kind;

    public ActionDispatcher(final int kind) {
        this.kind = kind;
    }

    /**
     * Each call returns a new one-element array holding an MP3 extractor, so streams created
     * through this factory are only tried as MP3.
     */
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return new com.google.android.exoplayer2.extractor.Extractor[] { new com.google.android.exoplayer2.extractor.mp3.Mp3Extractor() };
    }

    /**
     * Kind 0 pairs two strings. Any other kind stores the second argument at key 2 of the
     * SparseArray given first and returns that same array, which lets it act as a combine step
     * that fills slot 2 of an accumulator.
     */
    @Override
    public Object apply(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                return new Pair<>((String)o, (String)o2);
            }
            default: {
                // The array is changed in place and returned, not copied; an existing entry at key
                // 2 is replaced.
                final SparseArray array = (SparseArray)o;
                array.put(2, (ProgressState)o2);
                return array;
            }
        }
    }

    /**
     * Ignores the URI and response headers and gives the same single MP3 extractor as the
     * no-argument form.
     */
    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(final Uri uri, final Map map) {
        return this.createExtractors();
    }

    /**
     * Rebuilds a subtitle Cue from a Bundle whose keys are small integers written in base 36, so
     * keys 0 to 9 are the digits themselves and 10 to 16 become "a" to "g". Each field is set only
     * when its key is present; otherwise the builder's default stays.
     */
    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(final Bundle bundle) {
        final com.google.android.exoplayer2.text.Cue defaults = com.google.android.exoplayer2.text.Cue.EMPTY;
        final com.google.android.exoplayer2.text.Cue.Builder builder = new com.google.android.exoplayer2.text.Cue.Builder();
        final CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, Character.MAX_RADIX));
        if (charSequence != null) {
            builder.setText(charSequence);
        }
        final Layout.Alignment textAlignment = (Layout.Alignment)bundle.getSerializable(Integer.toString(1, Character.MAX_RADIX));
        if (textAlignment != null) {
            builder.setTextAlignment(textAlignment);
        }
        final Layout.Alignment multiRowAlignment = (Layout.Alignment)bundle.getSerializable(Integer.toString(2, Character.MAX_RADIX));
        if (multiRowAlignment != null) {
            builder.setMultiRowAlignment(multiRowAlignment);
        }
        final Bitmap bitmap = (Bitmap)bundle.getParcelable(Integer.toString(3, Character.MAX_RADIX));
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        // Line position and line type are applied together and only when both keys exist; if
        // either is missing, both stay at the builder defaults.
        if (bundle.containsKey(Integer.toString(4, Character.MAX_RADIX)) && bundle.containsKey(Integer.toString(5, Character.MAX_RADIX))) {
            final float line = bundle.getFloat(Integer.toString(4, Character.MAX_RADIX));
            final int lineType = bundle.getInt(Integer.toString(5, Character.MAX_RADIX));
            builder.setLine(line, lineType);
        }
        // Anchors, position, size and shear each depend only on their own key being present.
        if (bundle.containsKey(Integer.toString(6, Character.MAX_RADIX))) {
            builder.setLineAnchor(bundle.getInt(Integer.toString(6, Character.MAX_RADIX)));
        }
        if (bundle.containsKey(Integer.toString(7, Character.MAX_RADIX))) {
            builder.setPosition(bundle.getFloat(Integer.toString(7, Character.MAX_RADIX)));
        }
        if (bundle.containsKey(Integer.toString(8, Character.MAX_RADIX))) {
            builder.setPositionAnchor(bundle.getInt(Integer.toString(8, Character.MAX_RADIX)));
        }
        // Keys 10 and 9 form a linked pair in the same way: text size and its type.
        if (bundle.containsKey(Integer.toString(10, Character.MAX_RADIX)) && bundle.containsKey(Integer.toString(9, Character.MAX_RADIX))) {
            final float textSize = bundle.getFloat(Integer.toString(10, Character.MAX_RADIX));
            final int textSizeType = bundle.getInt(Integer.toString(9, Character.MAX_RADIX));
            builder.setTextSize(textSize, textSizeType);
        }
        if (bundle.containsKey(Integer.toString(11, Character.MAX_RADIX))) {
            builder.setSize(bundle.getFloat(Integer.toString(11, Character.MAX_RADIX)));
        }
        if (bundle.containsKey(Integer.toString(12, Character.MAX_RADIX))) {
            builder.setBitmapHeight(bundle.getFloat(Integer.toString(12, Character.MAX_RADIX)));
        }
        // Key 13 sets the window colour, but the next check can clear it again.
        if (bundle.containsKey(Integer.toString(13, Character.MAX_RADIX))) {
            builder.setWindowColor(bundle.getInt(Integer.toString(13, Character.MAX_RADIX)));
        }
        // The window colour survives only when key 14 is stored as true; a missing key reads as false and
        // clears it even when key 13 was present.
        if (!bundle.getBoolean(Integer.toString(14, Character.MAX_RADIX), false)) {
            builder.clearWindowColor();
        }
        if (bundle.containsKey(Integer.toString(15, Character.MAX_RADIX))) {
            builder.setVerticalType(bundle.getInt(Integer.toString(15, Character.MAX_RADIX)));
        }
        if (bundle.containsKey(Integer.toString(16, Character.MAX_RADIX))) {
            builder.setShearDegrees(bundle.getFloat(Integer.toString(16, Character.MAX_RADIX)));
        }
        return builder.build();
    }

    /**
     * Same for every kind: logs the name of the current thread, then keeps only non-null entries;
     * a value that is not a FuVocab fails the cast.
     */
    @Override
    public boolean test(final Object value) {
        final FuVocab vocab = (FuVocab)value;
        Timber.d("filter %s", Thread.currentThread().getName());
        return vocab != null;
    }

    /**
     * Maps one value by kind. Kinds 3 and 9, and any kind without its own case, turn a List into
     * an Observable of its elements, which suits a flatMap step.
     */
    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            default: {
                return Observable.fromIterable((List)o);
            }
            case 10: {
                return ((FDefinition)o).getPk();
            }
            case 9: {
                return Observable.fromIterable((List)o);
            }
            case 8: {
                // Before the cursor is wrapped in a ContentItem, the user language read from
                // preferences is written back under the active user id.
                final Cursor cursor = (Cursor)o;
                AppPreferences.getInstance().setUserLang(AppPreferences.getInstance().getActiveUserId(), AppPreferences.getInstance().getUserLang());
                return new ContentItem(cursor);
            }
            // The error itself is not read; a fallback ProgressState with learned 100 and strength
            // 20 is returned, so a stream using this where an error is mapped to a value continues
            // with those numbers.
            case 7: {
                final Throwable throwable = (Throwable)o;
                final ProgressState config = new ProgressState(0);
                config.learned = 100.0f;
                config.strength = 20.0f;
                return config;
            }
            case 6: {
                final FCaption fCaption = (FCaption)o;
                return new CheatItem(fCaption);
            }
            case 5: {
                return ((VocabWord)o).getDefinitionId();
            }
            // Serializes the list with Gson, encodes its UTF-8 bytes as Base64 and returns that
            // string. If getting the bytes throws, the error is printed and logged and an empty
            // string is returned instead.
            case 4: {
                final List list = (List)o;
                final String json = new Gson().toJson(list);
                Timber.d("getLearningForSync %s", json);
                String base64Encoded;
                try {
                    base64Encoded = Base64.encodeToString(json.getBytes("UTF-8"), 11);
                }
                catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                    Timber.e(ex);
                    base64Encoded = "";
                }
                return base64Encoded;
            }
            case 3: {
                return Observable.fromIterable((List)o);
            }
            // A null record maps to null; otherwise its stored data string is parsed by Gson as
            // SchoolLearnProgress.
            case 2: {
                final FuOfflineData fuOfflineData = (FuOfflineData)o;
                if (fuOfflineData == null) {
                    return null;
                }
                return (SchoolLearnProgress)new Gson().fromJson(fuOfflineData.getData(), SchoolLearnProgress.class);
            }
            case 1: {
                final FGamePoints fGamePoints = (FGamePoints)o;
                final GamePointRequestModel gamePointRequestModel = new GamePointRequestModel();
                gamePointRequestModel.setDate(fGamePoints.getDate());
                gamePointRequestModel.setPoints(fGamePoints.getPoints());
                return gamePointRequestModel;
            }
            // Copies mastered, learned and strength from the server model into a new database
            // entity, with the model's id becoming the course.
            case 0: {
                final ProgressModel progressModel = (ProgressModel)o;
                final FuProgress fuProgress = new FuProgress();
                fuProgress.setCourse(Integer.valueOf(progressModel.getId()));
                fuProgress.setMastered(progressModel.getMastered());
                fuProgress.setLearned(progressModel.getLearned());
                fuProgress.setStrength(progressModel.getStrength());
                return fuProgress;
            }
        }
    }

    /**
     * Same for every kind: the first argument is ignored and the long-running Operation in the
     * second is wrapped as an HTTP-JSON snapshot.
     */
    @Override
    public OperationSnapshot create(final Object o, final Object o2) {
        return HttpJsonOperationSnapshot.create((Operation)o2);
    }

    @Override
    public Object extract(final Object o) {
        // Only kinds 8 to 14 have dedicated extractors; every other kind falls to the default and
        // casts its input as UndeleteCustomClassRequest. Each returns the request's resource path
        // parameter as the REST stubs serialize it, or the whole request as body.
        final Map<String, String> fields = new HashMap<>();
        switch (this.kind) {
            default: {
                ProtoRestSerializer.create().putPathParam(fields, "name", ((UndeleteCustomClassRequest)o).getName());
                return fields;
            }
            case 14: {
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((com.google.cloud.speech.v2.CreateCustomClassRequest)o).getParent());
                return fields;
            }
            case 13: {
                ProtoRestSerializer.create().putPathParam(fields, "name", ((UndeleteRecognizerRequest)o).getName());
                return fields;
            }
            // Unlike the other kinds, this returns the serialized body string built from the whole
            // request under the "*" field, not a map of path parameters.
            case 12: {
                return ProtoRestSerializer.create().toBody("*", ((LongRunningRecognizeRequest)o).toBuilder().build(), true);
            }
            case 11: {
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((ListCustomClassesRequest)o).getParent());
                return fields;
            }
            case 10: {
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((ListPhraseSetRequest)o).getParent());
                return fields;
            }
            case 9: {
                ProtoRestSerializer.create().putPathParam(fields, "parent", ((CreateCustomClassRequest)o).getParent());
                return fields;
            }
            case 8: {
                ProtoRestSerializer.create().putPathParam(fields, "name", ((CancelOperationRequest)o).getName());
                return fields;
            }
        }
    }

    /**
     * Consumes one value by kind. Most kinds take a Throwable and only report it: some print the
     * stack trace and also log it through Timber, some only print it, and those calling
     * checkNotNullParameter throw first on a null error.
     */
    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            // Any kind without a case passes the sync result to ObveNiaManager.onSyncComplete.
            default: {
                ObveNiaManager.onSyncComplete((Boolean)o);
                return;
            }
            case 14: {
                final Throwable t = (Throwable)o;
                t.printStackTrace();
                Timber.e(t);
                return;
            }
            case 13: {
                ((Throwable)o).printStackTrace();
                return;
            }
            // Closes the cursor once it sits on its last row, so it fits a consumer called row by
            // row. With 5 rows it closes at position 4, and an empty cursor closes only if its
            // position is -1. A null cursor fails the check first.
            case 12: {
                final Cursor cursor = (Cursor)o;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Close the cursor once its last row has been handled
                if (cursor.getPosition() == cursor.getCount() - 1) {
                    cursor.close();
                }
                return;
            }
            case 11: {
                final Throwable error = (Throwable)o;
                Intrinsics.checkNotNullParameter(error, "obj");
                error.printStackTrace();
                return;
            }
            case 10: {
                final Throwable error = (Throwable)o;
                Intrinsics.checkNotNullParameter(error, "obj");
                error.printStackTrace();
                return;
            }
            case 9: {
                final Throwable error = (Throwable)o;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 8: {
                final Throwable error = (Throwable)o;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 7: {
                final Throwable error = (Throwable)o;
                Intrinsics.checkNotNullParameter(error, "throwable");
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            // Kinds 5 and 6 accept a response and drop it without reading it.
            case 6: {
                final BaseResponse response = (BaseResponse)o;
                return;
            }
            case 5: {
                final BaseResponse response = (BaseResponse)o;
                return;
            }
            case 4: {
                final Throwable error = (Throwable)o;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 3: {
                final Throwable error = (Throwable)o;
                Intrinsics.checkNotNullParameter(error, "throwable");
                error.printStackTrace();
                return;
            }
            case 2: {
                final Throwable error = (Throwable)o;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 1: {
                ((Throwable)o).printStackTrace();
                return;
            }
            case 0: {
                final Throwable error = (Throwable)o;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
        }
    }
}
