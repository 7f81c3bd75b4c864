package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionCache {

    /**
     * The app context.
     */
    public final Context context;

    /**
     * Cache for the version code.
     */
    public int versionCode;

    /**
     * The logger.
     */
    public static final internal.Logger LOGGER =
            new internal.Logger("PackageStateCache");

    /**
     * Constructor.
     *
     * @param context the app context
     */
    public AppVersionCache(Context context)  {
        // -1 means the version has not been read yet. It is also what callers get when the lookup
        // fails.
        this.versionCode = -1;
        this.context = context;
    }

    /**
     * Returns the version code of the current app, computing it if necessary.
     *
     * @return version code of the current app or -1 if it cannot be retrieved.
     */
    public final synchronized int getVersionCode() {
        // The method is synchronized, so the check and the lookup cannot interleave between
        // callers. A failed lookup leaves -1, so the next call tries again.
        if (versionCode == -1) {
            try {
                String packageName = context.getPackageName();
                this.versionCode = context.getPackageManager()
                    .getPackageInfo(packageName, 0)
                    .versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOGGER.error("The current version of the app could not be retrieved");
            }
        }

        return versionCode;
    }
}
