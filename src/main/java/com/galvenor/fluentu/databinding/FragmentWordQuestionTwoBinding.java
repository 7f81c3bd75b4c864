/*
 * Binds the views of the fragment_word_question_two layout to typed final fields, so callers can
 * use each required child directly. inflate inflates the layout and passes the root to bind. bind
 * checks each required id in turn, gives up at the first missing one, and otherwise builds the
 * binding through the private constructor. The root has to be a ScrollView; getRoot returns it,
 * and it is also exposed as scrollWq2.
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
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

public final class FragmentWordQuestionTwoBinding implements ViewBinding {
  /**
   * The top view handed to bind; scrollWq2 refers to this same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ccLayout;

  @NonNull
  public final CircleIndicator cpiPages;

  /**
   * etDivideLetters is typed as a custom view from the project; a view found under this id but of
   * another class throws ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final EditTextDividedLetters etDivideLetters;

  @NonNull
  public final FrameLayout flHitn2;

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
   * scrollWq2 is filled by casting the root, not by an id lookup, so it can never name a different
   * view than getRoot.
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
   * Reached only from bind after every required view has been found, so no field is null.
   * Arguments are matched by position; scrollWq2 comes between rvTypingBlock and tvHint1Info.
   */
  private FragmentWordQuestionTwoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout ccLayout, @NonNull CircleIndicator cpiPages,
      @NonNull EditTextDividedLetters etDivideLetters, @NonNull FrameLayout flHitn2,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivLetter, @NonNull ImageView ivRemove, @NonNull LinearLayout lLRemove,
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
    // Returns the root given to bind, which is the freshly inflated layout when an inflate
    // overload was used.
    return rootView;
  }

  @NonNull
  public static FragmentWordQuestionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the layout_ attributes on the root's XML element are not
    // applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordQuestionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root, which bind needs,
    // instead of the parent; the parent is still given so matching layout parameters are created.
    View root = inflater.inflate(R.layout.fragment_word_question_two, parent, false);
    // A true flag with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordQuestionTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A return inside the block ends the method on success, so the statements after it run only on
    // a break, with id left at the lookup that failed. Example: with everything found up to
    // rvTypingBlock but tvHint2 missing, id is R.id.tvHint2 and the error names tvHint2.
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
      EditTextDividedLetters etDivideLetters = ViewBindings.findChildViewById(rootView, id);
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

      // This root cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException here. In that case a missing tvHint1Info or any later view is never
      // reported.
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

      return new FragmentWordQuestionTwoBinding((ScrollView) rootView, ccLayout, cpiPages,
          etDivideLetters, flHitn2, guidelineEnd, guidelineStart, ivLetter, ivRemove, lLRemove,
          llContainerAnswer, llContainerScroller, llUseKeyb, pager, rlContentContainer,
          rvTypingBlock, scrollWq2, tvHint1Info, tvHint2, tvHint2Info, tvThirdHint, tvUseKeyb);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it, and it reaches the code that inflated
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
