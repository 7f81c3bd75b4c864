/*
 * Binds the layout_term_conditions tree to three typed fields: a floating action button and two
 * text views under a FrameLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the children in declaration order and either returns a fully populated
 * binding or throws a NullPointerException for the first absent id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutTermConditionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton ivTAndCClose;

  @NonNull
  public final TextView tvTAndCTitle;

  @NonNull
  public final TextView tvTermCondition;

  private LayoutTermConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton ivTAndCClose, @NonNull TextView tvTAndCTitle,
      @NonNull TextView tvTermCondition) {
    this.rootView = rootView;
    this.ivTAndCClose = ivTAndCClose;
    this.tvTAndCTitle = tvTAndCTitle;
    this.tvTermCondition = tvTermCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters. The addView below
    // attaches when asked, and it fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_term_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run ivTAndCClose, tvTAndCTitle, tvTermCondition. If only the last is missing, the
    // break leaves id set to R.id.tvTermCondition and that id's name appears in the exception.
    missingId: {
      id = R.id.ivTAndCClose;
      FloatingActionButton ivTAndCClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTAndCClose == null) {
        break missingId;
      }

      id = R.id.tvTAndCTitle;
      TextView tvTAndCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndCTitle == null) {
        break missingId;
      }

      id = R.id.tvTermCondition;
      TextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      return new LayoutTermConditionsBinding((FrameLayout) rootView, ivTAndCClose, tvTAndCTitle,
          tvTermCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
