/*
 * A dialog button listener whose every kind ends by dismissing the dialog; which button was
 * pressed is ignored. Kinds 0 and 2 and the default read a screen constant first, and any kind
 * other than 0 to 2 takes the default branch.
 */
package app.streak;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int idleState = StreakFragment.STATE_IDLE;
                dialogInterface.dismiss();
                break;
            case 1:
                // Kind 1 only dismisses the dialog.
                dialogInterface.dismiss();
                break;
            case 2:
                int courseState = InbetweenCourseActivity.ZERO;
                dialogInterface.dismiss();
                break;
            default:
                int rfrCode = EndOfSessionRfrActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                break;
        }
    }
}
