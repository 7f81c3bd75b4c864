/*
 * Listener contract for tab selections and page scrolls, each reporting a new position.
 */
package feedback;

public interface BrowseView {
    void onTabSelected(int newPosition);
    void onPageScrolled(int newPosition);
}
