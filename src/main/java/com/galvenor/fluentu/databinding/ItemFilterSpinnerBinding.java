/*
 * Wraps a spinner item layout whose root is itself the text view, so no child lookup is needed.
 * The inflate overloads build item_filter_spinner and pass the view to bind, which wraps it.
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

public final class ItemFilterSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filterName;

  private ItemFilterSpinnerBinding(@NonNull TextView rootView, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that bind gets the text view itself, not the parent.
    View root = inflater.inflate(R.layout.item_filter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSpinnerBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only way a missing view is
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // filterName and the root are the same object. A root that is not a TextView throws
    // ClassCastException at this cast.
    TextView filterName = (TextView) rootView;

    return new ItemFilterSpinnerBinding((TextView) rootView, filterName);
  }
}
