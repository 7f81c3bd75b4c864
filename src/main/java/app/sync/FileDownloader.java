/*
 * Acts as one RxJava mapping function whose behaviour is picked by type, with owner and input
 * fixed at construction and the stream value arriving in apply. Type 0 copies an HTTP response
 * body into the file at the path getAudioFilePath gives for the file name and the user language,
 * and returns a one-item Observable of that file or an error Observable. Type 1 splits the given
 * study cards into flashcard ids and other ids, and merges their loaded progress into one list.
 * Any other type hands the incoming candidate list to the fake definition builder.
 */
package app.sync;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import timber.log.Timber;
import app.browse.view.CourseDownloadTask;
import app.streak.RxCallbacks;
import app.study.StudyCard;
import app.util.AppPreferences;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FileDownloader implements Function {
    public final int type;
    public final Object owner;
    public final Object input;

    public FileDownloader(int type, Object owner, Object input) {
        this.type = type;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 0:
                FlashcardDownloader exampleSyncer = (FlashcardDownloader) this.owner;
                String fileName = (String) this.input;
                ResponseBody responseBody = (ResponseBody) object;
                exampleSyncer.getClass();
                BufferedSink sink = null;
                BufferedSource source = null;
                try {
                    // Opening the sink creates or overwrites the file at this path.
                    File file = new File(exampleSyncer.apiClient.getAudioFilePath(fileName, AppPreferences.getInstance().getUserLang()));
                    sink = Okio.buffer(Okio.sink(file));
                    responseBody.contentLength();
                    source = responseBody.source();
                    Buffer buffer = sink.getBuffer();
                    long total = 0L;
                    while (true) {
                        // Each read moves at most 8192 bytes into the sink's own buffer and
                        // returns -1 at the end of the body, so a 20000-byte body takes at least
                        // three reads, for example 8192, 8192 and 3616.
                        long read = source.read(buffer, 8192L);
                        if (read == -1L) {
                            break;
                        }
                        // Writing whole segments out after every read keeps the buffer from
                        // holding the entire body. The flush after the loop writes the partial
                        // segment that remains.
                        sink.emitCompleteSegments();
                        total += read;
                    }
                    sink.flush();
                    Timber.d("Total bytes read = " + total);
                    return Observable.just(file);
                } catch (IOException e) {
                    return Observable.error(e);
                } finally {
                    // Both ends are closed here on success and on failure. closeQuietly ignores
                    // errors from close, so a close failure does not replace the Observable
                    // already chosen for return.
                    Util.closeQuietly(sink);
                    Util.closeQuietly(source);
                }
            case 1:
                CourseDownloadTask courseDownloadTask = (CourseDownloadTask) this.owner;
                List<StudyCard> list = (List) this.input;
                Map map = (Map) object;
                ProgressManager progressInteractor = courseDownloadTask.contentStore;
                progressInteractor.getClass();
                ArrayList flashcardIds = new ArrayList();
                ArrayList otherIds = new ArrayList();
                for (StudyCard studyCard : list) {
                    // Only the exact type string Flashcard goes to the flashcard list. Any other
                    // type, including differently cased text, counts as other content.
                    if (studyCard.type.equals("Flashcard")) {
                        flashcardIds.add(Long.valueOf(studyCard.id));
                    } else {
                        otherIds.add(Long.valueOf(studyCard.id));
                    }
                }
                // The copy, not the list given to loadProgressFromDb, is the one that the per-row
                // callback and the later network fetch work on.
                ArrayList otherIdsCopy = new ArrayList(otherIds);
                // fetchProgressByIds is called inside flatMap, so it reads the copy only after
                // every stored row has passed through SwitchingCallback.
                Observable contentProgress = progressInteractor.loadProgressFromDb(otherIds).flatMap(new RxCallbacks(2)).doOnNext(new SwitchingCallback(otherIdsCopy, 0)).toList().toObservable()
                        // Stored rows first, then the network result for the ids with no stored row.
                        .flatMap(stored -> Observable.concat(Observable.just(stored), progressInteractor.fetchProgressByIds(otherIdsCopy)));
                // Each flashcard id is mapped through StepFunction and the results are collected
                // into one Single list, which CallbackDispatcher receives on success before it
                // joins the merge.
                Single flashcardProgress = Observable.fromIterable(flashcardIds).flatMap(new StepFunction(progressInteractor, 0)).map(new com.google.cloud.speech.v1p1beta1.stub.c_2(3)).toList();
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(progressInteractor, 0);
                flashcardProgress.getClass();
                int bufferSize = Flowable.bufferSize();
                // Content and flashcard progress are combined into one list of every item's
                // progress, handed on once all have come (a partial list's course average, stored
                // by a calculation still running, could land after the full one's); if nothing is
                // emitted an empty list is returned.
                return Observable.merge(contentProgress, flashcardProgress.doOnSuccess(callbackDispatcher).toObservable())
                        .reduce((loaded, more) -> { List all = new ArrayList((List) loaded); all.addAll((List) more); return all; }).toObservable()
                        .defaultIfEmpty(new ArrayList());
            default:
                FakeDefinitionBuilder fakeDefinitionBuilder = (FakeDefinitionBuilder) this.owner;
                DefinitionViewModel definitionViewModel = (DefinitionViewModel) this.input;
                List candidates = (List) object;
                return fakeDefinitionBuilder.fillFlashcardCandidates(definitionViewModel, candidates);
        }
    }
}
