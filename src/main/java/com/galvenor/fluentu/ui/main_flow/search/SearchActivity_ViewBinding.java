/*
 * Binds a SearchActivity's search field, empty-state views, three result blocks and result
 * container from a source view, and sets a click listener on the clear button. The clear button's
 * view is kept on the binding as well as on the target, because unbind removes its listener after
 * the target's fields are nulled. Calling unbind twice throws.
 */
package com.galvenor.fluentu.ui.main_flow.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Held apart from target.ivClearSearch so that unbind can still reach the view to detach its
   * listener.
   */
  public View clearSearchView;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    // The clear button is fetched once as a plain View and then cast, so the same object serves as
    // the typed field, the stored reference and the holder of the listener.
    view = Utils.findRequiredView(source, R.id.ivClearSearch, "field 'ivClearSearch' and method 'onClearClick'");
    target.ivClearSearch = Utils.castView(view, R.id.ivClearSearch, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new ClearSearchClickListener(this, target));
    // Only checks that the view is present; the result is not kept.
    Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.wordLimitedRecycler = Utils.findRequiredViewAsType(source, R.id.layout_search_by_word_block, "field 'wordLimitedRecycler'", LimitedRecyclerViewWithTitle.class);
    target.titleLimitedRecycler = Utils.findRequiredViewAsType(source, R.id.layout_search_by_title_block, "field 'titleLimitedRecycler'", LimitedRecyclerViewWithTitle.class);
    target.grammarLimitedRecycler = Utils.findRequiredViewAsType(source, R.id.layout_search_by_grammar_block, "field 'grammarLimitedRecycler'", LimitedRecyclerViewWithTitle.class);
    target.containerResultList = Utils.findRequiredViewAsType(source, R.id.layout_search_results, "field 'containerResultList'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.llEmpty = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.wordLimitedRecycler = null;
    target.titleLimitedRecycler = null;
    target.grammarLimitedRecycler = null;
    target.containerResultList = null;

    // Detaching the listener means the view no longer refers to the listener, which was
    // constructed with this binding and the activity.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
