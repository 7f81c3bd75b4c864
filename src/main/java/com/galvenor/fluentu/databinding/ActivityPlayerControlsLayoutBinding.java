/*
 * Binds the activity_player_controls_layout layout: a LinearLayout root holding a
 * YouTubePlayerView, a CaptionView with left and right images, a CircleIndicator, a SeekBar,
 * several text views, image buttons and nested containers. inflate produces the view tree and bind
 * resolves each required child by id under the root in a fixed order, stopping at the first one
 * missing. The finished binding exposes each child as a final public field, so callers reach views
 * without their own lookups; it keeps no other state.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

public final class ActivityPlayerControlsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as viewContainer, because bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSeeSubtitles;

  /**
   * CircleIndicator and CaptionView are the app's own widget classes; bind only requires that a
   * view of the declared type exists under their ids.
   */
  @NonNull
  public final CircleIndicator cpiPages;

  @NonNull
  public final CaptionView cvCaption;

  @NonNull
  public final FrameLayout flBackArrow;

  @NonNull
  public final ConstraintLayout flPlayerContainer;

  @NonNull
  public final FrameLayout flSubtitles;

  @NonNull
  public final FrameLayout flVocabCount;

  @NonNull
  public final ImageView ivCaptionLeft;

  @NonNull
  public final ImageView ivCaptionRight;

  @NonNull
  public final ImageView ivSubtitles;

  @NonNull
  public final LinearLayout llCaptionsContainer;

  @NonNull
  public final LinearLayout llScrollViewContainer;

  /**
   * Looked up under R.id.player_controls_container, so search for that id, not the field name,
   * when tracing this view in the layout.
   */
  @NonNull
  public final LinearLayout playerControlsContainer;

  /**
   * Looked up under R.id.retry_button and typed as ImageView, not Button.
   */
  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Declared and looked up as LinearLayout, so the layout must give this id a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout rlLimitAccess;

  @NonNull
  public final SeekBar seekPlayerProgress;

  @NonNull
  public final TextView textViewsFromEnd;

  @NonNull
  public final TextView textViewsFromStart;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVocabCount;

  /**
   * Not a separate child: bind assigns the root itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Player widget from the androidyoutubeplayer library, found under R.id.youtube_player_view.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPlayerControlsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button bSeeSubtitles, @NonNull CircleIndicator cpiPages,
      @NonNull CaptionView cvCaption, @NonNull FrameLayout flBackArrow,
      @NonNull ConstraintLayout flPlayerContainer, @NonNull FrameLayout flSubtitles,
      @NonNull FrameLayout flVocabCount, @NonNull ImageView ivCaptionLeft,
      @NonNull ImageView ivCaptionRight, @NonNull ImageView ivSubtitles,
      @NonNull LinearLayout llCaptionsContainer, @NonNull LinearLayout llScrollViewContainer,
      @NonNull LinearLayout playerControlsContainer, @NonNull ImageView retryButton,
      @NonNull RelativeLayout rlActionBar, @NonNull LinearLayout rlLimitAccess,
      @NonNull SeekBar seekPlayerProgress, @NonNull TextView textViewsFromEnd,
      @NonNull TextView textViewsFromStart, @NonNull TextView tvSpeed,
      @NonNull TextView tvVocabCount, @NonNull LinearLayout viewContainer,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.bSeeSubtitles = bSeeSubtitles;
    this.cpiPages = cpiPages;
    this.cvCaption = cvCaption;
    this.flBackArrow = flBackArrow;
    this.flPlayerContainer = flPlayerContainer;
    this.flSubtitles = flSubtitles;
    this.flVocabCount = flVocabCount;
    this.ivCaptionLeft = ivCaptionLeft;
    this.ivCaptionRight = ivCaptionRight;
    this.ivSubtitles = ivSubtitles;
    this.llCaptionsContainer = llCaptionsContainer;
    this.llScrollViewContainer = llScrollViewContainer;
    this.playerControlsContainer = playerControlsContainer;
    this.retryButton = retryButton;
    this.rlActionBar = rlActionBar;
    this.rlLimitAccess = rlLimitAccess;
    this.seekPlayerProgress = seekPlayerProgress;
    this.textViewsFromEnd = textViewsFromEnd;
    this.textViewsFromStart = textViewsFromStart;
    this.tvSpeed = tvSpeed;
    this.tvVocabCount = tvVocabCount;
    this.viewContainer = viewContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind receives; attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerControlsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order below; if several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.bSeeSubtitles;
      // findChildViewById has a generic return type, so a view that exists under this id but is
      // not a Button fails here with ClassCastException instead of the missing-view message; the
      // same holds for every typed lookup below.
      Button bSeeSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (bSeeSubtitles == null) {
        break missingId;
      }

      id = R.id.cpiPages;
      CircleIndicator cpiPages = ViewBindings.findChildViewById(rootView, id);
      if (cpiPages == null) {
        break missingId;
      }

      id = R.id.cvCaption;
      CaptionView cvCaption = ViewBindings.findChildViewById(rootView, id);
      if (cvCaption == null) {
        break missingId;
      }

      id = R.id.flBackArrow;
      FrameLayout flBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (flBackArrow == null) {
        break missingId;
      }

      id = R.id.flPlayerContainer;
      ConstraintLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.flSubtitles;
      FrameLayout flSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (flSubtitles == null) {
        break missingId;
      }

      id = R.id.flVocabCount;
      FrameLayout flVocabCount = ViewBindings.findChildViewById(rootView, id);
      if (flVocabCount == null) {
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

      id = R.id.ivSubtitles;
      ImageView ivSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitles == null) {
        break missingId;
      }

      id = R.id.llCaptionsContainer;
      LinearLayout llCaptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCaptionsContainer == null) {
        break missingId;
      }

      id = R.id.llScrollViewContainer;
      LinearLayout llScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.player_controls_container;
      LinearLayout playerControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsContainer == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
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

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvVocabCount;
      TextView tvVocabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up and id is left unchanged; a root that is not a
      // LinearLayout fails with ClassCastException, not the missing-view message.
      LinearLayout viewContainer = (LinearLayout) rootView;

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above breaks out on null.
      return new ActivityPlayerControlsLayoutBinding((LinearLayout) rootView, bSeeSubtitles,
          cpiPages, cvCaption, flBackArrow, flPlayerContainer, flSubtitles, flVocabCount,
          ivCaptionLeft, ivCaptionRight, ivSubtitles, llCaptionsContainer, llScrollViewContainer,
          playerControlsContainer, retryButton, rlActionBar, rlLimitAccess, seekPlayerProgress,
          textViewsFromEnd, textViewsFromStart, tvSpeed, tvVocabCount, viewContainer,
          youtubePlayerView);
    }
    // id holds the lookup that broke out; a missing SeekBar, for instance, yields "Missing
    // required view with ID: " followed by the full resource name ending in id/seekPlayerProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
