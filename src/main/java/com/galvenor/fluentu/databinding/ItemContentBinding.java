/*
 * Binds the item_content layout to typed fields for its ConstraintLayout root and ten children.
 * The inflate methods create the layout and hand the root to bind. bind takes itemContentContainer
 * straight from the root, then looks up nine children by id in order, and throws a
 * NullPointerException naming the first absent id. itemContentContainer and getRoot therefore
 * return the same object.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as the root, exposed under the container's own name rather than found as a
   * child.
   */
  @NonNull
  public final ConstraintLayout itemContentContainer;

  @NonNull
  public final ImageView ivContentLearned;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vSpace;

  private ItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContentContainer, @NonNull ImageView ivContentLearned,
      @NonNull ImageView ivEdit, @NonNull ImageView ivPremium, @NonNull SimpleDraweeView ivPreview,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvDescription, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvPreview, @NonNull View vSpace) {
    this.rootView = rootView;
    this.itemContentContainer = itemContentContainer;
    this.ivContentLearned = ivContentLearned;
    this.ivEdit = ivEdit;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.pbProgress = pbProgress;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then attaches manually so
    // bind works on the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // Remembers the id under lookup so the exception can report which one was missing.
    int id;
    missingId: {
      // Not looked up by id: the container is the root view itself, so the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout itemContentContainer = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first missing view, so only the first absence
      // is ever reported.
      id = R.id.ivContentLearned;
      ImageView ivContentLearned = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLearned == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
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

      // Last required child; once it is found, every field of the binding is non-null.
      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemContentBinding((ConstraintLayout) rootView, itemContentContainer,
          ivContentLearned, ivEdit, ivPremium, ivPreview, pbProgress, tvDescription, tvLevel,
          tvName, tvPreview, vSpace);
    }
    // Turns the failing id into its resource name, e.g. a missing ivEdit gives a message ending in
    // id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
