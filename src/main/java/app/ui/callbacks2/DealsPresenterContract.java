package app.ui.callbacks2;

/**
 * Contract of the deals presenter of this package; its callers (the billing callbacks and the
 * result consumers) reach DealsPresenter through its own type and use no member of this one.
 */
public interface DealsPresenterContract {
}
