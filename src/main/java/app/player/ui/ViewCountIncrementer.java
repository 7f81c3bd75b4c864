/*
 * Runnable that adds one to the stored view count for a content id through the caption playlist's
 * database. On the first view it creates the row with a count of 1.
 */
package app.player.ui;

import assignments.ViewCount;

public final class ViewCountIncrementer implements Runnable {
    public final long contentId;
    public final CaptionPlaylist presenter;

    public ViewCountIncrementer(CaptionPlaylist captionPlaylist, long contentId) {
        this.presenter = captionPlaylist;
        this.contentId = contentId;
    }

    @Override
    public final void run() {
        CaptionPlaylist captionPlaylist = this.presenter;
        long contentId = this.contentId;
        ViewCount viewCount = captionPlaylist.db.viewCountDao().find(contentId);
        if (viewCount == null) {
            viewCount = new ViewCount(contentId, 1L);
        } else {
            viewCount.count++;
        }
        // The same save call is used for both new and updated rows.
        captionPlaylist.db.viewCountDao().save(viewCount);
    }
}
