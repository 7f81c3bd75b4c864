/*
 * Holds typed references to the twelve child views of one inflated layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id in a fixed order and wraps the toolbar include in its own
 * binding. It then either builds the instance or throws, naming the first id it could not find.
 * The root must be a LinearLayout and is returned by getRoot.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityEndOfSessionRfrBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  private final LinearLayout rootView;

  public final FrameLayout flPreviewItemsCount;

  public final LinearLayout llAccuracy;

  public final LinearLayout llReviewingWords;

  public final RelativeLayout rlContent;

  public final Button tbNext;

  /**
   * Nested binding for the included toolbar rather than a raw view, so its inner views are reached
   * through this field.
   */
  public final ToolbarEosShadowBinding toolbarView;

  public final TextView tvAccuracy;

  public final AppCompatTextView tvContentType;

  public final TextView tvItemsCount;

  public final TextView tvNonEnded;

  public final TextView tvReviewingWords;

  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded. Each field is therefore non-null for the life of the binding.
   */
  private ActivityEndOfSessionRfrBinding(LinearLayout rootView,
      FrameLayout flPreviewItemsCount, LinearLayout llAccuracy, LinearLayout llReviewingWords,
      RelativeLayout rlContent, Button tbNext, ToolbarEosShadowBinding toolbarView,
      TextView tvAccuracy, AppCompatTextView tvContentType, TextView tvItemsCount,
      TextView tvNonEnded, TextView tvReviewingWords, TextView tvTitle) {
    this.rootView = rootView;
    this.flPreviewItemsCount = flPreviewItemsCount;
    this.llAccuracy = llAccuracy;
    this.llReviewingWords = llReviewingWords;
    this.rlContent = rlContent;
    this.tbNext = tbNext;
    this.toolbarView = toolbarView;
    this.tvAccuracy = tvAccuracy;
    this.tvContentType = tvContentType;
    this.tvItemsCount = tvItemsCount;
    this.tvNonEnded = tvNonEnded;
    this.tvReviewingWords = tvReviewingWords;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEndOfSessionRfrBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityEndOfSessionRfrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent, and bind needs that root. The parent is still passed so the root gets layout params
    // that suit it. When attachToParent is true, parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_end_of_session_rfr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree holds these ids. findChildViewById searches below
   * rootView, so the root's own id never satisfies a lookup. A found view of the wrong class fails
   * with ClassCastException at its assignment, not with the missing-view message.
   */
  public static ActivityEndOfSessionRfrBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flPreviewItemsCount;
      FrameLayout flPreviewItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewItemsCount == null) {
        break missingId;
      }

      id = R.id.llAccuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.llReviewingWords;
      LinearLayout llReviewingWords = ViewBindings.findChildViewById(rootView, id);
      if (llReviewingWords == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tbNext;
      Button tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Created only after the null check, so a missing include is reported here under the
      // toolbarView id.
      ToolbarEosShadowBinding binding_toolbarView = ToolbarEosShadowBinding.bind(toolbarView);

      id = R.id.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      AppCompatTextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvItemsCount;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tvNonEnded;
      TextView tvNonEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvNonEnded == null) {
        break missingId;
      }

      id = R.id.tvReviewingWords;
      TextView tvReviewingWords = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewingWords == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityEndOfSessionRfrBinding((LinearLayout) rootView, flPreviewItemsCount,
          llAccuracy, llReviewingWords, rlContent, tbNext, binding_toolbarView, tvAccuracy,
          tvContentType, tvItemsCount, tvNonEnded, tvReviewingWords, tvTitle);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if
    // tvNonEnded is absent, every earlier lookup has succeeded and id equals R.id.tvNonEnded.
    // getResourceName then yields a package:id/tvNonEnded style name for the message, and the
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
