/*
 * Reads a video file through MediaMetadataRetriever to get a frame or the duration, and releases
 * the retriever in every case.
 */
package app.support;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.IOException;

public final class VideoUtils {

    /**
     * To get the VideoThumb for the relative file
     */
    public static Bitmap getVideoFrame(String videoPath) throws IllegalArgumentException, IOException {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // If setDataSource throws, the exception reaches the caller, but the finally block
            // still releases the retriever.
            mediaMetadataRetriever.setDataSource(videoPath);

            return mediaMetadataRetriever.getFrameAtTime();
        } finally {
            mediaMetadataRetriever.release();
        }
    }

    /**
     * gives the duration in milliseconds.
     * this returns -1 if duration in metadata can't be parsed
     * for any reason.
     */
    public static long getVideoDuration(String videoPath) throws IllegalArgumentException, IOException {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // Any failure below, such as a bad path or non-numeric metadata, is logged by
            // exception class name and leaves -1; empty metadata also gives -1.
            long duration = -1;
            try {
                mmr.setDataSource(videoPath);
                String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration metadata is a decimal string of milliseconds, so "5300" becomes
                // 5300.
                if (!TextUtils.isEmpty(time)) duration = Long.parseLong(time);
            } catch (Exception e) {
                String exception = e.getClass().getSimpleName();
                AppLog.debug(exception);
            }
            return duration;
        } finally {
            mmr.release();
        }
    }
}
