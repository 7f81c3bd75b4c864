// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// an article with the section and category it stands in.
package zendesk.support;

public class FlatArticle {
    private final Category category;
    private final Section section;
    private final Article article;

    public FlatArticle(Category category, Section section, Article article) {
        this.category = category;
        this.section = section;
        this.article = article;
    }

    public Category getCategory() {
        return category;
    }

    public Section getSection() {
        return section;
    }

    public Article getArticle() {
        return article;
    }
}
