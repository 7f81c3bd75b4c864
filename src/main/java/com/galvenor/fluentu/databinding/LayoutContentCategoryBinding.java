/*
 * Binds the layout_content_category layout, whose ConstraintLayout root holds a
 * ChildHorizontalRecyclerView and two text views. Both inflate overloads produce a detached root,
 * optionally add it to a parent, and pass it to bind. bind takes clCategory from the root itself
 * and looks up the other three children by id, throwing with the missing id's resource name.
 * rootView and clCategory therefore refer to the same object.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.ChildHorizontalRecyclerView;

public final class LayoutContentCategoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. It is kept as a named field next to the looked-up children.
   */
  public final ConstraintLayout clCategory;

  public final ChildHorizontalRecyclerView rvContentCategory;

  public final TextView tvContentCategory;

  public final TextView tvContentCategoryAll;

  private LayoutContentCategoryBinding(ConstraintLayout rootView, ConstraintLayout clCategory,
      ChildHorizontalRecyclerView rvContentCategory, TextView tvContentCategory,
      TextView tvContentCategoryAll) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.rvContentCategory = rvContentCategory;
    this.tvContentCategory = tvContentCategory;
    this.tvContentCategoryAll = tvContentCategoryAll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and has no parent layout params.
   */
  public static LayoutContentCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutContentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done with addView so that bind receives the layout root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_content_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutContentCategoryBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // clCategory is the root cast directly rather than looked up, so it has no null check. A
      // non-ConstraintLayout root throws ClassCastException here, before any lookup.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      // Only these three lookups can break. id holds the first one that failed, in the order
      // rvContentCategory, tvContentCategory, tvContentCategoryAll.
      id = R.id.rvContentCategory;
      ChildHorizontalRecyclerView rvContentCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvContentCategory == null) {
        break missingId;
      }

      id = R.id.tvContentCategory;
      TextView tvContentCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCategory == null) {
        break missingId;
      }

      id = R.id.tvContentCategoryAll;
      TextView tvContentCategoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCategoryAll == null) {
        break missingId;
      }

      return new LayoutContentCategoryBinding((ConstraintLayout) rootView, clCategory,
          rvContentCategory, tvContentCategory, tvContentCategoryAll);
    }
    // Gives the package:type/entry name of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
