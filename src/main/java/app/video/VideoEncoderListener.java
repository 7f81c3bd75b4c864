/*
 * Relays encoder callbacks to a ContentFragment: a new output format is stored under the
 * fragment's lock and then announced, each output buffer goes to the fragment for writing, and
 * write or encoder failures are posted to its handler.
 */
package app.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;

import app.support.AppLog;

public final class VideoEncoderListener extends MediaEncoder.CodecCallback {
    public final ContentFragment fragment;

    public VideoEncoderListener(ContentFragment contentFragment) {
        this.fragment = contentFragment;
    }

    @Override
    public final void onOutputFormatChanged(MediaFormat format) {
        synchronized (this.fragment) {
            // Rejects the format once a muxer track is assigned (non-negative) or the fragment is
            // stopped, so it is accepted only once.
            if (this.fragment.muxerTrack >= 0 || this.fragment.stopped) {
                throw new IllegalStateException("output format already changed!");
            }
            this.fragment.outputFormat = format;
        }
        // Runs outside the lock, after the format is stored.
        ContentFragment.notifyFormatChanged(this.fragment);
    }

    @Override
    public final void onOutputBuffer(int index, MediaCodec.BufferInfo info) {
        try {
            this.fragment.writeFrame(index, info);
        } catch (Exception e) {
            AppLog.d("Muxer encountered an error! ");
            Handler handler = this.fragment.handler;
            if (handler != null) {
                // Message code 2 matches onError, so write failures and encoder errors reach the
                // handler alike.
                Message.obtain(handler, 2, e).sendToTarget();
            }
        }
    }

    @Override
    public final void onError(Exception exception) {
        AppLog.d("VideoEncoder ran into an error! ");
        Handler handler = this.fragment.handler;
        if (handler != null) {
            Message.obtain(handler, 2, exception).sendToTarget();
        }
    }
}
