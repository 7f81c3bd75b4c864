/*
 * Dialog button listener that, for any button it is attached to, calls P0() on the reporting
 * container activity given at construction; it keeps that activity reference for as long as the
 * listener lives.
 */
package app.reporting2;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

public final class ReportingCloseListener implements DialogInterface.OnClickListener {

    public final ReportingContainerActivity reportingActivity;

    public ReportingCloseListener(final ReportingContainerActivity activity) {
        reportingActivity = activity;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        reportingActivity.P0();
    }

}
