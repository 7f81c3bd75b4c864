/*
 * Binds the navigation_drawer_header tree, a RelativeLayout holding a SimpleDraweeView and a title
 * text view, to typed fields. inflate builds the tree and calls bind, which looks both children up
 * by id, image first. It throws a NullPointerException naming whichever is missing first, and only
 * a complete lookup produces an instance.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView navigationDrawerHeaderImage;

  @NonNull
  public final TextView navigationDrawerHeaderTitle;

  /**
   * Only bind calls this, after confirming both children are non-null.
   */
  private NavigationDrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView navigationDrawerHeaderImage,
      @NonNull TextView navigationDrawerHeaderTitle) {
    this.rootView = rootView;
    this.navigationDrawerHeaderImage = navigationDrawerHeaderImage;
    this.navigationDrawerHeaderTitle = navigationDrawerHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If the image is absent the block is left before the title is even searched. A layout missing
    // both children therefore reports only navigation_drawer_header_image.
    missingId: {
      id = R.id.navigation_drawer_header_image;
      SimpleDraweeView navigationDrawerHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerHeaderImage == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_header_title;
      TextView navigationDrawerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new NavigationDrawerHeaderBinding((RelativeLayout) rootView, navigationDrawerHeaderImage,
          navigationDrawerHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
