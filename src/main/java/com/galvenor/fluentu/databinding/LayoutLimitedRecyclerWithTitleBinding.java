/*
 * Binds the views of layout_limited_recycler_with_title: two text views and a RecyclerView. The
 * caller's parent group serves as root. inflate places the layout's views inside the given parent
 * and then binds against that parent, so getRoot returns the parent, not a new view. bind can also
 * be called on any view that already holds these three children.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutLimitedRecyclerWithTitleBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root is whatever group the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView limitedRecyclerBtnAllResultsTitle;

  @NonNull
  public final RecyclerView limitedRecyclerRv;

  @NonNull
  public final TextView limitedRecyclerTitle;

  private LayoutLimitedRecyclerWithTitleBinding(@NonNull View rootView,
      @NonNull TextView limitedRecyclerBtnAllResultsTitle,
      @NonNull RecyclerView limitedRecyclerRv, @NonNull TextView limitedRecyclerTitle) {
    this.rootView = rootView;
    this.limitedRecyclerBtnAllResultsTitle = limitedRecyclerBtnAllResultsTitle;
    this.limitedRecyclerRv = limitedRecyclerRv;
    this.limitedRecyclerTitle = limitedRecyclerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitedRecyclerWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to a non-null parent, so no attach flag exists
    // here and the return value is ignored.
    inflater.inflate(R.layout.layout_limited_recycler_with_title, parent);
    // The lookups start at parent, since the new views now sit under it.
    return bind(parent);
  }

  @NonNull
  public static LayoutLimitedRecyclerWithTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure reports which one is missing.
    int id;
    // The first child that cannot be found ends the block and leads to the throw with its id.
    missingId: {
      id = R.id.limited_recycler_btn_all_results_title;
      TextView limitedRecyclerBtnAllResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitedRecyclerBtnAllResultsTitle == null) {
        break missingId;
      }

      id = R.id.limited_recycler_rv;
      RecyclerView limitedRecyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (limitedRecyclerRv == null) {
        break missingId;
      }

      id = R.id.limited_recycler_title;
      TextView limitedRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitedRecyclerTitle == null) {
        break missingId;
      }

      // No cast is made, so any view type works as the root here.
      return new LayoutLimitedRecyclerWithTitleBinding(rootView,
          limitedRecyclerBtnAllResultsTitle, limitedRecyclerRv, limitedRecyclerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
