/*
 * Writes one survey's session counter into its surveys_table row, keyed on m(), inside a
 * transaction while holding the SurveysStorage class lock, then logs the new value.
 */
package surveys;

import android.content.ContentValues;

import com.instabug.survey.models.Survey;

import app.support.AppLog;

import database.DatabaseManager;
import database.SqlDatabase;

public final class UpdateSessionCountTask implements Runnable {

    public final Survey survey;

    public UpdateSessionCountTask(Survey survey) {
        this.survey = survey;
    }

    @Override
    public final void run() {
        Survey target = survey;
        synchronized (SurveysStorage.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            // m() is turned into the string selection argument; for example, 17 becomes {"17"}.
            String valueOf = String.valueOf(target.m());
            String[] whereArgs = {valueOf};
            try {
                database.beginTransaction();
                ContentValues        contentValues = new ContentValues();
                // ContentValues holds only sessionCounter, so the update changes that single
                // column.
                contentValues.put("sessionCounter", target.u());
                database.update("surveys_table", contentValues, "survey_id=? ", whereArgs);
                // The log is built after setTransactionSuccessful, so an exception from update
                // skips both the success mark and the log.
                database.setTransactionSuccessful();
                StringBuilder sb = new StringBuilder("survey id: ");
                sb.append(target.m());
                sb.append(" sessions count has been updated to ");
                sb.append(target.u());
                sb.append(" in  surveys_table");
                AppLog.info(sb.toString());
            } finally {
                database.endTransaction();
                synchronized (database) {
                }
            }
        }
    }
}
