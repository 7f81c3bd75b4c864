/*
 * Wraps the view_word_divided_leters_constr layout, whose ConstraintLayout root holds five
 * children: an InputConnectionEditText, a LinearLayout, a FlexboxLayout, a TextView and a plain
 * View. inflate builds the tree without attaching it, optionally adds it to the parent, and hands
 * it to bind. bind resolves the five children in a fixed order and only then calls the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.InputConnectionEditText;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewWordDividedLetersConstrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputConnectionEditText etChineseController;

  @NonNull
  public final LinearLayout llChineseTextContainer;

  @NonNull
  public final FlexboxLayout llDefinitionsContainer;

  @NonNull
  public final TextView tvWrongAnswer;

  @NonNull
  public final View vLine;

  private ViewWordDividedLetersConstrBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputConnectionEditText etChineseController,
      @NonNull LinearLayout llChineseTextContainer,
      @NonNull FlexboxLayout llDefinitionsContainer, @NonNull TextView tvWrongAnswer,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etChineseController = etChineseController;
    this.llChineseTextContainer = llChineseTextContainer;
    this.llDefinitionsContainer = llDefinitionsContainer;
    this.tvWrongAnswer = tvWrongAnswer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordDividedLetersConstrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordDividedLetersConstrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attachment happens once, through
    // addView. The parent still supplies layout params, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_word_divided_leters_constr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordDividedLetersConstrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first absent view, so id always names
      // that view. For example, if llChineseTextContainer and vLine are both missing, only
      // llChineseTextContainer is reported.
      id = R.id.etChineseController;
      InputConnectionEditText etChineseController = ViewBindings.findChildViewById(rootView, id);
      if (etChineseController == null) {
        break missingId;
      }

      id = R.id.llChineseTextContainer;
      LinearLayout llChineseTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChineseTextContainer == null) {
        break missingId;
      }

      id = R.id.llDefinitionsContainer;
      FlexboxLayout llDefinitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionsContainer == null) {
        break missingId;
      }

      id = R.id.tvWrongAnswer;
      TextView tvWrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAnswer == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ViewWordDividedLetersConstrBinding((ConstraintLayout) rootView,
          etChineseController, llChineseTextContainer, llDefinitionsContainer, tvWrongAnswer,
          vLine);
    }
    // getResourceName renders the int id as a package:type/name string for the message, such as
    // one ending in id/tvWrongAnswer when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
