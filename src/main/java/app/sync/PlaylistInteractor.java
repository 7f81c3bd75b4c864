/*
 * Keeps the user's playlists, playlist items and favourite flags in the local database. Each
 * change is queued as an offline connection row whose type names the change and whose objectId is
 * the changed row's primary key. The favourite toggles write immediately. The delete paths queue
 * connections and then call isLoggedIn, which gathers every queued playlist change, sends it to
 * the server and passes the answer to saveDataToDb. saveDataToDb clears the queue and rebuilds the
 * local playlists from the answer; only after that do the delete paths remove their own local
 * rows.
 */
package app.sync;

import android.util.Base64;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuPlaylist;
import com.galvenor.fluentu.db.dao.FuPlaylistDao;
import com.galvenor.fluentu.db.dao.FuPlaylistItem;
import com.galvenor.fluentu.db.dao.FuPlaylistItemDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.mapping.PlaylistMapper;
import com.galvenor.fluentu.net.models.ItemPlaylist;
import com.galvenor.fluentu.net.models.Playlist;
import com.galvenor.fluentu.net.models.PlaylistItem;
import com.galvenor.fluentu.net.models.PlaylistItems;
import com.galvenor.fluentu.net.models.PlaylistModel;
import com.galvenor.fluentu.net.models.PlaylistResponse;
import com.galvenor.fluentu.net.models.PlaylistsData;
import com.galvenor.fluentu.ui.playlist.list.PlaylistItemDelete;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.google.gson.Gson;

import app.addto.AddToItem;
import app.api.ApiClient;
import app.util.AppPreferences;
import dagger.Lazy;
import data.api.LessonStore;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * The user's playlists and favourites (the store ServiceModule binds as LessonStore). Changes are
 * written locally, queued as offline connections and sent with the next playlist sync, whose
 * answer replaces the local playlists.
 */
public final class PlaylistInteractor extends SyncInteractorBase implements LessonStore {

    /**
     * The parameters come in a different order from the base constructor, which takes the API
     * client first.
     */
    public PlaylistInteractor(Provider<DaoSession> daoSessionProvider, ApiClient apiClient,
            Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus) {
        super(apiClient, daoSessionProvider, accessTokenLoader, rxBus);
    }

    /** Flashcard favourite toggle; emits true when the flashcard became a favourite. */
    @Override
    public Single<Boolean> observeProgress(long flashcardId) {
        // The read-modify-write runs inside fromCallable, so it repeats on every subscription:
        // subscribing twice toggles the flag twice and queues two changes.
        return Single.fromCallable(() -> {
            DaoSession session = daoProvider.get();
            FuUserFlashcard flashcard = session.getFuUserFlashcardDao().load(flashcardId);
            boolean added;
            // A missing row means the flashcard was never a favourite, so a new row keyed by the
            // flashcard id is made and the flag is turned on.
            if (flashcard == null) {
                flashcard = new FuUserFlashcard();
                flashcard.setPk(flashcardId);
                added = true;
            } else {
                // A null flag or any value other than 1 counts as not favourite, and only 1 turns
                // it off. Example: a stored 0 gives added true and saves 1; a stored 1 gives false
                // and saves 0.
                added = flashcard.getIsFavorite() == null || flashcard.getIsFavorite() != 1;
            }
            flashcard.setIsFavorite(added ? 1 : 0);
            // Seconds since the epoch, refreshed in both directions.
            flashcard.setDateSubscribe(System.currentTimeMillis() / 1000);
            // The queue type carries the direction.
            session.getFuUserFlashcardDao().insertOrReplace(flashcard);
            session.getFuOfflineConnectionDao().insertOrReplace(
                    connection(String.valueOf(flashcardId), added ? "FuUserFlashcard" : "FuUserFlashcardRemoveFavorite"));
            return added;
        });
    }

    /** Content favourite toggle; emits true when the content became a favourite. */
    @Override
    public Single<Boolean> observeUser(long contentId) {
        // Same toggle as observeProgress but on FuLearning rows keyed by content id; it also runs
        // again on each subscription.
        return Single.fromCallable(() -> {
            DaoSession session = daoProvider.get();
            FuLearning learning = session.getFuLearningDao().load(contentId);
            boolean added;
            if (learning == null) {
                learning = new FuLearning();
                learning.setPk(contentId);
                added = true;
            } else {
                // As above, only a stored 1 counts as favourite, so null or 0 turns it on.
                added = learning.getIsFavorite() == null || learning.getIsFavorite() != 1;
            }
            learning.setIsFavorite(added ? 1 : 0);
            learning.setAddDate(System.currentTimeMillis() / 1000);
            // One queue type for both directions; the saved flag tells which.
            session.getFuLearningDao().insertOrReplace(learning);
            session.getFuOfflineConnectionDao().insertOrReplace(connection(String.valueOf(contentId), "FuLearning"));
            return added;
        });
    }

    /**
     * Sends the queued playlist changes and stores the server's playlists. Pending changes are
     * read now; the request runs on subscription and is retried once with a fresh token.
     */
    @Override
    public Observable<Boolean> isLoggedIn() {
        // Everything before the deferred call runs when this method is called, not on
        // subscription, so a change queued after this point waits for the next sync.
        DaoSession session = daoProvider.get();
        List<Playlist> added = new ArrayList<>();
        // Each queue type is read separately, and a connection whose row no longer exists is
        // skipped. objectId must parse as a long, or Long.parseLong throws before any request is
        // built.
        for (FuOfflineConnection c : findOfflineConnections("FuPlaylist")) {
            FuPlaylist playlist = session.getFuPlaylistDao().load(Long.parseLong(c.getObjectId()));
            if (playlist != null) {
                added.add(PlaylistMapper.Companion.mapFromDbModel(playlist));
            }
        }
        List<String> deleted = new ArrayList<>();
        // A deletion is sent by uuid, which is read from the still-present FuPlaylist row; without
        // the row, the deletion is left out of the payload.
        for (FuOfflineConnection c : findOfflineConnections("FuPlaylistDelete")) {
            FuPlaylist playlist = session.getFuPlaylistDao().load(Long.parseLong(c.getObjectId()));
            if (playlist != null) {
                deleted.add(playlist.getUuid());
            }
        }
        // Added items are mapped from their rows, while deleted items go through
        // mapFromDbModelDelete into a separate delete form.
        List<PlaylistItem> addedItems = new ArrayList<>();
        for (FuOfflineConnection c : findOfflineConnections("FuPlaylistItem")) {
            FuPlaylistItem item = session.getFuPlaylistItemDao().load(Long.parseLong(c.getObjectId()));
            if (item != null) {
                addedItems.add(PlaylistMapper.Companion.mapFromDbModel(item));
            }
        }
        List<PlaylistItemDelete> deletedItems = new ArrayList<>();
        for (FuOfflineConnection c : findOfflineConnections("FuPlaylistItemDelete")) {
            FuPlaylistItem item = session.getFuPlaylistItemDao().load(Long.parseLong(c.getObjectId()));
            if (item != null) {
                deletedItems.add(PlaylistMapper.Companion.mapFromDbModelDelete(item));
            }
        }
        // When nothing is queued, both payloads still carry empty lists.
        String playlists = toBase64Json(new PlaylistsData(added, deleted));
        String items = toBase64Json(new PlaylistItems(addedItems, deletedItems));
        FUser user = session.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // A missing user or a missing earlier sync time sends 0.
        long lastSync = user == null || user.getLastPlaylistSync() == null ? 0L : user.getLastPlaylistSync();
        // The token is read inside defer, so each subscription to this call, including a
        // resubscription after a token refresh, sends the token current at that moment.
        Observable<PlaylistResponse> call = Observable.defer(() -> api.service.fetchPlaylist(
                AppPreferences.getInstance().getAccessToken(), "user-playlist", lastSync, playlists, items));
        // saveDataToDb runs on each answer before the value is mapped, and the emitted value is
        // true even for an answer that saveDataToDb ignores as unsuccessful.
        return call.onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), call))
                .doOnNext(response -> saveDataToDb((PlaylistResponse) response))
                .map(response -> true);
    }

    /** Lists every playlist, marking those that already hold the content. */
    @Override
    public Observable<List<AddToItem>> getLanguages(long contentId) {
        // First collects the uuids of playlists holding this content as type "content", then lists
        // every playlist. The set lookup marks each row as selected or not; with no playlists the
        // list is empty.
        return Observable.fromCallable(() -> {
            DaoSession session = daoProvider.get();
            Set<String> holding = new HashSet<>();
            for (FuPlaylistItem item : session.getFuPlaylistItemDao().queryBuilder()
                    .where(FuPlaylistItemDao.Properties.EntityType.eq("content"),
                            FuPlaylistItemDao.Properties.EntityPk.eq(contentId)).list()) {
                holding.add(item.getPlaylistUuid());
            }
            List<AddToItem> result = new ArrayList<>();
            for (FuPlaylist playlist : session.getFuPlaylistDao().queryBuilder().list()) {
                AddToItem row = new AddToItem();
                row.selected = holding.contains(playlist.getUuid());
                row.setName(playlist.getTitle());
                row.type = 3;
                row.id = playlist.getUuid();
                result.add(row);
            }
            return result;
        });
    }

    @Override
    public Observable<?> updateProfile(long userId, String lang) {
        throw new UnsupportedOperationException("PlaylistInteractor.updateProfile: no caller names what it does");
    }

    @Override
    public Observable<?> saveProfile(long userId, String lang) {
        throw new UnsupportedOperationException("PlaylistInteractor.saveProfile: no caller names what it does");
    }

    /** Deletes a playlist with its items (the playlist list's delete action). */
    @Override
    public Observable<Boolean> checkEmail(String playlistUuid) {
        // The item deletions are queued before the playlist deletion. Both use primary keys that
        // isLoggedIn loads back into rows, so the rows must still exist when it runs.
        DaoSession session = daoProvider.get();
        List<FuPlaylistItem> items = session.getFuPlaylistItemDao().queryBuilder()
                .where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(playlistUuid)).list();
        for (FuPlaylistItem item : items) {
            session.getFuOfflineConnectionDao().insertOrReplace(connection(String.valueOf(item.getPk()), "FuPlaylistItemDelete"));
        }
        List<FuPlaylist> playlists = session.getFuPlaylistDao().queryBuilder()
                .where(FuPlaylistDao.Properties.Uuid.eq(playlistUuid)).list();
        for (FuPlaylist playlist : playlists) {
            session.getFuOfflineConnectionDao().insertOrReplace(connection(String.valueOf(playlist.getPk()), "FuPlaylistDelete"));
        }
        // The rows stay until the sync has sent their uuids.
        return isLoggedIn().doOnNext(ok -> deleteLocalData(playlists, items));
    }

    @Override
    public Observable<Boolean> removeFromPlaylist(long contentId, String playlistUuid) {
        // Only this content's entries in this one playlist are queued. If nothing matches, nothing
        // is queued, but the sync still runs.
        DaoSession session = daoProvider.get();
        List<FuPlaylistItem> items = session.getFuPlaylistItemDao().queryBuilder()
                .where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(playlistUuid),
                        FuPlaylistItemDao.Properties.EntityPk.eq(contentId),
                        FuPlaylistItemDao.Properties.EntityType.eq("content")).list();
        for (FuPlaylistItem item : items) {
            session.getFuOfflineConnectionDao().insertOrReplace(connection(String.valueOf(item.getPk()), "FuPlaylistItemDelete"));
        }
        // The playlist itself stays, so an empty playlist list is passed and only the matching
        // items are deleted after the answer.
        return isLoggedIn().doOnNext(ok -> deleteLocalData(new ArrayList<>(), items));
    }

    @Override
    public Observable<Boolean> removeFlashcardFromFavorites(long flashcardId) {
        // Only an existing row with flag 1 goes through the toggle, which then turns the flag off
        // and queues the removal. Otherwise the method emits false without writing anything.
        return Single.fromCallable(() -> {
            FuUserFlashcard flashcard = daoProvider.get().getFuUserFlashcardDao().load(flashcardId);
            return flashcard != null && flashcard.getIsFavorite() != null && flashcard.getIsFavorite() == 1;
        }).flatMap(favorite -> favorite ? observeProgress(flashcardId) : Single.just(false)).toObservable();
    }

    @Override
    public Observable<Boolean> removeContentFromFavorites(long contentId) {
        // The same check as for flashcards, on the content's FuLearning row, before the content
        // toggle is reused.
        return Single.fromCallable(() -> {
            FuLearning learning = daoProvider.get().getFuLearningDao().load(contentId);
            return learning != null && learning.getIsFavorite() != null && learning.getIsFavorite() == 1;
        }).flatMap(favorite -> favorite ? observeUser(contentId) : Single.just(false)).toObservable();
    }

    /**
     * Called from doOnNext once an answer has arrived; the isEmpty checks avoid empty batch
     * deletes.
     */
    public void deleteLocalData(List<FuPlaylist> playlists, List<FuPlaylistItem> items) {
        if (!items.isEmpty()) {
            daoProvider.get().getFuPlaylistItemDao().deleteInTx(items);
        }
        if (!playlists.isEmpty()) {
            daoProvider.get().getFuPlaylistDao().deleteInTx(playlists);
        }
    }

    /**
     * A successful answer clears the queued playlist changes, records the sync time (seconds) and
     * replaces the local playlists and their items with the server's.
     */
    public void saveDataToDb(PlaylistResponse response) {
        // An unsuccessful or empty answer returns before anything is touched, so the queued
        // changes stay for the next sync.
        if (response == null || response.getData() == null || !response.getSuccess()) {
            return;
        }
        DaoSession session = daoProvider.get();
        FuOfflineConnectionDao connections = session.getFuOfflineConnectionDao();
        // One query clears all four playlist queue types at once.
        connections.deleteInTx(connections.queryBuilder().whereOr(
                FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistItem"),
                FuOfflineConnectionDao.Properties.Type.eq("FuPlaylist"),
                FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistItemDelete"),
                FuOfflineConnectionDao.Properties.Type.eq("FuPlaylistDelete")).list());
        FUser user = session.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // Stored in seconds, the same unit isLoggedIn sends as the last-sync time.
        user.setLastPlaylistSync(System.currentTimeMillis() / 1000);
        session.getFUserDao().update(user);

        List<FuPlaylist> playlists = new ArrayList<>();
        List<FuPlaylistItem> playlistItems = new ArrayList<>();
        for (PlaylistModel model : response.getData().getPlaylists()) {
            // The existing row with this uuid, or null for an unknown uuid, is passed to the
            // mapper together with the server model.
            List<FuPlaylist> old = session.getFuPlaylistDao().queryBuilder()
                    .where(FuPlaylistDao.Properties.Uuid.eq(model.getUuid())).list();
            playlists.add(PlaylistMapper.Companion.mapFromApiModel(model, old.isEmpty() ? null : old.get(0)));
            if (model.getItems() != null) {
                for (ItemPlaylist item : model.getItems()) {
                    playlistItems.add(PlaylistMapper.Companion.mapFromApiModel(item, model.getUuid()));
                }
            }
            // All local items of each returned playlist are deleted here and reinserted from the
            // answer below, so the server's item list replaces the local one. A playlist whose
            // items are null ends up with none.
            session.getFuPlaylistItemDao().deleteInTx(session.getFuPlaylistItemDao().queryBuilder()
                    .where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(model.getUuid())).list());
        }
        List<String> deleted = response.getData().getDeleted();
        if (deleted != null && !deleted.isEmpty()) {
            // Deletions reported by the server are matched by uuid.
            session.getFuPlaylistDao().deleteInTx(session.getFuPlaylistDao().queryBuilder()
                    .where(FuPlaylistDao.Properties.Uuid.in(deleted)).list());
        }
        // Inserts come after every delete, so a playlist that is both returned and listed as
        // deleted ends up stored.
        if (!playlists.isEmpty()) {
            session.getFuPlaylistDao().insertOrReplaceInTx(playlists);
        }
        if (!playlistItems.isEmpty()) {
            session.getFuPlaylistItemDao().insertOrReplaceInTx(playlistItems);
        }
    }

    /**
     * Builds an unsaved connection with only objectId and type set.
     */
    private static FuOfflineConnection connection(String objectId, String type) {
        FuOfflineConnection connection = new FuOfflineConnection();
        connection.setObjectId(objectId);
        connection.setType(type);
        return connection;
    }

    /** JSON in URL-safe Base64 without padding or line breaks, sent as one form field. */
    private static String toBase64Json(Object payload) {
        // Example: the payload {"a":[]} is 8 bytes of UTF-8 and encodes to 11 characters, where
        // padding would have added one '='. URL_SAFE uses '-' and '_' in place of '+' and '/'.
        String json = new Gson().toJson(payload);
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
