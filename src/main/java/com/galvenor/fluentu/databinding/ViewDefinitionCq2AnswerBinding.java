/*
 * Provides a LinearLayout-typed root for the view_definition_cq2_answer layout, which exposes no
 * views by id. Both inflate variants go through bind, which only checks the root for null and
 * casts it.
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

public final class ViewDefinitionCq2AnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDefinitionCq2AnswerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefinitionCq2AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefinitionCq2AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps parent's layout parameters for the new root without attaching it,
    // so attachToParent alone decides whether addView runs; true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_definition_cq2_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefinitionCq2AnswerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDefinitionCq2AnswerBinding((LinearLayout) rootView);
  }
}
