/*
 * Binds the item_comprehensible layout to typed fields: three play images, a drawee image and a
 * CaptionView under a LinearLayout root. The inflate methods create the layout and pass the root
 * to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;

public final class ItemComprehensibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ccPlayIv;

  @NonNull
  public final SimpleDraweeView ivComprehImage;

  @NonNull
  public final ImageView ivPlayExample;

  @NonNull
  public final ImageView ivPlayExampleSlow;

  @NonNull
  public final CaptionView tvExample;

  private ItemComprehensibleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ccPlayIv,
      @NonNull SimpleDraweeView ivComprehImage, @NonNull ImageView ivPlayExample,
      @NonNull ImageView ivPlayExampleSlow, @NonNull CaptionView tvExample) {
    this.rootView = rootView;
    this.ccPlayIv = ccPlayIv;
    this.ivComprehImage = ivComprehImage;
    this.ivPlayExample = ivPlayExample;
    this.ivPlayExampleSlow = ivPlayExampleSlow;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComprehensibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComprehensibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the root the parent's layout params; it is attached by
    // hand afterwards so bind gets the layout root, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_comprehensible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComprehensibleBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the failure path can name the missing view.
    int id;
    // Each null lookup breaks here to the throw; only a full set of five views reaches the
    // constructor.
    missingId: {
      id = R.id.ccPlayIv;
      ImageView ccPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (ccPlayIv == null) {
        break missingId;
      }

      id = R.id.ivComprehImage;
      SimpleDraweeView ivComprehImage = ViewBindings.findChildViewById(rootView, id);
      if (ivComprehImage == null) {
        break missingId;
      }

      id = R.id.ivPlayExample;
      ImageView ivPlayExample = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExample == null) {
        break missingId;
      }

      id = R.id.ivPlayExampleSlow;
      ImageView ivPlayExampleSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExampleSlow == null) {
        break missingId;
      }

      id = R.id.tvExample;
      // The result is assigned to a CaptionView, so a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      CaptionView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new ItemComprehensibleBinding((LinearLayout) rootView, ccPlayIv, ivComprehImage,
          ivPlayExample, ivPlayExampleSlow, tvExample);
    }
    // Resolves the id to its resource name, e.g. a missing ivPlayExampleSlow gives a message
    // ending in id/ivPlayExampleSlow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
