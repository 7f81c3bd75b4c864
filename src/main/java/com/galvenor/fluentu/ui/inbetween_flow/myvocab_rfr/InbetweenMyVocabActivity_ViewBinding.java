/*
 * Binds InbetweenMyVocabActivity's views and its learn-button click, following the same once-only
 * construct-then-unbind lifecycle as the other screen bindings. It resolves the word, item-count,
 * premium and learn views by id, then attaches a MyVocabTapLearnListener to llLearn. That view is
 * kept on the binding so unbind() can remove the listener after nulling the activity's fields.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.VocabView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.Utils;

import app.bindings.click.ui.inbetween.myvocab.MyVocabTapLearnListener;

public class InbetweenMyVocabActivity_ViewBinding implements Unbinder {
  public InbetweenMyVocabActivity target;

  /**
   * Needed because target.llLearn is already null by the time unbind() detaches the listener.
   */
  public View llLearnView;

  public InbetweenMyVocabActivity_ViewBinding(InbetweenMyVocabActivity target, View source) {
    this.target = target;

    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tvWords, "field 'tvWords'", TextView.class);
    target.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
    target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tvItemsCount, "field 'tvItemsCount'", TextView.class);
    target.ttvLearn = Utils.findRequiredViewAsType(source, R.id.ttvLearn, "field 'ttvLearn'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.llLearn, "field 'llLearn' and method 'tapLearn'");
    target.llLearn = Utils.castView(view, R.id.llLearn, "field 'llLearn'", FrameLayout.class);
    llLearnView = view;
    view.setOnClickListener(new MyVocabTapLearnListener(this, target));
    // Here the vocabulary view must be a VocabView, not the limited-access type the flashcard
    // screen requires.
    target.vwVocab = Utils.findRequiredViewAsType(source, R.id.vwVocab, "field 'vwVocab'", VocabView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    InbetweenMyVocabActivity target = this.target;
    // A repeat unbind() finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWords = null;
    target.ivPremium = null;
    target.tvItemsCount = null;
    target.ttvLearn = null;
    target.llLearn = null;
    target.vwVocab = null;
    target.collapsingToolbarLayout = null;

    // Removing the listener ends its references to this binding and the activity.
    llLearnView.setOnClickListener(null);
    llLearnView = null;
  }
}
