/*
 * Binds a layout with a ConstraintLayout root holding a Lottie animation, a continue button, a
 * frame layout, a video view, three text views, a linear layout and a toolbar that is bound
 * separately through ToolbarSignBinding. bind looks up the nine children in order, and for the
 * toolbar it wraps the found view in its own binding before continuing. The toolbarLayout field
 * therefore holds a binding object rather than a view. Construction happens only after every
 * lookup and the toolbar binding have succeeded.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvenor.fluentu.R;

public final class LayoutSignLevelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final FrameLayout fLVideoView;

  @NonNull
  public final LinearLayout llDescValue;

  /**
   * Typed as the nested binding, so the toolbar's own views are reached through this object, not
   * by searching this root.
   */
  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes the toolbar's binding, not its view, to match the field type.
   */
  private LayoutSignLevelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnContinue,
      @NonNull FrameLayout fLVideoView, @NonNull LinearLayout llDescValue,
      @NonNull ToolbarSignBinding toolbarLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvDescValue, @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnContinue = btnContinue;
    this.fLVideoView = fLVideoView;
    this.llDescValue = llDescValue;
    this.toolbarLayout = toolbarLayout;
    this.tvDesc = tvDesc;
    this.tvDescValue = tvDescValue;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached at most once: never by the inflater, since false is passed, and only by
    // addView below when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_sign_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignLevelDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fLVideoView;
      FrameLayout fLVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fLVideoView == null) {
        break missingId;
      }

      id = R.id.llDescValue;
      LinearLayout llDescValue = ViewBindings.findChildViewById(rootView, id);
      if (llDescValue == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Held as a plain View because it is only handed to ToolbarSignBinding.bind, which examines
      // its contents.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before tvDesc is looked up, so anything this call throws for the toolbar surfaces
      // ahead of the checks on the later views. The id this method itself reports never refers to
      // a view inside the toolbar.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescValue;
      TextView tvDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all nine lookups and the
      // toolbar binding have succeeded.
      return new LayoutSignLevelDetailBinding((ConstraintLayout) rootView, animationView,
          btnContinue, fLVideoView, llDescValue, binding_toolbarLayout, tvDesc, tvDescValue, tvTitle,
          videoView);
    }
    // id holds the last ID tried; for a missing videoView, all eight earlier lookups passed and
    // the message names the videoView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
