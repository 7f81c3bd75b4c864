/*
 * Gives typed access to the single FlexboxLayout definitions container of the
 * view_learn_mode_caption layout. inflate adds the layout into the caller's parent and binds that
 * parent, so getRoot returns the parent itself. bind throws a NullPointerException naming
 * llDefinitionsContainer if it is not found.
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

public final class ViewLearnModeCaptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout llDefinitionsContainer;

  private ViewLearnModeCaptionBinding(@NonNull View rootView,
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
  public static ViewLearnModeCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_learn_mode_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLearnModeCaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDefinitionsContainer;
      // Unlike the example layouts, which use FlowLayout under the same id, this container is
      // typed as FlexboxLayout; a view of another class fails at this assignment.
      FlexboxLayout llDefinitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionsContainer == null) {
        break missingId;
      }

      return new ViewLearnModeCaptionBinding(rootView, llDefinitionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
