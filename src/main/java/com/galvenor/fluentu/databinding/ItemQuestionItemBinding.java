/*
 * Binds the item_question_item layout, whose root is a CardView holding a FrameLayout, an
 * ImageView and a title TextView. inflate produces the tree and bind looks up the three children
 * by id, throwing if any is absent, so the returned holder never carries a null view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemQuestionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flItemIcon;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemQuestionItemBinding(@NonNull CardView rootView, @NonNull FrameLayout flItemIcon,
      @NonNull ImageView ivItemIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flItemIcon = flItemIcon;
    this.ivItemIcon = ivItemIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the inflater from attaching, so
    // the optional addView below decides that.
    View root = inflater.inflate(R.layout.item_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // Lookup order is flItemIcon, ivItemIcon, tvTitle; when two are missing, the earlier one is
    // reported.
    missingId: {
      id = R.id.flItemIcon;
      FrameLayout flItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (flItemIcon == null) {
        break missingId;
      }

      id = R.id.ivItemIcon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast ties this binding to a CardView root; a different root type throws
      // ClassCastException.
      return new ItemQuestionItemBinding((CardView) rootView, flItemIcon, ivItemIcon, tvTitle);
    }
    // The readable name, not the bare integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
