/*
 * Binds the item_diaogue_inbetween layout, a ConstraintLayout holding eight required child views:
 * a CaptionDialogView, a FrameLayout, a Guideline, two ImageViews, a LinearLayout, a ProgressBar
 * and a TextView. Either inflate overload inflates the layout and passes its root to bind. bind
 * fetches each child by id in field order, then hands them to the private constructor. The first
 * absent id ends binding with an exception that names it.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.inbetween.CaptionDialogView;

public final class ItemDiaogueInbetweenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view bind finds under R.id.cvCaption must be a CaptionDialogView, or the assignment from
   * the generic lookup throws ClassCastException.
   */
  @NonNull
  public final CaptionDialogView cvCaption;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A ConstraintLayout Guideline, bound like any other view, so its id must be present in the
   * layout or bind fails.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSpeakerSlow;

  @NonNull
  public final LinearLayout llSpeaker;

  /**
   * R.id.pbProgress is also bound by the courses layout's binding; each binding searches for it
   * only under its own root.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private: bind is the only caller. It passes the root cast to ConstraintLayout plus the eight
   * found children in field order.
   */
  private ItemDiaogueInbetweenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionDialogView cvCaption, @NonNull FrameLayout flContainer,
      @NonNull Guideline guideline3, @NonNull ImageView ivSpeaker, @NonNull ImageView ivSpeakerSlow,
      @NonNull LinearLayout llSpeaker, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.cvCaption = cvCaption;
    this.flContainer = flContainer;
    this.guideline3 = guideline3;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeakerSlow = ivSpeakerSlow;
    this.llSpeaker = llSpeaker;
    this.pbProgress = pbProgress;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaogueInbetweenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaogueInbetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so it returns the layout's root; parent, if non-null,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_diaogue_inbetween, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaogueInbetweenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, and the first to return null breaks out with id naming it.
    // For example, a layout lacking guideline3 fails with id equal to R.id.guideline3 before
    // ivSpeaker is searched.
    missingId: {
      id = R.id.cvCaption;
      CaptionDialogView cvCaption = ViewBindings.findChildViewById(rootView, id);
      if (cvCaption == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivSpeakerSlow;
      ImageView ivSpeakerSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerSlow == null) {
        break missingId;
      }

      id = R.id.llSpeaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new ItemDiaogueInbetweenBinding((ConstraintLayout) rootView, cvCaption, flContainer,
          guideline3, ivSpeaker, ivSpeakerSlow, llSpeaker, pbProgress, tvTranslation);
    }
    // Converts the numeric id to its full resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
