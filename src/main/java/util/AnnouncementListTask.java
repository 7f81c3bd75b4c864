/*
 * Wraps a list of announcements in a Runnable that passes the whole list to
 * AnnouncementDao.insertAll on whichever thread runs it.
 */
package util;

import java.util.ArrayList;
import java.util.List;

public final class AnnouncementListTask implements Runnable {

    public final List announcements;

    public AnnouncementListTask(final ArrayList announcements) {

        this.announcements = announcements;
    }

    @Override
    public final void run() {

        AnnouncementDao.insertAll(announcements);
    }
}
