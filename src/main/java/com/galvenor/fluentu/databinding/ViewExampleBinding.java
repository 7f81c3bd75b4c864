/*
 * Gives typed access to the two required views of the view_example layout. inflate adds the
 * layout's children directly into the given parent and then binds that parent, so the parent
 * serves as the root. bind looks each id up in turn and builds the binding only if every view
 * exists; otherwise it throws, naming the first id not found.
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
import com.galvenor.fluentu.ui.custom.caption.FlowLayout;

public final class ViewExampleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout llDefinitionsContainer;

  @NonNull
  public final TextView tvTranslation;

  private ViewExampleBinding(@NonNull View rootView,
      @NonNull FlowLayout llDefinitionsContainer, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.llDefinitionsContainer = llDefinitionsContainer;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExampleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_example, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDefinitionsContainer;
      FlowLayout llDefinitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionsContainer == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new ViewExampleBinding(rootView, llDefinitionsContainer, tvTranslation);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // tvTranslation when only the container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
