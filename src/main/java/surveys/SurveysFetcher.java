/*
 * Loads every surveys_table row as a list by handing a one-off Observer to
 * TaskExecutor.executeAndGet and returning its result. The query steps match the filtered survey
 * queries, but this one uses no WHERE clause.
 */
package surveys;

import android.database.Cursor;

import com.instabug.survey.models.Survey;

import app.support.AppLog;

import java.util.ArrayList;
import java.util.List;

import execution.TaskExecutor;

import reporting.Logger2;

import database.DatabaseManager;
import database.SqlDatabase;

import tasks.Observer;

public final class SurveysFetcher {
    public static List<Survey> fetchAll() {
        // The inner Observer returns an ArrayList on every path, and a null result from the
        // executor is replaced below.
        List list = (List) TaskExecutor.getInstance().executeAndGet(new Observer() {
            @Override
            public final Object run() {
                SqlDatabase database = DatabaseManager.getInstance().openDatabase();
                Cursor cursor = null;
                try {
                    // Null selection, selection args and columns select all rows with every
                    // column.
                    cursor = database.query("surveys_table", null, null, null);
                    if (cursor != null) {
                        // moveToFirst puts the cursor on row one, which the do-while reads before
                        // advancing; for example, three rows give three fromCursor calls and a
                        // logged count of 3.
                        if (cursor.moveToFirst() || cursor.isClosed()) {
                            ArrayList arrayList = new ArrayList();
                            do {
                                arrayList.add(SurveysStorage.fromCursor(cursor));
                            } while (cursor.moveToNext());
                            AppLog.info(arrayList.size() + " surveys have been retrieved from surveys_table");
                            return arrayList;
                        }
                        cursor.close();
                        return new ArrayList();
                    }
                    return new ArrayList();
                } catch (Exception e) {
                    AppLog.error(" retrieve surveys failed: ");
                    Logger2.reportError(" retrieve surveys failed: " + e.getMessage(), e);
                    return new ArrayList();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    synchronized (database) {
                    }
                }
            }
        });
        // A null from executeAndGet becomes an empty list, so fetchAll never returns null.
        return list == null ? new ArrayList() : list;
    }
}
