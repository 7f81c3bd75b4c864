/*
 * Binds the item_search_result_content layout and exposes eleven child views: image views, a
 * SimpleDraweeView preview, a progress bar, a rating bar and several text views. inflate builds
 * the tree and delegates to bind, which resolves each child by id in declaration order and only
 * then calls the private constructor. Because the constructor is reachable only through bind, any
 * returned binding has all eleven fields set. A layout missing one of them yields a
 * NullPointerException naming the first absent id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ItemSearchResultContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentLearned;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Unlike the other image fields, this one is a SimpleDraweeView, so the view with id ivPreview
   * must be of that type; tvPreview is a separate TextView.
   */
  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRatingCount;

  /**
   * Parameter order mirrors the field order and the lookup order in bind.
   */
  private ItemSearchResultContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentLearned, @NonNull ImageView ivLock,
      @NonNull ImageView ivPremium, @NonNull SimpleDraweeView ivPreview,
      @NonNull ProgressBar pbProgress, @NonNull RatingBar rbRating,
      @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvPreview, @NonNull TextView tvRatingCount) {
    this.rootView = rootView;
    this.ivContentLearned = ivContentLearned;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.pbProgress = pbProgress;
    this.rbRating = rbRating;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvRatingCount = tvRatingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root itself; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_search_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // All eleven lookups run in sequence, and each sets id before searching, so a break always
    // leaves id equal to the lookup that failed.
    missingId: {
      id = R.id.ivContentLearned;
      ImageView ivContentLearned = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLearned == null) {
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

      // If the view with this id exists but is not a SimpleDraweeView, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.ivPreview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null.
      return new ItemSearchResultContentBinding((ConstraintLayout) rootView, ivContentLearned,
          ivLock, ivPremium, ivPreview, pbProgress, rbRating, tvDescription, tvLevel, tvName,
          tvPreview, tvRatingCount);
    }
    // Example: if tvName is missing, the eight earlier lookups succeed, id holds R.id.tvName, and
    // the message becomes "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
