/*
 * Relays each MediaDrm event to a Handler reached through the manager holder, sending a message
 * whose what is the event type and whose obj is the session ID.
 */
package media.drm;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.h_2 session;
    public final com.google.android.exoplayer2.drm.g_2.b_2 managerHolder;

    public DrmEventListener(com.google.android.exoplayer2.drm.h_2 session, DefaultDrmSessionManager.b_2 managerHolder) {
        this.session = session;
        this.managerHolder = managerHolder;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.g_2.b_2 holder = managerHolder;
        Handler handler = ((DefaultDrmSessionManager.b_2) holder).this$0.x;
        // The handler is read on every event, and requireNonNull throws NullPointerException if it
        // is absent; the extra and data arguments are not forwarded.
        java.util.Objects.requireNonNull(handler).obtainMessage(event, sessionId).sendToTarget();
    }
}
