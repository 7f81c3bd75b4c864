/*
 * An RxJava Function whose input is ignored: the content id is fixed when the object is built.
 * Each apply reads the row through a session taken from presenter.daoSession, so applying it twice
 * counts two watches.
 */
package app.browse.view;

import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;

import io.reactivex.functions.Function;

/**
 * Marks one content of the course as watched: its status row (new when missing) gets the watched
 * flags and one more watch, a missing count starting at 0. The row is returned unsaved; the next
 * step of the chain stores it.
 */
public final class AudioTrackHolder implements Function {
    public final CourseDownloadTask presenter;
    public final long contentId;

    public AudioTrackHolder(CourseDownloadTask presenter, long contentId) {
        this.presenter = presenter;
        this.contentId = contentId;
    }

    @Override
    public final Object apply(Object ignored) {
        FuContentStatusDao dao = presenter.daoSession.get().getFuContentStatusDao();
        FuContentStatus status = dao.load(contentId);
        if (status == null) {
            status = new FuContentStatus();
            status.setPk(contentId);
        }
        status.setIsWatched(1);
        status.setWatchStatus(1);
        // A loaded row with a count of 2 leaves with 3. A new row, whose count is null, leaves
        // with 1.
        int watchCount = status.getWatchCount() == null ? 0 : status.getWatchCount();
        status.setWatchCount(watchCount + 1);
        return status;
    }
}
