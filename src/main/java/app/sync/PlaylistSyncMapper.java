/*
 * Function whose kind picks the mapping, and whose user field holds a different type for each
 * kind. Kind 0 turns a pair of playlist and item strings into the user's playlist request, with
 * access-token recovery. Any other kind uses FakeDefinitionBuilder to fill a definition view model
 * with part-of-speech data from a list.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import java.util.List;

import kotlin.Pair;

public final class PlaylistSyncMapper implements Function {
    public final int kind;
    public final Object owner;
    public final Object user;

    public PlaylistSyncMapper(int kind, Object obj, Object user) {
        this.kind = kind;
        this.owner = obj;
        this.user = user;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                PlaylistInteractor this_ = (PlaylistInteractor) this.owner;
                FUser user = (FUser) this.user;
                Pair it = (Pair) obj;
                // A null last playlist sync time becomes 0 before it is passed to
                // UserPlaylistCall.
                Number date = user.getLastPlaylistSync() == null ? 0L : user.getLastPlaylistSync();
                long time = date.longValue();
                String playlists = (String) it.getFirst();
                String items = (String) it.getSecond();
                Observable o1 = Observable.defer(new UserPlaylistCall(this_, time, playlists, items));
                Number valueOf = user.getLastPlaylistSync() == null ? 0L : user.getLastPlaylistSync();
                long date2 = valueOf.longValue();
                String playlists2 = (String) it.getFirst();
                String items2 = (String) it.getSecond();
                // A second deferred call is built from the same user fields and pair, so its
                // arguments equal those of o1. It goes to AccessTokenErrorHandler together with a
                // fresh token observable.
                Observable o2 = Observable.defer(new UserPlaylistCall(this_, date2, playlists2, items2));
                return o1.onErrorResumeNext(new AccessTokenErrorHandler(this_, this_.getAccessToken(), o2));
            }
            default: {
                FakeDefinitionBuilder this_ = (FakeDefinitionBuilder) this.owner;
                DefinitionViewModel def = (DefinitionViewModel) this.user;
                List it1 = (List) obj;
                return FakeDefinitionBuilder.fillFlashcardWithPartOfSpeech(this_, def, it1);
            }
        }
    }
}
