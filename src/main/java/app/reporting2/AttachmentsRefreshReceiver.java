/*
 * Broadcast receiver that, for any intent it gets, logs and asks the reporting fragment's
 * presenter to refresh attachments, but only while the fragment has an activity and a presenter.
 */
package app.reporting2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.view.reporting.a_2;

import app.support.AppLog;

import ui.BaseView;

public final class AttachmentsRefreshReceiver extends BroadcastReceiver {
    public final a_2 reportingFragment;

    public AttachmentsRefreshReceiver(final a_2 fragment) {
        reportingFragment = fragment;
    }

    @Override public final void onReceive(Context context, Intent intent) {
        AppLog.debug("Refreshing Attachments");

        // getActivity returns null once the fragment is detached, so no refresh is attempted then.
        if (reportingFragment.getActivity() != null) {
            final BaseView presenter = reportingFragment.presenter;
            if (presenter != null) {
                ((ReportingView) presenter).refreshAttachments();
            }
        }
    }

}
