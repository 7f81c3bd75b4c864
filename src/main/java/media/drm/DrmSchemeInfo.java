/*
 * Holds a DRM scheme UUID, its data bytes and a multi-session flag, plus a device flag computed
 * once at class load.
 */
package media.drm;

import java.util.UUID;

import crypto.DrmSchemeProvider;
import util.MediaUtil;

public final class DrmSchemeInfo implements DrmSchemeProvider {
    /**
     * True only when manufacturer and model match these literals; equals is called on the
     * literals, so null device values give false.
     */
    public static final boolean isAmazonFireTv =
        "Amazon".equals(MediaUtil.MANUFACTURER) && ("AFTM".equals(MediaUtil.MODEL) || "AFTB".equals(MediaUtil.MODEL));

    public final byte[] data;
    public final UUID uuid;
    public final boolean multiSession;

    public DrmSchemeInfo(UUID uuid, byte[] data, boolean multiSession) {
        this.uuid = uuid;
        this.data = data;
        this.multiSession = multiSession;
    }
}
