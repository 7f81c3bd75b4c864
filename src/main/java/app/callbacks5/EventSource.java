/*
 * Declares an event source with a name, an asynchronous string flow and a settable presenter
 * callback.
 */
package app.callbacks5;

import hj.AudioPresenter;

import wf.AsyncRequest;

public interface EventSource {

    public String getName();

    public AsyncRequest<String> getFlow();

    public void setCallback(AudioPresenter audioPresenter);

    public static interface EventCallback {
        public void onEvent(String event);
    }
}
