/*
 * Reconciles a fetched list of announcements with the local announcement_table and then picks one
 * to display. The first getInstance call builds a single shared manager, and with a non-null
 * context its constructor starts a SurveySyncTask on TaskExecutor. A fetch result comes back
 * through onAnnouncementsFetched or onFetchFailed. On success the manager records the locale,
 * deletes stale rows after saving their surveys, inserts or schedules updates for fetched items,
 * and then calls showAnnouncement. Database writes lock on AnnouncementDao.class, and the selector
 * is created lazily on first display.
 */
package announcement;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.instabug.library.d_2;
import com.instabug.survey.announcements.models.a_2;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.common.models.g_2;
import com.instabug.survey.common.models.i_2;

import announcements.AnnouncementCache;
import announcements.AnnouncementManagerHolder;
import database.DatabaseManager;
import database.SqlDatabase;
import device.LocaleProvider;
import inspector.ViewInspectorHolder;
import logging.Logger2;
import providers.DataProvider;
import settings.LocaleHelper;
import app.support.AppLog;
import support.LocaleUtils;
import threading.TaskExecutor;
import util.AnnouncementDao;
import util.AnnouncementInsertTask;
import util.AssetDownloader;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public final class AnnouncementManager {
    /**
     * Set by the first getInstance call and reused afterwards, so contexts passed later are
     * ignored.
     */
    public static AnnouncementManager instance;
    /**
     * Built on first need in showAnnouncement from the context's announcement and locale caches,
     * then reused for later picks.
     */
    public DataInteractor selector;
    /**
     * May be null; the constructor then starts no sync task and onAnnouncementsFetched skips
     * recording the locale.
     */
    public Context context;

    /**
     * Only a non-null context schedules SurveySyncTask for this instance; a null context just logs
     * a warning.
     */
    public AnnouncementManager(Context context) {
        this.context = context;
        if (context != null) {
            TaskExecutor.execute(new SurveySyncTask(this));
        } else {
            AppLog.warn("Context is null.");
        }
    }

    /**
     * Lazily creates the shared manager; for example, getInstance(a) then getInstance(b) both
     * return the manager built with a.
     */
    public static AnnouncementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnnouncementManager(context);
            AppLog.info("Announcement Manager initialized");
        }

        return instance;
    }

    /**
     * Order matters: first the locale is saved, then surveys for stale rows are collected and
     * saved before those rows are deleted, and only then are fetched items stored and one shown.
     */
    public static void onAnnouncementsFetched(AnnouncementManager instance, ArrayList announcementList) {
        instance.getClass();
        AppLog.info("Announcement Fetching Passed");
        // When d_2.f() is false, the method returns before any storage or display work.
        if (!d_2.f()) {
            AppLog.info("Instabug SDK is disabled.");
            return;
        } else {
            Context context = instance.context;
            if (context != null) {
                // The device locale tag is stored under announcement_last_retrieved_locale; this
                // is skipped when the cache or its editor is missing.
                String locale = LocaleUtils.resolveLocaleTag(LocaleProvider.getLocale(context));
                if (AnnouncementCache.getInstance() != null) {
                    AnnouncementCache announcementCache = AnnouncementCache.getInstance();
                    SharedPreferences.Editor editor = announcementCache.editor;
                    if (editor != null) {
                        editor.putString("announcement_last_retrieved_locale", locale);
                        announcementCache.editor.apply();
                    }
                }
            }

            // Only items whose J() is 101 or 100 get H().m() called; these are the two codes
            // showAnnouncement queries by type.
            Iterator announcementIterator = announcementList.iterator();

            while (announcementIterator.hasNext()) {
                a_2 announcement = (a_2) announcementIterator.next();
                if (announcement.J() == 101 || announcement.J() == 100) {
                    AnnouncementManagerHolder holder = AnnouncementManagerHolder.getInstance();
                    announcement.H().m();
                    holder.getClass();
                }
            }

            // A stored row is stale when the fetched list's contains does not match it, which
            // depends on a_2 equality.
            ArrayList newAnnouncements = AnnouncementDao.getAll();
            String currentLocale = LocaleHelper.getCurrentLocale();
            ArrayList surveysList = new ArrayList();

            for (a_2 announcement : (ArrayList<a_2>) newAnnouncements) {
                if (!announcementList.contains(announcement)) {
                    // Each stale row's C() value and the current locale are passed with 1 to
                    // getSurvey; null results are dropped.
                    i_2 survey = ViewInspectorHolder.getSurvey(1, announcement.C(), currentLocale);
                    if (survey != null) {
                        surveysList.add(survey);
                    }
                }
            }

            // saveSurveys is only called with at least one survey.
            if (!surveysList.isEmpty()) {
                ViewInspectorHolder.saveSurveys(surveysList);
            }

            // Rows are re-read, and each stale one is deleted by its C() value; the
            // AnnouncementDao.class lock serialises this with insertAnnouncement, which takes the
            // same lock.
            for (a_2 announcement : (ArrayList<a_2>) AnnouncementDao.getAll()) {
                if (!announcementList.contains(announcement)) {
                    String announcementId = String.valueOf(announcement.C());

                    synchronized (AnnouncementDao.class) {
                        SqlDatabase database = DatabaseManager.getInstance().getDatabase();
                        String[] identifiers = new String[]{announcementId};

                        database.beginTransaction();
                        try {
                            database.delete("announcement_table", "announcement_id=? ", identifiers);
                            database.setTransactionSuccessful();
                        } finally {
                            // Runs whether or not delete throws, so the transaction is always
                            // ended.
                            database.endTransaction();
                            synchronized (database) {
                            }
                        }
                    }
                }
            }

            // Stale rows are already gone, so only fetched items are stored or updated here.
            saveAnnouncements(announcementList);
            instance.showAnnouncement();
        }
    }

    /**
     * Null entries are skipped. An item with an existing row may get asset downloads and an update
     * task, and an item without a row is inserted only when N() is false.
     */
    public static void saveAnnouncements(ArrayList announcementList) {
        for (a_2 fetchedAnnouncement : (ArrayList<a_2>) announcementList) {
            if (fetchedAnnouncement == null) {
                continue;
            }

            long announcementId = fetchedAnnouncement.C();
            SqlDatabase database = DatabaseManager.getInstance().getDatabase();
            boolean isStored;

            // try-with-resources closes the cursor; a query exception or OutOfMemoryError counts
            // as not stored, sending the item to the insert branch.
            try (Cursor cursor = database.query("announcement_table", (String[]) null, "announcement_id=? ",
                    new String[]{String.valueOf(announcementId)})) {
                isStored = cursor != null && cursor.moveToFirst();
            } catch (Exception e) {
                Logger2.error("check announcement Existing failed due to " + e.getMessage(), e);
                isStored = false;
            } catch (OutOfMemoryError e) {
                Logger2.error("check announcement Existing failed due to " + e.getMessage(), e);
                isStored = false;
            } finally {
                synchronized (database) {
                }
            }

            if (isStored) {
                // If the stored copy can't be read, both change flags stay false and no update
                // task is scheduled.
                a_2 announcement = getAnnouncementDetails(fetchedAnnouncement.C());
                boolean hasClassStateChanged = announcement != null && announcement.N() != fetchedAnnouncement.N();
                // Only a non-null fetched D().a() can flag a change; for example, stored "en" and
                // fetched "fr" gives true, while a fetched null gives false.
                boolean isLocaleChanged = announcement != null
                        && fetchedAnnouncement.D().a() != null
                        && !fetchedAnnouncement.D().a().equals(announcement.D().a());

                // Stored items get their assets downloaded again only when y() is 0.
                if (fetchedAnnouncement.y() == 0) {
                    AssetDownloader.downloadAssets(fetchedAnnouncement);
                }

                if (hasClassStateChanged || isLocaleChanged) {
                    TaskExecutor.execute(new AnnouncementInsertTask(fetchedAnnouncement, hasClassStateChanged, isLocaleChanged));
                }
            } else if (!fetchedAnnouncement.N()) {
                insertAnnouncement(fetchedAnnouncement);
            }
        }
    }

    /**
     * Assets are requested before the lock is taken, and the lock then serialises the write with
     * the deletes.
     */
    private static void insertAnnouncement(a_2 fetchedAnnouncement) {
        AssetDownloader.downloadAssets(fetchedAnnouncement);
        synchronized (AnnouncementDao.class) {
            SqlDatabase database = DatabaseManager.getInstance().getDatabase();

            try {
                try {
                    database.beginTransaction();
                    // An insert returning -1 falls back to AnnouncementDao.update inside the same
                    // transaction.
                    if (database.insert("announcement_table", AnnouncementDao.toContentValues(fetchedAnnouncement)) == -1L) {
                        AnnouncementDao.update(fetchedAnnouncement);
                    }
                    database.setTransactionSuccessful();
                    AppLog.info("announcement id: " + fetchedAnnouncement.C() + " has been added to announcement_table");
                } catch (Exception e) {
                    Logger2.error("announcement insertion failed due to " + e.getMessage(), e);
                } catch (OutOfMemoryError e) {
                    Logger2.error("announcement insertion failed due to " + e.getMessage(), e);
                }
            } finally {
                database.endTransaction();
                synchronized (database) {
                }
            }
        }
    }

    /**
     * Rebuilds an a_2 from the first row matching the id. It returns null when the query returns
     * null, when no row matches, or when any read or parse fails.
     */
    private static a_2 getAnnouncementDetails(long announcementId) {
        SqlDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = database.query("announcement_table", (String[]) null, "announcement_id=? ",
                new String[]{String.valueOf(announcementId)});
        if (cursor == null) {
            return null;
        }

        // Each column index is looked up once before the row is read.
        int idIndex = cursor.getColumnIndex("announcement_id");
        int typeIndex = cursor.getColumnIndex("announcement_type");
        int titleIndex = cursor.getColumnIndex("announcement_title");
        int conditionsIndex = cursor.getColumnIndex("conditions_operator");
        int answeredIndex = cursor.getColumnIndex("answered");
        int dismissedAtIndex = cursor.getColumnIndex("dismissed_at");
        int shownAtIndex = cursor.getColumnIndex("shown_at");
        int cancelledIndex = cursor.getColumnIndex("isCancelled");
        int eventIndexIndex = cursor.getColumnIndex("eventIndex");
        int alreadyShownIndex = cursor.getColumnIndex("isAlreadyShown");
        int pausedIndex = cursor.getColumnIndex("paused");
        int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
        int announcementIndex = cursor.getColumnIndex("announcement");
        int assetsStatusIndex = cursor.getColumnIndex("announceAssetsStatus");
        int supportedLocalesIndex = cursor.getColumnIndex("supportedLocales");
        int localizedIndex = cursor.getColumnIndex("isLocalized");
        int currentLocaleIndex = cursor.getColumnIndex("currentLocale");

        try {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            long id = cursor.getLong(idIndex);
            String title = cursor.getString(titleIndex);
            int type = cursor.getInt(typeIndex);
            String condit = cursor.getString(conditionsIndex);
            int answered = cursor.getInt(answeredIndex);
            int dismissAt = cursor.getInt(dismissedAtIndex);
            int shownAt = cursor.getInt(shownAtIndex);
            int iCancelled = cursor.getInt(cancelledIndex);
            int eventIndex = cursor.getInt(eventIndexIndex);
            int alreadyShown = cursor.getInt(alreadyShownIndex);
            int upaused = cursor.getInt(pausedIndex);
            String targetAudience = cursor.getString(targetAudiencesIndex);
            String announce = cursor.getString(announcementIndex);
            int annStatus = cursor.getInt(assetsStatusIndex);
            String supportedLocale = cursor.getString(supportedLocalesIndex);
            int IsLocale = cursor.getInt(localizedIndex);
            String currentLocale = cursor.getString(currentLocaleIndex);

            a_2 announcement = new a_2();
            announcement.q(id);
            announcement.w(type);
            announcement.r(title);
            announcement.i(condit);
            // Integer flags become true only for 1; for example, answered set to 0 or 2 both give
            // false.
            announcement.p(answered == 1);
            announcement.j(dismissAt);
            announcement.t(shownAt);
            announcement.u(iCancelled == 1);
            announcement.o(eventIndex);
            announcement.l(alreadyShown == 1);
            announcement.x(upaused == 1);
            // The announcement and supportedLocales columns hold JSON array text; malformed text
            // throws and the catch returns null.
            announcement.k(c_2.d(new JSONArray(announce)));
            announcement.e(annStatus);
            announcement.D().c(new JSONArray(supportedLocale));
            announcement.D().b(currentLocale);
            announcement.D().e(IsLocale == 1);
            // The targetAudiences text is passed to a new g_2 through a(), which then goes to the
            // announcement through g().
            g_2 targetingRules = new g_2();
            targetingRules.a(targetAudience);
            announcement.g(targetingRules);
            return announcement;
        } catch (Exception e) {
            Logger2.error("announcement conversion failed due to " + e.getMessage(), e);
            return null;
        } catch (OutOfMemoryError e) {
            Logger2.error("announcement conversion failed due to " + e.getMessage(), e);
            return null;
        } finally {
            // The cursor is closed on every path, including the failures that return null.
            cursor.close();
            synchronized (database) {
            }
        }
    }

    /**
     * After a failed fetch, the rows already stored are shown as they are, without reconciling.
     */
    public final void onFetchFailed(Throwable error) {
        AppLog.info(new StringBuilder("Announcement Fetching Failed due to ").append(error.getMessage()).toString());
        showAnnouncement();
    }

    /**
     * Type 101 rows take priority. At the first one whose R() is true, the selector picks the next
     * announcement and starts AnnouncementDelayTask if it gets one, then returns either way. Only
     * when no type 101 row has R() true does any type 100 row start WhatsNewDelayTask.
     */
    public final void showAnnouncement() {
        ArrayList announcementsItemList = AnnouncementDao.getByType(101);
        ArrayList whatsNewitemList = AnnouncementDao.getByType(100);

        if (announcementsItemList.size() > 0) {
            for (a_2 item : (ArrayList<a_2>) announcementsItemList) {
                if (item.R()) {
                    if (this.selector == null) {
                        this.selector = new DataInteractor(DataProvider.getAnnouncementCache(this.context),
                                DataProvider.getLocaleCache(this.context));
                    }

                    a_2 announcement = this.selector.nextAnnouncement();
                    if (announcement != null) {
                        TaskExecutor.execute(new AnnouncementDelayTask(this, announcement));
                    }

                    return;
                }
            }
        }

        if (whatsNewitemList.size() > 0) {
            TaskExecutor.execute(new WhatsNewDelayTask(this));
        }
    }
}
