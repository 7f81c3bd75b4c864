/*
 * Binds InbetweenRfrSetActivity's views and three click handlers: the learn container, the
 * vocabulary tab and the dialogue tab. Each clickable view is found untyped, type-checked with
 * castView, stored on this binding and given a listener built from this binding and the activity.
 * Plain views such as the word and caption labels, the two triangle images and the vocabulary and
 * dialogue views are bound straight into the activity's fields. unbind() nulls the target and
 * those fields, then detaches all three listeners, and must run only once.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.Utils;

import app.bindings.click.ui.inbetween.myvocab.RfrSetDialogueClickListener;
import app.bindings.click.ui.inbetween.myvocab.RfrSetTapLearnListener;
import app.bindings.click.ui.inbetween.myvocab.RfrSetVocabClickListener;

public class InbetweenRfrSetActivity_ViewBinding implements Unbinder {
  public InbetweenRfrSetActivity target;

  /**
   * These three are kept on the binding because the activity has no fields for the two tabs, and
   * its llLearn field is nulled before any listener is detached.
   */
  public View llLearnView;
  public View vocabTabView;
  public View dialogueTabView;

  public InbetweenRfrSetActivity_ViewBinding(InbetweenRfrSetActivity target, View source) {
    this.target = target;

    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tvWords, "field 'tvWords'", TextView.class);
    target.tvCaptions = Utils.findRequiredViewAsType(source, R.id.tvCaptions, "field 'tvCaptions'", TextView.class);
    target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tvItemsCount, "field 'tvItemsCount'", TextView.class);
    target.ttvLearn = Utils.findRequiredViewAsType(source, R.id.ttvLearn, "field 'ttvLearn'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.llLearn, "field 'llLearn' and method 'tapLearn'");
    target.llLearn = Utils.castView(view, R.id.llLearn, "field 'llLearn'", FrameLayout.class);
    llLearnView = view;
    view.setOnClickListener(new RfrSetTapLearnListener(this, target));
    target.vwVocab = Utils.findRequiredViewAsType(source, R.id.vwVocab, "field 'vwVocab'", VocabView.class);
    target.dwDialog = Utils.findRequiredViewAsType(source, R.id.dwDialog, "field 'dwDialog'", DialogueView.class);
    // The local view variable is reused for each clickable view, and each reassignment comes after
    // the previous view has been saved to its own field.
    view = Utils.findRequiredView(source, R.id.tvVocab, "field 'tvVocab' and method 'onVocabClick'");
    // Casts only to check the view type; the activity keeps no field for it
    TextView vocabTab = Utils.castView(view, R.id.tvVocab, "field 'tvVocab'", TextView.class);
    vocabTabView = view;
    view.setOnClickListener(new RfrSetVocabClickListener(this, target));
    // The dialogue tab follows the vocabulary tab's pattern, so a non-TextView under tvDialogue
    // still fails at bind time.
    view = Utils.findRequiredView(source, R.id.tvDialogue, "field 'tvDialogue' and method 'onDialogueClick'");
    TextView dialogueTab = Utils.castView(view, R.id.tvDialogue, "field 'tvDialogue'", TextView.class);
    dialogueTabView = view;
    view.setOnClickListener(new RfrSetDialogueClickListener(this, target));
    target.ivDialogTriangle = Utils.findRequiredViewAsType(source, R.id.ivDialogTriangle, "field 'ivDialogTriangle'", ImageView.class);
    target.ivVocabTriangle = Utils.findRequiredViewAsType(source, R.id.ivVocabTriangle, "field 'ivVocabTriangle'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    AppBarLayout appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    InbetweenRfrSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any exception below still leaves the binding marked as unbound.
    this.target = null;

    target.tvWords = null;
    target.tvCaptions = null;
    target.tvItemsCount = null;
    target.ttvLearn = null;
    target.llLearn = null;
    target.vwVocab = null;
    target.dwDialog = null;
    target.ivDialogTriangle = null;
    target.ivVocabTriangle = null;
    target.collapsingToolbarLayout = null;

    // The three listeners are removed in the order they were attached, and each view field is
    // nulled right after its listener is cleared.
    llLearnView.setOnClickListener(null);
    llLearnView = null;
    vocabTabView.setOnClickListener(null);
    vocabTabView = null;
    dialogueTabView.setOnClickListener(null);
    dialogueTabView = null;
  }
}
