/*
 * Binds the view_cq2_question layout, whose content is merged into a parent supplied by the caller
 * and whose only named child is a FlexboxLayout of definitions. inflate attaches the layout to
 * that parent and hands the parent to bind, so the returned binding's root is the parent itself.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewCq2QuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout llDefinitionsContainer;

  private ViewCq2QuestionBinding(@NonNull View rootView,
      @NonNull FlexboxLayout llDefinitionsContainer) {
    this.rootView = rootView;
    this.llDefinitionsContainer = llDefinitionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCq2QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate attaches the views to parent, so bind must be given parent, where
    // llDefinitionsContainer now lives.
    inflater.inflate(R.layout.view_cq2_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCq2QuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDefinitionsContainer;
      FlexboxLayout llDefinitionsContainer = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a miss here always reports R.id.llDefinitionsContainer.
      if (llDefinitionsContainer == null) {
        break missingId;
      }

      return new ViewCq2QuestionBinding(rootView, llDefinitionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
