/*
 * Handles two Rx outcomes for a ContentPresenter, picked by mode: a Boolean that says whether to
 * refresh the view, or an error.
 */
package app.content;

import java.util.ArrayList;

import logging.Logger2;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int mode;
    public final ContentPresenter owner;

    public ErrorConsumer(ContentPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                ContentPresenter presenter = owner;
                Boolean shouldRefresh = (Boolean) value;
                presenter.getClass();
                // Only true triggers refreshUi, and only while a view is attached.
                if (shouldRefresh) {
                    ContentView2 view = presenter.view;
                    if (view != null) view.refreshUi();
                }
                break;
            default:
                ContentPresenter contentPresenter = owner;
                Throwable e = (Throwable) value;
                contentPresenter.getClass();
                // After the trace is printed and logged, an attached view is given 0 and an empty
                // list, so it renders with no captions.
                e.printStackTrace();
                Logger2.error(e);
                ContentView2 view = contentPresenter.view;
                if (view != null) view.showCaptions(0, new ArrayList<>());
                break;
        }
    }
}
