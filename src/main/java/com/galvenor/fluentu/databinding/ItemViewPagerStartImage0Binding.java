/*
 * Wraps an inflated image page of a start-screen pager, a LinearLayout root with two ImageViews, a
 * nested LinearLayout, a TextView and a plain View, all exposed as typed final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the five children
 * in a fixed order and constructs the binding only when all are present, so no public field is
 * null on a returned instance. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class ItemViewPagerStartImage0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageLogo;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vImageBottomLine;

  private ItemViewPagerStartImage0Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivImageLogo, @NonNull LinearLayout llImage,
      @NonNull TextView tvText, @NonNull View vImageBottomLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageLogo = ivImageLogo;
    this.llImage = llImage;
    this.tvText = tvText;
    this.vImageBottomLine = vImageBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerStartImage0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerStartImage0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflate time but is only added to when attachToParent
    // is true; with a null parent that call throws.
    View root = inflater.inflate(R.layout.item_view_pager_start_image_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerStartImage0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in declaration order and the first miss breaks out. For example, if
      // ivImage and ivImageLogo are found but llImage is not, the message names llImage and the
      // remaining two are never searched.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        id = R.id.ivImage;
        break missingId;
      }

      ImageView ivImageLogo = ViewBindings.findChildViewById(rootView, R.id.ivImageLogo);
      if (ivImageLogo == null) {
        id = R.id.ivImageLogo;
        break missingId;
      }

      LinearLayout llImage = ViewBindings.findChildViewById(rootView, R.id.llImage);
      if (llImage == null) {
        id = R.id.llImage;
        break missingId;
      }

      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        id = R.id.tvText;
        break missingId;
      }

      // vImageBottomLine is looked up as a plain View, so any view type carrying this ID satisfies
      // the check.
      View vImageBottomLine = ViewBindings.findChildViewById(rootView, R.id.vImageBottomLine);
      if (vImageBottomLine == null) {
        id = R.id.vImageBottomLine;
        break missingId;
      }

      // The root cast runs after all five children are found; a root of another type then fails
      // with ClassCastException instead of the missing-ID error.
      return new ItemViewPagerStartImage0Binding((LinearLayout) rootView, ivImage, ivImageLogo,
          llImage, tvText, vImageBottomLine);
    }
    // getResourceName turns the single recorded ID into a package:id/entry name, so the message
    // names exactly one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
