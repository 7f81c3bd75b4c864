/*
 * Starts a SurveyRefreshTask on the executor named "SURVEYS", but only when AppUtils reports ready
 * announcements and the manager's context is online; otherwise it does nothing.
 */
package announcement;

import com.instabug.library.networkv2.NetworkManager;

import app.sdk.tasks.JobLauncher;
import app.survey.SurveyCache;
import app.survey.SurveyRefreshTask;
import app.util2.AppUtils;

public final class SurveySyncTask implements Runnable {

    public final AnnouncementManager manager;

    public SurveySyncTask(AnnouncementManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (!AppUtils.getReadyAnnouncements().isEmpty() && NetworkManager.isOnline(manager.context)) {
            // Called for its side effect only; the returned cache is not used.
            SurveyCache.getInstance();
            JobLauncher.runOnNamedExecutor(new SurveyRefreshTask(), "SURVEYS");
        }
    }
}
