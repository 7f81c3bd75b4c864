/*
 * Three calls from the presenter: the full list, one changed row, and the row to open.
 */
package app.items;

import app.items.model.ListItem;

import java.util.List;

/**
 * Screen side of an item list, driven by ItemListPresenterImpl.
 */
public interface ItemListView {
    void showItems(List<ListItem> items);

    void updateItem(ListItem item);

    void openItem(ListItem item);
}
