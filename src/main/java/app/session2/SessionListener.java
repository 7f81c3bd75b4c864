/*
 * Callback run for each registered listener when a new APM session starts.
 */
package app.session2;

import app.session.CoreSession;

public interface SessionListener {
    void onNewSessionStarted(CoreSession record, CoreSession previousRecord);
}
