/*
 * Inflates or wraps the search screen layout. It exposes a progress bar, an empty-state container
 * and label, and two nested bindings, one for the result list and one for the toolbar. bind looks
 * up the five ids in order, wraps each included view in its own binding as soon as it is found,
 * and throws naming the first id not found.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view with the layout_search_results id. That layout's children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutSearchResultListBinding layoutSearchResults;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ToolbarShadowSearchBinding toolbarView;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchResultListBinding layoutSearchResults, @NonNull LinearLayout llEmpty,
      @NonNull ProgressBar pbLoading, @NonNull ToolbarShadowSearchBinding toolbarView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layoutSearchResults = layoutSearchResults;
    this.llEmpty = llEmpty;
    this.pbLoading = pbLoading;
    this.toolbarView = toolbarView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. Attaching then needs a non-null
    // parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_search_results;
      // Taken as a plain View and passed straight to LayoutSearchResultListBinding.bind. If that
      // call throws, the exception leaves this method directly, the later ids are never checked,
      // and this method produces no missing-id message.
      View layoutSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResults == null) {
        break missingId;
      }
      LayoutSearchResultListBinding binding_layoutSearchResults = LayoutSearchResultListBinding.bind(layoutSearchResults);

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Follows the same pattern as the results list: the view is wrapped by
      // ToolbarShadowSearchBinding.bind. After this, only tvEmpty remains to be looked up.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarShadowSearchBinding binding_toolbarView = ToolbarShadowSearchBinding.bind(toolbarView);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens last, after all five lookups and both nested
      // binds.
      return new ActivitySearchBinding((FrameLayout) rootView, binding_layoutSearchResults,
          llEmpty, pbLoading, binding_toolbarView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
