/*
 * Binds the item_add_to layout's LinearLayout root and its two children, ivAddTo and tvAddTo, to
 * typed fields. The inflate overloads build the tree and delegate to bind. bind finds both
 * children and constructs the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemAddToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddTo;

  @NonNull
  public final TextView tvAddTo;

  private ItemAddToBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddTo,
      @NonNull TextView tvAddTo) {
    this.rootView = rootView;
    this.ivAddTo = ivAddTo;
    this.tvAddTo = tvAddTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's LayoutParams while inflating; attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static ItemAddToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break here skips the return and reaches the throw with id set to the failed lookup;
    // ivAddTo is checked before tvAddTo, so if both are absent only ivAddTo is named.
    missingId: {
      id = R.id.ivAddTo;
      ImageView ivAddTo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTo == null) {
        break missingId;
      }

      id = R.id.tvAddTo;
      TextView tvAddTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemAddToBinding((LinearLayout) rootView, ivAddTo, tvAddTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
