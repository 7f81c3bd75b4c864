/*
 * Wraps a layout whose only view is a TextView root, exposed again as tvMainWord. Each inflate
 * overload builds the view from the layout resource and calls bind. bind rejects a null root and
 * otherwise casts it, with no search by ID because the wanted view is the root.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ViewTvCq3Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMainWord;

  private ViewTvCq3Binding(@NonNull TextView rootView, @NonNull TextView tvMainWord) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvCq3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTvCq3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent supply layout params. The view is added
    // only when attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_tv_cq3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTvCq3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at the one root TextView. A root of another type throws
    // ClassCastException.
    TextView tvMainWord = (TextView) rootView;

    return new ViewTvCq3Binding((TextView) rootView, tvMainWord);
  }
}
