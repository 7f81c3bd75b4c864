/*
 * Wraps a layout whose root is a single Toolbar. It offers inflation with or without attaching to
 * a parent, and binding to an existing view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class WhiteToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private WhiteToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the toolbar's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent supply layout parameters during
    // inflation while attachment stays optional; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.white_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the toolbar, so a view that is not a Toolbar fails here with a
    // ClassCastException; both fields end up referring to the same object.
    Toolbar toolbar = (Toolbar) rootView;

    return new WhiteToolbarBinding((Toolbar) rootView, toolbar);
  }
}
