/*
 * Downloads content or flashcard archives through the sync API and tracks them in the local
 * downloaded table. Each download chain first defers the request. A token error is handed to
 * AccessTokenErrorHandler, which also gets a second deferred copy of the same request, and
 * RetryWithDelay decides whether to resubscribe after later errors. The response is then written
 * to a zip file and passed to a step that stores the result. deleteDownloads and getDownloadStatus
 * read the same table by object id.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuDownloaded;
import com.galvenor.fluentu.db.dao.FuDownloadedDao;
import com.galvenor.fluentu.net.models.AccessToken;

import data.api.ContentInteractor;

import dagger.Lazy;

import app.mapping.DownloadedFactory;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.api.ApiClient;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import audio.AudioStore;

public final class FlashcardDownloader extends SyncInteractorBase implements ContentInteractor {
    /**
     * Holds the AudioStore passed to the constructor, whatever the field name suggests.
     */
    public AudioStore apiClient;

    @Inject
    public FlashcardDownloader(ApiClient client, Provider<DaoSession> provider, Lazy<AccessTokenLoader> lazy, RxBus bus,
            AudioStore audioStore) {
        super(client, provider, lazy, bus);
        apiClient = audioStore;
    }

    /**
     * Deletes children before their directory, depth first, because File.delete removes only empty
     * directories. The first failure stops the walk and returns false, so entries not yet visited
     * stay in place.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    @Override
    public final Observable<Boolean> downloadContent(long id, String contentType) {
        // The archive name is the id plus .zip, e.g. id 42 gives 42.zip, and WriteFileFunction
        // receives this name.
        String fileName = id + ".zip";
        // Two separate deferred requests are built: the first is subscribed directly, and the
        // second goes to the error handler together with the token observable so that the handler
        // can resume with it.
        Observable download = Observable.defer(new SyncRequestCallable(this, id, contentType, 0));
        Observable retry = Observable.defer(new SyncRequestCallable(this, id, contentType, 0));
        Observable<AccessToken> token = getAccessToken();
        // Runs on Schedulers.io() and delivers on AndroidSchedulers.mainThread(); errors are mapped by
        // ActionMapper(0).
        return download.onErrorResumeNext(new AccessTokenErrorHandler(this, token, retry))
                .retryWhen(new RetryWithDelay(3, 2000, FlashcardDownloader.class.getSimpleName()))
                .flatMap(new WriteFileFunction(this, fileName))
                .flatMap(new ContentDownloadFunction(this, id, contentType)).onErrorReturn(new ActionMapper(0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public final Observable<Boolean> downloadFlashcard(long id) {
        // Flashcard archives carry a flashcard_ prefix, e.g. id 42 gives flashcard_42.zip, so they
        // never share a name with a content archive of the same id.
        String fileName = "flashcard_" + id + ".zip";
        Observable download = Observable.defer(new FlashcardDownloadCallable(this, id));
        Observable retry = Observable.defer(new FlashcardDownloadCallable(this, id));
        Observable<AccessToken> token = getAccessToken();
        // Same chain as downloadContent, except that FlashcardStoreStep takes the written file
        // where ContentDownloadFunction does there.
        return download.onErrorResumeNext(new AccessTokenErrorHandler(this, token, retry))
                .retryWhen(new RetryWithDelay(3, 2000, FlashcardDownloader.class.getSimpleName()))
                .flatMap(new WriteFileFunction(this, fileName))
                .flatMap(new FlashcardStoreStep(this, id)).onErrorReturn(new ActionMapper(0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public final void deleteDownloads(long id) {
        // First pass: it finds every downloaded row for this id so that their files are removed
        // before the rows themselves are deleted.
        QueryBuilder builder = daoProvider.get().getFuDownloadedDao().queryBuilder();
        WhereCondition condition = FuDownloadedDao.Properties.ObjId.eq((int) id);
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        List list = builder.build().list();
        if (!list.isEmpty()) {
            for (FuDownloaded downloaded : (List<FuDownloaded>) list) {
                String type = downloaded.getType();
                // Each stored type is used as a file path and is deleted now, with its contents.
                deleteRecursively(new File(type));
            }
        }
        QueryBuilder deleteBuilder = daoProvider.get().queryBuilder(FuDownloaded.class);
        WhereCondition deleteCondition = FuDownloadedDao.Properties.ObjId.eq(id);
        WhereCondition[] moreDeleteConditions = new WhereCondition[0];
        deleteBuilder.where(deleteCondition, moreDeleteConditions);
        // The rows go in one delete statement that does not detach cached entities, so the session
        // cache is cleared next to drop any stale copies.
        deleteBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        daoProvider.get().clear();
    }

    @Override
    public final int getDownloadStatus(long id) {
        QueryBuilder builder = daoProvider.get().getFuDownloadedDao().queryBuilder();
        WhereCondition condition = FuDownloadedDao.Properties.ObjId.eq(id);
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        // Any row for the id counts as complete; there is no partial status, and no row at all
        // gives 0.
        return !builder.build().list().isEmpty() ? DownloadedFactory.STATUS_COMPLETE : 0;
    }
}
