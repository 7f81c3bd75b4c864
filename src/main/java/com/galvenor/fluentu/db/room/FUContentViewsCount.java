/*
 * Plain holder for one view-count row, made of a content id, its count and a pk.
 */
package com.galvenor.fluentu.db.room;

public class FUContentViewsCount {
    private long pk;
    private long contentId;
    private long count;


    /**
     * Leaves pk at 0 until setPk is called.
     */
    public FUContentViewsCount(long contentId, long count) {
        this.contentId = contentId;
        this.count = count;
    }

    public long getContentId() {
        return contentId;
    }

    public long getCount() {
        return count;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }
}
