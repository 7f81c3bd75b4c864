/*
 * Binds the fragment_caption_question_one layout, whose ScrollView root wraps a caption view, two
 * image views and two LinearLayouts. inflate inflates the layout and passes the root to bind. bind
 * looks up the five children by id in order and casts the root for the container field. It returns
 * a binding only if every lookup succeeded; otherwise it throws with the name of the first missing
 * id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionViewCQ;

public final class FragmentCaptionQuestionOneBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the layout's root; svContainer refers to the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CaptionViewCQ cvQuestion;

  @NonNull
  public final ImageView ivPlayExampleCQ1;

  @NonNull
  public final ImageView ivPlayExampleSlowCQ1;

  @NonNull
  public final LinearLayout llAnswerWithLine;

  @NonNull
  public final LinearLayout llAnswers;

  /**
   * Not found by id: bind fills it by casting the root, so it equals getRoot().
   */
  @NonNull
  public final ScrollView svContainer;

  private FragmentCaptionQuestionOneBinding(@NonNull ScrollView rootView,
      @NonNull CaptionViewCQ cvQuestion, @NonNull ImageView ivPlayExampleCQ1,
      @NonNull ImageView ivPlayExampleSlowCQ1, @NonNull LinearLayout llAnswerWithLine,
      @NonNull LinearLayout llAnswers, @NonNull ScrollView svContainer) {
    this.rootView = rootView;
    this.cvQuestion = cvQuestion;
    this.ivPlayExampleCQ1 = ivPlayExampleCQ1;
    this.ivPlayExampleSlowCQ1 = ivPlayExampleSlowCQ1;
    this.llAnswerWithLine = llAnswerWithLine;
    this.llAnswers = llAnswers;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptionQuestionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptionQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false defers attaching to the addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_caption_question_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptionQuestionOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Each found view is checked before the next lookup, so at most one missing id is ever
      // reported, the earliest in this order.
      id = R.id.cvQuestion;
      CaptionViewCQ cvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestion == null) {
        break missingId;
      }

      id = R.id.ivPlayExampleCQ1;
      ImageView ivPlayExampleCQ1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExampleCQ1 == null) {
        break missingId;
      }

      id = R.id.ivPlayExampleSlowCQ1;
      ImageView ivPlayExampleSlowCQ1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExampleSlowCQ1 == null) {
        break missingId;
      }

      id = R.id.llAnswerWithLine;
      LinearLayout llAnswerWithLine = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerWithLine == null) {
        break missingId;
      }

      id = R.id.llAnswers;
      LinearLayout llAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llAnswers == null) {
        break missingId;
      }

      // Placed after the lookups, so a non-ScrollView root is only rejected by ClassCastException
      // once all five children were found.
      ScrollView svContainer = (ScrollView) rootView;

      return new FragmentCaptionQuestionOneBinding((ScrollView) rootView, cvQuestion,
          ivPlayExampleCQ1, ivPlayExampleSlowCQ1, llAnswerWithLine, llAnswers, svContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
