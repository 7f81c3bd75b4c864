/*
 * Click listener for an attachment view that works on the report fragment stored in its owner's d
 * field, which it casts to that fragment type.
 */
package ui.accessibility;

import android.view.View;

import com.instabug.library.model.Attachment;

import app.support.c0_2;

public final class AttachmentClickListener implements View.OnClickListener {
    public final Attachment attachment;
    public final CourseRowMapper owner;
    public final View view;

    public AttachmentClickListener(CourseRowMapper courseRowMapper, View view, Attachment attachment) {
        this.owner = courseRowMapper;
        this.view = view;
        this.attachment = attachment;
    }

    // Clears both input fields, hides the keyboard and opens the attachment after a short delay.
    @Override
    public final void onClick(View view) {
        View target = this.view;
        Attachment attachment = this.attachment;
        com.instabug.bug.view.reporting.a_2 fragment = (com.instabug.bug.view.reporting.a_2) this.owner.d;
        fragment.c.clearFocus();
        fragment.c.setError(null);
        fragment.d.clearFocus();
        fragment.d.setError(null);
        // c0_2.a runs only while the fragment is attached to an activity.
        if (fragment.getActivity() != null) {
            c0_2.a(fragment.getActivity());
        }
        int id = target.getId();
        // O is created only on the first click, so later clicks repost that first runnable with
        // the view id, view and attachment it was built with.
        if (fragment.O == null) {
            fragment.O = new vl.e_2(fragment, id, target, attachment);
        }
        fragment.P.postDelayed(fragment.O, 200L);
    }
}
