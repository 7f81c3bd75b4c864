/*
 * Binds the view_dialog_auto_replay layout, whose root must be a ConstraintLayout holding an arrow
 * image, a progress bar, a next button and a cancel text view. Either inflate variant inflates
 * with attachToRoot false, optionally adds the root to parent, then calls bind on the root. bind
 * resolves the four children in declaration order and throws for the first missing one, so every
 * returned field is non-null.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewDialogAutoReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Button tbNext;

  @NonNull
  public final TextView tvCancel;

  private ViewDialogAutoReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ProgressBar pbProgress, @NonNull Button tbNext,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pbProgress = pbProgress;
    this.tbNext = tbNext;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogAutoReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogAutoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attachToParent true with a null
    // parent throws at addView below.
    View root = inflater.inflate(R.layout.view_dialog_auto_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogAutoReplayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, the message names the missing
    // view; e.g. if pbProgress is absent, R.id.pbProgress is reported and tbNext and tvCancel are
    // never looked up.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tbNext;
      Button tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewDialogAutoReplayBinding((ConstraintLayout) rootView, ivArrow, pbProgress,
          tbNext, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
