package app.crash;

/**
 *
 * Session Cleaner interface to cut off the cleaning logic.
 *
 */
public interface SessionCleaner {
    /**
     * The entry whose path ends with currentSessionId must be left in place.
     */
    void clearOldSessions(String sessionsDirectoryPath, String currentSessionId);
}
