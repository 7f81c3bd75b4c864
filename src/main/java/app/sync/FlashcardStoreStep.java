/*
 * RxJava step that receives the downloaded archive and stores it for flashcardId. The interactor
 * is fetched from the application's component on every apply and cast to ContentLoadInteractor.
 */
package app.sync;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.interactors.ContentLoadInteractor;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * Stores a downloaded flashcard archive through the app's ContentLoadInteractor
 * (storeFlashcardZip: unpack, save examples and words, write the download row); the step emits
 * true either way.
 */
public final class FlashcardStoreStep implements Function {
    public final FlashcardDownloader repository;
    public final long flashcardId;

    public FlashcardStoreStep(FlashcardDownloader repository, long flashcardId) {
        this.repository = repository;
        this.flashcardId = flashcardId;
    }

    @Override
    public final Object apply(Object ziped) {
        ContentLoadInteractor store = (ContentLoadInteractor) FluentUApplication.getAppComponent().contentDataInteractor();
        // The input must be a File or the cast throws ClassCastException; storeFlashcardZip's
        // return value becomes the step's output.
        return store.storeFlashcardZip((File) ziped, flashcardId);
    }
}
