/*
 * RxJava mapping step that marks one content item as watched: it loads the item's status row by
 * the key captured at construction, creates a new row if none exists, and returns the updated row
 * for a later step to save.
 */
package app.browse.view;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FuContentStatus;

public final class ContentStatusMapper implements Function {
    public final CourseDownloadTask presenter;
    public final long pk;

    public ContentStatusMapper(CourseDownloadTask courseDownloadTask, long pk) {
        this.presenter = courseDownloadTask;
        this.pk = pk;
    }

    @Override // Function
    public final Object apply(Object obj) {
        // The incoming stream value is ignored; only the stored key decides which row is loaded.
        FuContentStatus fuContentStatusLoad = this.presenter.daoSession.get().getFuContentStatusDao().load(this.pk);
        if (fuContentStatusLoad == null) {
            fuContentStatusLoad = new FuContentStatus();
            fuContentStatusLoad.setPk(this.pk);
        }
        fuContentStatusLoad.setIsWatched(1);
        fuContentStatusLoad.setWatchStatus(1);
        // A missing watch count counts as 0, so a new row ends with count 1 and an existing count
        // of 4 becomes 5.
        fuContentStatusLoad.setWatchCount((fuContentStatusLoad.getWatchCount() == null ? 0 : fuContentStatusLoad.getWatchCount().intValue()) + 1);
        return fuContentStatusLoad;
    }
}
