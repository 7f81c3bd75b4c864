/*
 * Binds eight views of the third caption-question fragment's layout to its fields and sets a click
 * listener on ivPlayWord, then reverses both in unbind. Seven views are looked up with a type
 * check. ivPlayWord is kept untyped, both on the fragment and in playWordView, so unbind can
 * remove its listener. The listener here is the PlayWordClickListener from the thirdquestion
 * package, and it receives this binding and the fragment. unbind nulls target first, so it may run
 * only once.
 */
package com.galvenor.fluentu.ui.learn.cc3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3QuestionView;

import butterknife.internal.Utils;

import app.client.main.ui.learn.thirdquestion.PlayWordClickListener;

public final class CaptionQuestionThirdFragment_ViewBinding implements Unbinder {
  public CaptionQuestionThirdFragment target;

  /**
   * Non-null from the constructor until unbind; unbind needs it to remove the click listener.
   */
  public View playWordView;

  public CaptionQuestionThirdFragment_ViewBinding(final CaptionQuestionThirdFragment target,
      View source) {
    this.target = target;

    View view;
    // cqRightQuestion uses CQ2QuestionView, while cqQuestion and cqAnswers use the CQ3 types; a
    // view of a different class in the layout makes the lookup throw.
    target.cqRightQuestion = Utils.findRequiredViewAsType(source, R.id.cqRightQuestion, "field 'cqRightQuestion'", CQ2QuestionView.class);
    target.cqQuestion = Utils.findRequiredViewAsType(source, R.id.cqQuestion, "field 'cqQuestion'", CQ3QuestionView.class);
    target.cqAnswers = Utils.findRequiredViewAsType(source, R.id.cqAnswers, "field 'cqAnswers'", CQ3AnswerView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.tvEngQuestion = Utils.findRequiredViewAsType(source, R.id.tvEngQuestion, "field 'tvEngQuestion'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer, "field 'tvCorrectAnswer'", TextView.class);
    target.llLinesContainer = Utils.findRequiredViewAsType(source, R.id.llLinesContainer, "field 'llLinesContainer'", LinearLayout.class);
    // Not cast, so ivPlayWord gets no type check, unlike the seven views above.
    view = Utils.findRequiredView(source, R.id.ivPlayWord, "field 'ivPlayWord' and method 'onTvWordClick'");
    target.ivPlayWord = view;
    playWordView = view;
    view.setOnClickListener(new PlayWordClickListener(this, target));
  }

  @Override
  public void unbind() {
    CaptionQuestionThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cqRightQuestion = null;
    target.cqQuestion = null;
    target.cqAnswers = null;
    target.svContainer = null;
    target.tvEngQuestion = null;
    target.tvCorrectAnswer = null;
    target.llLinesContainer = null;
    target.ivPlayWord = null;

    // Run after the fragment fields are cleared; this is the only place the listener set in the
    // constructor is removed.
    playWordView.setOnClickListener(null);
    playWordView = null;
  }
}
