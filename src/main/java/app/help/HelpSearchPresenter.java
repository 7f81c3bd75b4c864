/*
 * Presenter for help-center search. It fetches every flat article from Zendesk, keeps them in
 * memory and turns them into header and article rows that match a title query. showItems attaches
 * the results view and clears the cached articles, and hideLoading detaches it. Network callbacks
 * that arrive after the view is gone skip it. The last query is remembered so that results loaded
 * after typing are filtered by it.
 */
package app.help;

import timber.log.Timber;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import zendesk.support.FlatArticle;
import zendesk.support.ListArticleQuery;
import zendesk.support.Section;
import zendesk.support.Support;

public final class HelpSearchPresenter implements HelpSearchView {
    public HelpSearchResults view;
    public List<FlatArticle> articles;
    public String query;

    @Override
    public final void showItems(HelpSearchResults context) {
        this.view = context;
        articles = new ArrayList<>();
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
        view = null;
    }

    @Override
    public final void loadArticles() {
        view.showLoadingState();
        Support.INSTANCE.provider().helpCenterProvider().listArticlesFlat(new ListArticleQuery(), new ZendeskCallback<List<FlatArticle>>() {
            @Override
            public void onSuccess(List<FlatArticle> articles) {
                Timber.d("SearchArticle articles");
                HelpSearchPresenter.this.articles = articles;
                if (view != null) {
                    view.hideLoadingState();
                    // Applies whatever query was typed while loading; a null or empty query lists
                    // every article.
                    filterArticles(query);
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (view != null)
                    view.hideLoadingState();
            }
        });
    }

    @Override
    public final void filterArticles(String query) {
        this.query = query;
        // With no cached articles nothing is shown, so earlier results stay on screen.
        if (articles != null && !articles.isEmpty()) {
            List<ArticleRow> rows = new ArrayList<ArticleRow>();
            Set<Long> sectionIds = new HashSet<>();
            for (FlatArticle article : articles) {
                // Matches when the query is empty or the title contains it ignoring case, e.g.
                // "pay" matches "Payment options".
                if ((!TextUtils.isEmpty(query) && article.getArticle().getTitle().toLowerCase().contains(query.toLowerCase())) || TextUtils.isEmpty(query)) {
                    // a section header row (kind 2) precedes the first article of each section
                    if (!sectionIds.contains(article.getSection().getId())) {
                        Section section = article.getSection();
                        ArticleRow row = new ArticleRow();
                        row.id = section.getId();
                        row.title = section.getName();
                        row.kind = 2;
                        rows.add(row);
                        sectionIds.add(article.getSection().getId());
                    }

                    ArticleRow row = new ArticleRow();
                    row.id = article.getArticle().getId();
                    row.title = article.getArticle().getTitle();
                    row.kind = 3;
                    rows.add(row);
                }
            }

            view.showResults((ArrayList) rows);
        }
    }
}
