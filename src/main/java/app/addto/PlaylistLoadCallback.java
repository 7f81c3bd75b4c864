/*
 * Rx consumer that takes the loaded playlists for one learning item and shows the add-to list: a
 * "new playlist" row of type 1, then a favorites row of type 2, then the playlists in their given
 * order. The favorites row is pre-selected from the stored learning's favorite flag.
 */
package app.addto;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuLearning;

import java.util.ArrayList;
import java.util.List;


public final class PlaylistLoadCallback implements Consumer {
    public final AddToPresenter owner;
    public final long learningId;

    @Override
    public final void accept(Object value) {
        AddToPresenter owner = this.owner;
        long learningId = this.learningId;
        List playlists = (List) value;
        AddToView view = owner.view;
        // A null view means the presenter is detached, so the method returns before building rows
        // or reading the database.
        if (view == null) {
            return;
        }
        ArrayList<AddToItem> items = new ArrayList();
        AddToItem newPlaylistItem = new AddToItem();
        newPlaylistItem.name = owner.view.getViewContext().getString(R.string.new_playlist);
        newPlaylistItem.type = 1;
        newPlaylistItem.selected = false;
        FuLearning learning = owner.daoSession.getFuLearningDao().load(Long.valueOf(learningId));
        Integer isFavorite = learning == null ? null : learning.getIsFavorite();
        // A missing learning row, a null flag or any value other than 1 leaves favorites
        // unselected.
        boolean favorite = isFavorite != null && isFavorite.intValue() == 1;
        AddToItem favoritesItem = new AddToItem();
        favoritesItem.name = owner.view.getViewContext().getString(R.string.favorites);
        favoritesItem.type = 2;
        favoritesItem.selected = favorite;
        items.add(newPlaylistItem);
        items.add(favoritesItem);
        if (!playlists.isEmpty()) {
            // The raw list is added as is, so its elements must already be AddToItem rows for
            // showItems.
            items.addAll(playlists);
        }
        view.showItems(items);
    }

    public PlaylistLoadCallback(AddToPresenter owner, long learningId) {
        this.owner = owner;
        this.learningId = learningId;
    }
}
