/*
 * Wraps a layout with a LinearLayout root and two TextViews, tvGoToBrowse and tvText. inflate
 * builds the tree without letting the inflater attach it and optionally adds it to a parent. bind
 * then resolves both TextViews, returning the binding only when both are found and otherwise
 * throwing with the missing id.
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

public final class ViewReviewTabEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoToBrowse;

  @NonNull
  public final TextView tvText;

  private ViewReviewTabEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoToBrowse, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvGoToBrowse = tvGoToBrowse;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewTabEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewTabEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review_tab_empty_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewTabEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // tvGoToBrowse is checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.tvGoToBrowse;
      TextView tvGoToBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToBrowse == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewReviewTabEmptyViewBinding((LinearLayout) rootView, tvGoToBrowse, tvText);
    }
    // Turns the numeric id into its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
