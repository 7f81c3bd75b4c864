/*
 * The row is changed in place and the same object is returned, so every holder of that row sees
 * the new status.
 */
package app.content2;

import io.reactivex.functions.Function;

/**
 * Sets the given download status on a content row and passes the row on, so the adapter can redraw it.
 */
public final class ViewState implements Function {
    public final int status;

    public ViewState(int status) {
        this.status = status;
    }

    @Override
    public final Object apply(Object item) {
        ((ContentItem) item).downloadStatus = status;
        return item;
    }
}
