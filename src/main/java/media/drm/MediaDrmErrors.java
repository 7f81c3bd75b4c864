/*
 * Recognises MediaDrm state exceptions and extracts a numeric code from their diagnostic text,
 * which MediaUtil.mapDrmErrorCode then translates.
 */
package media.drm;

import android.media.MediaDrm;

import util.MediaUtil;

public final class MediaDrmErrors {
    private MediaDrmErrors() {}

    public static boolean isMediaDrmStateException(Throwable e) {
        return e instanceof MediaDrm.MediaDrmStateException;
    }

    /**
     * The argument must be a MediaDrmStateException, checked first with isMediaDrmStateException,
     * or the cast throws ClassCastException.
     */
    public static int getDrmErrorCode(Throwable e) {
        String diagnosticInfo = ((MediaDrm.MediaDrmStateException) e).getDiagnosticInfo();
        int sdkInt = MediaUtil.SDK_INT;
        int errorCode = 0;
        // The diagnostic info ends in "_<code>" or "_neg_<code>"
        if (diagnosticInfo != null) {
            // Limit -1 keeps trailing empty parts, so "abc_" gives ["abc", ""] and parsing fails,
            // leaving 0; "x_neg_22" gives [x, neg, 22] and code -22, while null or underscore-free
            // text also stays 0.
            String[] parts = diagnosticInfo.split("_", -1);
            int length = parts.length;
            if (length >= 2) {
                String lastPart = parts[length - 1];
                boolean negative = length >= 3 && "neg".equals(parts[length - 2]);
                try {
                    errorCode = Integer.parseInt(lastPart);
                    if (negative) {
                        errorCode = -errorCode;
                    }
                } catch (NumberFormatException ignored) {
                    // Not a number: the code stays 0
                }
            }
        }
        return MediaUtil.mapDrmErrorCode(errorCode);
    }
}
