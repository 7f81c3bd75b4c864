/*
 * Binds the fragment_assignments layout, whose LinearLayout root holds a list view and a ViewStub.
 * The inflate overloads inflate the layout and hand the root to bind. bind finds the list and the
 * stub among the root's descendants and builds the binding only if both exist.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class FragmentAssignmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, obtained by casting, so clMain and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final RecyclerViewWithEmptyView rvAssignments;

  @NonNull
  public final ViewStub vsEmptyView;

  private FragmentAssignmentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull RecyclerViewWithEmptyView rvAssignments, @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.rvAssignments = rvAssignments;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the view is added to
    // parent explicitly, so a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      LinearLayout clMain = (LinearLayout) rootView;

      // Lookups run in field order. If rvAssignments is absent, vsEmptyView is never searched and
      // the error names rvAssignments.
      id = R.id.rvAssignments;
      RecyclerViewWithEmptyView rvAssignments = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignments == null) {
        break missingId;
      }

      id = R.id.vsEmptyView;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      return new FragmentAssignmentsBinding((LinearLayout) rootView, clMain, rvAssignments,
          vsEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
