/*
 * Wraps the root of the view_divider_1px layout, which exposes no child views, so the binding is
 * only that root view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ViewDivider1pxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDivider1pxBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDivider1pxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDivider1pxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached; it reaches parent only through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_divider_1px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDivider1pxBinding bind(@NonNull View rootView) {
    // Rejects a null root before it is stored as the binding's non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDivider1pxBinding(rootView);
  }
}
