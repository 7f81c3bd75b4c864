/*
 * Consumer whose caseId, fixed at construction, picks how a stream value is handled. Case 0
 * expects an FCaption and only touches its word list. Every other case treats the value as a
 * Throwable and either prints it, logs it through AppLogger, does both, or ignores it.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FCaption;
import io.reactivex.functions.Consumer;
import logging.AppLogger;

public final class CoursesErrorAction implements Consumer {
    /**
     * Branch selector. Any value outside 0 to 13 takes the default branch, which only prints the
     * stack trace.
     */
    public final int caseId;

    public CoursesErrorAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts obj to the type it expects, so a value of another type throws
        // ClassCastException from accept.
        switch (this.caseId) {
            case 0:
                // Touches the lazily loaded word list so it gets fetched
                ((FCaption) obj).getFWordList();
                return;
            case 1:
                {
                    Throwable throwable = (Throwable) obj;
                    throwable.printStackTrace();
                    AppLogger.logError(throwable);
                    return;
                }
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            case 3:
                // Cases 3 and 5 drop the value with no output at all.
                return;
            case 4:
                ((Throwable) obj).printStackTrace();
                return;
            case 5:
                return;
            case 6:
                ((Throwable) obj).printStackTrace();
                return;
            case 7:
                {
                    Throwable throwable = (Throwable) obj;
                    throwable.printStackTrace();
                    AppLogger.logError(throwable);
                    return;
                }
            case 8:
                {
                    Throwable throwable = (Throwable) obj;
                    throwable.printStackTrace();
                    AppLogger.logError(throwable);
                    return;
                }
            case 9:
                {
                    Throwable throwable = (Throwable) obj;
                    throwable.printStackTrace();
                    AppLogger.logError(throwable);
                    return;
                }
            case 10:
                // Case 10 is the only branch that logs through AppLogger without also printing the
                // stack trace.
                AppLogger.logError((Throwable) obj);
                return;
            case 11:
                {
                    Throwable throwable = (Throwable) obj;
                    throwable.printStackTrace();
                    AppLogger.logError(throwable);
                    return;
                }
            case 12:
                ((Throwable) obj).printStackTrace();
                return;
            case 13:
                ((Throwable) obj).printStackTrace();
                return;
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
