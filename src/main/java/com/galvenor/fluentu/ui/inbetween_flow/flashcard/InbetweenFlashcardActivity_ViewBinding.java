/*
 * Binds an InbetweenFlashcardActivity's views to its fields and attaches one click handler to the
 * learn container. The constructor resolves each required view by id under source and casts it to
 * the field's type. The llLearn view is also kept on the binding so unbind() can detach the
 * handler after the activity's fields are nulled. unbind() clears the target marker, nulls every
 * view field, then removes the listener, and a second call throws.
 */
package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewLimitAccess;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.Utils;

import app.bindings.click.ui.inbetween.flashcard.FlashcardTapLearnListener;

public class InbetweenFlashcardActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, and that null is what makes a repeat call throw.
   */
  public InbetweenFlashcardActivity target;

  /**
   * Held here instead of being read back from target.llLearn, because unbind() nulls the
   * activity's fields before it removes this view's listener.
   */
  public View llLearnView;

  public InbetweenFlashcardActivity_ViewBinding(InbetweenFlashcardActivity target, View source) {
    this.target = target;

    target.contentProgress = Utils.findRequiredViewAsType(source, R.id.pbContentProgress, "field 'contentProgress'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.tvFullText, "field 'tvFullText'", TextView.class);
    target.tvAssignmentDue = Utils.findRequiredViewAsType(source, R.id.tvAssignmentDue, "field 'tvAssignmentDue'", TextView.class);
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
    target.ivContentComplete = Utils.findRequiredViewAsType(source, R.id.ivContentComplete, "field 'ivContentComplete'", ImageView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", SimpleDraweeView.class);
    target.ttvLearn = Utils.findRequiredViewAsType(source, R.id.ttvLearn, "field 'ttvLearn'", TextView.class);
    // findRequiredView returns the untyped View, so the same instance can be cast for the field
    // and also given a listener. The 'tapLearn' text only appears in the error message.
    View view = Utils.findRequiredView(source, R.id.llLearn, "field 'llLearn' and method 'tapLearn'");
    target.llLearn = Utils.castView(view, R.id.llLearn, "field 'llLearn'", FrameLayout.class);
    llLearnView = view;
    // The listener is built from both this binding and the activity, and its click behaviour lives
    // in that class.
    view.setOnClickListener(new FlashcardTapLearnListener(this, target));
    // vwVocab must be a VocabViewLimitAccess here, so a layout with another class under that id
    // fails the type check at bind time.
    target.vwVocab = Utils.findRequiredViewAsType(source, R.id.vwVocab, "field 'vwVocab'", VocabViewLimitAccess.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", RatingBar.class);
    target.tvRatingCount = Utils.findRequiredViewAsType(source, R.id.tvRatingCount, "field 'tvRatingCount'", TextView.class);
  }

  @Override
  public void unbind() {
    InbetweenFlashcardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentProgress = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tvDescription = null;
    target.tvFullText = null;
    target.tvAssignmentDue = null;
    target.ivPremium = null;
    target.ivContentComplete = null;
    target.ivPreview = null;
    target.ttvLearn = null;
    target.llLearn = null;
    target.vwVocab = null;
    target.collapsingToolbarLayout = null;
    target.rbRating = null;
    target.tvRatingCount = null;

    // Runs after this.target is cleared and relies on llLearnView still being set, which holds
    // after one construction. Detaching releases the listener's references to this binding and the
    // activity.
    llLearnView.setOnClickListener(null);
    llLearnView = null;
  }
}
