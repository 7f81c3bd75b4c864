/*
 * showItems takes a raw List, so the element type is not checked.
 */
package sections;

import java.util.List;

/**
 * A browse section screen: shows the items its presenter loaded. Written from its caller,
 * app.actions.MultiCaseHandler.
 */
public interface BrowseSectionView {
    void showItems(List items);
}
