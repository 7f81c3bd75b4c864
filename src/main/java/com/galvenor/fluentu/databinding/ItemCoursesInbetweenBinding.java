/*
 * Holds typed references to the views of the item_courses_inbetween layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up nineteen child views by id, in a fixed order, and passes them with the root
 * to the private constructor. Any absent child stops binding with an exception naming that id, so
 * a returned instance always has every field filled.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ItemCoursesInbetweenBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's root element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentLearned;

  @NonNull
  public final ImageView ivLearnAnimate;

  @NonNull
  public final ImageView ivLearnLock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Typed as SimpleDraweeView rather than ImageView, so the view bind finds under R.id.ivPreview
   * must be of that class, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ImageView ivWatchAnimate;

  @NonNull
  public final ImageView ivWatchOrListenLock;

  @NonNull
  public final FrameLayout llLearn;

  @NonNull
  public final FrameLayout llWatchAndLearnLocked;

  @NonNull
  public final FrameLayout llWatchOrListen;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView ttvLearn;

  @NonNull
  public final TextView ttvWatchOrListen;

  @NonNull
  public final TextView ttvWatchOrListenLocked;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private ItemCoursesInbetweenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentLearned, @NonNull ImageView ivLearnAnimate,
      @NonNull ImageView ivLearnLock, @NonNull ImageView ivLock, @NonNull ImageView ivPremium,
      @NonNull SimpleDraweeView ivPreview, @NonNull ImageView ivWatchAnimate,
      @NonNull ImageView ivWatchOrListenLock, @NonNull FrameLayout llLearn,
      @NonNull FrameLayout llWatchAndLearnLocked, @NonNull FrameLayout llWatchOrListen,
      @NonNull ProgressBar pbProgress, @NonNull TextView ttvLearn,
      @NonNull TextView ttvWatchOrListen, @NonNull TextView ttvWatchOrListenLocked,
      @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.ivContentLearned = ivContentLearned;
    this.ivLearnAnimate = ivLearnAnimate;
    this.ivLearnLock = ivLearnLock;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.ivWatchAnimate = ivWatchAnimate;
    this.ivWatchOrListenLock = ivWatchOrListenLock;
    this.llLearn = llLearn;
    this.llWatchAndLearnLocked = llWatchAndLearnLocked;
    this.llWatchOrListen = llWatchOrListen;
    this.pbProgress = pbProgress;
    this.ttvLearn = ttvLearn;
    this.ttvWatchOrListen = ttvWatchOrListen;
    this.ttvWatchOrListenLocked = ttvWatchOrListenLocked;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursesInbetweenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursesInbetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs; parent, when given, still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_courses_inbetween, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursesInbetweenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it while id still holds the id that failed,
    // which skips the return and reaches the throw below. Lookups run in the listed order, so only
    // the first missing view is reported and later ones are never searched.
    missingId: {
      id = R.id.ivContentLearned;
      ImageView ivContentLearned = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLearned == null) {
        break missingId;
      }

      id = R.id.ivLearnAnimate;
      ImageView ivLearnAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnAnimate == null) {
        break missingId;
      }

      id = R.id.ivLearnLock;
      ImageView ivLearnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnLock == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivWatchAnimate;
      ImageView ivWatchAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchAnimate == null) {
        break missingId;
      }

      id = R.id.ivWatchOrListenLock;
      ImageView ivWatchOrListenLock = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchOrListenLock == null) {
        break missingId;
      }

      id = R.id.llLearn;
      FrameLayout llLearn = ViewBindings.findChildViewById(rootView, id);
      if (llLearn == null) {
        break missingId;
      }

      id = R.id.llWatchAndLearnLocked;
      FrameLayout llWatchAndLearnLocked = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAndLearnLocked == null) {
        break missingId;
      }

      id = R.id.llWatchOrListen;
      FrameLayout llWatchOrListen = ViewBindings.findChildViewById(rootView, id);
      if (llWatchOrListen == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.ttvLearn;
      TextView ttvLearn = ViewBindings.findChildViewById(rootView, id);
      if (ttvLearn == null) {
        break missingId;
      }

      id = R.id.ttvWatchOrListen;
      TextView ttvWatchOrListen = ViewBindings.findChildViewById(rootView, id);
      if (ttvWatchOrListen == null) {
        break missingId;
      }

      id = R.id.ttvWatchOrListenLocked;
      TextView ttvWatchOrListenLocked = ViewBindings.findChildViewById(rootView, id);
      if (ttvWatchOrListenLocked == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new ItemCoursesInbetweenBinding((ConstraintLayout) rootView, ivContentLearned,
          ivLearnAnimate, ivLearnLock, ivLock, ivPremium, ivPreview, ivWatchAnimate,
          ivWatchOrListenLock, llLearn, llWatchAndLearnLocked, llWatchOrListen, pbProgress,
          ttvLearn, ttvWatchOrListen, ttvWatchOrListenLocked, tvDescription, tvLevel, tvName,
          tvPreview);
    }
    // Example: if every view but tvLevel is present, id is R.id.tvLevel here, and the message ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
