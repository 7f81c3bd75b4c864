// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// how an article screen is to be shown.
package zendesk.support.guide;

import android.content.Context;

public class ArticleConfiguration {
    private final long articleId;
    private final boolean contactUsButtonVisible;

    ArticleConfiguration(long articleId, boolean contactUsButtonVisible) {
        this.articleId = articleId;
        this.contactUsButtonVisible = contactUsButtonVisible;
    }

    public long getArticleId() {
        return articleId;
    }

    public boolean isContactUsButtonVisible() {
        return contactUsButtonVisible;
    }

    public static class Builder {
        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public ArticleConfiguration config() {
            return new ArticleConfiguration(articleId, contactUsButtonVisible);
        }

        /**
         * Ignores context and opens nothing, unlike the SDK, which starts the article activity; it
         * only records the article id.
         */
        public void show(Context context) {
            ViewArticleActivity.recordShown(config().getArticleId());
        }
    }
}
