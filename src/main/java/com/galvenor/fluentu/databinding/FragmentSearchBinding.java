/*
 * Binds the fragment_search layout, whose FrameLayout root is also exposed as llSearch. One child,
 * found under R.id.layout_search_results, is an included layout and is wrapped in its own
 * LayoutSearchResultListBinding. bind checks the ids in a fixed order and builds that nested
 * binding as soon as its view is found. Any missing id stops the process with an exception naming
 * it.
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

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSearchResultListBinding layoutSearchResults;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchResultListBinding layoutSearchResults, @NonNull LinearLayout llEmpty,
      @NonNull FrameLayout llSearch, @NonNull ProgressBar pbLoading, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layoutSearchResults = layoutSearchResults;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.pbLoading = pbLoading;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_search_results;
      // The view is fetched as a plain View, because only the nested binding's bind needs its
      // concrete type.
      View layoutSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResults == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before the remaining lookups.
      // Any exception from the nested bind propagates out of this method unchanged.
      LayoutSearchResultListBinding binding_layoutSearchResults = LayoutSearchResultListBinding.bind(layoutSearchResults);

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence without touching id. A root that is not a
      // FrameLayout fails here with a ClassCastException, before pbLoading is checked.
      FrameLayout llSearch = (FrameLayout) rootView;

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, binding_layoutSearchResults, llEmpty,
          llSearch, pbLoading, tvEmpty);
    }
    // id holds the first id not found, in the order R.id.layout_search_results, llEmpty,
    // pbLoading, tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
