/*
 * Dismisses the clicked dialog for every kind: kind 0 first reads one activity's static int, kind
 * 1 another's, and other kinds read none.
 */
package app.obvenia.presenter;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;


public final class DismissKindListener implements DialogInterface.OnClickListener {
    public final int kind;
    public DismissKindListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                int i = EndOfSessionMyVocabActivity.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 1: {
                int value = SettingsActivity.defaultValue;
                // Kind 1 and the default branch check the dialog through Intrinsics first, which
                // throws with the given parameter name if it is null; kind 0 calls dismiss without
                // that check.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
            }
        }
    }
}
