/*
 * Handles the result of an ANR delete request: on success it removes that ANR, by its id, from the
 * local cache; on failure it only logs.
 */
package app.anr2;

import app.anrcache.AnrCacheManager;
import app.support.AppLog;
import files.ResultCallback;

public final class AnrDeleteCallback implements ResultCallback<Boolean> {
    public final AnrUploader.AnrDeleteHandler owner;

    public AnrDeleteCallback(AnrUploader.AnrDeleteHandler anrHandler) {
        this.owner = anrHandler;
    }

    @Override
    public void onSuccess(Boolean result) {
        AppLog.log("result:" + result);
        AppLog.log("deleting ANR:" + owner.anrInfo.id);
        // This runs whatever the Boolean result is, so a false result still removes the cached
        // entry.
        AnrCacheManager.deleteAnr(owner.anrInfo.id);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Only the exception's class name is logged, and the cached ANR is kept.
        AppLog.logError(throwable.getClass().getSimpleName());
    }
}
