/*
 * Accessibility delegate for an attachment row. d first applies onInitializeAccessibilityNodeInfo
 * through a, then passes the stored description to info.i and adds an action with a localized
 * label through info.b.
 */
package ui.accessibility;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.content.Context;
import android.view.View;

import com.instabug.bug.R$string;

import app.support.s;

public final class AttachmentAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final String description;
    public final CourseRowMapper presenter;
    public final CourseRowMapper.ViewHolder viewHolder;

    public AttachmentAccessibilityDelegate(CourseRowMapper courseRowMapper, String str, CourseRowMapper.ViewHolder viewHolder) {
        this.presenter = courseRowMapper;
        this.description = str;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void d(View view, AccessibilityNodeInfoCompat info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        info.i(this.description);
        Object clickAction = AccessibilityNodeInfoCompat.a_2.e;
        CourseRowMapper courseRowMapper = this.presenter;
        int editDescription = R$string.ibg_bug_report_attachment_edit_content_description;
        // The label is resolved on each call against the row's own context, from the attachment
        // edit content description resource and zn.e_2.h(context).
        Context context = this.viewHolder.itemView.getContext();
        // Throws NullPointerException here when no presenter was given.
        courseRowMapper.getClass();
        String localizedString = s.a(editDescription, context, zn.e_2.h(context), null);
        // 16 is the click action id.
        info.b(new AccessibilityNodeInfoCompat.a_2(16, localizedString));
    }
}
