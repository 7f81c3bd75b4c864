/*
 * Wraps an inflated sign-up success item, a LinearLayout root holding an ImageView and a title
 * TextView, exposed as typed fields. Both inflate overloads inflate the layout unattached,
 * optionally add it to parent, and pass the root to bind. bind checks that both children exist
 * before building the binding, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemSignSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitleText;

  private ItemSignSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens after inflation when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivImage is looked up before tvTitleText; if both are missing, only ivImage is reported,
      // because the first miss breaks out of the block.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        id = R.id.ivImage;
        break missingId;
      }

      TextView tvTitleText = ViewBindings.findChildViewById(rootView, R.id.tvTitleText);
      if (tvTitleText == null) {
        id = R.id.tvTitleText;
        break missingId;
      }

      // The LinearLayout cast follows the child checks, so a root of another type fails with
      // ClassCastException only after both children are found.
      return new ItemSignSuccessBinding((LinearLayout) rootView, ivImage, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
