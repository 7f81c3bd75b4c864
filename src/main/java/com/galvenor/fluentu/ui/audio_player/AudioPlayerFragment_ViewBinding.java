/*
 * Wires the audio player fragment to its layout. Six views go into the fragment's fields, and the
 * previous and next controls get click listeners built from this binding and the fragment. Those
 * two controls are kept in this binding's own fields so that unbind can detach their listeners.
 * unbind then nulls every reference and can run only once.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.app.core.ui.audioplayer.NextAudioClickListener;
import com.app.core.ui.audioplayer.PreviousAudioClickListener;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;

import butterknife.internal.Utils;

public final class AudioPlayerFragment_ViewBinding implements Unbinder {
  public AudioPlayerFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for this view.
   */
  public View previousButton;

  public View nextButton;

  public AudioPlayerFragment_ViewBinding(final AudioPlayerFragment target, View source) {
    this.target = target;

    // viewContainer, viewControlsRoot and pbCaptionsSync are fetched as plain Views with no type
    // check, while the other three are cast to their field types.
    target.viewContainer = Utils.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    target.viewControlsRoot = Utils.findRequiredView(source, R.id.viewControlsRoot, "field 'viewControlsRoot'");
    target.cvCaption = Utils.findRequiredViewAsType(source, R.id.cvCaption, "field 'cvCaption'", CaptionView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbCaptionsSync = Utils.findRequiredView(source, R.id.pbCaptionsSync, "field 'pbCaptionsSync'");
    View view;
    // The description string names the handler and appears only in the error thrown when vPrevious
    // is missing.
    view = Utils.findRequiredView(source, R.id.vPrevious, "method 'onPreviousAudioClick'");
    previousButton = view;
    view.setOnClickListener(
            new PreviousAudioClickListener(
            this,
            target
        ));
    view = Utils.findRequiredView(source, R.id.vNext, "method 'onNextAudioClick'");
    nextButton = view;
    view.setOnClickListener(
            new NextAudioClickListener(
            this,
            target
        ));
  }

  @Override
  public void unbind() {
    AudioPlayerFragment target = this.target;
    // A second call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.viewControlsRoot = null;
    target.cvCaption = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.pbCaptionsSync = null;

    // Detaches the listener set up in the constructor before the view reference is dropped.
    previousButton.setOnClickListener(null);
    previousButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
