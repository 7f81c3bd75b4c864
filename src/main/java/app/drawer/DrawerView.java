/*
 * Callbacks the drawer screen provides: two contexts, an error message, a user refresh, opening a
 * named pending screen, sync completion and a feature switch.
 */
package app.drawer;

import android.content.Context;

/**
 * The drawer screen as its presenter and the bus callbacks (MultiCaseHandler, ActionDispatcher,
 * SwitchingCallback) drive it.
 */
public interface DrawerView {

    Context getContext();

    Context getViewContext();

    void showError(String message);

    void refreshUser();

    void openPendingScreen(String screen);

    void onSyncFinished(Boolean finished);

    void onFeatureEnabled();
}
