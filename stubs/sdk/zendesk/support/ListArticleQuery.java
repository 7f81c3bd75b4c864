// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// the query of a flat article listing (the app asks with no filter).
package zendesk.support;

public class ListArticleQuery {
}
