/*
 * RxJava consumer for the course presenter that works in one of two modes. Mode 0 takes a progress
 * record and shows it only when its course number equals the presenter's course id, so updates for
 * other courses are ignored. Other modes save a content status row, such as the one built by
 * ContentStatusMapper, and also record an offline connection for its key.
 */
package app.browse.view;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuProgress;

import app.mapping.OfflineConnectionFactory;

public final class ProgressConsumer implements Consumer {
    public final int mode;
    public final CourseDownloadTask presenter;

    public ProgressConsumer(CourseDownloadTask courseDownloadTask, int mode) {
        this.mode = mode;
        this.presenter = courseDownloadTask;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                CourseDownloadTask courseDownloadTask = this.presenter;
                FuProgress fuProgress = (FuProgress) obj;
                courseDownloadTask.getClass();
                // getCourse() is unboxed here, so a record with no course throws
                // NullPointerException.
                if (fuProgress.getCourse().intValue() == courseDownloadTask.courseId) {
                    courseDownloadTask.showProgress(fuProgress);
                    return;
                }
                return;
            default:
                CourseDownloadTask courseDownloadTask2 = this.presenter;
                FuContentStatus fuContentStatus = (FuContentStatus) obj;
                // A null status writes nothing to either table.
                if (fuContentStatus != null) {
                    // The status row is written before its offline connection row, and
                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing.
                    courseDownloadTask2.daoSession.get().getFuContentStatusDao().insertOrReplace(fuContentStatus);
                    courseDownloadTask2.daoSession.get().getFuOfflineConnectionDao().insertOrReplace(OfflineConnectionFactory.createForContentStatus(fuContentStatus.getPk()));
                    return;
                }
                courseDownloadTask2.getClass();
                return;
        }
    }
}
