/*
 * Binds the activity_welcome layout: a ConstraintLayout root with a sign-up button, two images, a
 * LinearLayout and two text views. The inflate overloads inflate the layout, attach it to the
 * parent if asked, then call bind. bind finds the six children by id in the order declared and
 * builds the binding only when all are present; otherwise it throws NullPointerException naming
 * the first id not found. The references are final and set once, so they stay tied to the view
 * tree that was bound.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button; bind casts the view it finds, so any other class under bSignUp throws
   * ClassCastException.
   */
  @NonNull
  public final Button bSignUp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageLogo;

  /**
   * Typed as LinearLayout; its contents are not bound here, only the container.
   */
  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvSkipOrDone;

  @NonNull
  public final TextView tvText;

  /**
   * Stores the references without null checks, relying on bind having rejected missing views.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSignUp,
      @NonNull ImageView ivImage, @NonNull ImageView ivImageLogo, @NonNull LinearLayout llLogin,
      @NonNull TextView tvSkipOrDone, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.bSignUp = bSignUp;
    this.ivImage = ivImage;
    this.ivImageLogo = ivImageLogo;
    this.llLogin = llLogin;
    this.tvSkipOrDone = tvSkipOrDone;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes wait until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build LayoutParams; attaching is done below so the
    // root is what gets bound.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // A true attachToParent with a null parent makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    // Each break carries the current id out of the block to the error below.
    missingId: {
      // Lookups run in this fixed order, so with both bSignUp and tvText missing the error names
      // bSignUp.
      id = R.id.bSignUp;
      Button bSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bSignUp == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageLogo;
      ImageView ivImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLogo == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tvSkipOrDone;
      TextView tvSkipOrDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipOrDone == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // type.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, bSignUp, ivImage, ivImageLogo,
          llLogin, tvSkipOrDone, tvText);
    }
    // The resource name is in package:type/entry form, so the message shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
