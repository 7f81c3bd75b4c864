/*
 * The repository and content type come from the constructor, while the view is a public field,
 * null until outside code sets it; all three can be reassigned.
 */
package app.items;

/**
 * Presenter of an item list: loads the rows of its content type from the repository and hands
 * them, their updates and the opened row to the view.
 */
public final class ItemListPresenterImpl {
    public ItemListView view;
    public ItemContentRepository contentRepository;
    public String contentType;

    public ItemListPresenterImpl(ItemContentRepository contentRepository, String contentType) {
        this.contentRepository = contentRepository;
        this.contentType = contentType;
    }
}
