/*
 * Binds the single TextView of the view_definition_learn_mode layout, which is inflated into a
 * parent given by the caller and has no root of its own. inflate attaches the layout to that
 * parent and calls bind on the parent, so getRoot returns the parent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewDefinitionLearnModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMainWord;

  private ViewDefinitionLearnModeBinding(@NonNull View rootView, @NonNull TextView tvMainWord) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefinitionLearnModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating because the views can only be attached to, and found under,
    // an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_definition_learn_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDefinitionLearnModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMainWord;
      TextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      // If the id is absent, break to the shared error path, whose message names R.id.tvMainWord.
      if (tvMainWord == null) {
        break missingId;
      }

      return new ViewDefinitionLearnModeBinding(rootView, tvMainWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
