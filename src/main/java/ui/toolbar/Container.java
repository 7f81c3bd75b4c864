package ui.toolbar;

/**
 * Describes containers which are able to hold and provide fragments or their views to its owner.
 *
 * @param <C> the type of the container which able to hold fragments (eg. {@link Activity} or {@link Fragment})
 */
public interface Container<C> {
    /**
     * @return the container which holding the fragments that belongs to this Container.
     */
    C getContainer();

    /**
     * Close the container, for example, in case of activity {@link Activity#finish()} is called.
     */
    void close();
}
