/*
 * Binds the six views of the layout_dive_dipper layout to typed public fields: two buttons, an
 * image and three text views under a ConstraintLayout root. Both inflate overloads end in bind.
 * Callers that already hold the inflated view can call bind directly. bind looks the views up in a
 * fixed order and throws on the first one it cannot find, so a binding it returns never has a null
 * field.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutDiveDipperBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bLater;

  @NonNull
  public final Button bStart;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvChangeDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutDiveDipperBinding(@NonNull ConstraintLayout rootView, @NonNull Button bLater,
      @NonNull Button bStart, @NonNull ImageView ivImage, @NonNull TextView tvChangeDesc,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bLater = bLater;
    this.bStart = bStart;
    this.ivImage = ivImage;
    this.tvChangeDesc = tvChangeDesc;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiveDipperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiveDipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout's own root rather than
    // parent. A given parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_dive_dipper, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiveDipperBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure reports which one is missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still naming
    // that view. So only the first missing view in this lookup order is reported, even if several
    // are absent.
    missingId: {
      id = R.id.bLater;
      Button bLater = ViewBindings.findChildViewById(rootView, id);
      if (bLater == null) {
        break missingId;
      }

      id = R.id.bStart;
      Button bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvChangeDesc;
      TextView tvChangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutDiveDipperBinding((ConstraintLayout) rootView, bLater, bStart, ivImage,
          tvChangeDesc, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
