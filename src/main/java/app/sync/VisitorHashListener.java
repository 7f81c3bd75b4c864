package app.sync;

import com.galvenor.fluentu.net.models.VisitorHashResponse;

import reactive.Observable;

/**
 * Receives the visitor hash and exposes the outcome as a stream.
 */
public interface VisitorHashListener {
    void onVisitorHash(VisitorHashResponse visitorHashResponse);

    Observable<Boolean> observeHashResult();
}
