/*
 * Binds the activity_updating layout, a progress bar and label inside a RelativeLayout under a
 * CoordinatorLayout root. bind first casts the root to CoordinatorLayout, then finds the three
 * required children by id in a fixed order, throwing with the first missing id's resource name.
 * inflate creates the tree from the layout resource and always ends in bind.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityUpdatingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar pbUpdating;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvUpdating;

  private ActivityUpdatingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar pbUpdating,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvUpdating) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.pbUpdating = pbUpdating;
    this.rlContainer = rlContainer;
    this.tvUpdating = tvUpdating;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.activity_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
    // ClassCastException before missing children are checked.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves with id naming the first child not found; with rlContainer and tvUpdating
    // both absent, only rlContainer is reported.
    missingId: {
      id = R.id.pbUpdating;
      ProgressBar pbUpdating = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdating == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvUpdating;
      TextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdating == null) {
        break missingId;
      }

      return new ActivityUpdatingBinding((CoordinatorLayout) rootView, coordinatorLayout,
          pbUpdating, rlContainer, tvUpdating);
    }
    // Reached only through a break, so id is always one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
