/*
 * Runs one of three greenDAO jobs as a Callable, chosen by kind, with the owner cast per kind and
 * key used as the row id. Kind 0 toggles a learning item's favorite flag, stamps its add date and
 * records an offline connection, returning whether the item is now a favorite. Kind 1 adds the
 * flashcard list to the offline list table and deletes its local flashcard and user-flashcard
 * rows, returning TRUE. Any other kind loads an FContent by id from the LearnModePresenter's
 * session, or returns a new unsaved one that carries only the id.
 */
package app.sync;

import com.galvenor.fluentu.interactors.PlaylistInteractor;

import kotlin.jvm.internal.Intrinsics;
import app.browse.BrowseInteractor;
import learn.LearnModePresenter;
import app.content.audio.FlashcardListRepository;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineList;

import java.util.concurrent.Callable;

public final class DatabaseTask implements Callable {
    /**
     * 0 and 1 have dedicated branches; any other value takes the content-loading default.
     */
    public final int kind;
    public final Object owner;
    /**
     * Row id for every branch: the learning pk, the flashcard list id or the content id.
     */
    public final long key;

    public DatabaseTask(Object owner, int kind, long key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        Object content;
        // Result of kind 0; it stays false unless the flag ends at 1.
        boolean nowFavorite = false;
        FuLearning fuLearning;
        FuOfflineConnection fuOfflineConnection;
        FuOfflineList fuOfflineList;
        switch (kind) {
            case 0:
                PlaylistInteractor playlistInteractor = (PlaylistInteractor) owner;
                long learningId = key;
                Intrinsics.checkNotNullParameter(playlistInteractor, "this$0");
                fuLearning = playlistInteractor.getDaoSession().get().getFuLearningDao().load(Long.valueOf(learningId));
                // A learning row absent locally is created already marked as a favorite, so the
                // first toggle for a new id returns true.
                if (fuLearning == null) {
                    fuLearning = new FuLearning();
                    fuLearning.setPk(learningId);
                    fuLearning.setIsFavorite(Integer.valueOf(1));
                    nowFavorite = true;
                } else {
                    Integer isFavorite = fuLearning.getIsFavorite();
                    // A null flag counts as not favorite, so it flips to 1.
                    if (isFavorite != null && isFavorite.intValue() == 1) {
                        fuLearning.setIsFavorite(Integer.valueOf(0));
                    } else {
                        fuLearning.setIsFavorite(Integer.valueOf(1));
                        nowFavorite = true;
                    }
                }
                // Stored in seconds since the epoch, not milliseconds.
                fuLearning.setAddDate(System.currentTimeMillis() / 1000);
                fuOfflineConnection = new FuOfflineConnection();
                fuOfflineConnection.setObjectId(String.valueOf(learningId));
                // The change is recorded as an offline connection keyed by the type name and the
                // id as a string.
                fuOfflineConnection.setType("FuLearning");
                // insertOrReplace on the learning row overwrites any existing row with the same
                // pk.
                playlistInteractor.getDaoSession().get().getFuLearningDao().insertOrReplace(fuLearning);
                playlistInteractor.getDaoSession().get().getFuOfflineConnectionDao().insertOrReplace(fuOfflineConnection);
                return Boolean.valueOf(nowFavorite);
            case 1:
                BrowseInteractor flashcardListRepository = (FlashcardListRepository) owner;
                long flashcardListId = key;
                int i = FlashcardListRepository.SORT_NONE;
                Intrinsics.checkNotNullParameter(flashcardListRepository, "this$0");
                // Flag 0 and list type "flashcardList" describe the list in the offline table; the
                // row goes in with plain insert, not insertOrReplace.
                fuOfflineList = new FuOfflineList();
                fuOfflineList.setFlag(Integer.valueOf(0));
                fuOfflineList.setObjectId(String.valueOf(flashcardListId));
                fuOfflineList.setDate(System.currentTimeMillis() / 1000);
                fuOfflineList.setListType("flashcardList");
                flashcardListRepository.getDaoSession().get().getFuOfflineListDao().insert(fuOfflineList);
                // The list id is used as the key for both flashcard tables, so only rows whose pk
                // equals that id are removed.
                flashcardListRepository.getDaoSession().get().getFuFlashcardDao().deleteByKey(Long.valueOf(flashcardListId));
                flashcardListRepository.getDaoSession().get().getFuUserFlashcardDao().deleteByKey(Long.valueOf(flashcardListId));
                return Boolean.TRUE;
            default:
                LearnModePresenter learnModePresenter = (LearnModePresenter) owner;
                long contentId = key;
                FContent fContent = learnModePresenter.daoSession.get().getFContentDao().load(Long.valueOf(contentId));
                // A missing content row yields a new FContent with only its id set; it is returned
                // without being inserted.
                if (fContent == null) {
                    FContent newContent = new FContent(Long.valueOf(contentId));
                    content = newContent;
                } else {
                    content = fContent;
                }
                return content;
        }
    }
}
