/*
 * Binds the view_wrong_wq6 layout: a LinearLayout root and its single UnderLinedEditText child
 * etAnswer become final fields of the binding. Either inflate overload creates the views, attaches
 * them to a parent only on request, and delegates to bind. bind fails with the missing id's
 * resource name if etAnswer is absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;

public final class ViewWrongWq6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderLinedEditText etAnswer;

  private ViewWrongWq6Binding(@NonNull LinearLayout rootView,
      @NonNull UnderLinedEditText etAnswer) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWrongWq6Binding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWrongWq6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means a null parent is only a problem when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_wrong_wq6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWrongWq6Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.etAnswer;
      UnderLinedEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewWrongWq6Binding((LinearLayout) rootView, etAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
