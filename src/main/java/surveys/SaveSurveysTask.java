/*
 * Inserts a list of surveys through SurveysStorage.insertSurvey in one transaction, holding the
 * SurveysStorage class lock so the batch does not interleave with the other locked survey writes.
 */
package surveys;

import com.instabug.survey.models.Survey;

import database.DatabaseManager;
import database.SqlDatabase;

import java.util.Iterator;
import java.util.List;

public final class SaveSurveysTask implements Runnable {

    public final List surveys;

    public SaveSurveysTask(List list) {
        this.surveys = list;
    }

    @Override
    public final void run() {
        List list = this.surveys;
        synchronized (SurveysStorage.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            try {
                // setTransactionSuccessful is reached only after every insert returns; an
                // exception from any insert skips it and goes straight to endTransaction.
                database.beginTransaction();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    SurveysStorage.insertSurvey(database, (Survey) it.next());
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                synchronized (database) {
                }
            }
        }
    }
}
