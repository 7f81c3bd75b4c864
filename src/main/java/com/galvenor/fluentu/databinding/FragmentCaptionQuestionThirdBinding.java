/*
 * Binds the views of the third caption-question layout to typed fields, so a caller can reach each
 * one without doing its own lookups. A caller gets an instance in one of two ways: one of the two
 * inflate overloads, which both end in bind, or bind called directly on a root that is already
 * inflated. bind looks up each required child in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name, so an instance exists only when every view was
 * found. The root is a ScrollView and also fills the svContainer field.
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
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3QuestionView;

public final class FragmentCaptionQuestionThirdBinding implements ViewBinding {
  @NonNull
  public final CQ3AnswerView cqAnswers;

  @NonNull
  public final CQ3QuestionView cqQuestion;

  /**
   * Typed as CQ2QuestionView even though this layout's other question and answer views use the CQ3
   * types; a view of another type at that ID would fail the cast when bind assigns it.
   */
  @NonNull
  public final CQ2QuestionView cqRightQuestion;

  @NonNull
  public final ImageView ivPlayWordCQ3;

  @NonNull
  public final ImageView ivPlayWordSlowCQ3;

  @NonNull
  public final LinearLayout llLinesContainer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvEngQuestion;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded; every field is therefore non-null once the object exists.
   */
  private FragmentCaptionQuestionThirdBinding(@NonNull ScrollView rootView,
      @NonNull CQ3AnswerView cqAnswers, @NonNull CQ3QuestionView cqQuestion,
      @NonNull CQ2QuestionView cqRightQuestion, @NonNull ImageView ivPlayWordCQ3,
      @NonNull ImageView ivPlayWordSlowCQ3, @NonNull LinearLayout llLinesContainer,
      @NonNull ScrollView svContainer, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvEngQuestion) {
    this.rootView = rootView;
    this.cqAnswers = cqAnswers;
    this.cqQuestion = cqQuestion;
    this.cqRightQuestion = cqRightQuestion;
    this.ivPlayWordCQ3 = ivPlayWordCQ3;
    this.ivPlayWordSlowCQ3 = ivPlayWordSlowCQ3;
    this.llLinesContainer = llLinesContainer;
    this.svContainer = svContainer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvEngQuestion = tvEngQuestion;
  }

  /**
   * Holds the same object as svContainer, because bind passes the root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptionQuestionThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptionQuestionThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching is done by
    // hand afterwards, so root is always the layout's own top view, which bind casts to
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_caption_question_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptionQuestionThirdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a null result breaks out with id naming
    // exactly the missing view; for example, if only tvEngQuestion is absent, the eight earlier
    // steps pass, id ends as R.id.tvEngQuestion and the message names that view.
    missingId: {
      id = R.id.cqAnswers;
      CQ3AnswerView cqAnswers = ViewBindings.findChildViewById(rootView, id);
      if (cqAnswers == null) {
        break missingId;
      }

      id = R.id.cqQuestion;
      CQ3QuestionView cqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cqQuestion == null) {
        break missingId;
      }

      id = R.id.cqRightQuestion;
      CQ2QuestionView cqRightQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cqRightQuestion == null) {
        break missingId;
      }

      id = R.id.ivPlayWordCQ3;
      ImageView ivPlayWordCQ3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordCQ3 == null) {
        break missingId;
      }

      id = R.id.ivPlayWordSlowCQ3;
      ImageView ivPlayWordSlowCQ3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordSlowCQ3 == null) {
        break missingId;
      }

      id = R.id.llLinesContainer;
      LinearLayout llLinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinesContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, cast to ScrollView, so a root of any other
      // type throws ClassCastException before the last two lookups run.
      ScrollView svContainer = (ScrollView) rootView;

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvEngQuestion;
      TextView tvEngQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvEngQuestion == null) {
        break missingId;
      }

      return new FragmentCaptionQuestionThirdBinding((ScrollView) rootView, cqAnswers, cqQuestion,
          cqRightQuestion, ivPlayWordCQ3, ivPlayWordSlowCQ3, llLinesContainer, svContainer,
          tvCorrectAnswer, tvEngQuestion);
    }
    // Reached only through a break; getResourceName turns the stored ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
