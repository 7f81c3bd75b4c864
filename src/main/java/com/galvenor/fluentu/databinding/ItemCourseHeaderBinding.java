/*
 * Gives typed access to the views of the item_course_header layout. The inflate methods build the
 * view tree and hand its root to bind. bind checks nine child ids in order and uses the root
 * itself as the content container. It then either returns a binding holding all the views or
 * throws naming the first id that was absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Only bind can construct this class, so each public field of an instance refers to a view that
 * bind found.
 */
public final class ItemCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomOffset;

  @NonNull
  public final ProgressBar circularDeterminativePb;

  /**
   * A second ProgressBar with its own id, circular_determinative_pb_rfr, separate from
   * circularDeterminativePb; the two are found and stored independently.
   */
  @NonNull
  public final ProgressBar circularDeterminativePbRfr;

  @NonNull
  public final ImageView imCourseHeaderComplete;

  @NonNull
  public final ImageView imCourseHeaderLock;

  /**
   * Holds the root view, not a looked-up child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemContentContainer;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields; bind has already confirmed that each argument exists.
   */
  private ItemCourseHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomOffset,
      @NonNull ProgressBar circularDeterminativePb,
      @NonNull ProgressBar circularDeterminativePbRfr, @NonNull ImageView imCourseHeaderComplete,
      @NonNull ImageView imCourseHeaderLock, @NonNull ConstraintLayout itemContentContainer,
      @NonNull TextView progressTv, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomOffset = bottomOffset;
    this.circularDeterminativePb = circularDeterminativePb;
    this.circularDeterminativePbRfr = circularDeterminativePbRfr;
    this.imCourseHeaderComplete = imCourseHeaderComplete;
    this.imCourseHeaderLock = imCourseHeaderLock;
    this.itemContentContainer = itemContentContainer;
    this.progressTv = progressTv;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container-supplied
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root instead of the parent, which
    // bind needs; attachment is done separately below, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null one breaks to the throw below. For
    // example, if im_course_header_lock and tvTitle are both missing, only
    // R.id.im_course_header_lock is reported.
    missingId: {
      id = R.id.bottomOffset;
      View bottomOffset = ViewBindings.findChildViewById(rootView, id);
      if (bottomOffset == null) {
        break missingId;
      }

      id = R.id.circular_determinative_pb;
      ProgressBar circularDeterminativePb = ViewBindings.findChildViewById(rootView, id);
      if (circularDeterminativePb == null) {
        break missingId;
      }

      id = R.id.circular_determinative_pb_rfr;
      ProgressBar circularDeterminativePbRfr = ViewBindings.findChildViewById(rootView, id);
      if (circularDeterminativePbRfr == null) {
        break missingId;
      }

      id = R.id.im_course_header_complete;
      ImageView imCourseHeaderComplete = ViewBindings.findChildViewById(rootView, id);
      if (imCourseHeaderComplete == null) {
        break missingId;
      }

      id = R.id.im_course_header_lock;
      ImageView imCourseHeaderLock = ViewBindings.findChildViewById(rootView, id);
      if (imCourseHeaderLock == null) {
        break missingId;
      }

      // The cast comes after five successful lookups, so if any of those views is missing, that
      // error is thrown before a non-ConstraintLayout root can cause a ClassCastException here.
      ConstraintLayout itemContentContainer = (ConstraintLayout) rootView;

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView and itemContentContainer are both
      // set from the same root object.
      return new ItemCourseHeaderBinding((ConstraintLayout) rootView, bottomOffset,
          circularDeterminativePb, circularDeterminativePbRfr, imCourseHeaderComplete,
          imCourseHeaderLock, itemContentContainer, progressTv, tvName, tvStatus, tvTitle);
    }
    // id still holds the id whose lookup failed, so the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
