package app.callbacks3;

import com.galvenor.fluentu.db.dao.DaoSession;

import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;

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
    public List dialogueLines;
    public boolean locked;
    public int viewMode;
    public boolean watchedFlag;
    public boolean completed;
    public boolean pendingSync;
    public boolean syncStarted;
    public IPlaylistInteractor contentRepository;
    public Provider<DaoSession> daoSession;

    public ContentPresenter(Provider<DaoSession> daoSession, IPlaylistInteractor contentRepository) {
        this.daoSession = daoSession;
        this.contentRepository = contentRepository;
    }

    public final Provider<DaoSession> getDaoSession() {
        return daoSession;
    }
}
