/*
 * Wraps the fragment_word_question_five layout in one object whose public fields hold its 21
 * required views, so callers look each view up only once. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind can also be called directly on an inflated
 * root. bind looks up 20 of the views by id and takes the 21st, scrollWq2, as the root itself cast
 * to ScrollView. A missing id ends in a NullPointerException that names it, and a wrong view class
 * ends in a ClassCastException. Every field is final and is set only by the private constructor.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLettersGlyphs;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

public final class FragmentWordQuestionFiveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ccLayout;

  @NonNull
  public final CircleIndicator cpiPages;

  @NonNull
  public final EditTextDividedLettersGlyphs etDivideLetters;

  @NonNull
  public final FrameLayout flHitn2;

  /**
   * Guidelines are found by id like any other view, so the layout must give both of them ids or
   * bind fails.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout lLRemove;

  /**
   * Declared as a FrameLayout despite its prefix; the layout must use FrameLayout or a subclass
   * for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llContainerAnswer;

  @NonNull
  public final LinearLayout llContainerScroller;

  @NonNull
  public final LinearLayout llUseKeyb;

  @NonNull
  public final LoopViewPager pager;

  @NonNull
  public final RelativeLayout rlContentContainer;

  @NonNull
  public final RecyclerView rvTypingBlock;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ScrollView scrollWq2;

  @NonNull
  public final TextView tvHint1Info;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint2Info;

  @NonNull
  public final TextView tvThirdHint;

  @NonNull
  public final TextView tvUseKeyb;

  /**
   * Private so bind is the only caller, which means every argument has already been checked for
   * null.
   */
  private FragmentWordQuestionFiveBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout ccLayout, @NonNull CircleIndicator cpiPages,
      @NonNull EditTextDividedLettersGlyphs etDivideLetters, @NonNull FrameLayout flHitn2,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView ivLetter,
      @NonNull ImageView ivRemove, @NonNull LinearLayout lLRemove,
      @NonNull FrameLayout llContainerAnswer, @NonNull LinearLayout llContainerScroller,
      @NonNull LinearLayout llUseKeyb, @NonNull LoopViewPager pager,
      @NonNull RelativeLayout rlContentContainer, @NonNull RecyclerView rvTypingBlock,
      @NonNull ScrollView scrollWq2, @NonNull TextView tvHint1Info, @NonNull TextView tvHint2,
      @NonNull TextView tvHint2Info, @NonNull TextView tvThirdHint, @NonNull TextView tvUseKeyb) {
    this.rootView = rootView;
    this.ccLayout = ccLayout;
    this.cpiPages = cpiPages;
    this.etDivideLetters = etDivideLetters;
    this.flHitn2 = flHitn2;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLetter = ivLetter;
    this.ivRemove = ivRemove;
    this.lLRemove = lLRemove;
    this.llContainerAnswer = llContainerAnswer;
    this.llContainerScroller = llContainerScroller;
    this.llUseKeyb = llUseKeyb;
    this.pager = pager;
    this.rlContentContainer = rlContentContainer;
    this.rvTypingBlock = rvTypingBlock;
    this.scrollWq2 = scrollWq2;
    this.tvHint1Info = tvHint1Info;
    this.tvHint2 = tvHint2;
    this.tvHint2Info = tvHint2Info;
    this.tvThirdHint = tvThirdHint;
    this.tvUseKeyb = tvUseKeyb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordQuestionFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordQuestionFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and attaching is done by hand below. The parent is
    // still passed in so the inflater can give the root layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_word_question_five, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and reports only the first missing one. Each result is cast on
   * assignment, so a view whose class does not match its field throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static FragmentWordQuestionFiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, so the code
    // after the block can name it.
    missingId: {
      id = R.id.ccLayout;
      ConstraintLayout ccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccLayout == null) {
        break missingId;
      }

      id = R.id.cpiPages;
      CircleIndicator cpiPages = ViewBindings.findChildViewById(rootView, id);
      if (cpiPages == null) {
        break missingId;
      }

      id = R.id.etDivideLetters;
      EditTextDividedLettersGlyphs etDivideLetters = ViewBindings.findChildViewById(rootView, id);
      if (etDivideLetters == null) {
        break missingId;
      }

      id = R.id.flHitn2;
      FrameLayout flHitn2 = ViewBindings.findChildViewById(rootView, id);
      if (flHitn2 == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivLetter;
      ImageView ivLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivLetter == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.lLRemove;
      LinearLayout lLRemove = ViewBindings.findChildViewById(rootView, id);
      if (lLRemove == null) {
        break missingId;
      }

      id = R.id.llContainerAnswer;
      FrameLayout llContainerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llContainerAnswer == null) {
        break missingId;
      }

      id = R.id.llContainerScroller;
      LinearLayout llContainerScroller = ViewBindings.findChildViewById(rootView, id);
      if (llContainerScroller == null) {
        break missingId;
      }

      id = R.id.llUseKeyb;
      LinearLayout llUseKeyb = ViewBindings.findChildViewById(rootView, id);
      if (llUseKeyb == null) {
        break missingId;
      }

      id = R.id.pager;
      LoopViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlContentContainer;
      RelativeLayout rlContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContentContainer == null) {
        break missingId;
      }

      id = R.id.rvTypingBlock;
      RecyclerView rvTypingBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvTypingBlock == null) {
        break missingId;
      }

      // This cast comes between the rvTypingBlock and tvHint1Info lookups. A root that is not a
      // ScrollView fails here with ClassCastException, before the last five ids are even checked.
      ScrollView scrollWq2 = (ScrollView) rootView;

      id = R.id.tvHint1Info;
      TextView tvHint1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1Info == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvHint2Info;
      TextView tvHint2Info = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2Info == null) {
        break missingId;
      }

      id = R.id.tvThirdHint;
      TextView tvThirdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdHint == null) {
        break missingId;
      }

      id = R.id.tvUseKeyb;
      TextView tvUseKeyb = ViewBindings.findChildViewById(rootView, id);
      if (tvUseKeyb == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned a view and the root cast succeeded.
      return new FragmentWordQuestionFiveBinding((ScrollView) rootView, ccLayout, cpiPages,
          etDivideLetters, flHitn2, guidelineEnd, guidelineStart, ivLetter, ivRemove, lLRemove,
          llContainerAnswer, llContainerScroller, llUseKeyb, pager, rlContentContainer, rvTypingBlock,
          scrollWq2, tvHint1Info, tvHint2, tvHint2Info, tvThirdHint, tvUseKeyb);
    }
    // Only reachable through a break. getResourceName turns the failed id into its resource name,
    // so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
