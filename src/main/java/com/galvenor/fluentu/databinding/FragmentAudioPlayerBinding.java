/*
 * Binds the fragment_audio_player layout: a LinearLayout root holding image, text, seek-bar,
 * caption and layout views plus an included toolbar. inflate turns the layout into views and
 * passes the root to bind. bind fetches each child by id in a fixed order, jumps out at the first
 * null and throws naming that id. The included toolbar is wrapped in a ToolbarAudioPlayerBinding,
 * so callers reach its children through a nested binding.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;

public final class FragmentAudioPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is also exposed as viewContainer, which points at the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bSeeSubtitles;

  @NonNull
  public final CaptionView cvCaption;

  @NonNull
  public final ImageView ivCaptionLeft;

  @NonNull
  public final ImageView ivCaptionRight;

  @NonNull
  public final LinearLayout pbCaptionsSync;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final RelativeLayout rlControls;

  @NonNull
  public final LinearLayout rlLimitAccess;

  @NonNull
  public final SeekBar seekPlayerProgress;

  @NonNull
  public final TextView textViewsFromEnd;

  @NonNull
  public final TextView textViewsFromStart;

  /**
   * Holds a nested binding rather than a plain view, giving typed access to the included toolbar's
   * children.
   */
  @NonNull
  public final ToolbarAudioPlayerBinding toolbarLayout;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final ImageView vNext;

  @NonNull
  public final ImageView vPrevious;

  /**
   * Same LinearLayout as rootView, set by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final LinearLayout viewControlsRoot;

  private FragmentAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bSeeSubtitles, @NonNull CaptionView cvCaption,
      @NonNull ImageView ivCaptionLeft, @NonNull ImageView ivCaptionRight,
      @NonNull LinearLayout pbCaptionsSync, @NonNull ImageView playButton,
      @NonNull ImageView retryButton, @NonNull RelativeLayout rlControls,
      @NonNull LinearLayout rlLimitAccess, @NonNull SeekBar seekPlayerProgress,
      @NonNull TextView textViewsFromEnd, @NonNull TextView textViewsFromStart,
      @NonNull ToolbarAudioPlayerBinding toolbarLayout, @NonNull TextView tvSpeed,
      @NonNull ImageView vNext, @NonNull ImageView vPrevious, @NonNull LinearLayout viewContainer,
      @NonNull LinearLayout viewControlsRoot) {
    this.rootView = rootView;
    this.bSeeSubtitles = bSeeSubtitles;
    this.cvCaption = cvCaption;
    this.ivCaptionLeft = ivCaptionLeft;
    this.ivCaptionRight = ivCaptionRight;
    this.pbCaptionsSync = pbCaptionsSync;
    this.playButton = playButton;
    this.retryButton = retryButton;
    this.rlControls = rlControls;
    this.rlLimitAccess = rlLimitAccess;
    this.seekPlayerProgress = seekPlayerProgress;
    this.textViewsFromEnd = textViewsFromEnd;
    this.textViewsFromStart = textViewsFromStart;
    this.toolbarLayout = toolbarLayout;
    this.tvSpeed = tvSpeed;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.viewContainer = viewContainer;
    this.viewControlsRoot = viewControlsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching, while layout params still come from parent.
    // The addView below attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing from the inflated tree, bind throws, so no half-filled
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Seventeen lookups by id plus one cast of the root. Each success falls through to the next
    // lookup, and the first null breaks to the throw with id still set to the failed view.
    missingId: {
      id = R.id.bSeeSubtitles;
      TextView bSeeSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (bSeeSubtitles == null) {
        break missingId;
      }

      id = R.id.cvCaption;
      CaptionView cvCaption = ViewBindings.findChildViewById(rootView, id);
      if (cvCaption == null) {
        break missingId;
      }

      id = R.id.ivCaptionLeft;
      ImageView ivCaptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionLeft == null) {
        break missingId;
      }

      id = R.id.ivCaptionRight;
      ImageView ivCaptionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionRight == null) {
        break missingId;
      }

      id = R.id.pbCaptionsSync;
      LinearLayout pbCaptionsSync = ViewBindings.findChildViewById(rootView, id);
      if (pbCaptionsSync == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.rlControls;
      RelativeLayout rlControls = ViewBindings.findChildViewById(rootView, id);
      if (rlControls == null) {
        break missingId;
      }

      id = R.id.rlLimitAccess;
      LinearLayout rlLimitAccess = ViewBindings.findChildViewById(rootView, id);
      if (rlLimitAccess == null) {
        break missingId;
      }

      id = R.id.seekPlayerProgress;
      SeekBar seekPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekPlayerProgress == null) {
        break missingId;
      }

      id = R.id.textViewsFromEnd;
      TextView textViewsFromEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewsFromEnd == null) {
        break missingId;
      }

      id = R.id.textViewsFromStart;
      TextView textViewsFromStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewsFromStart == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View because its typed form is the nested binding built next.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the found toolbar root in its own binding. This runs only after the null check
      // above, so bind is never handed null here.
      ToolbarAudioPlayerBinding binding_toolbarLayout = ToolbarAudioPlayerBinding.bind(toolbarLayout);

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.vNext;
      ImageView vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.vPrevious;
      ImageView vPrevious = ViewBindings.findChildViewById(rootView, id);
      if (vPrevious == null) {
        break missingId;
      }

      // The root itself serves as viewContainer. The cast throws ClassCastException if the root is
      // not a LinearLayout, but only after every earlier lookup has succeeded.
      LinearLayout viewContainer = (LinearLayout) rootView;

      id = R.id.viewControlsRoot;
      LinearLayout viewControlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewControlsRoot == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters. Several of them share a
      // type, so a swap would compile but bind the wrong views.
      return new FragmentAudioPlayerBinding((LinearLayout) rootView, bSeeSubtitles, cvCaption,
          ivCaptionLeft, ivCaptionRight, pbCaptionsSync, playButton, retryButton, rlControls,
          rlLimitAccess, seekPlayerProgress, textViewsFromEnd, textViewsFromStart,
          binding_toolbarLayout, tvSpeed, vNext, vPrevious, viewContainer, viewControlsRoot);
    }
    // Example: if tvSpeed is absent, id still holds R.id.tvSpeed, so the message ends with
    // id/tvSpeed and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
