/*
 * Dialog button listener that closes its dialog whatever button was pressed; the value given at
 * construction only picks which branch runs, and both branches dismiss.
 */
package app.browse.view;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;


public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public final int which;

    public ConfirmDismissListener(int which) {
        this.which = which;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            case 0:
                int zero = InbetweenCourseActivity.ZERO;
                dialogInterface.dismiss();
                return;
            default:
                // Only the non-zero branch checks the dialog for null first, failing fast with the
                // parameter name; branch 0 goes straight to dismiss.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
        }
    }
}
