/*
 * Binds view_autoreplay_playlist, a ConstraintLayout that holds an ImageView, a ProgressBar, a
 * Button and three TextViews. The inflate overloads create the layout detached, optionally add it
 * to a parent, and pass the root to bind. bind finds each of the six children by id in a fixed
 * order. bind returns a holder only if all six are present; otherwise it throws
 * NullPointerException with the first missing view's resource name. The holder keeps the root
 * privately and exposes it through getRoot.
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

public final class ViewAutoreplayPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final Button tbNext;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUp;

  private ViewAutoreplayPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ProgressBar pbProgress, @NonNull TextView tTitle,
      @NonNull Button tbNext, @NonNull TextView tvCancel, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pbProgress = pbProgress;
    this.tTitle = tTitle;
    this.tbNext = tbNext;
    this.tvCancel = tvCancel;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoreplayPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoreplayPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment happens separately so
    // that bind always receives the layout root. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_autoreplay_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoreplayPlaylistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Order matters only for reporting: ivArrow is checked first and tvUp last. For example, a
    // layout missing both pbProgress and tvCancel is reported as missing pbProgress.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // Each lookup is an unchecked generic cast at assignment, so a view with this id that is not
      // a ProgressBar throws ClassCastException rather than the missing-view error.
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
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

      id = R.id.tvUp;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout. This is checked only
      // after all six children were found.
      return new ViewAutoreplayPlaylistBinding((ConstraintLayout) rootView, ivArrow, pbProgress,
          tTitle, tbNext, tvCancel, tvUp);
    }
    // getResourceName turns the failing int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
