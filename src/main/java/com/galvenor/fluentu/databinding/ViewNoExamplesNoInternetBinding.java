/*
 * Binds a layout whose root view is itself the TextView, so there are no children to look up. The
 * root and tvNoExamples refer to the same object. inflate only produces that view and hands it to
 * bind.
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

public final class ViewNoExamplesNoInternetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNoExamples;

  private ViewNoExamplesNoInternetBinding(@NonNull TextView rootView,
      @NonNull TextView tvNoExamples) {
    this.rootView = rootView;
    this.tvNoExamples = tvNoExamples;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoExamplesNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoExamplesNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_examples_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoExamplesNoInternetBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message "rootView" rather than at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup because the root is the field. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvNoExamples = (TextView) rootView;

    return new ViewNoExamplesNoInternetBinding((TextView) rootView, tvNoExamples);
  }
}
