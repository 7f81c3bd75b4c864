/*
 * Adapts a network request's untyped success and error callbacks to a ResultCallback, forwarding a
 * JSON response or a logged Throwable.
 */
package app.callbacks4;

import comments.ContentFragment;

import network.NetworkRequest;

import org.json.JSONObject;

import app.support.AppLog;

public final class AddCommentCallback implements NetworkRequest.RequestCallback {

    public final ResultCallback callback;

    public AddCommentCallback(ContentFragment fragment) {
        // The assignment compiles only because ContentFragment implements ResultCallback, so the
        // fragment itself receives the results.
        callback = fragment;
    }

    @Override public void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        // A null response is dropped: the callback hears neither success nor error.
        if (json != null) {
            callback.onSuccess(json);
        }
    }

    @Override public void onError(Object e) {
        // The argument must be a Throwable, or this cast throws ClassCastException.
        String desc = ((Throwable) e).getMessage();
        // Falls back to a fixed message when the throwable carries none, so the log line is never
        // null.
        if (desc == null) desc = "something went wrong while trying to add new comment";
        AppLog.error(desc);

        callback.onError((Throwable) e);
    }

}
