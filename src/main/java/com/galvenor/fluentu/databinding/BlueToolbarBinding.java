/*
 * Binds the blue_toolbar layout, whose root is itself the Toolbar, so no child lookups are needed.
 * inflate builds the view and passes it to bind, which checks it for null and casts it.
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

public final class BlueToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView, since the layout's root is the toolbar itself.
   */
  @NonNull
  public final Toolbar toolbar;

  private BlueToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the Toolbar root is returned, not the parent.
    View root = inflater.inflate(R.layout.blue_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueToolbarBinding bind(@NonNull View rootView) {
    // No lookup precedes the cast, so this explicit check is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the view passed in is not a Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new BlueToolbarBinding((Toolbar) rootView, toolbar);
  }
}
