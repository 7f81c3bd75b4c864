/*
 * Binds the item_review_popup layout: a LinearLayout root with two AppCompatButton views and a
 * title TextView. Callers get the holder from inflate or from bind on an existing tree. bind
 * checks the two buttons first, then the title, and builds the holder only when all three exist.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemReviewPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with this id must be that class or a subclass; the
   * generic lookup result is cast to it when assigned in bind.
   */
  @NonNull
  public final AppCompatButton btnReviewNegative;

  @NonNull
  public final AppCompatButton btnReviewPositive;

  @NonNull
  public final TextView tvReviewTitle;

  private ItemReviewPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReviewNegative, @NonNull AppCompatButton btnReviewPositive,
      @NonNull TextView tvReviewTitle) {
    this.rootView = rootView;
    this.btnReviewNegative = btnReviewNegative;
    this.btnReviewPositive = btnReviewPositive;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens in the addView call below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // Example: if btnReviewPositive is absent, the first lookup succeeds, id becomes
    // R.id.btnReviewPositive, and the break skips the tvReviewTitle lookup entirely.
    missingId: {
      id = R.id.btnReviewNegative;
      AppCompatButton btnReviewNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewNegative == null) {
        break missingId;
      }

      id = R.id.btnReviewPositive;
      AppCompatButton btnReviewPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewPositive == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout matches getRoot's return type; a tree with a different
      // root type throws ClassCastException.
      return new ItemReviewPopupBinding((LinearLayout) rootView, btnReviewNegative,
          btnReviewPositive, tvReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller of bind or inflate; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
