/*
 * Binds the courses screen layout, whose root is a LinearLayout, to typed fields: the list with
 * its swipe-to-refresh container, an animated image, a tooltip anchor view and a stub for an empty
 * view. Callers get an instance from inflate or bind. bind finds five children by ID and reuses
 * the root for clMain, throwing with the name of the first child that is absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class FragmentCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final ImageView ivAnimate;

  @NonNull
  public final SwipeRefreshLayout rLSwipe;

  @NonNull
  public final RecyclerViewWithEmptyView rvCourses;

  @NonNull
  public final View rvCoursesTooltipAnchor;

  /**
   * Held as the ViewStub found at bind time; this class does not inflate the layout it stands for.
   */
  @NonNull
  public final ViewStub vsEmptyView;

  private FragmentCoursesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull ImageView ivAnimate, @NonNull SwipeRefreshLayout rLSwipe,
      @NonNull RecyclerViewWithEmptyView rvCourses, @NonNull View rvCoursesTooltipAnchor,
      @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAnimate = ivAnimate;
    this.rLSwipe = rLSwipe;
    this.rvCourses = rvCourses;
    this.rvCoursesTooltipAnchor = rvCoursesTooltipAnchor;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to LinearLayout;
    // attachment, if requested, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain comes from casting the root, so it needs no ID; a root that is not a LinearLayout
      // throws ClassCastException before any lookup.
      LinearLayout clMain = (LinearLayout) rootView;
      id = R.id.ivAnimate;
      ImageView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.rLSwipe;
      SwipeRefreshLayout rLSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rLSwipe == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerViewWithEmptyView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.rvCoursesTooltipAnchor;
      View rvCoursesTooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvCoursesTooltipAnchor == null) {
        break missingId;
      }

      id = R.id.vsEmptyView;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so no field of the new object is null.
      return new FragmentCoursesBinding((LinearLayout) rootView, clMain, ivAnimate, rLSwipe, rvCourses, rvCoursesTooltipAnchor, vsEmptyView);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
