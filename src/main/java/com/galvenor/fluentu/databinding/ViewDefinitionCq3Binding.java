/*
 * Holds the root of the view_definition_cq3 layout as a LinearLayout and binds no children.
 * inflate either returns the root detached or, when attachToParent is true, adds it to parent
 * after inflating with parent's layout parameters.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ViewDefinitionCq3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDefinitionCq3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefinitionCq3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefinitionCq3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_definition_cq3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefinitionCq3Binding bind(@NonNull View rootView) {
    // Null is checked explicitly because the constructor stores the root as @NonNull and getRoot
    // returns it unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout root; other view types throw ClassCastException.
    return new ViewDefinitionCq3Binding((LinearLayout) rootView);
  }
}
