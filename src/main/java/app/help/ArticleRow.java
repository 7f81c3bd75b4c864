/*
 * One help search result row, either a section header (kind 2) or an article (kind 3).
 */
package app.help;

public final class ArticleRow {
    public String title;
    public long id;
    public int kind;
}
