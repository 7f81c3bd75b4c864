/*
 * Downloads one announcement asset as an Observable source and stores where the file landed. Each
 * subscription asks AssetFetcher to fetch the image at the asset's url. On success, a queued task
 * inserts or updates the row in announcement_assets_table under the MiscUtils class lock, then
 * emits the file and completes. A failure is forwarded as an error, and each subscription emits at
 * most one asset.
 */
package util;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.content.ContentValues;

import com.instabug.library.d_2;
import com.instabug.library.model.AssetEntity;
import com.instabug.survey.announcements.models.e_2;

import app.assets.AssetFetcher;
import app.support.AppLog;
import app.tasks.ActionQueue;
import app.tracking.RunnableWrapper;


import database.DatabaseManager;
import database.SqlDatabase;

public final class AssetFetchSource implements ObservableOnSubscribe<AssetEntity> {

    public final e_2 item;

    /**
     * Id of the announcement item the asset belongs to, stored as announcement_item_id.
     */
    public final long itemId;


    public AssetFetchSource(long itemId, e_2 item) {
        this.item = item;
        this.itemId = itemId;
    }

    /**
     * Fetches the image at the asset's url; a downloaded asset is recorded in the announcement
     * assets table before it is emitted.
     *
     * @param emitter the emittable
     */
    @Override
    public final void subscribe(final ObservableEmitter<AssetEntity> emitter) {

        // With d_2.c null, nothing is fetched and the emitter receives neither an item nor a
        // terminal event; the same holds for a null url below.
        if (d_2.c == null) return;

        if (item.e() != null) {
            AssetFetcher.fetch(AssetFetcher.createAsset(d_2.c, item.e(), AssetEntity.AssetType.IMAGE), new AssetFetcher.Callback() {
                @Override
                public final void onSuccess(final AssetEntity file) {

                    Runnable saveTask = new Runnable() {
                        @Override
                        public final void run() {
                            // record the downloaded asset's path for its item
                            long assetId = item.f();
                            String path = file.a().getPath();
                            synchronized (MiscUtils.class) {
                                SqlDatabase database = DatabaseManager.getInstance().openDatabase();
                                database.beginTransaction();
                                ContentValues values = new ContentValues();
                                values.put("asset_id", assetId);
                                values.put("announcement_item_id", itemId);
                                values.put("asset_path", path);
                                // A result of -1 means the row could not be inserted; the same
                                // path, item id and asset id are then written through
                                // updateAnnouncementAsset.
                                if (database.insert("announcement_assets_table", values) == -1L) {
                                    MiscUtils.INSTANCE.updateAnnouncementAsset(path, itemId, assetId);
                                }
                                database.setTransactionSuccessful();
                                AppLog.info("asset of id: " + assetId + " has been added to announcement_assets_table");
                                database.endTransaction();
                                synchronized (database) {}
                            }
                            // The file is emitted only after its row is written and the
                            // transaction has ended.
                            emitter.onNext(file);
                            emitter.onComplete();
                        }
                    };
                    ActionQueue queue = ActionQueue.createDefault();
                    queue.add(new RunnableWrapper(saveTask));
                    queue.execute();

                }

                @Override
                public final void onError(final Throwable error) {

                    // Once the emitter is disposed, for example after another merged download
                    // failed, the error is only logged, because RxJava would otherwise pass it to
                    // its global error handler.
                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    } else {
                        AppLog.warn("Assets Request got error: " + error);
                    }
                }
            });
        }

    }
}
