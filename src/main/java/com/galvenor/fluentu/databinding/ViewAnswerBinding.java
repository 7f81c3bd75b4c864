/*
 * Binds view_answer, whose views are inflated directly into a caller-supplied parent rather than
 * under a root of their own. inflate attaches the layout's content to parent and then binds parent
 * itself. As a result, getRoot returns that parent, and the ImageView and TextView are found
 * beneath it. There is no inflate overload without a parent, because the views need a container to
 * be placed in.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewAnswerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAnswerMark;

  @NonNull
  public final TextView tvAnswerText;

  private ViewAnswerBinding(@NonNull View rootView, @NonNull ImageView ivAnswerMark,
      @NonNull TextView tvAnswerText) {
    this.rootView = rootView;
    this.ivAnswerMark = ivAnswerMark;
    this.tvAnswerText = tvAnswerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a named
    // exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the inflated views become children
    // of parent. That is why parent, not the returned view, is what gets bound.
    inflater.inflate(R.layout.view_answer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnswerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivAnswerMark;
      ImageView ivAnswerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerMark == null) {
        break missingId;
      }

      id = R.id.tvAnswerText;
      TextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container holding both ids can be
      // bound without a type failure.
      return new ViewAnswerBinding(rootView, ivAnswerMark, tvAnswerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
