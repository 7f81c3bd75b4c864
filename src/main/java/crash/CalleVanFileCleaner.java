/*
 * Deletes crash-state files on disk that no name in the crash cache refers to, and logs whether
 * each deletion succeeded. The file list comes from the crash-state store and the names from the
 * crash cache, both reached through DatabaseLock.
 */
package crash;

import app.support.AppLog;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import core.DatabaseLock;

public final class CalleVanFileCleaner implements CrashStateCleaner {
    @Override
    public final synchronized void clean() {
        // Cache names are fetched only when there are files to check, so an empty listing costs
        // nothing more.
        List<File> crashFiles = DatabaseLock.getCrashStateStore().listCrashFiles();
        if (!crashFiles.isEmpty()) {
            List<String> stateFileNames = DatabaseLock.getCrashCache().getStateFileNames();
            for (File file : crashFiles) {
                try {
                    // A file is kept while some stored name still contains the id after "ndk_crash_state:"
                    boolean found = false;
                    Iterator<String> iterator = stateFileNames.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            String name = iterator.next();
                            // The id starts 16 characters past the marker. For
                            // "files:ndk_crash_state:abc.txt", indexOf gives 6, so the substring
                            // starts at 22 and yields "abc.txt".
                            if (name != null && name.contains(file.getName().substring(file.getName().indexOf("ndk_crash_state") + 15 + 1))) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!found) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("file ");
                        sb.append(file.getName());
                        sb.append(file.delete() ? " is deleted" : " is not deleted");
                        AppLog.verbose(sb.toString());
                    }
                } catch (SecurityException e) {
                    AppLog.error(e.toString());
                }
            }
        }
    }
}
