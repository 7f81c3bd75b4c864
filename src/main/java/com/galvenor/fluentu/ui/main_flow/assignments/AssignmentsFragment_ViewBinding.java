/*
 * Binds a fragment's list and its empty-state view stub to the fragment's fields, and sets both to
 * null on unbind. A second unbind throws IllegalStateException.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

import butterknife.internal.Utils;

public class AssignmentsFragment_ViewBinding implements Unbinder {
  public AssignmentsFragment target;

  public AssignmentsFragment_ViewBinding(AssignmentsFragment target, View source) {
    this.target = target;

    target.rvAssignments = Utils.findRequiredViewAsType(source, R.id.rvAssignments, "field 'rvAssignments'", RecyclerViewWithEmptyView.class);
    // The lookup requires a ViewStub, so the layout must declare vsEmptyView as a stub; any other
    // kind of view makes it throw.
    target.vsEmptyView = Utils.findRequiredViewAsType(source, R.id.vsEmptyView, "field 'vsEmptyView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AssignmentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAssignments = null;
    target.vsEmptyView = null;
  }
}
