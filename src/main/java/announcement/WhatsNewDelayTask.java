/*
 * Waits a fixed five seconds, then asks the manager's DataInteractor for one announcement,
 * creating the interactor from the context's database and preferences on first use. If it gets an
 * announcement, it schedules it through the scheduler singleton's current runnable on the task
 * executor. When it gets none, nothing is scheduled. An interrupt during the wait skips all of
 * this and logs a message.
 */
package announcement;

import app.sdk.tasks.TaskExecutor;
import app.support.AppLog;
import com.instabug.survey.announcements.models.Announcement;
import resources.AnnouncementResources;
import scheduling.AnnouncementRunnable;
import scheduling.AnnouncementScheduler;

public final class WhatsNewDelayTask implements Runnable {

    public final AnnouncementManager manager;

    public WhatsNewDelayTask(AnnouncementManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(5000);
            // The interactor is stored on the manager, so later runs reuse the same instance
            // instead of building a new one.
            if (manager.selector == null) {
                manager.selector = new DataInteractor(AnnouncementResources.getDatabase(manager.context), AnnouncementResources.getPreferences(manager.context));
            }
            Announcement announcement = manager.selector.getAnnouncement();
            if (announcement != null) {
                AnnouncementScheduler scheduler = AnnouncementScheduler.getInstance();
                scheduler.currentRunnable = new AnnouncementRunnable(scheduler, announcement);
                TaskExecutor.getInstance().execute(scheduler.currentRunnable);
            }
        } catch (InterruptedException e) {
            AppLog.log("Something went wrong while scheduling WhatsNew announcement");
        }
    }
}
