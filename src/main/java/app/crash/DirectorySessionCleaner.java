/*
 * Sweeps the native crash session directory in two passes, skipping any entry whose absolute path
 * ends with the given session id. The first pass deletes every subdirectory holding no file ending
 * in stacktrace.txt. The second pass turns each remaining subdirectory with a stacktrace into a
 * CalleVanRecord, built from its snapshot state and session file. It saves that record through
 * DatabaseLock's session store, deletes the directory and posts a SessionDurationEvent. The
 * session store is flushed once after the second pass, and all reads, writes and deletes go
 * through DatabaseLock's crash state store.
 */
package app.crash;

import android.content.Context;

import eventbus.DataInteractor;
import eventbus.SessionDurationEvent;

import com.instabug.library.d_2;
import com.instabug.library.model.State;

import app.support.AppLog;

import java.io.File;

import files.FileStorage;

import org.json.JSONException;
import org.json.JSONObject;

import ndk.DatabaseLock;
import callevan.CalleVanRecord;

/**
 *
 * Implementation of the {@link SessionCleaner} that removes the session directories used by the
 * native crash handler, except the skipped one. Directories without a stacktrace are deleted,
 * directories with a stacktrace are stored as records and then deleted.
 *
 */
public final class DirectorySessionCleaner implements SessionCleaner {


    /**
     * The method is synchronized, so two clears on the same cleaner never interleave their
     * listing, reading and deleting. A missing or non-directory path makes both passes do nothing,
     * and the flush is then skipped too.
     */
    @Override
    public final synchronized void clearOldSessions(String ndkSessionsDirectoryPath, String ndkSessionsIdToSkip) {
        final File sessionsDirectory = new File(ndkSessionsDirectoryPath);
        if (sessionsDirectory.exists() && sessionsDirectory.isDirectory()) {
            final File[] sessionsFiles = sessionsDirectory.listFiles();
            if (sessionsFiles != null) {
                for (File sessionInternalFile : sessionsFiles) {
                    // Only subdirectories are considered, and any entry whose path ends with the
                    // skip id is left in place along with plain files at this level; for a skip id
                    // "abc", a path ending in "/sessions/abc" is skipped.
                    if (!sessionInternalFile.getAbsolutePath().endsWith(ndkSessionsIdToSkip)) {
                        if (sessionInternalFile.isDirectory()) {
                            boolean delete = true;

                            /*
                             * check if crash files exist
                             */
                            final File[] filesInside = sessionInternalFile.listFiles();
                            // A null listing leaves delete true, so a directory whose contents
                            // cannot be listed is removed as if it had no stacktrace.
                            if (filesInside != null) {
                                for (File file : filesInside) {
                                    if (file.getAbsolutePath().endsWith("stacktrace.txt")) {
                                        delete = false;
                                        break;
                                    }
                                }
                            }

                            /*
                             * if there was no stacktrace.txt files found
                             */
                            if (delete) {
                                AppLog.info("removing " + sessionInternalFile.getAbsolutePath());
                                DatabaseLock.getCrashStateStore().delete(sessionInternalFile.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }

        //get all crash directories
        File sessionDir = new File(ndkSessionsDirectoryPath);

        if (sessionDir.exists() && sessionDir.isDirectory()) {
            //List all crashes
            File[] sessions = sessionDir.listFiles();

            // The directory is listed again after the first pass, so the directories that pass
            // deleted are normally no longer seen here.
            if (sessions != null) {
                for (File sessionInternalFile : sessions) {
                    //check if not the skipped session
                    if (!sessionInternalFile.getAbsolutePath().endsWith(ndkSessionsIdToSkip)) {
                        if (sessionInternalFile.isDirectory()) {//is a crash directory

                            File[] filesInside = sessionInternalFile.listFiles();



                            // A null listing skips the directory entirely: it gets no record, no
                            // deletion and no event.
                            if (filesInside != null) {

                                boolean isPendingCrash = false;
                                for (File file : filesInside) {
                                    if (file.getAbsolutePath().endsWith("stacktrace.txt")) {
                                        isPendingCrash = true;
                                        break;
                                    }
                                }

                                // Directories without stacktrace.txt are not touched in this pass.
                                if (isPendingCrash) {
                                    final CalleVanRecord calleVanRecord = new CalleVanRecord();
                                    if (filesInside.length > 0) {
                                        for (File file : filesInside) {
                                            // Any other file, except stacktrace.txt, is read
                                            // into sessionJson. When there are several, the last
                                            // one in listing order wins.
                                            if (file.getAbsolutePath().endsWith("snapshot") ||
                                                    file.getAbsolutePath().endsWith("snapshot-old")) {
                                                //read the session state
                                                try {
                                                    // readState may throw; any exception is logged as a
                                                    // warning and the remaining files are still read. A
                                                    // result that is not a State is ignored.
                                                    final Object state = DatabaseLock.getCrashStateStore().readState(file.getAbsolutePath());
                                                    if (state instanceof State) {
                                                        calleVanRecord.state = ((State) state);
                                                        // The sibling snapshot-old is deleted only after the
                                                        // current snapshot has been read as a State, so the
                                                        // older copy survives when the current one cannot be
                                                        // read.
                                                        if (file.getAbsolutePath().endsWith("snapshot")) {
                                                            //the current snapshot was read, drop the old one
                                                            DatabaseLock.getCrashStateStore().delete(file.getAbsolutePath() + "-old");
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    AppLog.warning(e.toString());
                                                }

                                            } else if (!file.getAbsolutePath().endsWith("stacktrace.txt")) {
                                                //read the session
                                                calleVanRecord.sessionJson = DatabaseLock.getCrashStateStore().readFile(file.getAbsolutePath());
                                            }
                                        }
                                        // All listed files share this directory as their parent,
                                        // so the session id is the session directory's name; for
                                        // example, files in .../sessions/1234 give "1234".
                                        File sessionIdFile = filesInside[0].getParentFile();
                                        if (sessionIdFile != null) {
                                            calleVanRecord.sessionId = sessionIdFile.getName();
                                        }
                                    }

                                    final Context ctx;
                                    // d_2.c is read while holding the DatabaseLock class lock.
                                    // Without a Context no state file can be located, so the state
                                    // is then not persisted and filePath is not assigned.
                                    synchronized (DatabaseLock.class) {
                                        ctx = d_2.c;
                                    }

                                    if (ctx != null && calleVanRecord.state != null) {
                                        final File calleVanStateFile = FileStorage.getFile(
                                                ctx,
                                                "ndk_crash_state"
                                        );
                                        // The state is copied to this file before the crash
                                        // directory is deleted below, and the record then points
                                        // at this copy rather than at the snapshot inside the
                                        // directory.
                                        DatabaseLock.getCrashStateStore().saveState(
                                                calleVanStateFile.getAbsolutePath(),
                                                calleVanRecord.state
                                        );

                                        //link the file to the record to save in DB
                                        calleVanRecord.filePath = calleVanStateFile.getPath();
                                    }

                                    // A record is saved only when a session id was derived; the
                                    // directory below is deleted whether or not the record was
                                    // saved.
                                    if (calleVanRecord.sessionId != null) {
                                        DatabaseLock.getSessionStore().saveRecord(calleVanRecord);
                                    }


                                    //delete crash directory
                                    DatabaseLock.getCrashStateStore().delete(sessionInternalFile.getAbsolutePath());


                                    //duration of the crashed session, known only if the session file was read
                                    long sessionLength = 0;

                                    // The duration stays 0 when no session file was read, when it
                                    // is not valid JSON, or when sessionDuration is missing, since
                                    // getLong then throws JSONException; for example,
                                    // {"sessionDuration":42} gives 42.
                                    if (calleVanRecord.sessionJson != null) {
                                        try {
                                            JSONObject baseSessionJsonObject = new JSONObject(calleVanRecord.sessionJson);
                                            sessionLength = baseSessionJsonObject.getLong("sessionDuration");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    final String finalSessionId = calleVanRecord.sessionId;
                                    // The event is posted only when there is a session id, and it
                                    // carries the duration found above, which may be 0.
                                    if (finalSessionId != null) {
                                        final SessionDurationEvent event = new SessionDurationEvent(finalSessionId, sessionLength);
                                        DataInteractor.getInstance().post(event);
                                    }
                                }
                            }
                        }
                    }
                }
                // The store is flushed once after all sessions are handled, even when no record
                // was saved.
                DatabaseLock.getSessionStore().flush();
            }
        }
    }
}
