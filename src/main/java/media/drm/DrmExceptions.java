/*
 * Static instanceof checks telling whether a Throwable is a NotProvisionedException or a
 * DeniedByServerException; a null argument yields false.
 */
package media.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class DrmExceptions {
    private DrmExceptions(){}

    public static boolean isNotProvisionedException(Throwable e) {
        return e instanceof NotProvisionedException;
    }

    public static boolean isDeniedByServerException(Throwable e) {
        return e instanceof DeniedByServerException;
    }
}
