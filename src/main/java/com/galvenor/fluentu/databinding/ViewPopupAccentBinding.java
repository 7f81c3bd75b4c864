/*
 * Wraps the view_popup_accent layout: a LinearLayout root with a check ImageView and an expression
 * TextView. The inflate overloads create the tree detached, optionally add it to a parent, and
 * rely on bind to resolve ivCheck and then tvExpression. A missing child makes bind throw instead
 * of returning a partly filled binding, so every public field is non-null once construction
 * succeeds.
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

public final class ViewPopupAccentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvExpression;

  private ViewPopupAccentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvExpression) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvExpression = tvExpression;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here. Attaching happens below, so the
    // returned root is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.view_popup_accent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupAccentBinding bind(@NonNull View rootView) {
    int id;
    // ivCheck is checked first, so if both views were absent the message names ivCheck only.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvExpression;
      TextView tvExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvExpression == null) {
        break missingId;
      }

      return new ViewPopupAccentBinding((LinearLayout) rootView, ivCheck, tvExpression);
    }
    // Reached only through a break, with id still set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
