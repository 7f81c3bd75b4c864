/*
 * Wraps the view_recently_empty_view layout: a ConstraintLayout root with a plain View, an
 * ImageView and two TextViews. inflate creates the tree detached and adds it to a parent only on
 * request. bind finds the four children in the order ViewGoToBrowseLine, imageView, tvGoToBrowse,
 * typefaceTextView and throws for the first one absent. A binding is only built when all four are
 * present.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewRecentlyEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View ViewGoToBrowseLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvGoToBrowse;

  @NonNull
  public final TextView typefaceTextView;

  private ViewRecentlyEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ViewGoToBrowseLine, @NonNull ImageView imageView,
      @NonNull TextView tvGoToBrowse, @NonNull TextView typefaceTextView) {
    this.rootView = rootView;
    this.ViewGoToBrowseLine = ViewGoToBrowseLine;
    this.imageView = imageView;
    this.tvGoToBrowse = tvGoToBrowse;
    this.typefaceTextView = typefaceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentlyEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentlyEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the returned root is the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.view_recently_empty_view, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentlyEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // With four required views, the labeled block keeps a single throw path. For example, if
    // imageView and typefaceTextView are both absent, the sequence stops at imageView and only
    // that view is named.
    missingId: {
      id = R.id.ViewGoToBrowseLine;
      View ViewGoToBrowseLine = ViewBindings.findChildViewById(rootView, id);
      if (ViewGoToBrowseLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvGoToBrowse;
      TextView tvGoToBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToBrowse == null) {
        break missingId;
      }

      id = R.id.typefaceTextView;
      TextView typefaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (typefaceTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewRecentlyEmptyViewBinding((ConstraintLayout) rootView, ViewGoToBrowseLine,
          imageView, tvGoToBrowse, typefaceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, not its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
