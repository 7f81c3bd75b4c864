/*
 * Gives typed access to the single RecyclerView in one inflated layout whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind finds the
 * list by id and either constructs the binding or throws a NullPointerException naming the missing
 * id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityFiltersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvFilters;

  private ActivityFiltersBinding(LinearLayout rootView, RecyclerView rvFilters) {
    this.rootView = rootView;
    this.rvFilters = rvFilters;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFiltersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFiltersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root that bind needs; attaching is
    // done by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFiltersBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // The constructor is private, so an instance exists only after this lookup succeeds and
      // rvFilters is never null. The cast requires a LinearLayout root.
      return new ActivityFiltersBinding((LinearLayout) rootView, rvFilters);
    }
    // id here is always R.id.rvFilters, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
