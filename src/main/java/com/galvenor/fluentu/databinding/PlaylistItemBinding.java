/*
 * Holds typed references to the nine named children of the playlist_item layout: a
 * ConstraintLayout root with a preview image, a count frame, a progress bar, three image views and
 * three text views. Either inflate overload builds the tree and passes it to bind, which looks
 * each child up by id in the order the fields are declared. The binding is built only when all
 * nine are found. Otherwise bind stops at the first missing one and throws a NullPointerException
 * naming it, so every public field is non-null once an instance exists.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreviewCount;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlaylistIcon;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWords;

  /**
   * Private and called from bind alone, which guarantees every argument is non-null.
   */
  private PlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPreviewCount, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPlaylistIcon, @NonNull ImageView ivPremium,
      @NonNull SimpleDraweeView ivPreview, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvItemsCount, @NonNull TextView tvName, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.flPreviewCount = flPreviewCount;
    this.ivEdit = ivEdit;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.pbProgress = pbProgress;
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
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the root's layout parameters without
    // adding it. The addView below attaches only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The label lets any failed lookup jump straight to the throw with id still holding the id
    // that was being searched.
    missingId: {
      id = R.id.flPreviewCount;
      FrameLayout flPreviewCount = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewCount == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivPlaylistIcon;
      ImageView ivPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      // With the first four children present but no ivPreview, id is R.id.ivPreview when the break
      // runs. The message then names ivPreview, and pbProgress through tvWords are never searched.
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

      // Casting requires a ConstraintLayout root; another root type throws ClassCastException
      // after all lookups succeed.
      return new PlaylistItemBinding((ConstraintLayout) rootView, flPreviewCount, ivEdit,
          ivPlaylistIcon, ivPremium, ivPreview, pbProgress, tvItemsCount, tvName, tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
