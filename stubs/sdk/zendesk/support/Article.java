// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// one help-center article.
package zendesk.support;

public class Article {
    private final Long id;
    private final String title;

    public Article(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
