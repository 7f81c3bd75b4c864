/*
 * Binds the learn-mode activity's layout views to fields of the given LearnModeActivity and wires
 * its click handlers, then undoes both in unbind. The constructor finds each view by resource id
 * in source and assigns it to the activity. For the four interactive views it also keeps the raw
 * View in a field of this binding, so unbind can later remove the listener it set. Each listener
 * receives both this binding and the activity. unbind may run only once: it nulls target first,
 * then clears the activity's fields and the listeners.
 */
package com.galvenor.fluentu.ui.learn;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

import app.client.main.ui.learn.AlreadyKnowClickListener;
import app.client.main.ui.learn.CheckRightLongClickListener;
import app.client.main.ui.learn.NextClickListener;
import app.client.main.ui.learn.QuitClickListener;

public final class LearnModeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call; a null value marks the bindings as
   * already cleared.
   */
  public LearnModeActivity target;

  public View nextView;

  public View checkRightAnswerView;

  public View alreadyKnowView;

  public View quitGameView;

  public LearnModeActivity_ViewBinding(final LearnModeActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a listener, so the untyped View can be
    // kept for unbind and also cast for the activity field.
    View view;
    target.sbLearnProgress = Utils.findRequiredViewAsType(source, R.id.sbLearnProgress, "field 'sbLearnProgress'", SeekBar.class);
    // The lookup and the cast are separate steps because the listener goes on the untyped View
    // kept in nextView. findRequiredView throws IllegalStateException, quoting this description,
    // if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.tbNext, "field 'tbNext' and method 'onNextClicked'");
    target.tbNext = Utils.castView(view, R.id.tbNext, "field 'tbNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new NextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkRightAnswer, "field 'checkRightAnswer' and method 'hideCheckRightAnswerButton'");
    target.checkRightAnswer = Utils.castView(view, R.id.checkRightAnswer, "field 'checkRightAnswer'", FloatingActionButton.class);
    checkRightAnswerView = view;
    // This is a long-click listener, so unbind must clear it with setOnLongClickListener; clearing
    // the click listener would leave it attached.
    view.setOnLongClickListener(new CheckRightLongClickListener(this, target));
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ttvAlreadyKnow, "field 'ttvAlreadyKnow' and method 'onAlreadyKnowClicked'");
    // Assigned without castView, so no type check is made on this view.
    target.ttvAlreadyKnow = view;
    alreadyKnowView = view;
    view.setOnClickListener(new AlreadyKnowClickListener(this, target));
    target.tvBubble = Utils.findRequiredViewAsType(source, R.id.tvBubble, "field 'tvBubble'", TextView.class);
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ivQuitGame, "method 'onQuitClicked'");
    quitGameView = view;
    view.setOnClickListener(new QuitClickListener(this, target));
  }

  @Override
  public void unbind() {
    LearnModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields are cleared makes any later unbind call fail the check above.
    this.target = null;

    target.sbLearnProgress = null;
    target.tbNext = null;
    target.checkRightAnswer = null;
    target.flContainer = null;
    target.flMain = null;
    target.ttvAlreadyKnow = null;
    target.tvBubble = null;

    // Removing each listener drops the view's reference to it, and with it the listener's hold on
    // this binding and the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    checkRightAnswerView.setOnLongClickListener(null);
    checkRightAnswerView = null;
    alreadyKnowView.setOnClickListener(null);
    alreadyKnowView = null;
    quitGameView.setOnClickListener(null);
    quitGameView = null;
  }
}
