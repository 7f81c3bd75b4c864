/*
 * Wraps the root of the view_definition_answer_cq3 layout, which has no child views bound by id
 * and whose root must be a LinearLayout. The one-argument inflate leaves the view detached; the
 * three-argument one inflates against parent and adds the view to it only when attachToParent is
 * true.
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

public final class ViewDefinitionAnswerCq3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDefinitionAnswerCq3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefinitionAnswerCq3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefinitionAnswerCq3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_definition_answer_cq3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefinitionAnswerCq3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if a view that is not a LinearLayout is passed in.
    return new ViewDefinitionAnswerCq3Binding((LinearLayout) rootView);
  }
}
