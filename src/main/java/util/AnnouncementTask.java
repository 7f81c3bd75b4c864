/*
 * Wraps one announcement in a Runnable that passes it to AnnouncementDao.insert on whichever
 * thread runs it.
 */
package util;

import com.instabug.survey.announcements.models.Announcement;

public final class AnnouncementTask implements Runnable {

    public final Announcement announcement;

    public AnnouncementTask(Announcement announcement) {
        this.announcement = announcement;
    }

    @Override
    public final void run() {

        AnnouncementDao.insert(announcement);
    }
}
