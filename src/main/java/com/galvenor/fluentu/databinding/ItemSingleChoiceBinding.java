/*
 * Wraps an inflated single-choice item whose whole layout is one CheckedTextView, exposed both as
 * getRoot() and as textDialog. Both inflate overloads pass the inflated root to bind, which needs
 * no child lookups and so has no missing-ID path.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView textDialog;

  private ItemSingleChoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView textDialog) {
    this.rootView = rootView;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceBinding bind(@NonNull View rootView) {
    // The null check is the only validation bind performs, because there are no child views to
    // look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the CheckedTextView, so textDialog and rootView are the same object; a
    // root of any other type throws ClassCastException here.
    CheckedTextView textDialog = (CheckedTextView) rootView;

    return new ItemSingleChoiceBinding((CheckedTextView) rootView, textDialog);
  }
}
