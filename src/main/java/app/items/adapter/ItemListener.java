/*
 * Single callback taking the clicked row.
 */
package app.items.adapter;

import app.items.model.ListItem;

/**
 * Told which unlocked row of an item list was clicked.
 */
public interface ItemListener {
    void onItemClicked(ListItem item);
}
