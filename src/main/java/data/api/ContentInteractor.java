/*
 * Downloads report through an Observable of Boolean; removal and status lookup are plain calls
 * keyed by the same id.
 */
package data.api;

import io.reactivex.Observable;

/**
 * Downloads of content and flashcard packages by id, their removal, and their stored status.
 */
public interface ContentInteractor
{
    Observable<Boolean> downloadContent(long id, String contentType);

    Observable<Boolean> downloadFlashcard(long id);

    void deleteDownloads(long id);

    int getDownloadStatus(long id);
}
