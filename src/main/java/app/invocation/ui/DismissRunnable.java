/*
 * Runnable that, when run, closes the given presenter's view.
 */
package app.invocation.ui;

public final class DismissRunnable implements Runnable {

    public final InvocationDialogPresenter presenter;

    public DismissRunnable(InvocationDialogPresenter p) {
        presenter = p;
    }

    @Override public void run() {
        // Reads the presenter's view field at run time.
        presenter.view.close();
    }

}
