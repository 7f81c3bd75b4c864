/*
 * Gives typed access to the item_my_vocab_rfr_list layout: a ConstraintLayout root holding a
 * FrameLayout, two ImageViews, a ProgressBar and four TextViews. The inflate overloads create the
 * tree, and bind resolves all eight children under the root into final fields. A binding is
 * created only once every lookup succeeds, so each public field is non-null for its whole life and
 * callers can use them without checks.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemMyVocabRfrListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCaptions;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWords;

  private ItemMyVocabRfrListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPreview, @NonNull ImageView ivLock, @NonNull ImageView ivPremium,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvCaptions, @NonNull TextView tvItemsCount,
      @NonNull TextView tvName, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.pbProgress = pbProgress;
    this.tvCaptions = tvCaptions;
    this.tvItemsCount = tvItemsCount;
    this.tvName = tvName;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVocabRfrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVocabRfrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only read for layout params here, and attaching waits for the addView below.
    // Calling with attachToParent true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_my_vocab_rfr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVocabRfrListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups share one labelled block; each assigns id before searching, so after any
    // break id names exactly the view that was missing.
    missingId: {
      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvCaptions;
      TextView tvCaptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptions == null) {
        break missingId;
      }

      // Order matters only for reporting: a layout missing both tvItemsCount and tvWords fails
      // here and names tvItemsCount, never reaching the later checks.
      id = R.id.tvItemsCount;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a layout with the wrong root type but all
      // children present fails with ClassCastException rather than the missing-view message.
      return new ItemMyVocabRfrListBinding((ConstraintLayout) rootView, flPreview, ivLock, ivPremium,
          pbProgress, tvCaptions, tvItemsCount, tvName, tvWords);
    }
    // Reached only through a break; the message carries the full resource name in
    // package:type/entry form, such as the tvWords entry when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
