/*
 * Links an InbetweenContentActivity to its layout. The constructor resolves each required child
 * view by id into the activity's fields, including the package's VocabView and DialogueView
 * widgets and a Fresco SimpleDraweeView. It gives click listeners to llLearn, to bSeeVocab, and to
 * the tvVocab and tvDialogue tabs, handing each listener this binding and the activity. unbind
 * nulls every activity field, then uses the View copies held in this binding to detach those
 * listeners, because the typed fields on the activity are gone by then.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

import app.bindings.ui.listeners.inbetween.DialogueTabClickListener;
import app.bindings.ui.listeners.inbetween.LearnClickListener;
import app.bindings.ui.listeners.inbetween.SeeVocabClickListener;
import app.bindings.ui.listeners.inbetween.VocabTabClickListener;

public class InbetweenContentActivity_ViewBinding implements Unbinder {
  public InbetweenContentActivity target;

  /**
   * These are raw View handles for the clickable views. They exist so unbind can clear the
   * listeners after the activity's own fields have been nulled.
   */
  public View llLearnView;

  public View bSeeVocabView;

  public View tvVocabView;

  public View tvDialogueView;

  public InbetweenContentActivity_ViewBinding(final InbetweenContentActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup in this constructor is required. A layout that lacks any of these ids, or holds
    // a view of another class at one, stops construction with an exception, and fields bound
    // before that point stay set on the activity.
    target.contentProgress =
        Utils.findRequiredViewAsType(source, R.id.pbContentProgress, "field 'contentProgress'", ProgressBar.class);
    target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tvContentType, "field 'tvContentType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.tvFullText, "field 'tvFullText'", TextView.class);
    target.tvAssignmentDue =
        Utils.findRequiredViewAsType(source, R.id.tvAssignmentDue, "field 'tvAssignmentDue'", TextView.class);
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
    target.ivContentComplete =
        Utils.findRequiredViewAsType(source, R.id.ivContentComplete, "field 'ivContentComplete'", ImageView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", SimpleDraweeView.class);
    target.ttvWatchOrListen =
        Utils.findRequiredViewAsType(source, R.id.ttvWatchOrListen, "field 'ttvWatchOrListen'", TextView.class);
    target.ttvLearn = Utils.findRequiredViewAsType(source, R.id.ttvLearn, "field 'ttvLearn'", TextView.class);
    target.llWatchOrListen =
        Utils.findRequiredViewAsType(source, R.id.llWatchOrListen, "field 'llWatchOrListen'", FrameLayout.class);
    // Each clickable view is looked up as a plain View first and then cast. That way the same
    // object can be stored typed on the activity and also kept untyped here for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.llLearn, "field 'llLearn' and method 'tapLearn'");
    target.llLearn = Utils.castView(view, R.id.llLearn, "field 'llLearn'", FrameLayout.class);
    llLearnView = view;
    view.setOnClickListener(new LearnClickListener(this, target));
    target.llLimitAccess = Utils.findRequiredViewAsType(source, R.id.llLimitAccess, "field 'llLimitAccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bSeeVocab, "field 'bSeeVocab' and method 'onAccessClick'");
    target.bSeeVocab = Utils.castView(view, R.id.bSeeVocab, "field 'bSeeVocab'", Button.class);
    bSeeVocabView = view;
    view.setOnClickListener(new SeeVocabClickListener(this, target));
    // The layout must place a VocabView at vwVocab and a DialogueView at dwDialog, or a subclass
    // of each, for the type check to pass.
    target.vwVocab = Utils.findRequiredViewAsType(source, R.id.vwVocab, "field 'vwVocab'", VocabView.class);
    target.dwDialog = Utils.findRequiredViewAsType(source, R.id.dwDialog, "field 'dwDialog'", DialogueView.class);
    // Lookup order matters only for which failure surfaces first when several ids are missing, and
    // for which listeners are already attached at that point.
    view = Utils.findRequiredView(source, R.id.tvVocab, "field 'tvVocab' and method 'onVocabClick'");
    target.tvVocab = Utils.castView(view, R.id.tvVocab, "field 'tvVocab'", TextView.class);
    tvVocabView = view;
    view.setOnClickListener(new VocabTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvDialogue, "field 'tvDialogue' and method 'onDialogueClick'");
    target.tvDialogue = Utils.castView(view, R.id.tvDialogue, "field 'tvDialogue'", TextView.class);
    tvDialogueView = view;
    view.setOnClickListener(new DialogueTabClickListener(this, target));
    target.tvRatingCount =
        Utils.findRequiredViewAsType(source, R.id.tvRatingCount, "field 'tvRatingCount'", TextView.class);
    target.ivDialogueTriangle =
        Utils.findRequiredViewAsType(source, R.id.ivDialogueTriangle, "field 'ivDialogueTriangle'", ImageView.class);
    target.ivVocabTriangle =
        Utils.findRequiredViewAsType(source, R.id.ivVocabTriangle, "field 'ivVocabTriangle'", ImageView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    InbetweenContentActivity target = this.target;
    // A second unbind throws here; without this check it would instead fail later, on the nulled
    // llLearnView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentProgress = null;
    target.tvContentType = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tvPreview = null;
    target.tvDescription = null;
    target.tvFullText = null;
    target.tvAssignmentDue = null;
    target.ivPremium = null;
    target.ivContentComplete = null;
    target.ivPreview = null;
    target.ttvWatchOrListen = null;
    target.ttvLearn = null;
    target.llWatchOrListen = null;
    target.llLearn = null;
    target.llLimitAccess = null;
    target.bSeeVocab = null;
    target.vwVocab = null;
    target.dwDialog = null;
    target.tvVocab = null;
    target.tvDialogue = null;
    target.tvRatingCount = null;
    target.ivDialogueTriangle = null;
    target.ivVocabTriangle = null;
    target.rbRating = null;

    // Listener removal comes after the fields are nulled and relies only on the handles held by
    // this binding, which are then dropped as well.
    llLearnView.setOnClickListener(null);
    llLearnView = null;
    bSeeVocabView.setOnClickListener(null);
    bSeeVocabView = null;
    tvVocabView.setOnClickListener(null);
    tvVocabView = null;
    tvDialogueView.setOnClickListener(null);
    tvDialogueView = null;
  }
}
