/*
 * Search screen activity that shows search results in three collapsible sections (words, titles
 * and grammar) and switches the screen between the results, an empty-state panel and a results
 * header. inflateContentView builds the view binding by looking up every required child view, and
 * every other method reaches the views through that binding, so it must run before anything
 * touches them. The query is always read live from the search bar input, and showDefinitions hands
 * it to the word-list adapter for highlighting. Section indexes map to result views: 0 to
 * thirdView, 1 to secondView and 2 to firstView, in showError, setLoading and getSelectedTab
 * alike. The soft keyboard is hidden on every touch and in onPause, and is forced open when an
 * empty query is set.
 */
package com.galvenor.fluentu.ui.main_flow.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.base.ToolbarActivity;

import app.content2.ContentItem;
import databinding.ActivitySearchBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle;

import app.ui.course.ResultAdapter;
import com.galvenor.fluentu.ui.main_flow.search.adapter.WordListAdapter;
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel;
import androidx.core.util.Pair;
import androidx.paging.PagedList;
import androidx.viewbinding.ViewBindings;
import search.SearchView;
import dagger.android.AndroidInjection;
import bindings.SearchBinding;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends ToolbarActivity implements SearchView, OnItemClickListener<TranslationModel> {
    /**
     * Equals the section index that setLoading, showError and getSelectedTab map to the word list
     * (thirdView).
     */
    public static final int initialExpandType = 0;

    /**
     * Assigned only in inflateContentView; holds the results, search bar, empty-state panel and
     * header views.
     */
    public ActivitySearchBinding binding;
    /**
     * Created in onCreate with this activity passed in; showDefinitions feeds it the text to
     * highlight.
     */
    public WordListAdapter presenter;

    @Override
    public void showDefinitions(List<TranslationModel> entries) {
        // The highlight text is read from the input when results arrive, so it follows what is
        // typed now, not necessarily the query that produced these entries.
        presenter.setHighlightQuery(((EditText) binding.searchBarBinding.firstView).getText().toString());
        ((LimitedRecyclerViewWithTitle) binding.resultsBinding.thirdView).setItems(entries);
    }

    @Override
    public void setQueryText(String text) {
        // TextUtils.isEmpty is true for null as well as "", so a cleared query focuses the input
        // and opens the keyboard so typing can start at once.
        if (TextUtils.isEmpty(text)) {
            ((EditText) binding.searchBarBinding.firstView).requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // getSystemService can return null, so the toggle is skipped rather than failing.
            if (inputManager != null)
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        // A non-empty query puts the cursor at its end, e.g. "hola" gives selection 4; otherwise
        // the field is cleared and the cursor set to 0.
        if (text != null && !text.isEmpty()) {
            ((EditText) binding.searchBarBinding.firstView).setText(text);
            ((EditText) binding.searchBarBinding.firstView).setSelection(((EditText) binding.searchBarBinding.firstView).getText().length());
        } else {
            ((EditText) binding.searchBarBinding.firstView).setText("");
            ((EditText) binding.searchBarBinding.firstView).setSelection(0);
        }
    }

    // Sections: 0 = words, 1 = titles, 2 = grammar
    @Override
    public void showError(int section, boolean visible) {
        // setSearchEnabled can hide the whole results container; it is made visible first,
        // otherwise changing a single section's visibility would not show on screen.
        if (((NestedScrollView) binding.resultsBinding.root).getVisibility() == View.GONE) {
            ((NestedScrollView) binding.resultsBinding.root).setVisibility(View.VISIBLE);
        }
        // Any section other than 0, 1 or 2 changes nothing beyond showing the container.
        switch (section) {
            case 0:
                ((LimitedRecyclerViewWithTitle) binding.resultsBinding.thirdView).setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case 1:
                ((LimitedRecyclerViewWithTitle) binding.resultsBinding.secondView).setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case 2:
                ((LimitedRecyclerViewWithTitle) binding.resultsBinding.firstView).setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void showProgress(List<FuProgress> fuProgressList) {
        if (!fuProgressList.isEmpty()) {
            throw null;
        }
    }

    @Override
    public void showFuProgress(List<FuProgress> fuProgressList) {
        if (!fuProgressList.isEmpty()) {
            throw null;
        }
    }

    @Override
    public void hideEmptyState(){
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void bindCard(ContentItem contentItem, SimpleDraweeView imageView, TextView durationView, ImageView lockView, ImageView playOverlay, ImageView favoriteView) {
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        throw null;
    }

    @Override
    public void showContentModel(ContentItem contentItem) {
    }

    @Override
    public void onItemSelected(ContentItem contentItem) {
    }

    @Override
    public void showCourses(List<display.ContentItem> resultList) {
        Logger2.log("setTitleListResult: resultList %s", resultList.size());
        ((EditText) binding.searchBarBinding.firstView).getText().toString();
        throw null;
    }

    @Override
    public void showEntities(List<display.ContentItem> resultList) {
        Logger2.log("setGrammarListResult: resultList %s", resultList.size());
        ((EditText) binding.searchBarBinding.firstView).getText().toString();
        throw null;
    }

    @Override
    public void setLoading(int expandedState, boolean expanded) {
        Logger2.log("ACTIVITY expand type %1s, %2s", expandedState, expanded);
        // Uses the same index-to-view mapping as showError; any other value is only logged.
        switch (expandedState) {
            case 0: {
                if (expanded) {
                    ((LimitedRecyclerViewWithTitle) binding.resultsBinding.thirdView).expand();
                } else {
                    ((LimitedRecyclerViewWithTitle) binding.resultsBinding.thirdView).collapse();
                }
                break;
            }
            case 1: {
                if (expanded) {
                    ((LimitedRecyclerViewWithTitle) binding.resultsBinding.secondView).expand();
                } else {
                    ((LimitedRecyclerViewWithTitle) binding.resultsBinding.secondView).collapse();
                }
                break;
            }
            case 2: {
                if (expanded) {
                    ((LimitedRecyclerViewWithTitle) binding.resultsBinding.firstView).expand();
                } else {
                    ((LimitedRecyclerViewWithTitle) binding.resultsBinding.firstView).collapse();
                }
                break;
            }
        }
    }

    @Override
    public int getSelectedTab() {
        // Checks titles first, then words, then grammar, so if more than one section has
        // showingAll set, titles win; -1 means none does.
        if (((LimitedRecyclerViewWithTitle) binding.resultsBinding.secondView).showingAll) {
            return 1;
        } else if (((LimitedRecyclerViewWithTitle) binding.resultsBinding.thirdView).showingAll) {
            return 0;
        } else if (((LimitedRecyclerViewWithTitle) binding.resultsBinding.firstView).showingAll) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public Context getViewContext() {
        // The view context is the activity itself.
        return this;
    }

    @Override
    public void showError() {
    }

    @Override
    public void showCompleted() {
    }

    @Override
    public void onItemDeleted(ContentItem contentItem) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void updateProgress(int progress) {
    }

    @Override
    public void showDialogue(long contentId, String message) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public ArrayList getItems(int viewPager) {
        // For any index other than 1 or 2, the result is a new empty list.
        ArrayList selectedItems = new ArrayList();

        switch (viewPager) {
            case 1:
                throw null;
            case 2:
                throw null;
        }
        return selectedItems;
    }

    @Override
    public String getContentMode() {
        return "";
    }

    @Override
    public void setContentId(long id) {
    }

    @Override
    public void loadContent(PagedList<display.ContentItem> list) {
    }

    @Override
    public Activity getHostActivity() {
        return null;
    }

    /**
     * Focus is cleared first, then the keyboard is hidden using the input's window token.
     */
    public void hideKeyboard() {
        ((EditText) binding.searchBarBinding.firstView).clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(((EditText) binding.searchBarBinding.firstView).getWindowToken(), 0);
        }
    }

    @Override
    public Pair<Integer, Integer> getPageRange(int empty) {
        // Both bounds stay -1, so every call returns (-1, -1) and the argument is never read.
        int first = -1;
        int last = -1;
        Logger2.log("ACTIVITY First visible = %1s, last visible = %2s", first, last);
        return new Pair<>(first, last);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere hides the keyboard while some view has focus; focus itself is kept.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        // The event is still passed on so normal touch handling happens after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setSearchEnabled(boolean forceUpdate) {
        // Results are hidden when the query is empty or forceUpdate is true. Then a query of two
        // or more characters shows the header (e.g. forced with "ab"), while "a" or "" shows the
        // empty-state panel. A non-empty query without forceUpdate shows the results and hides
        // both.
        String searchText = ((EditText) binding.searchBarBinding.firstView).getText().toString();
        if (searchText.isEmpty() || forceUpdate) {
            ((NestedScrollView) binding.resultsBinding.root).setVisibility(View.GONE);
            // A single-character query counts as too short and falls through to the empty-state
            // panel.
            if(searchText.length() > 1) {
                binding.emptyStateView.setVisibility(View.GONE);
                binding.resultsHeader.setVisibility(View.VISIBLE);
                // The string resource is a format string that receives the query text as its
                // argument.
                binding.resultsHeader.setText(String.format(getString(R.string.fragment_bookmarks_empty_state_header), searchText));
            } else {
                binding.resultsHeader.setVisibility(View.GONE);
                binding.emptyStateView.setVisibility(View.VISIBLE);
            }
        } else {
            ((NestedScrollView) binding.resultsBinding.root).setVisibility(View.VISIBLE);
            binding.resultsHeader.setVisibility(View.GONE);
            binding.emptyStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getQueryText() {
        // Read live from the input each time; there is no cached copy.
        return ((EditText) binding.searchBarBinding.firstView).getText().toString();
    }

    @Override
    public void onClick(TranslationModel item) {
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.log("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        // Only request code 1111 with RESULT_OK refreshes the word-list adapter.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            presenter.notifyDataSetChanged();
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // When no section is showing all items, or the query has fewer than two characters, back
        // falls through to the default behaviour.
        if ((((LimitedRecyclerViewWithTitle) binding.resultsBinding.secondView).showingAll
                || ((LimitedRecyclerViewWithTitle) binding.resultsBinding.firstView).showingAll
                || ((LimitedRecyclerViewWithTitle) binding.resultsBinding.thirdView).showingAll)
                && ((EditText) binding.searchBarBinding.firstView).getText().toString().length() > 1) {
            ((EditText) binding.searchBarBinding.firstView).getText().toString();
            throw null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // creation code runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The activity is passed to the adapter; it also implements the item click listener for
        // TranslationModel.
        presenter = new WordListAdapter(this);
        ResultAdapter resultAdapter = new ResultAdapter(null);
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        throw null;
    }

    @Override
    public void onPause() {
        // The keyboard is dismissed before the screen leaves the foreground.
        hideKeyboard();
        ((EditText) binding.searchBarBinding.firstView).getText().toString();
        throw null;
    }

    @Override
    public void onDestroy() {
        throw null;
    }

    @Override
    public View inflateContentView() {
        // Inflated with no parent and not attached; the base class decides where the returned root
        // goes.
        View rootView = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // id always holds the last top-level id looked up, so the final exception names exactly
        // the view that was missing, e.g. R.id.progressBar if only that one is absent.
        int id = R.id.results;
        View results = ViewBindings.findChildViewById(rootView, id);
        if (results != null) {
            SearchBinding resultsBinding = SearchBinding.bind(results);
            id = R.id.search_empty_state;
            LinearLayout emptyStateView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.search_bar;
                    View searchBar = ViewBindings.findChildViewById(rootView, id);
                    if (searchBar != null) {
                        // Search bar children: input field, clear button, toolbar
                        int childId = R.id.searchInput;
                        // Search bar children are looked up inside the search bar, not the root,
                        // and tracked in childId for the error message.
                        EditText searchInput = (EditText) ViewBindings.findChildViewById(searchBar, childId);
                        if (searchInput != null) {
                            childId = R.id.clearInput;
                            ImageView clearInput = (ImageView) ViewBindings.findChildViewById(searchBar, childId);
                            if (clearInput != null) {
                                childId = R.id.toolbar2;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(searchBar, childId);
                                if (toolbar != null) {
                                    // The search bar root must be a LinearLayout, or this cast
                                    // fails.
                                    SearchBinding searchBarBinding = new SearchBinding((LinearLayout) searchBar, searchInput, clearInput, toolbar);
                                    id = R.id.results_header;
                                    TextView resultsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (resultsHeader != null) {
                                        // The layout's root must be a FrameLayout, or this cast
                                        // fails.
                                        FrameLayout bindingRoot = (FrameLayout) rootView;
                                        binding = new ActivitySearchBinding(bindingRoot, resultsBinding, emptyStateView, searchBarBinding, resultsHeader);
                                        return rootView;
                                    }
                                    // Reached only when the results header is missing.
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                }
                            }
                        }
                        // Reached when the search input, clear button or toolbar is missing;
                        // childId names which one.
                        throw new NullPointerException("Missing required view with ID: ".concat(searchBar.getResources().getResourceName(childId)));
                    }
                }
            }
        }
        // Reached when the results, empty-state panel, progress bar or search bar is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
