/*
 * Binds the view_popup_remove_word layout, whose root is a lone Button serving as both getRoot()
 * and bRemove. Inflation creates it detached and optionally adds it to a parent before bind wraps
 * it.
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

public final class ViewPopupRemoveWordBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button bRemove;

  private ViewPopupRemoveWordBinding(@NonNull Button rootView, @NonNull Button bRemove) {
    this.rootView = rootView;
    this.bRemove = bRemove;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupRemoveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupRemoveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popup_remove_word, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupRemoveWordBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" when called with null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, and the cast throws if the layout's root is not a
    // Button.
    Button bRemove = (Button) rootView;

    return new ViewPopupRemoveWordBinding((Button) rootView, bRemove);
  }
}
