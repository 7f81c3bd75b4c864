/*
 * Wraps the view_browse_empty_view layout, whose LinearLayout root has no bound children, so the
 * holder carries only its root. inflate builds the layout detached, optionally adds it to a
 * parent, and passes it to bind. bind performs no lookups; it only checks the view for null and
 * casts it.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ViewBrowseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBrowseEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrowseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_browse_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrowseEmptyViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. Without this check, a null would pass the
    // cast and be stored, so getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ViewBrowseEmptyViewBinding((LinearLayout) rootView);
  }
}
