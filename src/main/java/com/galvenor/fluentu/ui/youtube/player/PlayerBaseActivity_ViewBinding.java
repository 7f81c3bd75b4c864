/*
 * Binds a video player activity's views. The constructor finds each required child of the root
 * view, stores the caption controls, player view, progress bar and containers on the activity, and
 * attaches listeners to seven clickable views. Each listener is built with this binding and the
 * activity. unbind nulls each activity field it set, then clears and drops the seven listener
 * views, and throws if it is called again.
 */
package com.galvenor.fluentu.ui.youtube.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import butterknife.internal.Utils;

import client.app.main.ui.youtube.player.PlayerCaptionPrevClickListener;
import client.app.main.ui.youtube.player.PlayerCaptionNextClickListener;
import client.app.main.ui.youtube.player.PlayerRetryClickListener;
import client.app.main.ui.youtube.player.PlayerPlayerClickListener;
import client.app.main.ui.youtube.player.PlayerCaptionsContainerClickListener;
import client.app.main.ui.youtube.player.PlayerScrollViewContainerClickListener;
import client.app.main.ui.youtube.player.PlayerBackArrowClickListener;

public class PlayerBaseActivity_ViewBinding implements Unbinder {
  public PlayerBaseActivity target;

  /**
   * These seven fields exist so unbind can detach the listeners. Four of them (vPlayerClick,
   * llCaptionsContainer, llScrollViewContainer, flBackArrow) are bound only for clicks and are
   * held nowhere else.
   */
  public View viewCaptionLeft;

  public View viewCaptionRight;

  public View viewRetry;

  public View viewPlayerClick;

  public View viewCaptionsContainer;

  public View viewScrollViewContainer;

  public View viewBackArrow;

  public PlayerBaseActivity_ViewBinding(final PlayerBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description when the id is absent,
    // so every view bound here must exist in the layout.
    target.viewContainer = Utils.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    // rlYoutubeView is only type-checked as a FrameLayout, and no field keeps it.
    FrameLayout rlYoutubeView = Utils.findRequiredViewAsType(source, R.id.rlYoutubeView, "field 'rlYoutubeView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCaptionLeft, "field 'ivCaptionLeft' and method 'captionPrevClick'");
    // The caption arrows are stored as plain Views with no cast, so their layout widgets may be
    // any View type.
    target.ivCaptionLeft = view;
    viewCaptionLeft = view;
    view.setOnClickListener(new PlayerCaptionPrevClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivCaptionRight, "field 'ivCaptionRight' and method 'captionNextClick'");
    target.ivCaptionRight = view;
    viewCaptionRight = view;
    view.setOnClickListener(new PlayerCaptionNextClickListener(this, target));
    target.cvCaption = Utils.findRequiredViewAsType(source, R.id.cvCaption, "field 'cvCaption'", CaptionView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'replayButton' and method 'onRetryButtonClicked'");
    target.replayButton = Utils.castView(view, R.id.retry_button, "field 'replayButton'", ImageView.class);
    viewRetry = view;
    view.setOnClickListener(new PlayerRetryClickListener(this, target));
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.ivPlayPauseOnVideo = Utils.findRequiredViewAsType(source, R.id.ivPlayPauseOnVideo, "field 'ivPlayPauseOnVideo'", ImageView.class);
    // pbPreview is bound here but not in the fragment's binding, so the activity layout must
    // contain this id.
    target.pbPreview = Utils.findRequiredViewAsType(source, R.id.pbPreview, "field 'pbPreview'", ContentLoadingProgressBar.class);
    target.subTitleButton = Utils.findRequiredView(source, R.id.flSubtitles, "field 'subTitleButton'");
    target.flPlayerContainer = Utils.findRequiredView(source, R.id.flPlayerContainer, "field 'flPlayerContainer'");
    view = Utils.findRequiredView(source, R.id.vPlayerClick, "method 'onPlayerClick'");
    viewPlayerClick = view;
    view.setOnClickListener(new PlayerPlayerClickListener(this, target));
    // Both containers carry the same method description, onPausePlayerEveryWhereClicked, but each
    // gets its own listener instance and its own field so that each can be detached separately.
    view = Utils.findRequiredView(source, R.id.llCaptionsContainer, "method 'onPausePlayerEveryWhereClicked'");
    viewCaptionsContainer = view;
    view.setOnClickListener(new PlayerCaptionsContainerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llScrollViewContainer, "method 'onPausePlayerEveryWhereClicked'");
    viewScrollViewContainer = view;
    view.setOnClickListener(new PlayerScrollViewContainerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.flBackArrow, "method 'backArrowPressed'");
    viewBackArrow = view;
    view.setOnClickListener(new PlayerBackArrowClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copying and clearing the target first turns a repeated unbind into an IllegalStateException
    // before any field or listener is touched.
    PlayerBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.ivCaptionLeft = null;
    target.ivCaptionRight = null;
    target.cvCaption = null;
    target.replayButton = null;
    target.youTubePlayerView = null;
    target.rlActionBar = null;
    target.ivPlayPauseOnVideo = null;
    target.pbPreview = null;
    target.subTitleButton = null;
    target.flPlayerContainer = null;

    // Listeners are cleared after the activity fields are nulled. This order works because the
    // references come from the seven stored views, not from the activity fields, and four of those
    // views have no activity field at all.
    viewCaptionLeft.setOnClickListener(null);
    viewCaptionLeft = null;
    viewCaptionRight.setOnClickListener(null);
    viewCaptionRight = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewPlayerClick.setOnClickListener(null);
    viewPlayerClick = null;
    viewCaptionsContainer.setOnClickListener(null);
    viewCaptionsContainer = null;
    viewScrollViewContainer.setOnClickListener(null);
    viewScrollViewContainer = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
  }
}
