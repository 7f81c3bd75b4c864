/*
 * Multi-purpose callback whose behavior in each implemented interface is chosen by the kind value
 * given at construction, and the same kind number means different things in different methods. It
 * covers RxJava mapping, filtering and error logging, ExoPlayer extractor and bundle factories,
 * and Google Cloud Speech request extractors that turn a request into a one-entry map from a
 * routing field name to its value. Kind 2 of the two-argument apply pairs with the default branch
 * of test: apply builds DialogWordsState items and test keeps those that have words.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.ReadyForReviewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ResultHandler implements io.reactivex.functions.Function, io.reactivex.functions.Predicate, io.reactivex.functions.BiFunction, io.reactivex.functions.BiConsumer, com.google.android.exoplayer2.Bundleable.Creator,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.ExtractorsFactory, com.google.api.gax.httpjson.FieldsExtractor,
    com.google.api.gax.rpc.RequestParamsExtractor {

    /**
     * Read by the switch in each multi-branch method; a value that matches no case falls to that
     * method's default branch.
     */
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // Returns a single FLV extractor whatever the kind; the Uri and map overload below
        // delegates here and ignores its arguments.
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.flv.FlvExtractor()};
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                // Kind 2 combines a map of levels keyed by caption pk with a caption list,
                // producing one DialogWordsState per caption in list order.
                Map levels = (Map) obj;
                List captions = (List) obj2;
                ArrayList arrayList = new ArrayList();
                for (FCaption caption : (List<FCaption>) captions) {
                    app.study.DialogWordsState state = new app.study.DialogWordsState();
                    Integer wordsCount = caption.getWordsCount();
                    boolean completed = false;
                    int words = wordsCount == null ? 0 : caption.getWordsCount().intValue();
                    int uniqueWords = caption.getUniqueWords() == null ? 0 : caption.getUniqueWords().intValue();
                    // hasWords is true only when both counts are positive, with null counts
                    // treated as 0; for example, 12 words and 0 unique words gives false.
                    if (words > 0 && uniqueWords > 0) {
                        completed = true;
                    }
                    state.hasWords = completed;
                    state.viewModel = DialogWordsViewModel.mappingDatabaseToViewModel(caption);
                    Integer level = (Integer) levels.get(caption.getPk());
                    // Captions missing from the level map keep the state's default level.
                    if (level != null) {
                        state.level = level;
                    }
                    arrayList.add(state);
                }
                return arrayList;
            default:
                // Any other kind stores the second argument at key 7 of the given SparseArray and
                // returns that same array, now changed.
                SparseArray dailyProgress = (SparseArray) obj;
                dailyProgress.put(7, (app.stats.ProgressBar2) obj2);
                return dailyProgress;
        }
    }

    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Kind 7 restores a clipping configuration; every other kind restores a thumb rating.
        switch (this.kind) {
            case 7:
                return com.google.android.exoplayer2.MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
            default:
                return com.google.android.exoplayer2.ThumbRating.CREATOR.fromBundle(bundle);
        }
    }

    public final String extractVersion(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Gives the target SDK version as decimal text, or an empty string when no application
        // info is available.
        return (appInfo != null) ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 1 passes only caption-sync events, kind 3 only non-empty lists, and any other kind
        // passes the DialogWordsState items whose hasWords is set.
        switch (this.kind) {
            case 1:
                return obj instanceof com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;

            case 3:
                Collection fuProgresses = (List) obj;
                return !fuProgresses.isEmpty();

            default:
                app.study.DialogWordsState state = (app.study.DialogWordsState) obj;
                return state.hasWords;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        java.lang.Boolean bool = (java.lang.Boolean) obj;
        java.lang.Throwable th = (java.lang.Throwable) obj2;
        // The body ReadyForReviewState's vocab-sync observer runs: the throwable is logged even
        // when it is null.
        if (th != null) {
            th.printStackTrace();
        }
        timber.log.Timber.e(th);
    }

    @Override
    public final Object apply(Object obj) {
        // Maps an open SQLite database to its file path.
        return ((android.database.sqlite.SQLiteDatabase) obj).getPath();
    }

    @Override
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) obj;
    }

    public final Object extractFields(Object obj) {
        // Kinds 12 to 18 each read one routing field from a specific speech request type; any
        // other kind casts to a v2 get-recognizer request, so a kind that does not match the
        // object's type fails with a ClassCastException.
        switch (this.kind) {
            case 12:
                return pathFields("custom_class.name", ((com.google.cloud.speech.v1.UpdateCustomClassRequest) obj).getCustomClass().getName());
            case 13:
                return pathFields("parent", ((com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest) obj).getParent());
            case 14:
                return pathFields("parent", ((com.google.cloud.speech.v1p1beta1.ListPhraseSetRequest) obj).getParent());
            case 15:
                return pathFields("recognizer.name", ((com.google.cloud.speech.v2.UpdateRecognizerRequest) obj).getRecognizer().getName());
            case 16:
                return pathFields("name", ((com.google.cloud.speech.v2.GetConfigRequest) obj).getName());
            case 17:
                return pathFields("custom_class.name", ((com.google.cloud.speech.v2.UpdateCustomClassRequest) obj).getCustomClass().getName());
            case 18:
                return pathFields("parent", ((com.google.cloud.speech.v2.ListPhraseSetsRequest) obj).getParent());

            default:
                return pathFields("name", ((com.google.cloud.speech.v2.GetRecognizerRequest) obj).getName());
        }
    }

    @Override
    public final Map extract(Object object) {
        Map headerParams;
        // Kinds 0 and 1 cover the delete-phrase-set and create-recognizer requests; every other
        // kind reads the recognizer of a batch-recognize request.
        switch (this.kind) {
            case 0:
                headerParams = pathFields("name", ((com.google.cloud.speech.v1.DeletePhraseSetRequest) object).getName());
                break;
            case 1:
                headerParams = pathFields("parent", ((com.google.cloud.speech.v2.CreateRecognizerRequest) object).getParent());
                break;
            default:
                headerParams = pathFields("recognizer", ((com.google.cloud.speech.v2.BatchRecognizeRequest) object).getRecognizer());
        }
        return headerParams;
    }

    /** One path parameter, in the form the speech stubs' extractors hand to the transport. */
    private static Map<String, String> pathFields(String field, Object value) {
        // A new HashMap on each call; String.valueOf turns a null value into the text "null"
        // instead of failing.
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put(field, String.valueOf(value));
        return fields;
    }
}
