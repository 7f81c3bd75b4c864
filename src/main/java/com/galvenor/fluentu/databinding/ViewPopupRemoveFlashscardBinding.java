/*
 * Binds a layout whose root is a single Button, exposed both as the root and as bRemove; these are
 * the same object. bind performs no lookups and only checks for null and casts.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ViewPopupRemoveFlashscardBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button bRemove;

  private ViewPopupRemoveFlashscardBinding(@NonNull Button rootView, @NonNull Button bRemove) {
    this.rootView = rootView;
    this.bRemove = bRemove;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupRemoveFlashscardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() before it can appear on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupRemoveFlashscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the optional addView below does it instead when
    // asked.
    View root = inflater.inflate(R.layout.view_popup_remove_flashscard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupRemoveFlashscardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here.
    Button bRemove = (Button) rootView;

    return new ViewPopupRemoveFlashscardBinding((Button) rootView, bRemove);
  }
}
