/*
 * Reacts to library state changes on the reporting screen: when the state is DISABLED it sets the
 * bug plugin's state to 0, posts a RecordingEvent(3, null) on the event bus and dismisses the
 * reporting view; any other state is ignored.
 */
package app.reporting2;

import io.reactivex.functions.Consumer;
import com.instabug.bug.BugPlugin;
import com.instabug.library.InstabugState;

import container.ReportingContainerView;

import events.EventBusProvider;


import plugin.BugPluginContract;

import app.player.RecordingEvent;

public final class BugStateListener implements Consumer<InstabugState> {
    public final ReportingContainerView view;

    public BugStateListener(final ReportingContainerView view) {
        this.view = view;
    }

    @Override
    public final void accept(InstabugState state) {
        if (state == InstabugState.DISABLED) {
            // When the lookup yields no plugin, the event is still posted and the view still
            // dismissed.
            final BugPluginContract plugin = (BugPlugin) com.instabug.library.core.plugin.a_2.a(BugPlugin.class);
            if (plugin != null) plugin.setState(0);

            EventBusProvider.getInstance().post(new RecordingEvent(3, null));
            view.dismissReporting();
        }
    }
}
