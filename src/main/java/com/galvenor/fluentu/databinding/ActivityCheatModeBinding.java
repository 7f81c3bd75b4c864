/*
 * Binds the activity_cheat_mode layout, whose root is a CoordinatorLayout holding a search
 * EditText, five FloatingActionButtons and a RecyclerView. bind treats the root itself as clMain
 * instead of searching for it. It then looks up the seven remaining ids in order and throws naming
 * the first one missing. getRoot and clMain therefore return the same object.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCheatModeBinding implements ViewBinding {
  /**
   * Same view instance as clMain; both are set from the one rootView passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionButton fab4;

  @NonNull
  public final FloatingActionButton fab5;

  @NonNull
  public final RecyclerView rvItems;

  private ActivityCheatModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clMain, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull FloatingActionButton fab4,
      @NonNull FloatingActionButton fab5, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.etSearch = etSearch;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fab4 = fab4;
    this.fab5 = fab5;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheatModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating with attachToRoot false keeps
   * the returned view as the CoordinatorLayout root that bind casts.
   */
  @NonNull
  public static ActivityCheatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cheat_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheatModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain is the root, not a descendant, so it needs no lookup or null check; if rootView is
      // not a CoordinatorLayout, this cast throws ClassCastException before any id is recorded.
      CoordinatorLayout clMain = (CoordinatorLayout) rootView;

      // id is first assigned here, and every break below comes after such an assignment, which
      // lets the code after the block read id as definitely assigned.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The five buttons are looked up one by one in numeric order, so if fab3 and fab5 are both
      // missing, the error names fab3.
      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fab4;
      FloatingActionButton fab4 = ViewBindings.findChildViewById(rootView, id);
      if (fab4 == null) {
        break missingId;
      }

      id = R.id.fab5;
      FloatingActionButton fab5 = ViewBindings.findChildViewById(rootView, id);
      if (fab5 == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; this cast cannot fail here, because the
      // same object already passed the clMain cast.
      return new ActivityCheatModeBinding((CoordinatorLayout) rootView, clMain, etSearch, fab1,
          fab2, fab3, fab4, fab5, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
