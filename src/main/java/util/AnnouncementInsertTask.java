/*
 * Writes one announcement to the local database in a single transaction while holding the
 * AnnouncementDao class lock, so it does not interleave with other code synchronized on that
 * class.
 */
package util;

import app.support.AppLog;

import com.instabug.survey.announcements.models.Announcement;

import logging.ErrorReporter;

import database.DatabaseManager;
import database.SqlDatabase;

/**
 * Inserts an announcement into announcement_table; when the row already exists, its items and
 * assets are updated as requested by the flags.
 */
public final class AnnouncementInsertTask implements Runnable {

    public final Announcement announcement;

    public final boolean addItems;

    public final boolean addAssets;

    public AnnouncementInsertTask(final Announcement announcement, final boolean addItems, final boolean addAssets) {

        this.announcement = announcement;
        this.addItems = addItems;
        this.addAssets = addAssets;
    }

    @Override
    public final void run() {

        synchronized (AnnouncementDao.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            try {
                database.beginTransaction();
                // insert returns -1 when the row cannot be added, such as when it already exists;
                // only then are items and assets refreshed, and the announcement's own columns
                // stay as they were.
                if (database.insert("announcement_table", AnnouncementDao.toContentValues(announcement)) == -1L) {
                    if (addItems) {
                        AnnouncementDao.updateItems(database, announcement);
                    }
                    if (addAssets) {
                        AnnouncementDao.updateAssets(database, announcement);
                    }
                }
                database.setTransactionSuccessful();
                AppLog.info("announcement id: " + announcement.C() + " has been added to announcement_table");
            } catch (Exception | OutOfMemoryError e) {
                ErrorReporter.report("announcement insertion failed due to " + e.getMessage(), e);
            } finally {
                // Runs even after a caught failure and rolls back unless setTransactionSuccessful
                // was reached, so a failing updateItems discards the whole transaction.
                database.endTransaction();
                synchronized (database) {}
            }
        }
    }
}
