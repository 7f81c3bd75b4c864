/*
 * Binds a layout rooted in a NestedScrollView that holds three LimitedRecyclerViewWithTitle blocks
 * under grammar, title and word IDs. inflate creates the tree and passes it to bind, and bind
 * finds all three blocks before it constructs the binding, so the root and every field are
 * non-null.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle;

public final class LayoutSearchResultListBinding implements ViewBinding {
  /**
   * getRoot returns it with its NestedScrollView type, so callers can use scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LimitedRecyclerViewWithTitle layoutSearchByGrammarBlock;

  @NonNull
  public final LimitedRecyclerViewWithTitle layoutSearchByTitleBlock;

  @NonNull
  public final LimitedRecyclerViewWithTitle layoutSearchByWordBlock;

  private LayoutSearchResultListBinding(@NonNull NestedScrollView rootView,
      @NonNull LimitedRecyclerViewWithTitle layoutSearchByGrammarBlock,
      @NonNull LimitedRecyclerViewWithTitle layoutSearchByTitleBlock,
      @NonNull LimitedRecyclerViewWithTitle layoutSearchByWordBlock) {
    this.rootView = rootView;
    this.layoutSearchByGrammarBlock = layoutSearchByGrammarBlock;
    this.layoutSearchByTitleBlock = layoutSearchByTitleBlock;
    this.layoutSearchByWordBlock = layoutSearchByWordBlock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; false leaves the root detached, with the
   * parent used only for layout parameters.
   */
  @NonNull
  public static LayoutSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_search_by_grammar_block;
      // The lookup result is cast through the variable's type, so a view with this ID that is not
      // a LimitedRecyclerViewWithTitle throws ClassCastException rather than the missing-view
      // error.
      LimitedRecyclerViewWithTitle layoutSearchByGrammarBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchByGrammarBlock == null) {
        break missingId;
      }

      id = R.id.layout_search_by_title_block;
      LimitedRecyclerViewWithTitle layoutSearchByTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchByTitleBlock == null) {
        break missingId;
      }

      id = R.id.layout_search_by_word_block;
      LimitedRecyclerViewWithTitle layoutSearchByWordBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchByWordBlock == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; the cast runs only after all three blocks are found.
      return new LayoutSearchResultListBinding((NestedScrollView) rootView,
          layoutSearchByGrammarBlock, layoutSearchByTitleBlock, layoutSearchByWordBlock);
    }
    // Lookups run grammar, then title, then word, so when several blocks are absent the grammar
    // block's ID is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
