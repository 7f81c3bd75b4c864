/*
 * Binds the item_popular_content layout: inflate builds the tree from that layout, and bind pulls
 * out three image views and two text views by id before constructing the holder. bind is the only
 * path to the private constructor, so a returned binding always has every field set, while a tree
 * lacking any of the five ids throws instead.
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

public final class ItemPopularContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvDuration;

  private ItemPopularContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull ImageView ivPreview, @NonNull ImageView ivType, @NonNull TextView titleTextView,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivPreview = ivPreview;
    this.ivType = ivType;
    this.titleTextView = titleTextView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the ConstraintLayout root without
    // attaching it.
    View root = inflater.inflate(R.layout.item_popular_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // Example: if only ivType is absent, ivLevel and ivPreview are found, id is set to
    // R.id.ivType, that lookup returns null, and control jumps to the getResourceName call with
    // that id.
    missingId: {
      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPopularContentBinding((ConstraintLayout) rootView, ivLevel, ivPreview, ivType,
          titleTextView, tvDuration);
    }
    // getResourceName converts the numeric id back to its package:type/name form so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
