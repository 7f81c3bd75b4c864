package app.callbacks2;

import app.browse.BrowsePresenter;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import io.reactivex.functions.Consumer;

/**
 * Callback shared by several subscribers; kind picks the branch and target must match it.
 * Kind 12: bus events for a browse presenter, handled only while a view is attached.
 */
public final class DispatchCallback implements Consumer {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        switch (kind) {
            case 12: {
                BrowsePresenter presenter = (BrowsePresenter) target;
                // A successful content sync reloads the user, which refreshes the premium flag.
                if (presenter.view != null && event instanceof SyncContentModel && ((SyncContentModel) event).isSuccess()) {
                    presenter.loadUserFromDb();
                }
                return;
            }
            default:
                throw new IllegalStateException("DispatchCallback kind " + kind);
        }
    }
}
