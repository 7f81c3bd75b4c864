/*
 * Wraps the item_multiple_choice layout, whose root is itself a CheckedTextView. The binding
 * exposes that view both through getRoot and as textDialog.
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

public final class ItemMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView textDialog;

  private ItemMultipleChoiceBinding(@NonNull CheckedTextView rootView,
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
  public static ItemMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoiceBinding bind(@NonNull View rootView) {
    // rootView is checked for null first because no child lookup would catch it; casting null
    // would succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the textDialog view, so both fields refer to one object, and a change
    // made through either one shows in the other.
    CheckedTextView textDialog = (CheckedTextView) rootView;

    return new ItemMultipleChoiceBinding((CheckedTextView) rootView, textDialog);
  }
}
