/*
 * Binds the view_wq3_answer layout, a LinearLayout root with an EditText, an ImageView and a plain
 * View, to public fields. inflate creates the tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind finds the three children in order and throws with the resource
 * name of the first one missing.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewWq3AnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View vLine;

  private ViewWq3AnswerBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull ImageView ivCheck, @NonNull View vLine) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.ivCheck = ivCheck;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWq3AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWq3AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the addView below is the only attach; a null parent with a true
    // attachToParent fails there.
    View root = inflater.inflate(R.layout.view_wq3_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWq3AnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Only the first missing view is reported: with etAnswer and vLine both absent, the message
      // names etAnswer.
      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ViewWq3AnswerBinding((LinearLayout) rootView, etAnswer, ivCheck, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
