/*
 * Declares session persistence: writing, reading and deleting session rows, updating status,
 * termination code and sync state, and caller-driven transactions that are begun, then committed
 * or rolled back.
 */
package app.session.store;

import app.session.model.SessionResult;

public interface SessionDao {

    void insertSession(String sessionRecord);

    SessionResult getSession(String sessionId);

    void setSessionStatus(int status, String sessionId);

    void removeSessionById(String sessionId);

    void updateSessionField(int status, String sessionId);

    void close();

    void updateTerminationCode(int terminationCode, String sessionId);

    void commit();

    void rollback();

    void beginTransaction();

    void markSynced(String sessionId);

    void deleteSession(String sessionId);
}
