/*
 * Starts the image downloads of an announcement and records their overall outcome. downloadAssets
 * builds one Observable per asset with a url and merges them through flatMap, which subscribes to
 * all of them at once. It then observes the merged stream: completion writes assets status 1 and
 * the first error writes status 2, each through AppUtils on TaskExecutor.
 */
package util;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import com.instabug.library.model.AssetEntity;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.models.AnnouncementItem;
import com.instabug.survey.announcements.models.e_2;

import app.support.AppLog;
import app.util2.AppUtils;



import executor.TaskExecutor;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

public final class AssetDownloader {

    /**
     * Downloads the assets with a url of the announcement's first item, one {@link AssetFetchSource}
     * per asset, and records the announcement's assets status once all of them completed or one failed.
     *
     * @param announcement the announcement to process
     */
    public static void downloadAssets(final Announcement announcement) {

        AppLog.info("downloading announcement assets for: " + announcement.C());

        ArrayList assetObservers = null;
        if (announcement.s() != null) {
            final ArrayList items = announcement.s();
            // Only the first item is handled, and s() must hold at least one item since get(0) is
            // called without a size check.
            final AnnouncementItem item = (AnnouncementItem) items.get(0);
            if (item.j() != null) {
                assetObservers = new ArrayList<>(item.j().size());
                for (int i = 0; i < item.j().size(); i++) {

                    final e_2 asset = (e_2) item.j().get(i);
                    // Assets with a null or empty url are skipped; if all of them are, the empty
                    // list completes at once and status 1 is written with nothing downloaded.
                    if (asset.e() != null && !asset.e().equals("")) {
                        assetObservers.add(Observable.create(new AssetFetchSource(item.i(), asset)));
                    }
                }
            }
        }

        // Null only when s() or j() was null, in which case no status is written.
        if (assetObservers == null) return;

        Observable.fromIterable(assetObservers)
                .flatMap(Functions.identity())
                .subscribe(new DisposableObserver() {


                    @Override
                    public final void onNext(Object assetEntity) {

                        AppLog.info("downloading announcement " + announcement.C() + " asset started");
                    }

                    @Override
                    public final void onError(Throwable e) {

                        // The first error ends the merged stream, so the results of the other
                        // downloads are no longer observed.
                        AppLog.info("downloading announcement " + announcement.C() + " assets failed");
                        TaskExecutor.execute(new Runnable() {
                            @Override
                            public final void run() {
                                AppUtils.updateAnnouncementAssetsStatus(2, announcement.C());
                            }
                        });
                    }

                    @Override
                    public final void onComplete() {

                        AppLog.info("downloading announcement " + announcement.C() + " assets completed");
                        // Only completion also marks the in-memory announcement, through e(1);
                        // onError changes just the stored status.
                        announcement.e(1);
                        TaskExecutor.execute(new Runnable() {
                            @Override
                            public final void run() {
                                AppUtils.updateAnnouncementAssetsStatus(1, announcement.C());
                            }
                        });
                    }
                });

    }
}
