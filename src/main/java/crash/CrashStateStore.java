/*
 * Abstracts file access for crash state: listing crash files, reading text, serializing State
 * objects with an optional backup, and recursive deletion.
 */
package crash;

import com.instabug.library.model.State;

import java.util.ArrayList;

public interface CrashStateStore {
    ArrayList listCrashFiles();

    void deleteRecursively(String path);

    String readFile(String path);

    boolean writeState(State state, String path, String backupSuffix);

    Object readState(String path);

    void saveState(String path, State state);
}
