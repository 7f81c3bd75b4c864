package app.audio;

import app.assignments.ViewCount;

/**
 * Counts one view of the content in the local database.
 */
public final class ViewCountUpdater implements Runnable
{
    public final long contentId;
    public final AudioPresenter presenter;
    
    public ViewCountUpdater(final AudioPresenter presenter, final long contentId) {
        this.presenter = presenter;
        this.contentId = contentId;
    }
    
    @Override
    public final void run() {
        final AudioPresenter presenter = this.presenter;
        final long contentId = this.contentId;
        ViewCount entity;
        // A missing row starts at count 1; an existing row is incremented and written back whole.
        if ((entity = presenter.database.getViewCountDao().load(contentId)) == null) {
            entity = new ViewCount(contentId, 1L);
        }
        else {
            ++entity.count;
        }
        presenter.database.getViewCountDao().insertOrReplace(entity);
    }
}
