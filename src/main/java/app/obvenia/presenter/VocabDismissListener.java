/*
 * Dismisses the clicked dialog whichever button was pressed, after reading one static int from
 * EndOfSessionMyVocabActivity.
 */
package app.obvenia.presenter;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;

public final class VocabDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = EndOfSessionMyVocabActivity.DEFAULT_CODE;
        dialogInterface.dismiss();
    }
}
