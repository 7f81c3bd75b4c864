/*
 * Runnable that deletes the surveys_table row matching a survey id, inside a database transaction
 * and while holding the SurveysStorage class lock.
 */
package surveys;

import database.DatabaseManager;
import database.SqlDatabase;

public final class DeleteSurveyTask implements Runnable {

    public final long surveyId;

    public DeleteSurveyTask(long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public final void run() {
        long id = this.surveyId;
        // Locking SurveysStorage.class makes this delete wait for the other survey writes that
        // take the same lock.
        synchronized (SurveysStorage.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            String valueOf = String.valueOf(id);
            String[] whereArgs = {valueOf};
            database.beginTransaction();
            try {
                database.delete("surveys_table", "survey_id=? ", whereArgs);
                database.setTransactionSuccessful();
            } finally {
                // This runs in finally, so the transaction is ended even when delete throws.
                database.endTransaction();
                synchronized (database) {
                }
            }
        }
    }
}
