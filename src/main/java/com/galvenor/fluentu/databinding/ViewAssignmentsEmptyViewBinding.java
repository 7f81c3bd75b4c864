/*
 * Binds view_assignments_empty_view, a ConstraintLayout with one ImageView and three TextViews.
 * Inflation produces a detached root, which is optionally added to a parent and then passed to
 * bind. bind resolves all four children by id and builds the holder only when every one is
 * present. A missing view stops the lookup at that view and is reported by its resource name. A
 * root of another type fails at the ConstraintLayout cast.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewAssignmentsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvGoToBrowse;

  @NonNull
  public final TextView tvNoDataDetail;

  @NonNull
  public final TextView typefaceTextView;

  private ViewAssignmentsEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvGoToBrowse,
      @NonNull TextView tvNoDataDetail, @NonNull TextView typefaceTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvGoToBrowse = tvGoToBrowse;
    this.tvNoDataDetail = tvNoDataDetail;
    this.typefaceTextView = typefaceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssignmentsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build params
    // from, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssignmentsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root that bind expects.
    // Adding it afterwards keeps that true even when attaching. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.view_assignments_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssignmentsEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in field order. For example, if tvNoDataDetail and typefaceTextView are
    // both absent, the exception names tvNoDataDetail.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvGoToBrowse;
      TextView tvGoToBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToBrowse == null) {
        break missingId;
      }

      id = R.id.tvNoDataDetail;
      TextView tvNoDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDetail == null) {
        break missingId;
      }

      id = R.id.typefaceTextView;
      TextView typefaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (typefaceTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, after all four lookups
      // have already succeeded.
      return new ViewAssignmentsEmptyViewBinding((ConstraintLayout) rootView, imageView,
          tvGoToBrowse, tvNoDataDetail, typefaceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
