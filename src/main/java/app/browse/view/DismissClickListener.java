/*
 * Dialog button listener in which every branch dismisses the dialog, whatever button was pressed.
 * The value chosen at construction only decides which branch runs, and branch 1 also checks the
 * dialog for null first.
 */
package app.browse.view;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;

import definitions.DefinitionFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissClickListener(int which) {
        this.which = which;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int button) {
        // Values 0, 2 and any other value outside 0 to 2 behave the same way; only 1 adds the null
        // check.
        switch (this.which) {
            case 0:
                int zero = InbetweenCourseActivity.ZERO;
                dialogInterface.dismiss();
                return;
            case 1:
                int defaultValue = SettingsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 2:
                int defaultPosition = DefinitionFragment.DEFAULT_POSITION;
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
