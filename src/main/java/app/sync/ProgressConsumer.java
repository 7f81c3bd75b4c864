/*
 * Rx consumer that ignores the emitted item and acts on the owner and value captured at
 * construction, chosen by kind. Kind 0 asks the PlaylistInteractor to delete local data, passing a
 * new empty list with the captured playlist items. Any other kind logs and gives the
 * BrowsePresenter's view the primary key of the captured ContentItem.
 */
package app.sync;

import com.galvenor.fluentu.interactors.PlaylistInteractor;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

import app.browse.BrowsePresenter;
import app.browse.ContentView;
import app.content2.ContentItem;

public final class ProgressConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ProgressConsumer(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public void accept(Object value) {
        switch (kind) {
            case 0:
                PlaylistInteractor interactor = (PlaylistInteractor) owner;
                // The accept parameter shadows this field, so this.value is the object captured at
                // construction, not the emitted item.
                Object plItems = this.value;
                ArrayList playlists = new ArrayList();
                interactor.deleteLocalData(playlists, (List) plItems);
                break;
            default:
                BrowsePresenter presenter = (BrowsePresenter) owner;
                ContentItem contentModel = (ContentItem) this.value;
                Timber.d("browseView.contentDownloaded(contentModel.getId())");
                ContentView contentView = (ContentView)presenter.view;
                contentView.setContentId(contentModel.primaryKey);
        }
    }


}
