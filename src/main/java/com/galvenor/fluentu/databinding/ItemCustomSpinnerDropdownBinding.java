/*
 * Wraps the item_custom_spinner_dropdown layout, whose root is itself a TextView, so the binding
 * exposes that single view both through getRoot() and as filterName.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ItemCustomSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind assigns both from the one view it is given.
   */
  @NonNull
  public final TextView filterName;

  private ItemCustomSpinnerDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation. A null argument fails here with the message
    // "rootView" instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup; this cast throws ClassCastException if the view is not a TextView.
    TextView filterName = (TextView) rootView;

    return new ItemCustomSpinnerDropdownBinding((TextView) rootView, filterName);
  }
}
