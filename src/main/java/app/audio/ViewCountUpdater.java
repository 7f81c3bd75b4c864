/*
 * Raises by one the stored view count for one content id in the presenter's database.
 */
package app.audio;

import com.galvenor.fluentu.db.room.FUContentViewsCount;

public final class ViewCountUpdater implements Runnable
{
    public final long contentId;
    public final CaptionsPlaybackPresenter presenter;
    
    public ViewCountUpdater(final CaptionsPlaybackPresenter presenter, final long contentId) {
        this.presenter = presenter;
        this.contentId = contentId;
    }
    
    @Override
    public final void run() {
        final CaptionsPlaybackPresenter presenter = this.presenter;
        final long contentId = this.contentId;
        FUContentViewsCount entity;
        // A missing row starts at 1, and an existing one is incremented, so a count of 4 becomes
        // 5; insertOrReplace then writes either case back under the same id.
        if ((entity = presenter.database.getFuContentViewsCountDao().loadById(contentId)) == null) {
            entity = new FUContentViewsCount(contentId, 1L);
        }
        else {
            entity.setCount(entity.getCount() + 1);
        }
        presenter.database.getFuContentViewsCountDao().insertOrReplace(entity);
    }
}
