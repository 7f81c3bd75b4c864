/*
 * Gives typed access to the item_lang_select layout: a CardView root with an ImageView and a
 * TextView. bind resolves both children in a fixed order and either returns a binding with all of
 * them or throws. The inflate overloads only create the view tree and then defer to bind.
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

public final class ItemLangSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLangItem;

  @NonNull
  public final TextView tvLangItem;

  private ItemLangSelectBinding(@NonNull CardView rootView, @NonNull ImageView ivLangItem,
      @NonNull TextView tvLangItem) {
    this.rootView = rootView;
    this.ivLangItem = ivLangItem;
    this.tvLangItem = tvLangItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, as the one-argument overload passes it; only the addView step
    // requires it.
    View root = inflater.inflate(R.layout.item_lang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that fails is the only ID reported, so a
      // layout missing both views names ivLangItem.
      id = R.id.ivLangItem;
      ImageView ivLangItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLangItem == null) {
        break missingId;
      }

      id = R.id.tvLangItem;
      TextView tvLangItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLangItem == null) {
        break missingId;
      }

      // The cast comes last, so a non-CardView root fails with ClassCastException only after both
      // children were found.
      return new ItemLangSelectBinding((CardView) rootView, ivLangItem, tvLangItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
