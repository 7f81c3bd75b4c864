/*
 * Fetches every help-center article as a flat article through the Zendesk Support SDK and turns
 * the articles into HelpItems, inserting a section header before the first article of each
 * section. loadData caches the fetched articles and then replays the last search string, so a
 * search typed while loading is applied once the data arrives. searchArticles stores that string,
 * filters articles by a case-insensitive title match and pushes the result to the view. bindView
 * must run before loadData, because it sets the view and resets the cached articles.
 */
package com.galvenor.fluentu.ui.settings.help;

import android.text.TextUtils;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

import zendesk.support.Category;
import zendesk.support.FlatArticle;
import zendesk.support.ListArticleQuery;
import zendesk.support.Section;
import zendesk.support.Support;

public class HelpPresenterImpl implements HelpPresenter {

    private HelpView view;
    private List<FlatArticle> articles;
    private String searchText;

    @Override
    public void bindView(HelpView view) {
        this.view = view;
        articles = new ArrayList<>();
    }

    @Override
    public void unbindView() {
        this.view = null;

    }

    @Override
    public void loadData() {
        view.showLoadingState();
        Support.INSTANCE.provider().helpCenterProvider().listArticlesFlat(new ListArticleQuery(), new ZendeskCallback<List<FlatArticle>>() {
            @Override
            public void onSuccess(List<FlatArticle> flatArticles) {
                Timber.d("SearchArticle articles");
                articles = flatArticles;
                // The callback can arrive after unbindView, so the view is checked before it is
                // used.
                if (view != null) {
                    view.hideLoadingState();
                    searchArticles(searchText);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (view != null) {
                    view.hideLoadingState();
                }
            }
        });
    }

    @Override
    public void searchArticles(String search) {
        searchText = search;
        // With no data there is nothing to show yet, but the search text has already been stored
        // above so that loadData can replay it.
        if (articles == null || articles.isEmpty()) {
            return;
        }

        List<HelpItem> helpItems = new ArrayList<>();
        // A header is added only before the first matching article of each section id, so the
        // headers group correctly when the articles of a section sit next to each other.
        HashSet<Long> sections = new HashSet<>();
        for (FlatArticle article : articles) {
            // A null or empty search matches every article. Otherwise both sides are lower-cased,
            // so "verb" matches the title "Verbs Explained".
            if ((TextUtils.isEmpty(search) || (!TextUtils.isEmpty(search) && article.getArticle().getTitle().toLowerCase().contains(search.toLowerCase())))) {
                if (!sections.contains(article.getSection().getId())) {
                    helpItems.add(mapSection(article.getSection()));
                    sections.add(article.getSection().getId());
                }
                helpItems.add(mapArticle(article));
            }
        }
        view.displayArticles(helpItems);

    }

    private HelpItem mapSection(Section section) {
        HelpItem item = new HelpItem();
        item.setId(section.getId());
        item.setTitle(section.getName());
        item.setType(HelpItemType.SECTION);
        return item;
    }

    private HelpItem mapCategory(Category category) {
        HelpItem item = new HelpItem();
        item.setId(category.getId());
        item.setTitle(category.getName());
        item.setType(HelpItemType.CATEGORY);
        return item;
    }

    private HelpItem mapArticle(FlatArticle article) {
        HelpItem item = new HelpItem();
        item.setId(article.getArticle().getId());
        item.setTitle(article.getArticle().getTitle());
        item.setType(HelpItemType.ITEM);
        return item;
    }

    @Override
    public void onDestroy() {

    }
}
