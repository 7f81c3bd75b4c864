/*
 * Plain mutable holder for a media item's metadata and playback flags, plus the row state of the
 * content screen's word list; title starts as an empty string while every other reference field
 * starts null.
 */
package app.study;

public final class MediaInfo {
    public String title = "";
    public String description;
    public String author;
    public String path;
    public String thumbnail;
    public String mimeType;
    public long id;
    public int type;
    public boolean isLocal = false;
    public boolean isPlaying = false;

    // Row state of the content screen's word list (ContentListAdapter / ProgressViewHolder).
    public String subtitle;
    public String primaryText;
    public String secondaryText;
    public boolean voted;
    public boolean downvoted;
    public int progressState;
    public boolean showAction;
    public boolean isContentItem;
    public String itemId;
    public long contentId;
    public String contentType;
}
