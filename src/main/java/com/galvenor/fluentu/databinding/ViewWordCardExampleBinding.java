/*
 * Binds a LinearLayout root holding three ImageViews, a CaptionView, a Fresco SimpleDraweeView, a
 * plain View and a nested LinearLayout. The inflate overloads build the tree from the layout
 * resource, attach it to a parent if asked, and hand it to bind. bind looks up all seven children
 * by ID in a fixed order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first ID that was missing.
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

public final class ViewWordCardExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ccImage;

  @NonNull
  public final CaptionView cvExample;

  @NonNull
  public final ImageView ivPlayExample;

  @NonNull
  public final ImageView ivPlayExampleSlow;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final View vStub;

  @NonNull
  public final LinearLayout wcExamplell;

  private ViewWordCardExampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ccImage,
      @NonNull CaptionView cvExample, @NonNull ImageView ivPlayExample,
      @NonNull ImageView ivPlayExampleSlow, @NonNull SimpleDraweeView sdvImage,
      @NonNull View vStub, @NonNull LinearLayout wcExamplell) {
    this.rootView = rootView;
    this.ccImage = ccImage;
    this.cvExample = cvExample;
    this.ivPlayExample = ivPlayExample;
    this.ivPlayExampleSlow = ivPlayExampleSlow;
    this.sdvImage = sdvImage;
    this.vStub = vStub;
    this.wcExamplell = wcExamplell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordCardExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordCardExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params, while attaching is left to
    // addView. That call runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_word_card_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordCardExampleBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a null result breaks out of the
    // block the error can name that child.
    int id;
    missingId: {
      id = R.id.ccImage;
      ImageView ccImage = ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = R.id.cvExample;
      CaptionView cvExample = ViewBindings.findChildViewById(rootView, id);
      if (cvExample == null) {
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

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.vStub;
      View vStub = ViewBindings.findChildViewById(rootView, id);
      if (vStub == null) {
        break missingId;
      }

      id = R.id.wcExamplell;
      // wcExamplell is found by ID below the root, so it is a different LinearLayout from rootView
      // even though both share that type.
      LinearLayout wcExamplell = ViewBindings.findChildViewById(rootView, id);
      if (wcExamplell == null) {
        break missingId;
      }

      return new ViewWordCardExampleBinding((LinearLayout) rootView, ccImage, cvExample,
          ivPlayExample, ivPlayExampleSlow, sdvImage, vStub, wcExamplell);
    }
    // Suppose only sdvImage is absent. ccImage through ivPlayExampleSlow are found, the sdvImage
    // lookup breaks out with id still set to its ID, and the message ends with sdvImage's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
