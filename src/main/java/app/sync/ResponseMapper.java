/*
 * Packs several unrelated stream steps into one Function chosen by kind, each casting owner and
 * input to its own types. Kind 0 unwraps a retrofit Result for the rating sync and turns failures
 * into stream errors; kinds 1 to 4 pass the input to a presenter's interactor, repository or vocab
 * flow; the default sends an audio list string to the audio source service.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppPreferences;

import java.util.List;

import org.joda.time.DateTime;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import com.galvenor.fluentu.interactors.RatingContentInteractor;

public final class ResponseMapper implements io.reactivex.functions.Function {
    public final int kind;

    public final Object owner;

    public ResponseMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds above 4 all reach the default branch.
        switch (this.kind) {
            case 0:
                RatingContentInteractor interactor = (RatingContentInteractor) this.owner;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                Intrinsics.checkNotNullParameter(result, "it");
                // A Result without a response carries the network or conversion error, which is
                // re-emitted as the stream error.
                if (result.response() == null) {
                    Throwable error = result.error();
                    Intrinsics.checkNotNull(error);
                    return io.reactivex.Observable.error(error);
                }
                Response response = result.response();
                Intrinsics.checkNotNull(response);
                // Only 200 passes; any other code, such as 204 or 304, becomes an HttpException
                // carrying that response.
                if (response.code() != 200) {
                    Response failedResponse = result.response();
                    Intrinsics.checkNotNull(failedResponse);
                    return io.reactivex.Observable.error(new HttpException(failedResponse));
                }
                Response datedResponse = result.response();
                Intrinsics.checkNotNull(datedResponse);
                // The Date header is saved only after a 200, so a failed call leaves the stored
                // rating sync date unchanged.
                interactor.saveLastUserRatingSyncDate(datedResponse.headers().get("Date"));
                Response bodyResponse = result.response();
                Intrinsics.checkNotNull(bodyResponse);
                Object body = bodyResponse.body();
                // A 200 with no body fails this check with a NullPointerException.
                Intrinsics.checkNotNull(body);
                return io.reactivex.Observable.just(body);
            case 1:
                app.streak.HomePresenter homePresenter = (app.streak.HomePresenter) this.owner;
                DateTime time = (DateTime) obj;
                return homePresenter.interactor.getPointsForDate(time);
            case 2:
                app.content.ContentPresenter contentPresenter = (app.content.ContentPresenter) this.owner;
                List progressItems = (List) obj;
                return contentPresenter.progressRepository.countProgressByIds(progressItems);
            case 3:
                flashcard.callbacks.FlashcardPresenter flashcardPresenter = (flashcard.callbacks.FlashcardPresenter) this.owner;
                List wordList = (List) obj;
                flashcardPresenter.getClass();
                // Pairs the words with the learn state of their definitions, as the my-vocab list
                // does.
                return io.reactivex.Observable.zip(io.reactivex.Observable.fromIterable(wordList).map(new com.google.cloud.speech.v1p1beta1.stub.c_2(7)).toList().toObservable()
                        .flatMap(new app.streak.ActionDispatcher(flashcardPresenter, 3)), io.reactivex.Observable.just(wordList), new MultiFunctionAdapter(4));
            case 4:
                com.galvenor.fluentu.ui.wordlookup.add_word.presenter.AddWordPresenterImpl presenter = (com.galvenor.fluentu.ui.wordlookup.add_word.presenter.AddWordPresenterImpl) this.owner;
                // The Boolean value itself is not used.
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                com.galvenor.fluentu.interactors.interfaces.IVocabInteractor vocabInteractor = presenter.vocabInteractor;
                if (vocabInteractor != null) {
                    // After the word went into the flashcard set it is added to the vocab too.
                    return vocabInteractor.addDefinitionToVocab(presenter.definitionId, 0L);
                }
                // Reached only when vocabInteractor was never set; the throw null below never runs
                // because this call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("vocabInteractor");
                throw null;
            default:
                audio.AudioPlayer audioPlayer = (audio.AudioPlayer) this.owner;
                String audioList = (String) obj;
                return audioPlayer.sourceRepository.service.deleteItems(AppPreferences.getInstance().getAccessToken(), audioList, "get-audio-list-zip");
        }
    }
}
