/*
 * Contract between the drawer view and its presenter: attach before use, detach when the view goes
 * away, plus two access checks.
 */
package app.drawer;

/**
 * Actions the drawer screen asks of its presenter.
 */
public interface DrawerPresenter {

    void attachView(DrawerView view);

    void detachView();

    void reloadDrawer();

    boolean hasContentAccess();

    boolean hasFlashcardAccess();
}
