/*
 * Binds view_caption, whose views are inflated into a caller-supplied parent instead of under a
 * root of their own. inflate attaches the layout's content to parent and then binds parent itself.
 * getRoot therefore returns the caller's container, with the FlowLayout and the TextView found
 * beneath it. There is no overload without a parent.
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

public final class ViewCaptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout llDefinitionsContainer;

  @NonNull
  public final TextView tvTranslation;

  private ViewCaptionBinding(@NonNull View rootView,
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
  public static ViewCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here, before inflation,
    // with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, placing the layout's views inside
    // parent. This is why parent itself is the view bound next.
    inflater.inflate(R.layout.view_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCaptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // llDefinitionsContainer is checked first, so if both children are absent, its name is the one
    // reported.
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

      // rootView is stored as a plain View without a cast, so any container holding both ids binds
      // without a type error.
      return new ViewCaptionBinding(rootView, llDefinitionsContainer, tvTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
