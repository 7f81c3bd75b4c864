/*
 * Loads all stored announcements and attaches to each the survey record that FindSurvey returns
 * for it under the current session. The announcements that received a survey go to an
 * AnnouncementListTask on the background executor. When the store returns no announcements,
 * nothing is looked up or dispatched.
 */
package announcement;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.Survey;

import executors.BackgroundExecutor;
import lookup.FindSurvey;
import session.SessionIdProvider;
import util.AnnouncementDao;
import util.AnnouncementListTask;

import java.util.ArrayList;
import java.util.List;

public final class AnnouncementCheckTask implements Runnable {
    public final AnnouncementManager manager;

    public AnnouncementCheckTask(AnnouncementManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        List<Announcement> announcements = AnnouncementDao.getAll();
        if (!announcements.isEmpty()) {
            // The session id is read once before the loop, so every lookup in this run uses the
            // same session.
            String currentSessionId = SessionIdProvider.getSessionId();
            List<Announcement> filtered = new ArrayList<>();
            // Keep only the announcements that have a matching survey record
            for (Announcement announcement : announcements) {
                Survey survey = FindSurvey.on(1, announcement.getId(), currentSessionId);
                if (survey != null) {
                    // The survey is set on the loaded announcement object itself, and that same
                    // object goes into the filtered list.
                    announcement.setSurvey(survey);
                    filtered.add(announcement);
                }
            }
            if (!announcements.isEmpty()) {
                BackgroundExecutor.execute(new AnnouncementListTask(filtered));
            }
        }
    }
}
