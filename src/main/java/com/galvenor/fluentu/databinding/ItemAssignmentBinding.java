/*
 * Holds typed references to the views of the item_assignment layout so callers reach them without
 * repeated lookups. The inflate methods build the layout and pass its root to bind. bind looks up
 * nine child views by id, in a fixed order, and stores them in public final fields; getRoot
 * returns the ConstraintLayout root. bind throws a NullPointerException naming the first id with
 * no matching view, so no instance is ever built with a null field.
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

public final class ItemAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentLearned;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvAssignmentDue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  private ItemAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentLearned, @NonNull ImageView ivPremium,
      @NonNull SimpleDraweeView ivPreview, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvAssignmentDue, @NonNull TextView tvDescription,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.ivContentLearned = ivContentLearned;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.pbProgress = pbProgress;
    this.tvAssignmentDue = tvAssignmentDue;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent still
    // supply layout params, while bind receives the layout root rather than the parent that
    // inflate with attach true would return; when attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.item_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break the error can name exactly
    // which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only when every view
    // is found does control reach the return.
    missingId: {
      id = R.id.ivContentLearned;
      ImageView ivContentLearned = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLearned == null) {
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

      id = R.id.tvAssignmentDue;
      TextView tvAssignmentDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDue == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new ItemAssignmentBinding((ConstraintLayout) rootView, ivContentLearned, ivPremium,
          ivPreview, pbProgress, tvAssignmentDue, tvDescription, tvLevel, tvName, tvPreview);
    }
    // Turns the numeric id back into its resource name, so a missing tvLevel, for example, gives a
    // message ending in id/tvLevel rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
