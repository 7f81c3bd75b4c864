/*
 * Binds the player options list into the fragment and attaches save and cancel click listeners to
 * the btnOk and btnCancel views, each listener built from this binding and the fragment. unbind
 * clears the list reference, detaches both listeners and may run only once.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.core.ui.audioplayer.CancelOptionsClickListener;
import com.app.core.ui.audioplayer.SaveOptionsClickListener;
import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

public class PlayerOptionsFragment_ViewBinding implements Unbinder {
  public PlayerOptionsFragment target;

  /**
   * Both buttons are held here only so unbind can detach their listeners; the fragment has no
   * fields for them.
   */
  public View saveButton;
  public View cancelButton;

  public PlayerOptionsFragment_ViewBinding(final PlayerOptionsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPlayerOptions, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onSaveClick'");
    saveButton = view;
    view.setOnClickListener(
            new SaveOptionsClickListener(
            this,
            target
        ));
    // The description string is used only in the error raised when btnCancel is missing.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCamcelClick'");
    cancelButton = view;
    view.setOnClickListener(
            new CancelOptionsClickListener(
            this,
            target
        ));
  }

  @Override
  public void unbind() {
    PlayerOptionsFragment target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
