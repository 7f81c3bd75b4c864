/*
 * Binds five views of the first caption-question fragment's layout to its fields by resource id,
 * and clears them in unbind. No listeners are set, so unbind only nulls fields. Each lookup throws
 * if the id is missing or the view has a different type, so the layout must contain all five.
 */
package com.galvenor.fluentu.ui.learn.cc1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionViewCQ;

import butterknife.internal.Utils;

public final class CaptionQuestionFirstFragment_ViewBinding implements Unbinder {
  public CaptionQuestionFirstFragment target;

  public CaptionQuestionFirstFragment_ViewBinding(CaptionQuestionFirstFragment target,
      View source) {
    this.target = target;

    target.llAnswers = Utils.findRequiredViewAsType(source, R.id.llAnswers, "field 'llAnswers'", LinearLayout.class);
    target.llAnswerWithLine = Utils.findRequiredViewAsType(source, R.id.llAnswerWithLine, "field 'llAnswerWithLine'", LinearLayout.class);
    target.cvQuestion = Utils.findRequiredViewAsType(source, R.id.cvQuestion, "field 'cvQuestion'", CaptionViewCQ.class);
    target.ivPlayExample = Utils.findRequiredViewAsType(source, R.id.ivPlayExample, "field 'ivPlayExample'", ImageView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CaptionQuestionFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws at the check above instead of running again.
    this.target = null;

    target.llAnswers = null;
    target.llAnswerWithLine = null;
    target.cvQuestion = null;
    target.ivPlayExample = null;
    target.svContainer = null;
  }
}
