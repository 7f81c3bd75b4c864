/*
 * Holds typed references to the views of a layout with a RelativeLayout root: cancel and send
 * buttons, a comment field, five star images, a container and two text views. Callers get an
 * instance from inflate, which creates the view tree and hands it to bind, or from bind directly
 * on a tree that already exists. bind finds every view before the private constructor runs, so an
 * instance never holds a null field, and a tree lacking any of the views yields an exception
 * instead.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once there.
 */
public final class LayoutRateContentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its RelativeLayout type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRateCancel;

  @NonNull
  public final AppCompatButton btnRateSend;

  @NonNull
  public final EditText edtRateComment;

  @NonNull
  public final ImageView ivRateStar1;

  @NonNull
  public final ImageView ivRateStar2;

  @NonNull
  public final ImageView ivRateStar3;

  @NonNull
  public final ImageView ivRateStar4;

  @NonNull
  public final ImageView ivRateStar5;

  @NonNull
  public final LinearLayout rateContainer;

  @NonNull
  public final TextView txtRateContent;

  @NonNull
  public final TextView txtRateTypeStar;

  private LayoutRateContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRateCancel, @NonNull AppCompatButton btnRateSend,
      @NonNull EditText edtRateComment, @NonNull ImageView ivRateStar1,
      @NonNull ImageView ivRateStar2, @NonNull ImageView ivRateStar3,
      @NonNull ImageView ivRateStar4, @NonNull ImageView ivRateStar5,
      @NonNull LinearLayout rateContainer, @NonNull TextView txtRateContent,
      @NonNull TextView txtRateTypeStar) {
    this.rootView = rootView;
    this.btnRateCancel = btnRateCancel;
    this.btnRateSend = btnRateSend;
    this.edtRateComment = edtRateComment;
    this.ivRateStar1 = ivRateStar1;
    this.ivRateStar2 = ivRateStar2;
    this.ivRateStar3 = ivRateStar3;
    this.ivRateStar4 = ivRateStar4;
    this.ivRateStar5 = ivRateStar5;
    this.rateContainer = rateContainer;
    this.txtRateContent = txtRateContent;
    this.txtRateTypeStar = txtRateTypeStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters from it, and
   * attaching is done separately below. When attachToParent is true the parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static LayoutRateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, so the root is added at
    // most once, by the addView call below.
    View root = inflater.inflate(R.layout.layout_rate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also checks the fresh tree, so a layout that lacks one of the IDs fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LayoutRateContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the return and lands on the error code below, with
    // id still holding the ID whose lookup came back null.
    missingId: {
      id = R.id.btnRateCancel;
      AppCompatButton btnRateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRateCancel == null) {
        break missingId;
      }

      id = R.id.btnRateSend;
      AppCompatButton btnRateSend = ViewBindings.findChildViewById(rootView, id);
      if (btnRateSend == null) {
        break missingId;
      }

      id = R.id.edtRateComment;
      EditText edtRateComment = ViewBindings.findChildViewById(rootView, id);
      if (edtRateComment == null) {
        break missingId;
      }

      id = R.id.ivRateStar1;
      ImageView ivRateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar1 == null) {
        break missingId;
      }

      id = R.id.ivRateStar2;
      ImageView ivRateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar2 == null) {
        break missingId;
      }

      id = R.id.ivRateStar3;
      ImageView ivRateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar3 == null) {
        break missingId;
      }

      id = R.id.ivRateStar4;
      ImageView ivRateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar4 == null) {
        break missingId;
      }

      id = R.id.ivRateStar5;
      ImageView ivRateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRateStar5 == null) {
        break missingId;
      }

      id = R.id.rateContainer;
      LinearLayout rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = R.id.txtRateContent;
      TextView txtRateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtRateContent == null) {
        break missingId;
      }

      id = R.id.txtRateTypeStar;
      TextView txtRateTypeStar = ViewBindings.findChildViewById(rootView, id);
      if (txtRateTypeStar == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout; any other view type
      // raises ClassCastException here, after all lookups have succeeded.
      return new LayoutRateContentBinding((RelativeLayout) rootView, btnRateCancel, btnRateSend,
          edtRateComment, ivRateStar1, ivRateStar2, ivRateStar3, ivRateStar4, ivRateStar5,
          rateContainer, txtRateContent, txtRateTypeStar);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, such as one
    // ending in id/btnRateSend when the send button is absent, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
