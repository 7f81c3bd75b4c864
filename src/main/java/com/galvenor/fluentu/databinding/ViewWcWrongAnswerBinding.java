/*
 * Binds a LinearLayout root that doubles as llWrongAnswer, plus one TextView child for the wrong
 * answer. inflate builds the tree from the layout and passes it to bind. bind takes the root
 * directly as llWrongAnswer and looks up only tvWrongAnswer by ID, throwing a NullPointerException
 * with that resource name if it is absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewWcWrongAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWrongAnswer;

  @NonNull
  public final TextView tvWrongAnswer;

  private ViewWcWrongAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWrongAnswer, @NonNull TextView tvWrongAnswer) {
    this.rootView = rootView;
    this.llWrongAnswer = llWrongAnswer;
    this.tvWrongAnswer = tvWrongAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWcWrongAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWcWrongAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params. addView then
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wc_wrong_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWcWrongAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as llWrongAnswer without any ID lookup, so rootView and llWrongAnswer
      // are the same object. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llWrongAnswer = (LinearLayout) rootView;

      id = R.id.tvWrongAnswer;
      TextView tvWrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAnswer == null) {
        break missingId;
      }

      return new ViewWcWrongAnswerBinding((LinearLayout) rootView, llWrongAnswer, tvWrongAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
