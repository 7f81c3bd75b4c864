/*
 * Gives typed access to one Toolbar inside an inflated layout. inflate creates the view tree and
 * then hands it to bind, and bind can also be called on a tree that is already inflated. bind
 * looks up the toolbar once and throws if it is absent, so every instance it returns holds
 * non-null references.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Binds R.layout.toolbar_shadow (included by activity_help and activity_daily_goal); its root must be a LinearLayout holding the
 * toolbar.
 */
public final class ToolbarShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarShadowBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and the root, not the parent, is
    // returned. The attach is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShadowBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    // findChildViewById searches the children of rootView, so an id set on the root view itself is
    // not matched.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // The message carries the full resource name, for example com.galvenor.fluentu:id/toolbar,
      // so the failing layout can be traced.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root stops being a LinearLayout.
    return new ToolbarShadowBinding((LinearLayout) rootView, toolbar);
  }
}
