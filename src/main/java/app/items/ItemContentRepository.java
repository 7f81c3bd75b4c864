/*
 * Supplies the rows for one content type as an Observable of lists.
 */
package app.items;

import app.items.model.ListItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of the rows an item list shows for one content type.
 */
public interface ItemContentRepository {
    Observable<List<ListItem>> getContent(String contentType);
}
