/*
 * Contract for objects that can be told to refresh themselves.
 */
package ui.toolbar;

public interface Refreshable {
    void refresh();
}
