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

/**
 * kind selects the behaviour only in methods that switch on it; the other methods ignore it.
 */
public final class ResultHandler implements handler.Mapper, functions.Condition, functions.Combiner, functions.PairConsumer, com.google.android.exoplayer2.Bundleable.Creator,
    core.PaymentObserver.FinishedListener, core.ValueConsumer, extractor.ExtractorFactory, com.google.api.gax.httpjson.FieldsExtractor,
    versions.LibraryVersions.VersionExtractor, com.google.api.gax.rpc.RequestParamsExtractor {

    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    public final extractor.Extractor[] createExtractors() {
        return new extractor.Extractor[]{new formats.StreamExtractor()};
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Kind 2 builds one DialogWordsState per caption, in list order. Every other kind stores
        // the progress bar at key 7 and returns the same mutated array.
        switch (this.kind) {
            case 2:
                Map levels = (Map) obj;
                List captions = (List) obj2;
                ArrayList arrayList = new ArrayList();
                for (FCaption caption : (List<FCaption>) captions) {
                    app.study.DialogWordsState state = new app.study.DialogWordsState();
                    Integer wordsCount = caption.getWordsCount();
                    boolean completed = false;
                    // Null counts are read as 0, and completed needs both counts above 0. Example:
                    // 5 words, 0 unique gives not completed.
                    int words = wordsCount == null ? 0 : caption.getWordsCount().intValue();
                    int uniqueWords = caption.getUniqueWords() == null ? 0 : caption.getUniqueWords().intValue();
                    if (words > 0 && uniqueWords > 0) {
                        completed = true;
                    }
                    state.completed = completed;
                    state.fuProgress = DialogWordsViewModel.mappingDatabaseToViewModel(caption);
                    Integer level = (Integer) levels.get(caption.getPk());
                    // A caption with no entry in the levels map keeps the state's default level.
                    if (level != null) {
                        state.level = level;
                    }
                    arrayList.add(state);
                }
                return arrayList;
            default:
                SparseArray dailyProgress = (SparseArray) obj;
                dailyProgress.put(7, (app.stats.ProgressBar2) obj2);
                return dailyProgress;
        }
    }

    /**
     * The uri and headers are ignored; the result is always a single StreamExtractor.
     */
    @Override
    public final extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Kind 7 restores clipping settings; every other kind restores a thumb rating.
        switch (this.kind) {
            case 7:
                ResultHandler creator = com.google.android.exoplayer2.MediaItem.ClippingConfiguration.CREATOR;
                long positionMs;
                com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder builder = new com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder();
                positionMs = bundle.getLong(com.google.android.exoplayer2.MediaItem.ClippingConfiguration.keyForField(0), 0L);
                // Start defaults to 0 and must not be negative.
                core.Assertions.checkArgument(positionMs >= 0L);
                builder.startPositionMs = positionMs;
                positionMs = bundle.getLong(com.google.android.exoplayer2.MediaItem.ClippingConfiguration.keyForField(1), Long.MIN_VALUE);
                // End defaults to Long.MIN_VALUE, which is the only negative value accepted.
                boolean validEnd = positionMs == Long.MIN_VALUE || positionMs >= 0L;
                core.Assertions.checkArgument(validEnd);
                builder.endPositionMs = positionMs;
                builder.relativeToLiveWindow = bundle.getBoolean(com.google.android.exoplayer2.MediaItem.ClippingConfiguration.keyForField(2), false);
                builder.relativeToDefaultPosition = bundle.getBoolean(com.google.android.exoplayer2.MediaItem.ClippingConfiguration.keyForField(3), false);
                builder.startsAtKeyFrame = bundle.getBoolean(com.google.android.exoplayer2.MediaItem.ClippingConfiguration.keyForField(4), false);
                return new com.google.android.exoplayer2.MediaItem.ClippingProperties(builder);
            default:
                com.google.android.exoplayer2.ThumbRating rating;
                String typeKey = com.google.android.exoplayer2.ThumbRating.keyForField(0);
                // A missing type key reads as -1 and fails the check; only type 3 passes.
                int ratingType = bundle.getInt(typeKey, -1);
                boolean matchesType = ratingType == 3;
                core.Assertions.checkArgument(matchesType);
                boolean isRated = bundle.getBoolean(com.google.android.exoplayer2.ThumbRating.keyForField(1), false);
                // With no rated flag the rating is unrated, and the thumbs-up value is never read.
                if (isRated) {
                    boolean isThumbsUp = bundle.getBoolean(com.google.android.exoplayer2.ThumbRating.keyForField(2), false);
                    rating = new com.google.android.exoplayer2.ThumbRating(isThumbsUp);
                } else {
                    rating = new com.google.android.exoplayer2.ThumbRating();
                }
                return rating;
        }
    }

    @Override
    public final String extractVersion(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Without application info the version is "" instead of an exception.
        return (appInfo != null) ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 1 tests for a Language, kind 3 for a non-empty list, and every other kind for a
        // completed DialogWordsState.
        switch (this.kind) {
            case 1:
                return obj instanceof language.Language;

            case 3:
                Collection fuProgresses = (List) obj;
                return !fuProgresses.isEmpty();

            default:
                app.study.DialogWordsState state = (app.study.DialogWordsState) obj;
                return state.completed;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmEventSource.Dispatcher) obj).notifyEvent();
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        java.lang.Boolean bool = (java.lang.Boolean) obj;
        java.lang.Throwable th = (java.lang.Throwable) obj2;
        ReadyForReviewState.onResultOrError(bool, th);
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the database path whatever kind is.
        return ((sqlite.Database) obj).getPath();
    }

    @Override
    public final void onFinished(Object obj, core.EventFlags flags) {
        app.actions.Disposable listener = (app.actions.Disposable) obj;
    }

    public final Object extractFields(Object obj) {
        // Kinds 12 to 18 each expect one request type. Any other kind treats the argument as a
        // GetRecognizerRequest, so another type throws ClassCastException.
        switch (this.kind) {
            case 12:
                return com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub.updateCustomClassFields((com.google.cloud.speech.v1.UpdateCustomClassRequest) obj);
            case 13:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.createCustomClassFields((com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest) obj);
            case 14:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.listPhraseSetFields((com.google.cloud.speech.v1p1beta1.ListPhraseSetRequest) obj);
            case 15:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.updateRecognizerFields((com.google.cloud.speech.v2.UpdateRecognizerRequest) obj);
            case 16:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.getConfigFields((com.google.cloud.speech.v2.GetConfigRequest) obj);
            case 17:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.updateCustomClassFields((com.google.cloud.speech.v2.UpdateCustomClassRequest) obj);
            case 18:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.listPhraseSetsFields((com.google.cloud.speech.v2.ListPhraseSetsRequest) obj);

            default:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.getRecognizerFields((com.google.cloud.speech.v2.GetRecognizerRequest) obj);
        }
    }

    @Override
    public final Map extract(Object object) {
        Map headerParams;
        // Kinds 0 and 1 have their own request types; any other kind expects a
        // BatchRecognizeRequest.
        switch (this.kind) {
            case 0:
                headerParams = com.google.cloud.speech.v1.stub.GrpcAdaptationStub.deletePhraseSetParams((com.google.cloud.speech.v1.DeletePhraseSetRequest) object);
                break;
            case 1:
                headerParams = com.google.cloud.speech.v2.stub.GrpcSpeechStub.createRecognizerParams((com.google.cloud.speech.v2.CreateRecognizerRequest) object);
                break;
            default:
                headerParams = com.google.cloud.speech.v2.stub.GrpcSpeechStub.batchRecognizeParams((com.google.cloud.speech.v2.BatchRecognizeRequest) object);
        }
        return headerParams;
    }
}
