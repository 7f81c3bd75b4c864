/*
 * Wraps toolbar_menu. inflate() builds the tree, and bind() fetches the Toolbar, a
 * SimpleDraweeView, two TextViews and an ImageView by id, creating a binding only when all five
 * are present. Holders set text and images through the public fields and use getRoot() to place
 * the bar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

/**
 * Binds R.layout.toolbar_menu, the main screen's toolbar (included by activity_menu): the toolbar
 * with the user's picture, today's points, the streak and the flag of the learned language. Its
 * root must be a LinearLayout.
 */
public final class ToolbarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * SimpleDraweeView is Fresco's image view, so the profile picture is loaded by setting an image
   * URI on it rather than a bitmap.
   */
  @NonNull
  public final SimpleDraweeView sdvProfile;

  @NonNull
  public final TextView tvDailyPoints;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final ImageView ivLangFlag;

  private ToolbarMenuBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull SimpleDraweeView sdvProfile, @NonNull TextView tvDailyPoints,
      @NonNull TextView tvStreak, @NonNull ImageView ivLangFlag) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sdvProfile = sdvProfile;
    this.tvDailyPoints = tvDailyPoints;
    this.tvStreak = tvStreak;
    this.ivLangFlag = ivLangFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. With true the inflater would
    // return the parent, and the lookups would run against it.
    View root = inflater.inflate(R.layout.toolbar_menu, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first missing one is named in the exception.
   */
  @NonNull
  public static ToolbarMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup breaks out, the id left in it belongs
    // to the view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sdvProfile;
      SimpleDraweeView sdvProfile = ViewBindings.findChildViewById(rootView, id);
      if (sdvProfile == null) {
        break missingId;
      }

      id = R.id.tvDailyPoints;
      TextView tvDailyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPoints == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.ivLangFlag;
      ImageView ivLangFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLangFlag == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ToolbarMenuBinding((LinearLayout) rootView, toolbar, sdvProfile, tvDailyPoints,
          tvStreak, ivLangFlag);
    }
    // The resource name carries the package and type, e.g. ending in id/tvStreak when only the
    // streak view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
