/*
 * Binds the layout_lang_level layout, a CardView holding two image views and a text view, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind checks each child in turn
 * and returns a binding only when all three are found.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutLangLevelBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot as the CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLevelItem;

  @NonNull
  public final ImageView ivLevelSelect;

  @NonNull
  public final TextView tvLevelItem;

  private LayoutLangLevelBinding(@NonNull CardView rootView, @NonNull ImageView ivLevelItem,
      @NonNull ImageView ivLevelSelect, @NonNull TextView tvLevelItem) {
    this.rootView = rootView;
    this.ivLevelItem = ivLevelItem;
    this.ivLevelSelect = ivLevelSelect;
    this.tvLevelItem = tvLevelItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLangLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root. Attaching, when asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lang_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLangLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure reports which one is missing.
    int id;
    // Lookups run in the order ivLevelItem, ivLevelSelect, tvLevelItem. If both image views are
    // missing, the error names ivLevelItem, since the first miss breaks to the throw.
    missingId: {
      id = R.id.ivLevelItem;
      ImageView ivLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelItem == null) {
        break missingId;
      }

      id = R.id.ivLevelSelect;
      ImageView ivLevelSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSelect == null) {
        break missingId;
      }

      id = R.id.tvLevelItem;
      TextView tvLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelItem == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; any other view type throws
      // ClassCastException here.
      return new LayoutLangLevelBinding((CardView) rootView, ivLevelItem, ivLevelSelect,
          tvLevelItem);
    }
    // Reached only by a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
