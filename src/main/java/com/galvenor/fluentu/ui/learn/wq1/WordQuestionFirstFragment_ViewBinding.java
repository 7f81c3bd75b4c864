/*
 * Looks up five views in a fragment's inflated layout, stores them in the fragment's fields, and
 * sets those fields back to null on unbind. The constructor must run against the inflated layout
 * before the fragment reads its fields. Unbind may run only once, and afterwards the binding holds
 * no target.
 */
package com.galvenor.fluentu.ui.learn.wq1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.instabug.all.R;

import butterknife.internal.Utils;

public final class WordQuestionFirstFragment_ViewBinding implements Unbinder {
  public WordQuestionFirstFragment target;

  public WordQuestionFirstFragment_ViewBinding(WordQuestionFirstFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", LoopViewPager.class);
    target.cpiPages = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.cpiPages, "field 'cpiPages'", CircleIndicator.class);
    target.llAnswers = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.llAnswers, "field 'llAnswers'", LinearLayout.class);
    target.llContainerScroller = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.llContainerScroller, "field 'llContainerScroller'", ViewGroup.class);
    target.tvHint = Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.tvHint, "field 'tvHint'", TextView.class);
    // Only checks that the view is present; the result is not stored.
    Utils.findRequiredViewAsType(source, com.galvenor.fluentu.R.id.scrollViewWqOne, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WordQuestionFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.cpiPages = null;
    target.llAnswers = null;
    target.llContainerScroller = null;
    target.tvHint = null;
  }
}
