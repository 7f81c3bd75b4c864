/*
 * Binds layout_layout_more_langs, an image view and a text view under a CardView root, to typed
 * fields. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up both children and returns a binding only when both exist; otherwise it throws
 * naming the first one missing.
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

public final class LayoutMoreLangsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLangItem;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutMoreLangsBinding(@NonNull CardView rootView, @NonNull ImageView ivLangItem,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivLangItem = ivLangItem;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreLangsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreLangsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without attaching it yet.
    View root = inflater.inflate(R.layout.layout_more_langs, parent, false);
    // Attaching with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreLangsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure reports which one is missing.
    int id;
    // Lookup order is ivLangItem then tvMore. If both are missing, the error names ivLangItem.
    missingId: {
      id = R.id.ivLangItem;
      ImageView ivLangItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLangItem == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new LayoutMoreLangsBinding((CardView) rootView, ivLangItem, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
