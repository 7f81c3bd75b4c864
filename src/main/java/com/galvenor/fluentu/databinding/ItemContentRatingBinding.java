/*
 * Gives typed access to the views of the item_content_rating layout. Both inflate methods build
 * the layout and pass its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent. It then either builds the binding from the found
 * views or throws an exception naming that id. Instances share no state: each bind call does a
 * fresh set of lookups, and callers read the resulting views straight from the public final
 * fields.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvenor.fluentu.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Only bind can create an instance, because the constructor is private, so an existing binding
 * always holds a non-null reference for every field.
 */
public final class ItemContentRatingBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout; it is kept private and reached through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDownload;

  /**
   * This is not a separate child view: bind stores the root itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout itemContentContainer;

  @NonNull
  public final ImageView ivContentLearned;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final CircularProgressIndicator pIDownload;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final ShimmerFrameLayout sFProgressLoading;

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

  @NonNull
  public final View vSpace;

  /**
   * Only stores references; every null check happens in bind before this runs, which is why each
   * parameter can be declared NonNull.
   */
  private ItemContentRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDownload, @NonNull ConstraintLayout itemContentContainer,
      @NonNull ImageView ivContentLearned, @NonNull ImageView ivDownload, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLock, @NonNull ImageView ivPremium, @NonNull SimpleDraweeView ivPreview,
      @NonNull CircularProgressIndicator pIDownload, @NonNull ProgressBar pbProgress,
      @NonNull RatingBar rbRating, @NonNull ShimmerFrameLayout sFProgressLoading,
      @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvPreview, @NonNull TextView tvRatingCount, @NonNull View vSpace) {
    this.rootView = rootView;
    this.flDownload = flDownload;
    this.itemContentContainer = itemContentContainer;
    this.ivContentLearned = ivContentLearned;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.pIDownload = pIDownload;
    this.pbProgress = pbProgress;
    this.rbRating = rbRating;
    this.sFProgressLoading = sFProgressLoading;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvRatingCount = tvRatingCount;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached anywhere and gets no layout
    // params from a container; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // and the call returns the inflated root rather than the parent, which is what bind needs.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_content_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the return. Because
    // lookups run in declaration order, if both ivLock and tvName are absent, id still holds
    // R.id.ivLock at the break, so that is the name reported.
    missingId: {
      id = R.id.flDownload;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up. The cast runs after the
      // flDownload check, so a root that is not a ConstraintLayout throws ClassCastException here
      // unless flDownload was already missing.
      ConstraintLayout itemContentContainer = (ConstraintLayout) rootView;

      id = R.id.ivContentLearned;
      ImageView ivContentLearned = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLearned == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.ivPreview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pIDownload;
      CircularProgressIndicator pIDownload = ViewBindings.findChildViewById(rootView, id);
      if (pIDownload == null) {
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

      id = R.id.sFProgressLoading;
      ShimmerFrameLayout sFProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (sFProgressLoading == null) {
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

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups succeed. The root is cast again for the
      // private field, so rootView and itemContentContainer refer to the same ConstraintLayout.
      return new ItemContentRatingBinding((ConstraintLayout) rootView, flDownload,
          itemContentContainer, ivContentLearned, ivDownload, ivEdit, ivLock, ivPremium, ivPreview,
          pIDownload, pbProgress, rbRating, sFProgressLoading, tvDescription, tvLevel, tvName,
          tvPreview, tvRatingCount, vSpace);
    }
    // id is set before every break, so on this path it holds the absent view's id; the resource
    // name is looked up only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
