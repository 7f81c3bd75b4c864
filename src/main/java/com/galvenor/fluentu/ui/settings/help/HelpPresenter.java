/*
 * Contract for the help screen's presenter: loading the articles and filtering them by a search
 * string.
 */
package com.galvenor.fluentu.ui.settings.help;

import com.galvenor.fluentu.ui.Presenter;

public interface HelpPresenter extends Presenter<HelpView> {
    void loadData();

    void searchArticles(String search);
}
