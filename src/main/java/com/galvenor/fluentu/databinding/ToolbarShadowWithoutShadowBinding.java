/*
 * Same shape as the two-line toolbar binding but for a separate layout resource: a toolbar,
 * toolbarTitle and titleView are found below a LinearLayout root. inflate and bind share one path,
 * so a missing view makes either entry point throw NullPointerException. A returned binding
 * therefore never exposes a null field.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Binds R.layout.toolbar_shadow_without_shadow (included by activity_playlist_items); its root must be a LinearLayout holding the toolbar and
 * the two title texts.
 */
public final class ToolbarShadowWithoutShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView titleView;

  private ToolbarShadowWithoutShadowBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShadowWithoutShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShadowWithoutShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the manual addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_shadow_without_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShadowWithoutShadowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and the block is left at the first null. Only the first
    // missing view, in the order toolbar, toolbarTitle, titleView, reaches the message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the layout's root element is changed
      // to another type.
      return new ToolbarShadowWithoutShadowBinding((LinearLayout) rootView, toolbar, toolbarTitle, titleView);
    }
    // Only reached by a break, so id is always the resource of an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
