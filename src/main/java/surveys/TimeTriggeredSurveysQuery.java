/*
 * Reads the surveys_table rows whose surveyTriggerEvent equals a fixed bound argument and turns
 * each one into a list element with SurveysStorage.fromCursor. A null cursor, no rows or any
 * Exception gives an empty list, and failures are logged and reported first.
 */
package surveys;

import android.database.Cursor;

import app.support.AppLog;

import java.util.ArrayList;

import reporting.Logger2;

import database.DatabaseManager;
import database.SqlDatabase;

import tasks.Observer;

public final class TimeTriggeredSurveysQuery implements Observer {
    @Override
    public final Object run() {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            // The trigger value is bound as a selection argument, and null columns select every
            // column.
            cursor = database.query("surveys_table", null, "surveyTriggerEvent=?", new String[]{""});
            if (cursor != null) {
                // After a successful moveToFirst the cursor is on the first match, so the do-while
                // reads it before calling moveToNext; for example, two matches give two fromCursor
                // calls and a logged count of 2.
                if (cursor.moveToFirst() || cursor.isClosed()) {
                    ArrayList arrayList = new ArrayList();
                    do {
                        arrayList.add(SurveysStorage.fromCursor(cursor));
                    } while (cursor.moveToNext());
                    AppLog.info(arrayList.size() + " surveys are not answered, have been retrieved from surveys_table");
                    return arrayList;
                }
                cursor.close();
                return new ArrayList();
            }
            return new ArrayList();
        } catch (Exception e) {
            AppLog.error(" retrieve time triggered surveys failed: ");
            Logger2.reportError(" retrieve time triggered surveys failed: " + e.getMessage(), e);
            return new ArrayList();
        } finally {
            // Closes the cursor on every exit, including after the catch branch returns.
            if (cursor != null) {
                cursor.close();
            }
            synchronized (database) {
            }
        }
    }
}
