/*
 * Relays one log upload's result to the uploader's sessionStore callback, and does nothing when
 * that callback is unset.
 */
package app.logs;

import app.databinding.InfoActivityBinding;
import app.network.NetworkRequest;

import com.instabug.library.networkv2.RequestResponse;

public final class UploadCallback implements NetworkRequest.RequestCallback {

    public final LogUploader uploader;
    public final NetworkRequest request;

    public UploadCallback(final LogUploader uploader, final NetworkRequest request) {
        this.uploader = uploader;
        this.request = request;
    }

    @Override
    public void onError(Object throwable) {
        // Errors are passed on unchanged.
        Throwable e = (Throwable) throwable;
        NetworkRequest.RequestCallback callback = uploader.sessionStore;
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onSuccess(Object response) {
        RequestResponse r = (RequestResponse) response;
        // On success, the reported value is the request body's content field rather than the
        // server response, which goes unused; with no body, nothing is reported.
        InfoActivityBinding binding = request.body;
        if (binding != null) {
            String name = (String) binding.content;
            NetworkRequest.RequestCallback callback = uploader.sessionStore;
            if (callback != null) {
                callback.onSuccess(name);
            }
        }
    }
}
