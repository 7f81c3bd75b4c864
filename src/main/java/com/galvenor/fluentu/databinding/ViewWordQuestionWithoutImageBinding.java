/*
 * Binds the view_word_question_without_image layout, a LinearLayout root whose CaptionViewWq, two
 * ImageViews and SimpleDraweeView become public final fields. Both inflate overloads end in bind.
 * bind requires all four children before it builds the binding and otherwise throws with the
 * resource name of the first one it could not find.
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
import com.galvenor.fluentu.ui.custom.caption.CaptionViewWq;

public final class ViewWordQuestionWithoutImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaptionViewWq cvExample;

  @NonNull
  public final ImageView ivPlayExample;

  @NonNull
  public final ImageView ivPlayExampleSlow;

  @NonNull
  public final SimpleDraweeView sdvImage;

  private ViewWordQuestionWithoutImageBinding(@NonNull LinearLayout rootView,
      @NonNull CaptionViewWq cvExample, @NonNull ImageView ivPlayExample,
      @NonNull ImageView ivPlayExampleSlow, @NonNull SimpleDraweeView sdvImage) {
    this.rootView = rootView;
    this.cvExample = cvExample;
    this.ivPlayExample = ivPlayExample;
    this.ivPlayExampleSlow = ivPlayExampleSlow;
    this.sdvImage = sdvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordQuestionWithoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent-derived layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordQuestionWithoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, since the inflater itself is
    // never asked to attach.
    View root = inflater.inflate(R.layout.view_word_question_without_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordQuestionWithoutImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Checks run cvExample, ivPlayExample, ivPlayExampleSlow, then sdvImage; if the second and
      // fourth were both missing, only ivPlayExample would be reported.
      id = R.id.cvExample;
      CaptionViewWq cvExample = ViewBindings.findChildViewById(rootView, id);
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

      // The SimpleDraweeView is required here as well, so the layout must still contain an
      // sdvImage view.
      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ViewWordQuestionWithoutImageBinding((LinearLayout) rootView, cvExample,
          ivPlayExample, ivPlayExampleSlow, sdvImage);
    }
    // The message is built from the id's resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
