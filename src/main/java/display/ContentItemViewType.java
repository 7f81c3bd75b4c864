package display;

/**
 * A content row of a result list; it is read through the ContentItem members.
 */
public interface ContentItemViewType extends ContentItem {
}
