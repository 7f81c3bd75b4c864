/*
 * Binds the title and description text views of a StreakRecoveryView and puts click listeners on
 * its restore and cancel buttons; each listener receives both this binding and the view. Neither
 * button is stored on the target. The restoreView and cancelView fields of this binding are the
 * only references kept, and unbind uses them to detach the listeners after clearing the text
 * fields.
 */
package com.galvenor.fluentu.ui.daily_goal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvenor.fluentu.R;

import app.bindings.ui.listeners.dailygoal.StreakCancelClickListener;
import app.bindings.ui.listeners.dailygoal.StreakRestoreClickListener;

public class StreakRecoveryView_ViewBinding implements Unbinder {
  public StreakRecoveryView target;

  public View restoreView;

  public View cancelView;

  public StreakRecoveryView_ViewBinding(final StreakRecoveryView target, View source) {
    this.target = target;

    View view;
    target.tVtitle = Utils.findRequiredViewAsType(source, R.id.tvRestoreStreakTitle, "field 'tVtitle'", TextView.class);
    target.tVDesc = Utils.findRequiredViewAsType(source, R.id.tvRestoreDesc, "field 'tVDesc'", TextView.class);
    // If the bRestore id is missing or its view has the wrong type, the constructor stops here,
    // before either button gets a listener.
    view = Utils.findRequiredView(source, R.id.bRestore, "field 'restoreBtn' and method 'onRestoreClick'");
    // The cast result is not kept; the call only verifies the view type.
    Utils.castView(view, R.id.bRestore, "field 'restoreBtn'", AppCompatButton.class);
    restoreView = view;
    view.setOnClickListener(new StreakRestoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bRestoreCancel, "field 'cancelBtn' and method 'onCancelClick'");
    Utils.castView(view, R.id.bRestoreCancel, "field 'cancelBtn'", AppCompatButton.class);
    cancelView = view;
    view.setOnClickListener(new StreakCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    StreakRecoveryView target = this.target;
    // After target is set to null, any later unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tVtitle = null;
    target.tVDesc = null;

    restoreView.setOnClickListener(null);
    restoreView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
