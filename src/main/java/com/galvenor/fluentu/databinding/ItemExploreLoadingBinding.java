/*
 * Holds references to the explore loading placeholder: a type icon, a plain view standing in for
 * the image, and a text view standing in for the text, all under a ConstraintLayout root. The
 * inflate overloads create the item_explore_loading layout and pass its root to bind. bind
 * resolves each child by id, in order, and throws at the first one that is missing. Any binding it
 * returns therefore has every field filled.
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

public final class ItemExploreLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final View viewImagePlace;

  @NonNull
  public final TextView viewtvTextPlace;

  private ItemExploreLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivType,
      @NonNull View viewImagePlace, @NonNull TextView viewtvTextPlace) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.viewImagePlace = viewImagePlace;
    this.viewtvTextPlace = viewtvTextPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind is handed the row root rather than the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_explore_loading, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks to the shared error path with id still set to that
    // view's id. For example, if ivType and viewImagePlace are found but viewtvTextPlace is not,
    // the message names viewtvTextPlace.
    missingId: {
      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.viewImagePlace;
      // viewImagePlace is looked up as a plain View, so any view type with this id is accepted.
      View viewImagePlace = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePlace == null) {
        break missingId;
      }

      id = R.id.viewtvTextPlace;
      TextView viewtvTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewtvTextPlace == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemExploreLoadingBinding((ConstraintLayout) rootView, ivType, viewImagePlace,
          viewtvTextPlace);
    }
    // The resource name gives a readable id in the error message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
