/*
 * Sleeps for the announcement's configured delay on whichever thread runs this task. It then wraps
 * the announcement in an AnnouncementRunnable, stores that as the scheduler singleton's current
 * runnable and submits it to the task executor. An interrupt during the sleep skips scheduling and
 * only logs a message.
 */
package announcement;

import app.sdk.tasks.TaskExecutor;
import app.support.AppLog;
import com.instabug.survey.announcements.models.Announcement;
import scheduling.AnnouncementRunnable;
import scheduling.AnnouncementScheduler;

public final class AnnouncementDelayTask implements Runnable {

    public final AnnouncementManager manager;
    public final Announcement announcement;

    public AnnouncementDelayTask(AnnouncementManager manager, Announcement announcement) {
        this.manager = manager;
        this.announcement = announcement;
    }

    @Override
    public final void run() {
        try {
            // The configured delay is given in seconds
            Thread.sleep(announcement.getConfig().getSettings().getDelay() * 1000);
            AnnouncementScheduler scheduler = AnnouncementScheduler.getInstance();
            scheduler.currentRunnable = new AnnouncementRunnable(scheduler, announcement);
            TaskExecutor.getInstance().execute(scheduler.currentRunnable);
        } catch (InterruptedException e) {
            AppLog.log("Something went wrong while scheduling announcement");
        }
    }
}
