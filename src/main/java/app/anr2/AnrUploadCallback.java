/*
 * Adapts the callbacks of one ANR's upload request to an upload result handler. Success forwards
 * TRUE, and failure forwards the ANR itself so the handler knows which report failed.
 */
package app.anr2;

import com.instabug.library.networkv2.RequestResponse;

import app.anr.AnrInfo;
import app.network.NetworkRequest.RequestCallback;
import app.support.AppLog;

public final class AnrUploadCallback implements RequestCallback {

    public final RequestCallback listener;
    public final AnrInfo anrLog;

    /**
     * The handler is stored as a plain RequestCallback, so it must implement that interface.
     */
    public AnrUploadCallback(AnrUploader.AnrUploadResultHandler listener, AnrInfo anrLog) {
        this.listener = listener;
        this.anrLog = anrLog;
    }

    @Override
    public void onSucceeded(Object o) {
        // The cast is unchecked, so any payload that is not a RequestResponse throws
        // ClassCastException.
        RequestResponse response = (RequestResponse) o;
        AppLog.logWithTag("AnrsService", "ReportingAnrRequest onNext, Response code: " + response.getResponseCode());
        // TRUE is reported whatever the response code is.
        listener.onSucceeded(Boolean.TRUE);
    }

    @Override
    public void onError(Object o) {
        Throwable error = (Throwable) o;
        AppLog.log("Uploading ANR logs got error: " + error.getMessage());
        // The error itself is only logged; the handler receives the ANR.
        listener.onError(anrLog);
    }
}
