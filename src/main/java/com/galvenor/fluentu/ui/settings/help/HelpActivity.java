package com.galvenor.fluentu.ui.settings.help;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityHelpBinding;
import com.galvenor.fluentu.ui.GenericToolbarActivity;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import zendesk.support.guide.ViewArticleActivity;

/**
 * Help centre screen: lists the help articles grouped under their sections, filters them by the
 * text typed in the toolbar search, and opens a tapped article in the help-centre article screen.
 */
public class HelpActivity extends GenericToolbarActivity implements HelpView, HelpListAdapter.OnItemClickListener {

    @Inject
    HelpPresenter presenter;

    ActivityHelpBinding binding;
    private HelpListAdapter adapter;

    @Override
    protected View bindLayoutView() {
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first: the presenter is used as soon as the layout is set up.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initBackButton();
        setToolBarTitle(getString(R.string.help_desk_title));

        adapter = new HelpListAdapter();
        adapter.addItemClickListener(this);
        binding.helpRv.setLayoutManager(new LinearLayoutManager(this));
        binding.helpRv.setAdapter(adapter);

        presenter.bindView(this);
        presenter.loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A collapsible search field in the toolbar filters the articles by title.
        SearchView searchView = new SearchView(this);
        MenuItem searchItem = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, android.R.string.search_go);
        searchItem.setIcon(android.R.drawable.ic_menu_search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem.setActionView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.searchArticles(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters as the user types; an empty text shows every article again.
                presenter.searchArticles(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    protected void onDestroy() {
        adapter.removeItemClickListener();
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoadingState() {
        binding.helpPb.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingState() {
        binding.helpPb.setVisibility(View.GONE);
    }

    @Override
    public void displayArticles(List<HelpItem> articles) {
        adapter.updateData(articles);
    }

    @Override
    public void onItemClick(HelpItem item) {
        ViewArticleActivity.builder(item.getId())
                .withContactUsButtonVisible(false)
                .show(this);
    }
}
