/*
 * Binds the custom_action_bar_grey layout. Both inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind finds the back-arrow frame, the back-arrow image and
 * the title view under that root and stores them in final fields. A binding is therefore only
 * built once all three children exist; otherwise bind throws, naming the first absent id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class CustomActionBarGreyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, filled by a cast in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout actionCustomBar;

  @NonNull
  public final FrameLayout flBackArrow;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final TextView toolbarTitle;

  private CustomActionBarGreyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionCustomBar, @NonNull FrameLayout flBackArrow,
      @NonNull ImageView ivBackArrow, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionCustomBar = actionCustomBar;
    this.flBackArrow = flBackArrow;
    this.ivBackArrow = ivBackArrow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_action_bar_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarGreyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any lookup
      // runs.
      LinearLayout actionCustomBar = (LinearLayout) rootView;
      id = R.id.flBackArrow;
      FrameLayout flBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (flBackArrow == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CustomActionBarGreyBinding((LinearLayout) rootView, actionCustomBar, flBackArrow,
          ivBackArrow, toolbarTitle);
    }
    // Reached only by a break, so id holds the failed lookup; for example, a missing title gives a
    // resource name ending in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
