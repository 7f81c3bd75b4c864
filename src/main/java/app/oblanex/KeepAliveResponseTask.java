/*
 * The reply to a keepAlive call first resets manager.f from true to false, logging a warning if it
 * was not true. It then calls manager.h() only when the extras carry "keep_alive" set to true.
 */
package app.oblanex;

import android.os.Bundle;

/**
 * Handles the signal returned from a keepAlive call.
 */
public final class KeepAliveResponseTask extends AssetPackTask<Void> {

    public final com.google.android.play.core.assetpacks.a_2 manager;

    public KeepAliveResponseTask(
            com.google.android.play.core.assetpacks.a_2 manager, tasks.TaskCompleter completer) {
        super(manager, completer);
        this.manager = manager;
    }

    @Override
    public final void onKeepAlive(Bundle extras, Bundle failures) {
        super.onKeepAlive(extras, failures);
        if (!this.manager.f.compareAndSet(true, false)) {
            com.google.android.play.core.assetpacks.a_2.g
                    .warning("Expected keepingAlive to be true, but was false.");
        }
        // getBoolean returns false when the key is missing, so an absent flag acts like false.
        if (extras.getBoolean("keep_alive")) {
            this.manager.h();
        }
    }
}
