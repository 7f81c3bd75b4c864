/*
 * Reads a reflected field's value from a session. When the read fails, it logs the exception
 * through a shared fetcher and returns null.
 */
package app.sdk.tasks;

import com.instabug.library.model.session.CoreSession;

import java.lang.reflect.Field;

import logging.TaggedLogger;
import util2.SafeFetcher;

public final class SessionFieldReader {
    public static final SafeFetcher logger;

    static {
        SafeFetcher safeFetcher = new SafeFetcher();
        safeFetcher.logger = new TaggedLogger("ReflectionUtils");
        logger = safeFetcher;
    }

    /**
     * Any exception from Field.get is caught, such as an inaccessible field or a session of the
     * wrong type. The caller cannot tell a failed read from a stored null.
     */
    public static Object readField(CoreSession coreSession, Field field) {
        SafeFetcher safeFetcher = logger;
        safeFetcher.getClass();
        Object obj = null;
        try {
            obj = field.get(coreSession);
            return obj;
        } catch (Exception e) {
            safeFetcher.logger.logError(e);
            return obj;
        }
    }
}
