package app.session3;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.RequestResponse;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import request.NetworkRequest;

/**
 * The type of callback to use during sessions uploading.
 * Retries for a certain number of times before finally
 * stopping operation if sending said data was simply impossible.
 */
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC, makeFinal = true)
public final class SessionUploadRetryCallback implements NetworkRequest.RequestCallback {

    /**
     * Drops by one on each retry; at 0 the next error goes to the delegate.
     */
    int retriesLeft;

    // the object carrying the data that was being sent
    SessionsBatchDTO batch;

    // the original callback provided by the subscriber
    NetworkRequest.RequestCallback delegate;

    SessionUploader uploader;

    @Override
    public void onSuccess(final Object response) {
        // The response is cast to RequestResponse, so any other type throws ClassCastException.
        delegate.onSuccess((RequestResponse)response);
    }

    @Override
    public void onError(final Object error) {
        /*
            - Is the uploader's worker still available
            - keep repeating for as long as retries left
         */
        if (uploader.worker.isAvailable() && retriesLeft > 0) {

            // Each retry rebuilds the request from the batch and chains a callback with one retry
            // fewer; starting at 3 allows at most 4 attempts.
            NetworkRequest request = SessionMapper.toRequest(SessionMapper.toJson(batch));
            uploader.networkManager.doRequestOnSameThread(1, request,
                    new SessionUploadRetryCallback(retriesLeft - 1, batch, delegate, uploader));

        } else {

            // Reached when the worker is unavailable or no retries remain.
            delegate.onError(error);
        }
    }
}
