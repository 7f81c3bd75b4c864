/*
 * Binds seven views of the second caption-question fragment's layout to its fields and sets one
 * click listener, then reverses both in unbind. Six views are found and type-checked by
 * findRequiredViewAsType. ivPlayWord is taken as an untyped View and stored both on the fragment
 * and in playWordView, so unbind can remove its listener. The listener receives this binding and
 * the fragment. A second unbind call throws because target is nulled first.
 */
package com.galvenor.fluentu.ui.learn.cc2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;

import butterknife.internal.Utils;

import app.client.main.ui.learn.secondquestion.PlayWordClickListener;

public final class CaptionQuestionSecondFragment_ViewBinding implements Unbinder {
  public CaptionQuestionSecondFragment target;

  /**
   * Holds the view that carries the listener; it is non-null from construction until unbind clears
   * it.
   */
  public View playWordView;

  public CaptionQuestionSecondFragment_ViewBinding(final CaptionQuestionSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvEngQuestion = Utils.findRequiredViewAsType(source, R.id.tvEngQuestion, "field 'tvEngQuestion'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer, "field 'tvCorrectAnswer'", TextView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.llLinesContainer = Utils.findRequiredViewAsType(source, R.id.llLinesContainer, "field 'llLinesContainer'", LinearLayout.class);
    // cqQuestion and cqAnswers share the CQ2QuestionView type; the lookup throws if either id
    // holds a view of another class.
    target.cqQuestion = Utils.findRequiredViewAsType(source, R.id.cqQuestion, "field 'cqQuestion'", CQ2QuestionView.class);
    target.cqAnswers = Utils.findRequiredViewAsType(source, R.id.cqAnswers, "field 'cqAnswers'", CQ2QuestionView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayWord, "field 'ivPlayWord' and method 'onTvWordClick'");
    target.ivPlayWord = view;
    playWordView = view;
    view.setOnClickListener(new PlayWordClickListener(this, target));
  }

  @Override
  public void unbind() {
    CaptionQuestionSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEngQuestion = null;
    target.tvCorrectAnswer = null;
    target.svContainer = null;
    target.llLinesContainer = null;
    target.cqQuestion = null;
    target.cqAnswers = null;
    target.ivPlayWord = null;

    // The listener is removed before the reference is dropped, because once playWordView is null
    // nothing here can reach the view.
    playWordView.setOnClickListener(null);
    playWordView = null;
  }
}
