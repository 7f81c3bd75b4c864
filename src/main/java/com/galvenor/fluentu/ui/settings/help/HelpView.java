/*
 * Callbacks the help presenter drives on the screen: a loading indicator and the article list.
 */
package com.galvenor.fluentu.ui.settings.help;

import java.util.List;

public interface HelpView {
    void showLoadingState();

    void hideLoadingState();

    void displayArticles(List<HelpItem> articles);
}
