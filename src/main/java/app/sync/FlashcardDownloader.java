package app.sync;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuDownloaded;
import com.galvenor.fluentu.db.dao.FuDownloadedDao;
import com.galvenor.fluentu.net.models.AccessToken;

import data.api.ContentInteractor;

import dagger.Lazy;

import errors.ErrorMapper;

import app.mapping.DownloadedFactory;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.api.ApiClient;

import rx.RxBus;
import rx.TaggedTransformer;

import audio.AudioStore;

public final class FlashcardDownloader extends SyncInteractorBase implements ContentInteractor {
    public AudioStore apiClient;

    @Inject
    public FlashcardDownloader(ApiClient client, Provider<DaoSession> provider, Lazy<SyncManager> lazy, RxBus bus,
            AudioStore audioStore) {
        super(client, provider, lazy, bus);
        apiClient = audioStore;
    }

    /**
     * Deletes children first, since File.delete removes only empty directories, and stops at the
     * first failure. File.list returns null for an unreadable directory, and that throws here.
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
    public final fw.o_2<Boolean> downloadContent(long id, String contentType) {
        String fileName = id + ".zip";
        fw.o_2 download = fw.o_2.k(new DownloadCallable(this, id, contentType, 0));
        // A second, separate source for the same request, handed to TokenFlatMapper alongside the
        // token.
        fw.o_2 retry = fw.o_2.k(new DownloadCallable(this, id, contentType, 0));
        fw.o_2<AccessToken> token = getAccessToken();
        // Runs on dx.a_2.b() and delivers on iw.a_2.a(); errors are mapped by
        // DownloadErrorHandler.
        return download.E(new TokenFlatMapper(this, token, retry))
                .H(new TaggedTransformer(FlashcardDownloader.class.getSimpleName()))
                .t(new ArchiveStep(0, this, fileName))
                .t(new ContentStoreStep(this, id, contentType)).F(new DownloadErrorHandler(0)).N(dx.a_2.b())
                .D(iw.a_2.a());
    }

    @Override
    public final fw.o_2<Boolean> downloadFlashcard(long id) {
        String fileName = "flashcard_" + id + ".zip";
        fw.o_2 download = fw.o_2.k(new FlashcardDownloadCallable(this, id, 0));
        fw.o_2 retry = fw.o_2.k(new FlashcardDownloadCallable(this, id, 0));
        fw.o_2<AccessToken> token = getAccessToken();
        return download.E(new TokenFlatMapper(this, token, retry))
                .H(new TaggedTransformer(FlashcardDownloader.class.getSimpleName()))
                .t(new FlashcardArchiveStep(this, fileName))
                .t(new FlashcardStoreStep(this, id, 1)).F(new ErrorMapper(0)).N(dx.a_2.b()).D(iw.a_2.a());
    }

    @Override
    public final void deleteDownloads(long id) {
        z00.h_2 builder = daoSession.get().getFuDownloadedDao().queryBuilder();
        // The id is narrowed to int for this lookup, while the delete below matches the full long
        // id.
        z00.j_2.b_2 condition = FuDownloadedDao.Properties.ObjId.a((int) id);
        z00.j_2[] moreConditions = new z00.j_2[0];
        builder.a.a(condition, moreConditions);
        List list = builder.b().d();
        if (!list.isEmpty()) {
            for (FuDownloaded downloaded : (List<FuDownloaded>) list) {
                String type = downloaded.getType();
                // Each stored type is used as a file path and is only scheduled for deletion when
                // the JVM exits.
                new File(type).deleteOnExit();
            }
        }
        z00.h_2 deleteBuilder = daoSession.get().queryBuilder(FuDownloaded.class);
        z00.j_2.b_2 deleteCondition = FuDownloadedDao.Properties.ObjId.a(id);
        z00.j_2[] moreDeleteConditions = new z00.j_2[0];
        deleteBuilder.a.a(deleteCondition, moreDeleteConditions);
        // Removes every row with the id, then clears the session cache so later loads do not
        // return deleted rows.
        deleteBuilder.c().c();
        daoSession.get().clear();
    }

    @Override
    public final int getDownloadStatus(long id) {
        z00.h_2 builder = daoSession.get().getFuDownloadedDao().queryBuilder();
        z00.j_2.b_2 condition = FuDownloadedDao.Properties.ObjId.a(id);
        z00.j_2[] moreConditions = new z00.j_2[0];
        builder.a.a(condition, moreConditions);
        // Any row with the id counts as downloaded; otherwise the status is 0.
        return !builder.b().d().isEmpty() ? DownloadedFactory.DOWNLOADED : 0;
    }
}
