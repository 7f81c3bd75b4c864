/*
 * Binds three views found under a LinearLayout root: a ProgressView, a Toolbar and a title
 * TextView. Both inflate overloads end in bind, so the lookup rules are the same whether this
 * class inflates the layout or is given an existing view. A successful bind yields non-null
 * fields, and the binding is only a holder with no state beyond those references.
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
import com.galvenor.fluentu.ui.custom.ProgressView;

/**
 * Typed handles to the toolbar, title and step dots of toolbar_sign, the toolbar of the sign-up
 * screens, under a LinearLayout root.
 */
public final class ToolbarSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressView signProgressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarSignBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView signProgressView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.signProgressView = signProgressView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the layout params, while the root
    // itself is still returned. Attaching by hand below requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSignBinding bind(@NonNull View rootView) {
    // Each miss breaks out with id naming the view, so only the first absent one is reported.
    int id;
    missingId: {
      // signProgressView is looked up first, so if it and the toolbar are both gone the exception
      // names signProgressView.
      id = R.id.signProgressView;
      ProgressView signProgressView = ViewBindings.findChildViewById(rootView, id);
      if (signProgressView == null) {
        break missingId;
      }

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

      // All three lookups have succeeded here. The cast still requires the root to be a
      // LinearLayout.
      return new ToolbarSignBinding((LinearLayout) rootView, signProgressView, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text carries the full resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
