/*
 * Click handler for a help search row that opens the help-center article screen for that row.
 */
package app.help;

import android.view.View;

import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.settings.help.HelpSearchAdapter;

import zendesk.support.guide.ViewArticleActivity;

public final class ArticleClickListener implements View.OnClickListener {
    public final ArticleRow row;
    public final HelpSearchAdapter.ArticleViewHolder holder;
    public ArticleClickListener(HelpSearchAdapter.ArticleViewHolder holder, ArticleRow row) {
        this.holder = holder;
        this.row = row;
    }

    @Override
    public final void onClick(View v) {
        HelpSearchAdapter.HelpHost host = holder.getHost();
        // only article rows (kind 3) open the article screen
        if (host != null && row.kind == 3) {
            // The host must be a HelpActivity, or this cast throws ClassCastException.
            HelpActivity activity = (HelpActivity) host;
            // Opens the Zendesk article view for the row's id with its contact-us button hidden.
            ViewArticleActivity.builder(row.id)
                    .withContactUsButtonVisible(false)
                    .show(activity);
        }
    }
}
