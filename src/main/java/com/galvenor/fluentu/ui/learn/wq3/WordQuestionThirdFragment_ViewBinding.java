/*
 * Fills six view fields of a fragment from its inflated layout and sets them all to null on
 * unbind. They include a custom underlined edit text and a second hint label. No listeners are
 * attached here, so unbind only has field references to clear.
 */
package com.galvenor.fluentu.ui.learn.wq3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.instabug.all.R;

import butterknife.internal.Utils;

public final class WordQuestionThirdFragment_ViewBinding implements Unbinder {
  public WordQuestionThirdFragment target;

  public WordQuestionThirdFragment_ViewBinding(WordQuestionThirdFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", LoopViewPager.class);
    target.cpiPages = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.cpiPages, "field 'cpiPages'", CircleIndicator.class);
    target.tvHint = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvEtHint = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.tvEtHint, "field 'tvEtHint'", TextView.class);
    target.llContainerScroller = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.llContainerScroller, "field 'llContainerScroller'", ViewGroup.class);
    // If etAnswer exists but is not an UnderLinedEditText, the lookup throws rather than storing a
    // view of the wrong type.
    target.etAnswer = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.etAnswer, "field 'etAnswer'", UnderLinedEditText.class);
  }

  @Override
  public void unbind() {
    WordQuestionThirdFragment target = this.target;
    // A second unbind throws here, because the first one set this.target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.cpiPages = null;
    target.tvHint = null;
    target.tvEtHint = null;
    target.llContainerScroller = null;
    target.etAnswer = null;
  }
}
