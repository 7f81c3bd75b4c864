// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// the help-center provider. It asks no server: it answers from the articles a test has put in
// (setArticles; none by default) and records each query it was asked (getQueries).
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterProvider {
    private static final List<FlatArticle> articles = new ArrayList<>();
    private static final List<ListArticleQuery> queries = new ArrayList<>();

    HelpCenterProvider() {
    }

    public void listArticlesFlat(ListArticleQuery query, ZendeskCallback<List<FlatArticle>> callback) {
        List<FlatArticle> answer;
        synchronized (articles) {
            queries.add(query);
            answer = new ArrayList<>(articles);
        }
        // Calls back on the caller's thread before returning, with a copy; the SDK instead answers
        // later, after a network request.
        if (callback != null) {
            callback.onSuccess(answer);
        }
    }

    /** Sets the articles the help center holds (for tests). */
    public static void setArticles(List<FlatArticle> list) {
        synchronized (articles) {
            articles.clear();
            articles.addAll(list);
        }
    }

    /** The queries the app has made (for tests). */
    public static List<ListArticleQuery> getQueries() {
        synchronized (articles) {
            return new ArrayList<>(queries);
        }
    }
}
