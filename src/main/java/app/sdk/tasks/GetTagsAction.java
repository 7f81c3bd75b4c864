/*
 * Records an analytics event, then returns the tags object held by the session manager as it
 * stands.
 */
package app.sdk.tasks;

import app.analytics2.AnalyticsManager;
import app.state.CoreState;
import app.state.SessionManager;
import util.Observer;

public final class GetTagsAction implements Observer {
    @Override // util.Observer
    public final Object run() throws Exception {
        AnalyticsManager.getInstance().addEvent("Instabug.getTags");
        CoreState.getInstance().getClass();
        return SessionManager.getInstance().tags;
    }
}
