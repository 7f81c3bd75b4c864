/*
 * Callable making one content request through the downloader's api service for flashcardId. The
 * token is current at call time, the three trailing string arguments are constant, and the service
 * result is returned unchanged.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

/**
 * Requests the flashcard archive ("flashcard-zip") with its examples and comprehensibles; read at
 * call time, so each subscription sends the current access token.
 */
public final class FlashcardDownloadCallable implements Callable {
    public final FlashcardDownloader downloader;
    public final long flashcardId;

    public FlashcardDownloadCallable(FlashcardDownloader downloader, long flashcardId) {
        this.downloader = downloader;
        this.flashcardId = flashcardId;
    }

    @Override
    public final Object call() {
        return downloader.api.service.editContent(AppPreferences.getInstance().getAccessToken(), "flashcard-zip", flashcardId, "1", "1", "1");
    }
}
