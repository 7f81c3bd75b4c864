// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// the article screen. The stand-in opens no screen (it has no activity in the manifest and no
// server to load from): ArticleConfiguration.Builder.show() records the article id the app asked
// for, readable with getShownArticleIds().
package zendesk.support.guide;

import java.util.ArrayList;
import java.util.List;

/**
 * Records requested article ids instead of showing them; unlike the SDK's class, it is no Android
 * Activity.
 */
public class ViewArticleActivity {
    private static final List<Long> shownArticleIds = new ArrayList<>();

    public static ArticleConfiguration.Builder builder(long articleId) {
        return new ArticleConfiguration.Builder(articleId);
    }

    static void recordShown(long articleId) {
        synchronized (shownArticleIds) {
            shownArticleIds.add(articleId);
        }
    }

    /** Ids of the articles the app asked to show, for tests. */
    public static List<Long> getShownArticleIds() {
        synchronized (shownArticleIds) {
            return new ArrayList<>(shownArticleIds);
        }
    }
}
