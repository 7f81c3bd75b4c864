/*
 * Gives typed access to the flow-layout container and translation text of the
 * view_example_hided_translation layout, using the same two ids as the plain example layout. The
 * root is whatever view is passed to bind; through inflate that is the caller's parent, into which
 * the layout's children were just added.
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

public final class ViewExampleHidedTranslationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout llDefinitionsContainer;

  @NonNull
  public final TextView tvTranslation;

  private ViewExampleHidedTranslationBinding(@NonNull View rootView,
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
  public static ViewExampleHidedTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent, so the returned
    // view is ignored and parent itself is bound.
    inflater.inflate(R.layout.view_example_hided_translation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExampleHidedTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first; a null result breaks out of the block with id naming the
    // missing view and skips the remaining lookups.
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

      return new ViewExampleHidedTranslationBinding(rootView, llDefinitionsContainer,
          tvTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
