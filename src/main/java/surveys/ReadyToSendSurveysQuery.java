/*
 * Reads the surveys_table rows whose surveyState is READY_TO_SEND and turns each one into a list
 * element through SurveysStorage.fromCursor. A null cursor, no matching rows or any Exception
 * gives an empty list rather than null, and failures are logged and reported first.
 */
package surveys;

import android.database.Cursor;

import app.support.AppLog;

import java.util.ArrayList;

import reporting.Logger2;

import database.DatabaseManager;
import database.SqlDatabase;

import tasks.Observer;

public final class ReadyToSendSurveysQuery implements Observer {
    @Override
    public final Object run() {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            // Null columns select every column, and the state literal is bound as a selection
            // argument.
            cursor = database.query("surveys_table", null, "surveyState=? ", new String[]{"READY_TO_SEND"});
            if (cursor != null) {
                if (cursor.moveToFirst() || cursor.isClosed()) {
                    ArrayList arrayList = new ArrayList();
                    // When moveToFirst succeeds, the cursor already sits on the first row, so a
                    // do-while reads it before advancing; a plain while loop would skip it.
                    do {
                        arrayList.add(SurveysStorage.fromCursor(cursor));
                    } while (cursor.moveToNext());
                    AppLog.info(arrayList.size() + " surveys are ready to be send, have been retrieved from surveys_table");
                    return arrayList;
                }
                cursor.close();
                return new ArrayList();
            }
            return new ArrayList();
        } catch (Exception e) {
            AppLog.error(" retrieve ready to be send surveys failed: ");
            Logger2.reportError(" retrieve ready to be send surveys failed: " + e.getMessage(), e);
            return new ArrayList();
        } finally {
            // Closes the cursor on every exit path, including the return from the catch branch.
            if (cursor != null) {
                cursor.close();
            }
            synchronized (database) {
            }
        }
    }
}
