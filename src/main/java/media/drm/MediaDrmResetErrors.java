/*
 * Static instanceof check telling whether a Throwable is a MediaDrmResetException; null gives
 * false.
 */
package media.drm;

import android.media.MediaDrmResetException;

public final class MediaDrmResetErrors {
    private MediaDrmResetErrors() {}

    public static boolean isMediaDrmResetException(Throwable e) {
        return e instanceof MediaDrmResetException;
    }
}
