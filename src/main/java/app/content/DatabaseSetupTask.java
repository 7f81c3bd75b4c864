/*
 * Runs one of four deferred jobs chosen by mode, with index read as a state, score, type or
 * version value. Three modes change a completion or learn-status look on an activity, and the
 * default mode sets up tables in a given SQLite database. The constructor takes (index, mode,
 * target), and target must be of the type its mode casts to.
 */
package app.content;

import android.database.sqlite.SQLiteDatabase;

import app.ui.base.BaseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.utils.StylesUtil;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import androidx.core.content.ContextCompat;
import app.databinding.ContentDetailBinding;
import timber.log.Timber;
import flashcard.callbacks.ShowAnswerRunnable;
import com.galvenor.fluentu.R;

public final class DatabaseSetupTask implements Runnable {
    public final int mode;

    public final Object target;
    public final int index;

    public DatabaseSetupTask(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InbetweenContentActivity activity = (InbetweenContentActivity) target;
                int state = index;
                // A state of 3 shows the complete checkmark; any other value shows the pending
                // icon.
                activity.binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(activity, state == 3 ? R.drawable.checkmark_complete : R.drawable.ic_completion_pending));
                break;
            case 1:
                ContentDetailActivity detail = (ContentDetailActivity) target;
                int score = index;
                ContentDetailBinding binding = detail.binding;
                // A score of 3 picks the complete checkmark; any other value picks the flashcard
                // checkmark.
                binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(detail, score == 3 ? R.drawable.checkmark_complete : R.drawable.checkmark_flashcard));
                break;
            case 2:
                InbetweenFlashcardActivity flashcardActivity = (InbetweenFlashcardActivity) target;
                int type = index;
                BaseActivity.crossFadeBackground(flashcardActivity.binding.llLearn, ContextCompat.getDrawable(flashcardActivity, R.drawable.selector_white_grey_border));
                flashcardActivity.binding.ttvLearn.setTextColor(StylesUtil.colorForLearnStatus(flashcardActivity, type));
                // The answer is revealed 700 ms later with the same type value, after the
                // background fade and text color change have started.
                flashcardActivity.binding.ttvLearn.postDelayed(new ShowAnswerRunnable(type, 0, flashcardActivity), 700);
                break;
            default:
                SQLiteDatabase database = (SQLiteDatabase) target;
                int i = index;
                // A null database skips all work.
                if (database != null) {
                    // Tables are rebuilt only when the given value is below 3
                    if (3 > i) {
                        try {
                            try {
                                // The occurrence table, which refers to non_fatal, is dropped
                                // first; both drops discard any stored rows.
                                database.execSQL("DROP TABLE IF EXISTS non_fatal_occurrence");
                                database.execSQL("DROP TABLE IF EXISTS non_fatal");
                                database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( id INTEGER PRIMARY KEY AUTOINCREMENT,reported_at INTEGER,state_file TEXT,non_fatal_id INTEGER, CONSTRAINT non_fatal_id, FOREIGN KEY (non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )");
                                database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT,exception_type TEXT,declaring_class TEXT,file_name TEXT,method_name TEXT,message TEXT,stackTrace TEXT,line_number INTEGER)");
                            } catch (Exception e) {
                                Timber.e(e.toString());
                            }
                            // IF NOT EXISTS keeps an existing bugs_table and its rows. Example:
                            // index 2 rebuilds both non_fatal tables and ensures bugs_table
                            // exists; index 3 or more does nothing.
                            database.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )");
                        } catch (Exception e) {
                            Timber.e(e.toString());
                        }
                    }
                }
                break;
        }
    }
}
