/*
 * Looks up the course list and its tooltip anchor in a source view and stores them on a
 * CoursesListFragment. unbind later drops both references and may run only once per binding.
 */
package com.galvenor.fluentu.ui.main_flow.courses.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public class CoursesListFragment_ViewBinding implements Unbinder {
  public CoursesListFragment target;

  public CoursesListFragment_ViewBinding(CoursesListFragment target, View source) {
    this.target = target;

    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'rvCourses'", RecyclerViewWithEmptyView.class);
    target.tooltipAnchorView = Utils.findRequiredView(source, R.id.rvCoursesTooltipAnchor, "field 'tooltipAnchorView'");
  }

  @Override
  public void unbind() {
    CoursesListFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourses = null;
    target.tooltipAnchorView = null;
  }
}
