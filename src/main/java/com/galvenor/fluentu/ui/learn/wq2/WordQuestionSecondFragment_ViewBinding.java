/*
 * Binds four views of a fragment's layout to its fields and attaches a click listener to the
 * answer container. On unbind it clears the fields and detaches that listener. The binding keeps
 * the container view itself so that unbind can still reach it after the target is gone.
 */
package com.galvenor.fluentu.ui.learn.wq2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.instabug.all.R;

import butterknife.internal.Utils;

import app.view.click.ui.learn.question.AnswerClickListener;

public final class WordQuestionSecondFragment_ViewBinding implements Unbinder {
  public WordQuestionSecondFragment target;

  public View answerContainerView;

  public WordQuestionSecondFragment_ViewBinding(final WordQuestionSecondFragment target,
      View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", LoopViewPager.class);
    target.cpiPages = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.cpiPages, "field 'cpiPages'", CircleIndicator.class);
    target.tvHint = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.tvHint, "field 'tvHint'", TextView.class);
    target.llContainerScroller = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.llContainerScroller, "field 'llContainerScroller'", ViewGroup.class);
    // findRequiredView only checks that the view is present and does no type cast, since
    // setOnClickListener is on View itself. The description names the handler method, so an error
    // message points to it.
    View view = Utils.findRequiredView(source, com.galvenor.fluentu.R.id.llContainerAnswer, "method 'answerClick'");
    answerContainerView = view;
    view.setOnClickListener(new AnswerClickListener(this, target));
  }

  @Override
  public void unbind() {
    WordQuestionSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.cpiPages = null;
    target.tvHint = null;
    target.llContainerScroller = null;

    // Detaching clears the view's reference to the listener, which was built with this binding and
    // the target.
    answerContainerView.setOnClickListener(null);
    answerContainerView = null;
  }
}
