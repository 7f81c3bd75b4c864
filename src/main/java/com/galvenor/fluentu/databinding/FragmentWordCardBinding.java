/*
 * Wraps the fragment_word_card layout in one object whose public fields hold its required views,
 * so callers look each view up only once. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind can also be called directly on a root that is already
 * inflated. bind finds each view by id and throws, naming the first id it cannot find. The root
 * must be a ScrollView, and viewContainer is that same root object. Every field is final and is
 * set only by the private constructor, so an instance never changes after bind returns it.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.WrapWidthTextView;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

public final class FragmentWordCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleIndicator cpiPages;

  @NonNull
  public final ImageView ivPlayWordPinyinSlowWC;

  @NonNull
  public final ImageView ivPlayWordPinyinWC;

  @NonNull
  public final ImageView ivPlayWordWC;

  @NonNull
  public final ImageView ivPlayWordWCSlow;

  @NonNull
  public final LinearLayout llAditionalContainer;

  @NonNull
  public final LinearLayout llContainerScroller;

  @NonNull
  public final LinearLayout llPinyin;

  @NonNull
  public final LinearLayout llWordContainer;

  @NonNull
  public final LoopViewPager pager;

  @NonNull
  public final TextView tvDefinitions;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvSeeGrammarTip;

  @NonNull
  public final WrapWidthTextView tvWord;

  @NonNull
  public final TextView tvWordPinyn;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ScrollView viewContainer;

  /**
   * Private so bind is the only way to build an instance, which means every argument here has
   * already passed a null check.
   */
  private FragmentWordCardBinding(@NonNull ScrollView rootView, @NonNull CircleIndicator cpiPages,
      @NonNull ImageView ivPlayWordPinyinSlowWC, @NonNull ImageView ivPlayWordPinyinWC,
      @NonNull ImageView ivPlayWordWC, @NonNull ImageView ivPlayWordWCSlow,
      @NonNull LinearLayout llAditionalContainer, @NonNull LinearLayout llContainerScroller,
      @NonNull LinearLayout llPinyin, @NonNull LinearLayout llWordContainer,
      @NonNull LoopViewPager pager, @NonNull TextView tvDefinitions, @NonNull TextView tvExtraInfo,
      @NonNull TextView tvSeeGrammarTip, @NonNull WrapWidthTextView tvWord,
      @NonNull TextView tvWordPinyn, @NonNull ScrollView viewContainer) {
    this.rootView = rootView;
    this.cpiPages = cpiPages;
    this.ivPlayWordPinyinSlowWC = ivPlayWordPinyinSlowWC;
    this.ivPlayWordPinyinWC = ivPlayWordPinyinWC;
    this.ivPlayWordWC = ivPlayWordWC;
    this.ivPlayWordWCSlow = ivPlayWordWCSlow;
    this.llAditionalContainer = llAditionalContainer;
    this.llContainerScroller = llContainerScroller;
    this.llPinyin = llPinyin;
    this.llWordContainer = llWordContainer;
    this.pager = pager;
    this.tvDefinitions = tvDefinitions;
    this.tvExtraInfo = tvExtraInfo;
    this.tvSeeGrammarTip = tvSeeGrammarTip;
    this.tvWord = tvWord;
    this.tvWordPinyn = tvWordPinyn;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the root is added by hand below. The parent is
    // still passed in so the inflater can size the root's layout params for it.
    View root = inflater.inflate(R.layout.fragment_word_card, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order; when several are missing, only the first in that order is
   * reported. Each result is cast to its variable's type on assignment, so a view with the right
   * id but a different class throws ClassCastException instead.
   */
  @NonNull
  public static FragmentWordCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call, and id
    // still holds the id that failed.
    missingId: {
      id = R.id.cpiPages;
      CircleIndicator cpiPages = ViewBindings.findChildViewById(rootView, id);
      if (cpiPages == null) {
        break missingId;
      }

      id = R.id.ivPlayWordPinyinSlowWC;
      ImageView ivPlayWordPinyinSlowWC = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordPinyinSlowWC == null) {
        break missingId;
      }

      id = R.id.ivPlayWordPinyinWC;
      ImageView ivPlayWordPinyinWC = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordPinyinWC == null) {
        break missingId;
      }

      id = R.id.ivPlayWordWC;
      ImageView ivPlayWordWC = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordWC == null) {
        break missingId;
      }

      id = R.id.ivPlayWordWCSlow;
      ImageView ivPlayWordWCSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordWCSlow == null) {
        break missingId;
      }

      id = R.id.llAditionalContainer;
      LinearLayout llAditionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAditionalContainer == null) {
        break missingId;
      }

      id = R.id.llContainerScroller;
      LinearLayout llContainerScroller = ViewBindings.findChildViewById(rootView, id);
      if (llContainerScroller == null) {
        break missingId;
      }

      id = R.id.llPinyin;
      LinearLayout llPinyin = ViewBindings.findChildViewById(rootView, id);
      if (llPinyin == null) {
        break missingId;
      }

      id = R.id.llWordContainer;
      LinearLayout llWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWordContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      LoopViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvDefinitions;
      TextView tvDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinitions == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo;
      TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvSeeGrammarTip;
      TextView tvSeeGrammarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeGrammarTip == null) {
        break missingId;
      }

      id = R.id.tvWord;
      WrapWidthTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordPinyn;
      TextView tvWordPinyn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordPinyn == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a ScrollView throws
      // ClassCastException here, not the missing-view error.
      ScrollView viewContainer = (ScrollView) rootView;

      return new FragmentWordCardBinding((ScrollView) rootView, cpiPages, ivPlayWordPinyinSlowWC,
          ivPlayWordPinyinWC, ivPlayWordWC, ivPlayWordWCSlow, llAditionalContainer,
          llContainerScroller, llPinyin, llWordContainer, pager, tvDefinitions, tvExtraInfo,
          tvSeeGrammarTip, tvWord, tvWordPinyn, viewContainer);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns the
    // number into a readable resource name for the message. For example, if tvWord is absent, the
    // message ends with the resource name of R.id.tvWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
