/*
 * Binds the player fragment's views in the same shape as the activity binding in this package,
 * minus the preview progress bar. The constructor finds each required child, stores most of them
 * on the fragment, and attaches a listener built with this binding and the fragment to seven
 * clickable views. unbind nulls the fragment's fields, detaches those seven listeners, and can run
 * only once, since a second call finds target null.
 */
package com.galvenor.fluentu.ui.youtube.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import butterknife.internal.Utils;

import client.app.main.ui.youtube.player.YoutubeCaptionPrevClickListener;
import client.app.main.ui.youtube.player.YoutubeCaptionNextClickListener;
import client.app.main.ui.youtube.player.YoutubeRetryClickListener;
import client.app.main.ui.youtube.player.YoutubePlayerClickListener;
import client.app.main.ui.youtube.player.YoutubeCaptionsContainerClickListener;
import client.app.main.ui.youtube.player.YoutubeScrollViewContainerClickListener;
import client.app.main.ui.youtube.player.YoutubeBackArrowClickListener;

public final class YoutubePlayerFragment_ViewBinding implements Unbinder {
  public YoutubePlayerFragment target;

  /**
   * Listener views are held here rather than read back from the fragment because unbind nulls the
   * fragment fields first, and four of these views have no fragment field at all.
   */
  public View viewCaptionLeft;

  public View viewCaptionRight;

  public View viewRetry;

  public View viewPlayerClick;

  public View viewCaptionsContainer;

  public View viewScrollViewContainer;

  public View viewBackArrow;

  public YoutubePlayerFragment_ViewBinding(final YoutubePlayerFragment target, View source) {
    this.target = target;

    View view;
    // view_container and flSubtitles are bound untyped with findRequiredView, so their fragment
    // fields accept any View.
    target.viewContainer = Utils.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    // rlYoutubeView is looked up and checked to be a FrameLayout, which makes it required in the
    // layout, but no field keeps it.
    FrameLayout rlYoutubeView = Utils.findRequiredViewAsType(source, R.id.rlYoutubeView, "field 'rlYoutubeView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCaptionLeft, "field 'ivCaptionLeft' and method 'captionPrevClick'");
    target.ivCaptionLeft = view;
    viewCaptionLeft = view;
    view.setOnClickListener(new YoutubeCaptionPrevClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivCaptionRight, "field 'ivCaptionRight' and method 'captionNextClick'");
    target.ivCaptionRight = view;
    viewCaptionRight = view;
    view.setOnClickListener(new YoutubeCaptionNextClickListener(this, target));
    target.cvCaption = Utils.findRequiredViewAsType(source, R.id.cvCaption, "field 'cvCaption'", CaptionView.class);
    // The retry_button id feeds the field replayButton. The description string quotes the field,
    // so a layout error reports replayButton.
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'replayButton' and method 'onRetryButtonClicked'");
    target.replayButton = Utils.castView(view, R.id.retry_button, "field 'replayButton'", ImageView.class);
    viewRetry = view;
    view.setOnClickListener(new YoutubeRetryClickListener(this, target));
    // No pbPreview lookup happens here, so a layout for this fragment need not contain that id.
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.ivPlayPauseOnVideo = Utils.findRequiredViewAsType(source, R.id.ivPlayPauseOnVideo, "field 'ivPlayPauseOnVideo'", ImageView.class);
    target.subTitleButton = Utils.findRequiredView(source, R.id.flSubtitles, "field 'subTitleButton'");
    target.flPlayerContainer = Utils.findRequiredView(source, R.id.flPlayerContainer, "field 'flPlayerContainer'");
    view = Utils.findRequiredView(source, R.id.vPlayerClick, "method 'onPlayerClick'");
    viewPlayerClick = view;
    view.setOnClickListener(new YoutubePlayerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llCaptionsContainer, "method 'onPausePlayerEveryWhereClicked'");
    viewCaptionsContainer = view;
    view.setOnClickListener(new YoutubeCaptionsContainerClickListener(this, target));
    // llCaptionsContainer and llScrollViewContainer share one method description but get separate
    // listener classes and fields, so detaching one leaves the other active.
    view = Utils.findRequiredView(source, R.id.llScrollViewContainer, "method 'onPausePlayerEveryWhereClicked'");
    viewScrollViewContainer = view;
    view.setOnClickListener(new YoutubeScrollViewContainerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.flBackArrow, "method 'backArrowPressed'");
    viewBackArrow = view;
    view.setOnClickListener(new YoutubeBackArrowClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws here because the first call cleared the target field. The check runs
    // before any field is written.
    YoutubePlayerFragment target = this.target;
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
    target.subTitleButton = null;
    target.flPlayerContainer = null;

    // Clearing each listener breaks the link from the view to its listener, which was created
    // holding this binding and the fragment.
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
