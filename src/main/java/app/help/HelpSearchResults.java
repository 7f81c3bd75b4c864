/*
 * View side of help search: turns the loading indicator on and off and receives the ArticleRow
 * results.
 */
package app.help;

import java.util.ArrayList;

public interface HelpSearchResults{
    void showLoadingState();
    void hideLoadingState();
    void showResults(ArrayList results);
}
