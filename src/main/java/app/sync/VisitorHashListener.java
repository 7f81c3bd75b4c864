/*
 * Contract for receiving a visitor hash response and observing a Boolean result stream.
 */
package app.sync;

import io.reactivex.Observable;
import com.galvenor.fluentu.net.models.VisitorHashResponse;


public interface VisitorHashListener {
    void onVisitorHash(VisitorHashResponse visitorHashResponse);

    Observable<Boolean> observeHashResult();
}
