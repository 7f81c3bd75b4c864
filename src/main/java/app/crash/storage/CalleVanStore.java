/*
 * Declares storage operations for CalleVan crash records: saving, updating, listing, trimming and
 * deleting them, and listing their state file paths.
 */
package app.crash.storage;

import java.util.ArrayList;

import crashmodel.CalleVan;

public interface CalleVanStore {
    boolean saveCrash(CalleVan calleVan);
    void deleteCrashesInSession(String sessionId);
    ArrayList<CalleVan> getAllCrashes();
    ArrayList<String> getStateFiles();
    void deleteAllCrashes();
    void updateCrash(CalleVan calleVan);
    void trimOldCrashes();
}
