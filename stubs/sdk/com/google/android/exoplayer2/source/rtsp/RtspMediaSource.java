// Stand-in for ExoPlayer's RTSP module (com.google.android.exoplayer:exoplayer-rtsp 2.19), which
// no registry here serves at the version of the served ExoPlayer core: only the exception type
// the code raises for a failed RTSP exchange. There is no RTSP media source here.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    /** An RTSP request or response failed. */
    public static final class RtspPlaybackException extends IOException {
        /**
         * ExoPlayer's version also accepts a cause; this one takes only a message.
         */
        public RtspPlaybackException(String message) {
            super(message);
        }
    }
}
