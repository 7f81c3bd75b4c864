/*
 * Plain state holder: callbacks read and write its public fields directly, with no getters or
 * checks in between. Only the two stores come through the constructor. Every other field keeps its
 * Java default (0, false or null) until a caller assigns it, so readers must allow for null lists
 * and an unset view.
 */
package app.callbacks3;

import com.galvenor.fluentu.db.dao.DaoSession;

import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;

import data.api.VocabCacheRepository;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import javax.inject.Provider;

/**
 * Content-detail presenter of this generation, as the callbacks in this package and app.sync
 * read it: the shown content's id, the attached view (null while detached), the dialogue lines,
 * whether the list is locked, the caption-sync flags (completed, pendingSync, syncStarted), how many lines an unlocked list shows (viewMode), the watched flag
 * that stops caption events, and the stores it loads from. Written from those callers; the
 * content-detail screen of the current generation is
 * com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter.
 */
public class ContentPresenter {
    public long contentId;
    public ContentDetailView view;
    /**
     * Null until a caller stores the loaded lines.
     */
    public List dialogueLines;
    public boolean locked;
    public int viewMode;
    public boolean watchedFlag;
    public boolean completed;
    public boolean pendingSync;
    public boolean syncStarted;
    public IPlaylistInteractor contentRepository;
    /**
     * A Provider, not a session: each get() call asks it for the session to use.
     */
    public Provider<DaoSession> daoSession;
    // The dialogue vocabulary: its store, the running filter subscription and the words it gave
    // (app.callbacks3.DialogueConsumer2).
    public VocabCacheRepository vocabInteractor;
    /**
     * Null until a filter subscription is stored here. As a LambdaObserver, it can be disposed
     * directly.
     */
    public LambdaObserver vocabSubscription;
    public List vocabWords;

    public ContentPresenter(Provider<DaoSession> daoSession, IPlaylistInteractor contentRepository) {
        this.daoSession = daoSession;
        this.contentRepository = contentRepository;
    }

    /**
     * Returns the Provider itself, so callers take their session with get() at the time they need
     * it.
     */
    public final Provider<DaoSession> getDaoSession() {
        return daoSession;
    }

    /**
     * Content-status reload after a caption or progress sync, as ContentEventConsumer calls it. This
     * generation's screen (ContentDetailPresenter) reloads from its own bus subscription, and
     * nothing builds this presenter, so the step is not written here.
     */
    public void scheduleSyncStatus(long contentId) {
        throw new UnsupportedOperationException("content status reload after sync: other-generation presenter, not used here");
    }

    /**
     * Content-status refresh once a non-empty learning session is built (app.sync.SwitchingCallback);
     * not written for the same reason as scheduleSyncStatus.
     */
    public void refreshContentStatus() {
        throw new UnsupportedOperationException("content status refresh: other-generation presenter, not used here");
    }
}
