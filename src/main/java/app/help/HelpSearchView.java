/*
 * Help search presenter contract: load all articles, then filter them by a title query.
 */
package app.help;

import app.base.DataView;

public interface HelpSearchView extends DataView<HelpSearchResults> {
    void loadArticles();

    void filterArticles(String query);
}
