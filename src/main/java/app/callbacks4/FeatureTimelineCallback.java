/*
 * Turns a network response for one feature's timeline into a g_2 object and hands it to a
 * presenter through ResultCallback. A g_2 is filled from the response text, given the feature id,
 * and then passed on. A null JSON body is reported as a JSONException through the same
 * log-then-onError path used for network failures.
 */
package app.callbacks4;

import com.instabug.featuresrequest.models.g_2;

import featurerequest.details.DetailsPresenter;

import network.NetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.AppLog;

public final class FeatureTimelineCallback implements NetworkRequest.RequestCallback {

    public final long featureId;
    public final ResultCallback callback;

    /**
     * The presenter is stored as the ResultCallback, so DetailsPresenter must implement that
     * interface.
     */
    public FeatureTimelineCallback(long id, DetailsPresenter presenter) {
        featureId = id;
        callback = presenter;
    }

    @Override public void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;

        if (json == null) {
            // A missing body is turned into an exception so the presenter always gets an error
            // instead of silence.
            JSONException e = new JSONException("response json is null");
            String desc = e.getMessage();
            if (desc == null) desc = "something went wrong while getting feature timeline";
            AppLog.error(desc);

            callback.onError(e);
            return;
        }

        // If a(...) throws JSONException, the stack trace is printed and the callback receives
        // neither onSuccess nor onError.
        try {
            g_2 interactor = new g_2();
            interactor.a(json.toString());
            interactor.c(featureId);
            callback.onSuccess(interactor);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override public void onError(Object e) {
        // The argument must be a Throwable, or this cast throws ClassCastException before anything
        // is logged.
        String desc = ((Throwable) e).getMessage();
        if (desc == null) desc = "something went wrong while getting feature timeline";
        AppLog.error(desc);

        callback.onError((Throwable) e);
    }

}
