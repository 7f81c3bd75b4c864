/*
 * Accepts only names shaped like "files:ndk_crash_state:<id>.txt", which are the crash-state files
 * listed for cleaning.
 */
package crash;

import java.io.File;
import java.io.FilenameFilter;

public final class CalleVanStateFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("files:ndk_crash_state:") && name.endsWith(".txt");
    }
}
