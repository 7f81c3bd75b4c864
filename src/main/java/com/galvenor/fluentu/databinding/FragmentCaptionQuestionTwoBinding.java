/*
 * Binds the views of the second caption-question layout to typed fields, with the same flow as the
 * third-question binding: either inflate overload reaches bind, or bind is called on an existing
 * root. bind checks the required children in declaration order and throws on the first missing
 * one, naming it by its resource name. Both cqAnswers and cqQuestion are CQ2QuestionView instances
 * here, and the ScrollView root serves as both getRoot's result and svContainer.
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

public final class FragmentCaptionQuestionTwoBinding implements ViewBinding {
  @NonNull
  public final CQ2QuestionView cqAnswers;

  @NonNull
  public final CQ2QuestionView cqQuestion;

  @NonNull
  public final ImageView ivPlayWordCQ2;

  @NonNull
  public final ImageView ivPlayWordSlowCQ2;

  @NonNull
  public final LinearLayout llLinesContainer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvEngQuestion;

  private FragmentCaptionQuestionTwoBinding(@NonNull ScrollView rootView,
      @NonNull CQ2QuestionView cqAnswers, @NonNull CQ2QuestionView cqQuestion,
      @NonNull ImageView ivPlayWordCQ2, @NonNull ImageView ivPlayWordSlowCQ2,
      @NonNull LinearLayout llLinesContainer, @NonNull ScrollView svContainer,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvEngQuestion) {
    this.rootView = rootView;
    this.cqAnswers = cqAnswers;
    this.cqQuestion = cqQuestion;
    this.ivPlayWordCQ2 = ivPlayWordCQ2;
    this.ivPlayWordSlowCQ2 = ivPlayWordSlowCQ2;
    this.llLinesContainer = llLinesContainer;
    this.svContainer = svContainer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvEngQuestion = tvEngQuestion;
  }

  /**
   * Holds the same ScrollView as svContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptionQuestionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptionQuestionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the view by hand afterwards keeps
    // root pointing at the layout's own top view, which bind needs to cast to ScrollView.
    View root = inflater.inflate(R.layout.fragment_caption_question_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptionQuestionTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the failing view. When all
    // seven lookups succeed, control reaches the return and the code after the block never runs.
    missingId: {
      id = R.id.cqAnswers;
      CQ2QuestionView cqAnswers = ViewBindings.findChildViewById(rootView, id);
      if (cqAnswers == null) {
        break missingId;
      }

      id = R.id.cqQuestion;
      CQ2QuestionView cqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cqQuestion == null) {
        break missingId;
      }

      id = R.id.ivPlayWordCQ2;
      ImageView ivPlayWordCQ2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordCQ2 == null) {
        break missingId;
      }

      id = R.id.ivPlayWordSlowCQ2;
      ImageView ivPlayWordSlowCQ2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWordSlowCQ2 == null) {
        break missingId;
      }

      id = R.id.llLinesContainer;
      LinearLayout llLinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinesContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this field needs no ID check; a root that
      // is not a ScrollView fails here with ClassCastException.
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

      return new FragmentCaptionQuestionTwoBinding((ScrollView) rootView, cqAnswers, cqQuestion,
          ivPlayWordCQ2, ivPlayWordSlowCQ2, llLinesContainer, svContainer, tvCorrectAnswer,
          tvEngQuestion);
    }
    // Runs only when a lookup came back null; for example, a missing ivPlayWordSlowCQ2 leaves id
    // at R.id.ivPlayWordSlowCQ2, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
