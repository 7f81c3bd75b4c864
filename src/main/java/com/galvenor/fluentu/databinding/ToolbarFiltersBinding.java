/*
 * Binds the toolbar_filters layout, a LinearLayout root containing an AppCompat Toolbar and two
 * text views, to typed fields. Both inflate overloads end in bind, which looks the children up by
 * id in field order. It throws a NullPointerException naming the first missing one, so a returned
 * binding never holds null.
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

public final class ToolbarFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarPreviousScreen;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private ToolbarFiltersBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarPreviousScreen, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarPreviousScreen = toolbarPreviousScreen;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, and parent only gives layout parameters.
    // The addView below does the attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // When toolbar is found but toolbar_previous_screen is not, id is R.id.toolbar_previous_screen
    // at the break. The message then names it and toolbar_title is left unsearched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_previous_screen;
      TextView toolbarPreviousScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreviousScreen == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarFiltersBinding((LinearLayout) rootView, toolbar, toolbarPreviousScreen,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
