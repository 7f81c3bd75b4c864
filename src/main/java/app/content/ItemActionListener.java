/*
 * Callbacks a row holder uses to report selection, removal and actions on a media item by id.
 */
package app.content;

public interface ItemActionListener {
    void onItemSelected(long id);

    void onItemRemoved(long id);

    void onItemAction(String actionId, long id, String label, boolean complete);
}
