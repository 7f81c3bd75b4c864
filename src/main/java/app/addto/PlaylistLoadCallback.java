package app.addto;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuLearning;

import java.util.ArrayList;
import java.util.List;


/**
 * Shows the loaded playlists under two fixed entries: "new playlist" (type 1) and favorites (type
 * 2).
 */
public final class PlaylistLoadCallback implements Consumer {
    public final AddToPresenter owner;
    public final long learningId;

    @Override
    public final void accept(Object o) {
        AddToPresenter owner = this.owner;
        long learningId = this.learningId;
        List list = (List) o;
        AddToView view = owner.view;
        // If the view is already detached, the loaded list is dropped.
        if (view == null) {
            return;
        }
        ArrayList<AddToItem> list2 = new ArrayList();
        AddToItem addToItem = new AddToItem();
        AddToView view2 = owner.view;
        String string = view2.getViewContext().getString(R.string.new_playlist);
        addToItem.name = string;
        addToItem.type = 1;
        addToItem.selected = false;
        FuLearning load = owner.daoSession.getFuLearningDao().load(Long.valueOf(learningId));
        Integer isFavorite = load == null ? null : load.getIsFavorite();
        // Favorites is preselected only when the learning row exists and its flag is exactly 1. A
        // missing row or a null flag leaves it unselected.
        boolean z = isFavorite != null && isFavorite.intValue() == 1;
        AddToItem addToItem2 = new AddToItem();
        AddToView view3 = owner.view;
        String string2 = view3.getViewContext().getString(R.string.favorites);
        addToItem2.name = string2;
        addToItem2.type = 2;
        addToItem2.selected = z;
        list2.add(addToItem);
        list2.add(addToItem2);
        // With an empty result, only the two fixed entries are shown.
        if (!list.isEmpty()) {
            list2.addAll(list);
        }
        view.showItems(list2);
    }

    public PlaylistLoadCallback(AddToPresenter addToPresenter, long learningId) {
        this.owner = addToPresenter;
        this.learningId = learningId;
    }
}
