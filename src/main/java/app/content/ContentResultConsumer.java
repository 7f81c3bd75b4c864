/*
 * Reacts to a content presenter's results by kind. Kind 0 handles a failure by logging it and
 * showing an empty caption list at position 0. Any other kind treats the value as a Boolean
 * success, refreshes the UI and reports that the item was added to favorites.
 */
package app.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import java.util.ArrayList;
import com.galvenor.fluentu.R;


public final class ContentResultConsumer implements Consumer {
    public final int kind;
    public final ContentPresenter presenter;

    public ContentResultConsumer(ContentPresenter contentPresenter, int kind) {
        this.kind = kind;
        this.presenter = contentPresenter;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ContentPresenter contentPresenter = this.presenter;
                Boolean result = (Boolean)object;
                contentPresenter.view.refreshUi();
                // The success text goes through showError, with the favorites string formatted
                // into the added_to template.
                contentPresenter.view.showError(contentPresenter.view.getViewContext().getString(R.string.added_to, new Object[]{contentPresenter.view.getViewContext().getString(R.string.favorites)}));
                return;
            }
            case 0: 
        }
        ContentPresenter contentPresenter = this.presenter;
        Throwable throwable = (Throwable)object;
        Timber.e(throwable);
        throwable.printStackTrace();
        contentPresenter.view.showCaptions(0, new ArrayList());
    }
}
