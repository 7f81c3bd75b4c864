/*
 * Runs one of three jobs chosen by `kind`, casting `owner` and `argument` to the types that job
 * needs. Kind 0 returns a deferred observable over a `PreviewItemsTask`. Kind 1 requests captions
 * for a list of ids, using the stored access token. Kind 2 stores a playlist item for the
 * presenter's content and then an offline-connection row pointing at it. Any other kind throws
 * `UnsupportedOperationException`, so callers must build instances only with kinds 0 to 2.
 */
package app.sync;

import app.util.AppPreferences;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuPlaylistItem;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;

import java.util.List;
import java.util.concurrent.Callable;

import app.callbacks3.ContentPresenter;
import app.mapping.PlaylistMapper;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class BackgroundTask2 implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public BackgroundTask2(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ComprehensibleRepository resourcesInteractor = (ComprehensibleRepository) this.owner;
                String key = (String) this.argument;
                // `Observable.defer` means the `PreviewItemsTask` work starts only when the
                // returned observable is subscribed, not when `call()` runs.
                return Observable.defer(new PreviewItemsTask(0, resourcesInteractor, key));
            }
            case 1:
                // `argument` must be a `List` of caption ids; the request runs with whatever token
                // `AppPreferences` holds at the moment `call()` executes.
                return ((SyncCaptionsInteractor) this.owner).api.service.fetchCaptions(AppPreferences.getInstance().getAccessToken(), "get-captions-by-ids", (List) this.argument);
            case 2: {
                ContentPresenter contentPresenter = (ContentPresenter) this.owner;
                String uuid = (String) this.argument;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                PlaylistMapper.Companion playlistMapperHelper = PlaylistMapper.Companion;
                int contentPk = (int) contentPresenter.contentId;
                Intrinsics.checkNotNull(uuid);
                FuPlaylistItem playlistItem = playlistMapperHelper.createPlaylistItem(contentPk, uuid);
                // `insertOrReplace` returns the row key, and the key is written back onto the
                // item; this must come before building the connection, because the connection's
                // `objectId` is taken from `getPk()`.
                playlistItem.setPk(((DaoSession) contentPresenter.getDaoSession().get()).getFuPlaylistItemDao().insertOrReplace(playlistItem));
                FuOfflineConnection fuOfflineConnection = new FuOfflineConnection();
                fuOfflineConnection.setObjectId(String.valueOf(playlistItem.getPk()));
                // The connection names its target by the type string plus the key as text. For
                // example, a new item stored with key 42 gives `objectId` "42" with type
                // "FuPlaylistItem".
                fuOfflineConnection.setType("FuPlaylistItem");
                ((DaoSession) contentPresenter.getDaoSession().get()).getFuOfflineConnectionDao().insertOrReplace(fuOfflineConnection);
                // Any DAO failure propagates out of `call()` before this point, so `TRUE` is
                // returned only after both inserts have run.
                return Boolean.TRUE;
            }
            default:
                throw new UnsupportedOperationException("FirebaseMessaging service start for a received message: library-internal, not used here");
        }
    }
}
