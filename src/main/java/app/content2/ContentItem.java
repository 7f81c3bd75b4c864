/*
 * Holds what one browse row shows for a video, audio or flashcard item. Three constructors and
 * several static factories fill it, each from a differently shaped cursor or data object, and each
 * factory reads its own column names, so the query feeding it must supply exactly those columns.
 * Fields a source lacks keep their defaults: learned and strength stay -1, the dates stay 0, and
 * strings stay null unless set. equals and hashCode compare rows by content, and getId,
 * getContentType and getViewType implement display.ContentItem.
 */
package app.content2;

import android.database.Cursor;

import app.mapping.DownloadedFactory;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.interactors.model.BestContent;


import java.util.List;
import java.util.Objects;

public class ContentItem implements display.ContentItem {
    public String contentType;
    public int difficulty;
    public String duration;
    public int downloadStatus;
    public boolean isPremium;
    public int ratingCount;
    public long primaryKey;
    public float length;
    public float rating;
    public int wordsCount;
    public String title;
    public boolean isOfficial;
    public long addDate = 0;
    public long publishDate = 0;
    public boolean hasBestMatch = false;
    public long viewsCount = 0;
    /**
     * -1 means progress was not loaded; only the factories that read the LEARNED and STRENGTH
     * columns replace it.
     */
    public float learned = -1;
    public float strength = -1;
    public boolean isSelected;
    public boolean isSeen;

    /**
     * The static factories start from this constructor and then overwrite fields; downloadStatus
     * begins at 0, and fromRatedCursor leaves it there.
     */
    public ContentItem() {
        downloadStatus = 0;
    }

    public ContentItem(Cursor cursor) {
        primaryKey = cursor.getLong(cursor.getColumnIndex("PK"));
        this.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        this.isPremium = cursor.getInt(cursor.getColumnIndex("PREMIUM_PLAN")) == 1;
        this.wordsCount = cursor.getInt(cursor.getColumnIndex("FEATURED_WORDS"));
        String c = cursor.getString(cursor.getColumnIndex("CONTENT_TYPE"));
        // Any CONTENT_TYPE other than exactly "video" becomes "Audio", and a null value throws
        // NullPointerException from equals.
        this.contentType = c.equals("video") ? "Video" : "Audio";
        this.duration = cursor.getString(cursor.getColumnIndex("DURATIONHMS"));
        this.title = cursor.getString(cursor.getColumnIndex("TITLE_ENG"));
    }

    public ContentItem(FContent c) {
        primaryKey = c.getPk();
        this.difficulty = c.getDifficulty();
        this.isPremium = c.getPremiumPlan() == 1;
        this.wordsCount= c.getFeaturedWords();
        String s = c.getContentType();
        // Same mapping as the cursor constructor: only "video" yields "Video", and everything else
        // yields "Audio".
        this.contentType = s.equals("video") ? "Video" : "Audio";
        this.duration = c.getDurationHMC();
        this.title = c.getTitleEng();
        this.publishDate = c.getPublicTime();
    }

    public ContentItem(FuFlashcard c) {
        primaryKey = c.getPk();
        this.difficulty = c.getDifficulty();
        this.isPremium = c.getIsPremium() == 1;
        this.wordsCount = c.getWordsCount();
        this.contentType = "Flashcard";
        // Flashcards get an empty duration rather than null, because equals needs a non-null
        // duration to treat two separate items as equal.
        this.duration = "";
        this.title = c.getName();
        this.publishDate = c.getPublishDate();
        // getIsOfficial can return null, so it is checked before the comparison; null counts as
        // not official.
        this.isOfficial = c.getIsOfficial() != null && c.getIsOfficial() == 1;

    }

    public static ContentItem fromTypedCursor(Cursor c) {
        ContentItem item = new ContentItem();
        item.primaryKey = c.getLong(c.getColumnIndex("PK"));
        item.difficulty = c.getInt(c.getColumnIndex("DIFFICULTY"));
        item.wordsCount = c.getInt(c.getColumnIndex("WORDS_COUNT"));
        item.isPremium = c.getInt(c.getColumnIndex("PREMIUM_PLAN")) == 1;
        String type = c.getString(c.getColumnIndex("TYPE"));
        // Pending is set for every type first and only audio resets it to 0 below, so flashcard
        // and video rows start pending.
        item.downloadStatus = DownloadedFactory.INSTANCE.getSTATUS_PENDING();
        // Switching on a null TYPE throws NullPointerException, and an unknown type leaves
        // contentType and duration null. For example, "video" gives contentType "Video", the
        // DURATION string and pending status.
        switch (type) {
            case "flashcard":
                item.contentType = "Flashcard";
                break;
            case "video":
                item.contentType = "Video";
                item.duration = c.getString(c.getColumnIndex("DURATION"));
                break;
            case "audio":
                item.contentType = "Audio";
                item.duration = c.getString(c.getColumnIndex("DURATION"));
                item.downloadStatus = 0;
                break;
        }
        item.title = c.getString(c.getColumnIndex("TITLE"));
        return item;
    }

    /**
     * This query has no difficulty or duration column, so difficulty stays 0 and duration stays
     * null, and isOfficial is always false here.
     */
    public static ContentItem fromFlashcardCursor(Cursor c) {
        ContentItem item = new ContentItem();
        item.primaryKey = c.getLong(c.getColumnIndex("PK"));
        item.contentType = "Flashcard";
        item.isPremium = c.getInt(c.getColumnIndex("IS_PREMIUM")) == 1;
        item.title = c.getString(c.getColumnIndex("NAME"));
        item.isOfficial = false;
        item.wordsCount = c.getInt(c.getColumnIndex("WORDS_COUNT"));
        item.ratingCount = c.getInt(c.getColumnIndex("RATING_COUNT"));
        item.rating = c.getFloat(c.getColumnIndex("RATING"));
        item.learned = c.getFloat(c.getColumnIndex("LEARNED"));
        item.strength = c.getFloat(c.getColumnIndex("STRENGTH"));
        item.downloadStatus = DownloadedFactory.INSTANCE.getSTATUS_PENDING();
        return item;
    }

    /**
     * Unlike the other flashcard factories, this one never sets downloadStatus, so it keeps the
     * constructor's 0.
     */
    public static ContentItem fromRatedCursor(Cursor c) {
        ContentItem item = new ContentItem();
        item.primaryKey = c.getLong(c.getColumnIndex("PK"));
        item.difficulty = c.getInt(c.getColumnIndex("DIFFICULTY"));
        item.isPremium = c.getInt(c.getColumnIndex("IS_PREMIUM")) == 1;
        item.wordsCount = c.getInt(c.getColumnIndex("WORDS_COUNT"));
        item.contentType = "Flashcard";
        item.duration = "";
        item.ratingCount = c.getInt(c.getColumnIndex("RATING_COUNT"));
        item.rating = c.getFloat(c.getColumnIndex("RATING"));
        item.title = c.getString(c.getColumnIndex("NAME"));
        item.isOfficial = c.getInt(c.getColumnIndex("IS_OFFICIAL")) == 1;
        item.learned = c.getFloat(c.getColumnIndex("LEARNED"));
        item.strength = c.getFloat(c.getColumnIndex("STRENGTH"));
        return item;
    }

    public static ContentItem fromPublishedCursor(Cursor c, boolean addDate) {
        ContentItem item = new ContentItem();
        item.primaryKey = c.getLong(c.getColumnIndex("PK"));
        // ADDDATE is read only when addDate is true; otherwise the field stays 0.
        if (addDate) {
            item.addDate = c.getLong(c.getColumnIndex("ADDDATE"));
        }
        item.difficulty = c.getInt(c.getColumnIndex("DIFFICULTY"));
        item.isPremium = c.getInt(c.getColumnIndex("IS_PREMIUM")) == 1;
        item.wordsCount = c.getInt(c.getColumnIndex("WORDS_COUNT"));
        item.contentType = "Flashcard";
        item.duration = "";
        item.ratingCount = c.getInt(c.getColumnIndex("RATING_COUNT"));
        item.rating = c.getFloat(c.getColumnIndex("RATING"));
        item.title = c.getString(c.getColumnIndex("NAME"));
        item.publishDate = c.getLong(c.getColumnIndex("DATE_PUBLISH"));
        item.isOfficial = c.getInt(c.getColumnIndex("IS_OFFICIAL")) == 1;
        item.learned = c.getFloat(c.getColumnIndex("LEARNED"));
        item.strength = c.getFloat(c.getColumnIndex("STRENGTH"));
        item.downloadStatus = c.getInt(c.getColumnIndex("DOWNLOADEDSTATUS"));
        return item;
    }

    /**
     * contentType comes from the caller's type argument, not from the cursor.
     */
    public static ContentItem fromFeaturedCursor(Cursor c, String type, boolean addDate, List<BestContent> bestContent) {
        ContentItem item = new ContentItem();

        item.primaryKey = c.getLong(c.getColumnIndex("PK"));
        if (addDate) {
            item.addDate = c.getLong(c.getColumnIndex("ADDDATE"));
        }
        item.difficulty = c.getInt(c.getColumnIndex("DIFFICULTY"));
        item.isPremium = c.getInt(c.getColumnIndex("PREMIUM_PLAN")) == 1;
        item.wordsCount = c.getInt(c.getColumnIndex("FEATURED_WORDS"));
        item.contentType = type;
        item.duration = c.getString(c.getColumnIndex("DURATIONHMS"));
        item.title = c.getString(c.getColumnIndex("TITLE_ENG"));
        item.publishDate = c.getLong(c.getColumnIndex("PUBLIC"));
        // DURATIONSEC is read as a long and widened to float, so length always holds a whole
        // number.
        item.length = c.getLong(c.getColumnIndex("DURATIONSEC"));
        item.viewsCount = c.getLong(c.getColumnIndex("VIEWS_COUNT"));
        item.learned = c.getFloat(c.getColumnIndex("LEARNED"));
        item.strength = c.getFloat(c.getColumnIndex("STRENGTH"));
        item.downloadStatus = c.getInt(c.getColumnIndex("DOWNLOADEDSTATUS"));

        // A null list skips matching. Otherwise hasBestMatch turns true at the first entry whose
        // content id equals primaryKey, and the scan stops there.
        if (bestContent != null) {
            for (BestContent cc: bestContent) {
                if (cc.getContentId() == item.primaryKey) {
                    item.hasBestMatch = true;
                    break;
                }
            }
        }

        return item;
    }

    public static ContentItem fromCursorWithContentList(Cursor c, List bestContent) {
        ContentItem item = new ContentItem();
        item.primaryKey = c.getLong(c.getColumnIndex("PK"));
        item.difficulty = c.getInt(c.getColumnIndex("DIFFICULTY"));
        item.isPremium = c.getInt(c.getColumnIndex("IS_PREMIUM")) == 1;
        {
            String type = c.getString(c.getColumnIndex("CONTENT_TYPE"));
            // The cursor value is compared with the lowercase "video" and "audio"; any other value
            // leaves contentType null unless a best-content match sets it below.
            if ("Video".toLowerCase().equals(type)) {
                item.contentType = "Video";
            } else if ("Audio".toLowerCase().equals(type)) {
                item.contentType = "Audio";
            }
        }
        item.downloadStatus = DownloadedFactory.INSTANCE.getSTATUS_PENDING();
        item.length = c.getFloat(c.getColumnIndex("LENGTH"));
        item.viewsCount = c.getLong(c.getColumnIndex("VIEWS_COUNT"));
        item.duration = c.getString(c.getColumnIndex("DURATION"));
        item.title = c.getString(c.getColumnIndex("TITLE"));
        item.wordsCount = c.getInt(c.getColumnIndex("WORDS"));
        item.learned = c.getFloat(c.getColumnIndex("LEARNED"));
        item.strength = c.getFloat(c.getColumnIndex("STRENGTH"));

        // bestContent is iterated without a null check, so callers must pass a list, which may be
        // empty. A match both flags the item and replaces contentType with the match's type, so
        // the list's type wins over the cursor's.
        for (BestContent cc: (List<BestContent>)bestContent) {
            if (cc.getContentId() == item.primaryKey) {
                item.hasBestMatch = true;
                item.contentType = cc.getContentType();
                break;
            }
        }

        return item;
    }

    public static ContentItem fromCursorWithBestList(Cursor c, List<BestContent> bestContent) {
        ContentItem item = new ContentItem();

        item.primaryKey = c.getLong(c.getColumnIndex("PK"));
        item.difficulty = c.getInt(c.getColumnIndex("DIFFICULTY"));
        item.isPremium = c.getInt(c.getColumnIndex("IS_PREMIUM")) == 1;
        int contentType = c.getInt(c.getColumnIndex("TYPE_NUM"));

        // TYPE_NUM 0, 1 and 3 map to Video, Audio and Flashcard. Any other number, such as 2,
        // leaves contentType null unless a best match sets it.
        switch(contentType) {
            case 0:
                item.contentType = "Video";
                break;
            case 1:
                item.contentType = "Audio";
                break;
            case 3:
                item.contentType = "Flashcard";
        }

        item.downloadStatus = c.getInt(c.getColumnIndex("DOWNLOADEDSTATUS"));
        item.length = c.getFloat(c.getColumnIndex("LENGTH"));
        item.viewsCount = c.getLong(c.getColumnIndex("VIEWS_COUNT"));
        item.duration = c.getString(c.getColumnIndex("DURATION"));
        item.title = c.getString(c.getColumnIndex("TITLE"));
        item.wordsCount = c.getInt(c.getColumnIndex("WORDS"));
        item.learned = c.getFloat(c.getColumnIndex("LEARNED"));
        item.strength = c.getFloat(c.getColumnIndex("STRENGTH"));

        // Same matching as fromCursorWithContentList, except that a null list is allowed and
        // skipped.
        if (bestContent != null) {
            for (BestContent cc: bestContent) {
                if (cc.getContentId() == item.primaryKey) {
                    item.hasBestMatch = true;
                    item.contentType = cc.getContentType();
                    break;
                }
            }
        }

        return item;
    }

    /**
     * Two separate items are equal only when every compared field matches and title, contentType
     * and duration are all non-null. isOfficial, addDate, hasBestMatch, isSelected and isSeen are
     * ignored. Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
     * matches how the boxed floats hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentItem that = (ContentItem) o;
        return isPremium == that.isPremium &&
                difficulty == that.difficulty &&
                Float.compare(that.rating, rating) == 0 &&
                Float.compare(that.length, length) == 0 &&
                ratingCount == that.ratingCount &&
                wordsCount == that.wordsCount &&
                primaryKey == that.primaryKey &&
                downloadStatus == that.downloadStatus &&
                publishDate == that.publishDate &&
                viewsCount == that.viewsCount &&
                Float.compare(that.learned, learned) == 0 &&
                Float.compare(that.strength, strength) == 0 &&
                title != null &&
                title.equals(that.title) &&
                contentType != null &&
                contentType.equals(that.contentType) &&
                duration != null &&
                duration.equals(that.duration);
    }

    /**
     * Hashes a subset of the fields equals compares (downloadStatus is left out), so equal items
     * always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, isPremium, contentType, difficulty, rating, length, ratingCount, wordsCount, primaryKey, duration, publishDate, viewsCount, learned, strength, false);
    }

    @Override
    public long getId() {
        return primaryKey;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
