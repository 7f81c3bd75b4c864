/*
 * Turns content and flashcard rows into list items for the browse screens. An item comes from a
 * database cursor, from an FContent or FuFlashcard entity, or from the no-argument constructor
 * followed by direct field assignment. Each cursor path reads a fixed set of column names from the
 * cursor's current row, so the cursor must already sit on a row whose projection includes every
 * column that path reads. Fields a path does not read keep their declared defaults: -1 for both
 * progress values, STATUS_NONE for load status, and 0, false or null otherwise. Several factories
 * also check the row id against a BestContent list to mark popular items. Callers set the
 * favourite, loading and editAvailable flags later through setters.
 */
package com.galvenor.fluentu.ui.main_flow.browse;

import android.database.Cursor;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;

import java.util.List;
import java.util.Objects;

public class BrowseContentModel implements ListItem {
    public long id;
    private String title;
    private boolean isPremium;
    public String contentType;
    private int difficulty;
    public float rating;
    private float mediaDuration;
    public int ratingCount;
    private int wordsCount;
    private String duration;
    private long datePublish;
    private boolean officialFlashcard;
    private boolean loading;
    private boolean favourite;
    /**
     * Only a factory that finds the row id in a BestContent list sets this to true, or
     * setPopularContent does. It is left out of equals and hashCode.
     */
    private boolean isPopularContent = false;
    private long viewsCount = 0;
    private long dateAddedLearning;
    /**
     * Stays -1 for items from the constructors, fromContentSearchQueryFlashcard and
     * fromContentSearchQueryFTS, because none of them read LEARNED. The same holds for
     * strengthProgress below.
     */
    private float learnedProgress = -1;
    private float strengthProgress = -1;
    /**
     * This is the load status for items whose source supplies no DOWNLOADEDSTATUS, such as both
     * entity constructors and fromRecentlyUsedFlashcardQuery.
     */
    private int loadStatus = ContentMapper.INSTANCE.getSTATUS_NONE();
    private boolean editAvailable;


    public BrowseContentModel(){}

    /**
     * CONTENT_TYPE must be non-null, because equals is called on it. Any value other than the
     * exact string "video" maps to "Audio". datePublish, mediaDuration and viewsCount are not read
     * here and stay 0.
     */
    public BrowseContentModel(Cursor cursor, boolean loading) {
        this.id = cursor.getLong(cursor.getColumnIndex("PK"));
        this.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        this.isPremium = cursor.getInt(cursor.getColumnIndex("PREMIUM_PLAN"))==1;
        this.wordsCount = cursor.getInt(cursor.getColumnIndex("FEATURED_WORDS"));
        String type = cursor.getString(cursor.getColumnIndex("CONTENT_TYPE"));
        // The equals check is case-sensitive. For example, "video" gives "Video", while "Video" or
        // "podcast" gives "Audio".
        this.contentType = type.equals("video")? "Video" : "Audio";
        this.duration = cursor.getString(cursor.getColumnIndex("DURATIONHMS"));
        this.title = cursor.getString(cursor.getColumnIndex("TITLE_ENG"));
    }

    /**
     * contentType is stored as given, not normalised. Only the exact value "Flashcard" selects the
     * flashcard column names (IS_PREMIUM, WORDS_COUNT, NAME); any other value reads the media
     * names (PREMIUM_PLAN, FEATURED_WORDS, TITLE_ENG).
     */
    public BrowseContentModel(Cursor cursor, String contentType, boolean recentlyUsed, boolean loading){
        this.contentType = contentType;
        if (recentlyUsed){
            // ADDDATE is read before the branch, so it is set for both flashcard and media rows
            // whenever recentlyUsed is true.
            dateAddedLearning  = cursor.getLong(cursor.getColumnIndex("ADDDATE"));
        }
        if (contentType.equals("Flashcard")){
            fromFlashcardCursor(cursor, loading);
        } else {
            this.id = cursor.getLong(cursor.getColumnIndex("PK"));
            this.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
            this.isPremium = cursor.getInt(cursor.getColumnIndex("PREMIUM_PLAN"))==1;
            this.wordsCount = cursor.getInt(cursor.getColumnIndex("FEATURED_WORDS"));
            this.duration = cursor.getString(cursor.getColumnIndex("DURATIONHMS"));
            this.title = cursor.getString(cursor.getColumnIndex("TITLE_ENG"));
            this.datePublish = cursor.getLong(cursor.getColumnIndex("PUBLIC"));
            // getLong drops any fractional seconds before the value widens to float. For example,
            // a stored 12.7 becomes 12.0.
            this.mediaDuration = cursor.getLong(cursor.getColumnIndex("DURATIONSEC"));
            this.viewsCount = cursor.getLong(cursor.getColumnIndex("VIEWS_COUNT"));
        }
    }

    /**
     * Maps an entity the same way as the two-argument cursor constructor, including the
     * case-sensitive "video" check. getContentType must be non-null.
     */
    public BrowseContentModel(FContent content, boolean loading) {
        this.id = content.getPk();
        this.difficulty = content.getDifficulty();
        this.isPremium = content.getPremiumPlan() == 1;
        this.wordsCount = content.getFeaturedWords();
        this.contentType = content.getContentType().equals("video")? "Video" : "Audio";
        this.duration = content.getDurationHMC();
        this.title = content.getTitleEng();
        this.datePublish = content.getPublicTime();
    }

    public BrowseContentModel(FuFlashcard flashcard, boolean loading) {
        this.id = flashcard.getPk();
        this.difficulty = flashcard.getDifficulty();
        this.isPremium = flashcard.getIsPremium() == 1;
        this.wordsCount = flashcard.getWordsCount();
        this.contentType = "Flashcard";
        this.duration = "";
        this.title = flashcard.getName();
        this.datePublish = flashcard.getPublishDate();
        // The flag is boxed, so null is tested first to avoid an unboxing NullPointerException.
        // null gives false, 1 gives true, and any other value gives false.
        this.officialFlashcard = flashcard.getIsOfficial()==null?false:flashcard.getIsOfficial()==1;

    }

    /**
     * type is copied as given, unlike the constructors, which derive it from CONTENT_TYPE.
     * LEARNED, STRENGTH and DOWNLOADEDSTATUS are read here, so the cursor needs those columns as
     * well.
     */
    public static BrowseContentModel fromVideoAudioBrowseQuery(Cursor cursor, String type,
                                                               boolean recentlyUsed,  List<BestContent> favourites){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        if (recentlyUsed){
            model.dateAddedLearning  = cursor.getLong(cursor.getColumnIndex("ADDDATE"));
        }
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.isPremium = cursor.getInt(cursor.getColumnIndex("PREMIUM_PLAN"))==1;
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("FEATURED_WORDS"));
        model.contentType = type;
        model.duration = cursor.getString(cursor.getColumnIndex("DURATIONHMS"));
        model.title = cursor.getString(cursor.getColumnIndex("TITLE_ENG"));
        model.datePublish = cursor.getLong(cursor.getColumnIndex("PUBLIC"));
        model.mediaDuration = cursor.getLong(cursor.getColumnIndex("DURATIONSEC"));
        model.viewsCount = cursor.getLong(cursor.getColumnIndex("VIEWS_COUNT"));
        model.learnedProgress = cursor.getFloat(cursor.getColumnIndex("LEARNED"));
        model.strengthProgress  = cursor.getFloat(cursor.getColumnIndex("STRENGTH"));
        model.loadStatus = cursor.getInt(cursor.getColumnIndex("DOWNLOADEDSTATUS"));
        // A null or empty favourites list leaves isPopularContent false. Otherwise the scan stops
        // at the first matching id. For example, with contentIds 7 then 12 and PK 12, the flag is
        // set on the second element and the model is returned at once.
        if (favourites!=null){
            for (BestContent content: favourites){
                if (content.getContentId() == model.id){
                    model.isPopularContent = true;
                    return model;
                }
            }
        }
        return model;
    }

    /**
     * Reads the flashcard column set, including RATING and RATING_COUNT, which the media factories
     * never fill. mediaDuration and viewsCount stay 0.
     */
    public static BrowseContentModel fromFlashcardQuery(Cursor cursor, boolean recentlyUsed){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        if (recentlyUsed){
            model.dateAddedLearning  = cursor.getLong(cursor.getColumnIndex("ADDDATE"));
        }
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
        model.contentType = "Flashcard";
        model.duration = "";
        model.ratingCount = cursor.getInt(cursor.getColumnIndex("RATING_COUNT"));
        model.rating = cursor.getFloat(cursor.getColumnIndex("RATING"));
        model.title = cursor.getString(cursor.getColumnIndex("NAME"));
        model.datePublish = cursor.getLong(cursor.getColumnIndex("DATE_PUBLISH"));
        model.officialFlashcard = cursor.getInt(cursor.getColumnIndex("IS_OFFICIAL"))==1;
        model.learnedProgress = cursor.getFloat(cursor.getColumnIndex("LEARNED"));
        model.strengthProgress = cursor.getFloat(cursor.getColumnIndex("STRENGTH"));
        model.loadStatus = cursor.getInt(cursor.getColumnIndex("DOWNLOADEDSTATUS"));
        return model;
    }

    /**
     * The query is expected to lack DIFFICULTY, DATE_PUBLISH and DOWNLOADEDSTATUS. So difficulty
     * and datePublish stay 0 and duration stays null. loadStatus is forced to STATUS_DISABLED
     * whatever the row holds.
     */
    public static BrowseContentModel fromMyFlashcardQuery(Cursor cursor){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        model.contentType = "Flashcard";
        model.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        model.title = cursor.getString(cursor.getColumnIndex("NAME"));
        // Always false for these rows, whatever the database holds, since IS_OFFICIAL is not read.
        model.officialFlashcard = false;
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
        model.ratingCount = cursor.getInt(cursor.getColumnIndex("RATING_COUNT"));
        model.rating = cursor.getFloat(cursor.getColumnIndex("RATING"));
        model.learnedProgress = cursor.getFloat(cursor.getColumnIndex("LEARNED"));
        model.strengthProgress  = cursor.getFloat(cursor.getColumnIndex("STRENGTH"));
        model.loadStatus  = ContentMapper.INSTANCE.getSTATUS_DISABLED();
        return model;
    }


    /**
     * Matches fromFlashcardQuery except that it skips ADDDATE and DATE_PUBLISH. dateAddedLearning
     * and datePublish therefore stay 0.
     */
    public static BrowseContentModel fromDowloadFlashcardQuery(Cursor cursor){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
        model.contentType = "Flashcard";
        model.duration = "";
        model.ratingCount = cursor.getInt(cursor.getColumnIndex("RATING_COUNT"));
        model.rating = cursor.getFloat(cursor.getColumnIndex("RATING"));
        model.title = cursor.getString(cursor.getColumnIndex("NAME"));
        model.officialFlashcard = cursor.getInt(cursor.getColumnIndex("IS_OFFICIAL"))==1;
        model.learnedProgress = cursor.getFloat(cursor.getColumnIndex("LEARNED"));
        model.strengthProgress = cursor.getFloat(cursor.getColumnIndex("STRENGTH"));
        model.loadStatus = cursor.getInt(cursor.getColumnIndex("DOWNLOADEDSTATUS"));
        return model;
    }

    /**
     * Reads neither ADDDATE nor DOWNLOADEDSTATUS. dateAddedLearning stays 0 and loadStatus stays
     * STATUS_NONE.
     */
    public static BrowseContentModel fromRecentlyUsedFlashcardQuery(Cursor cursor){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
        model.contentType = "Flashcard";
        model.duration = "";
        model.ratingCount = cursor.getInt(cursor.getColumnIndex("RATING_COUNT"));
        model.rating = cursor.getFloat(cursor.getColumnIndex("RATING"));
        model.title = cursor.getString(cursor.getColumnIndex("NAME"));
        model.officialFlashcard = cursor.getInt(cursor.getColumnIndex("IS_OFFICIAL"))==1;
        model.learnedProgress = cursor.getFloat(cursor.getColumnIndex("LEARNED"));
        model.strengthProgress = cursor.getFloat(cursor.getColumnIndex("STRENGTH"));
        return model;
    }



    /**
     * Fills only the identity and summary fields. Progress stays -1, duration stays null and
     * loadStatus is STATUS_DISABLED.
     */
    public static BrowseContentModel fromContentSearchQueryFlashcard(Cursor cursor){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
        model.contentType = "Flashcard";
        model.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        model.title = cursor.getString(cursor.getColumnIndex("NAME"));
        model.loadStatus = ContentMapper.INSTANCE.getSTATUS_DISABLED();
        return model;
    }

    /**
     * This query uses its own column names (IS_PREMIUM, LENGTH, DURATION, TITLE, WORDS) instead of
     * those of the content table.
     */
    public static BrowseContentModel fromBestContentQuery(Cursor cursor, List<BestContent> favourites,
                                                          boolean loading){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        String contentType = cursor.getString(cursor.getColumnIndex("CONTENT_TYPE"));
        // Comparing against the lower-cased literal means only the exact values "video" and
        // "audio" match. Any other value, including null, leaves contentType null unless a popular
        // match replaces it below.
        if ("Video".toLowerCase().equals(contentType)){
            model.contentType = "Video";
        } else if ("Audio".toLowerCase().equals(contentType)){
            model.contentType = "Audio";
        }
        model.loadStatus = ContentMapper.INSTANCE.getSTATUS_DISABLED();
        // LENGTH is read as a float, so fractions survive here, unlike the DURATIONSEC path.
        model.mediaDuration = cursor.getFloat(cursor.getColumnIndex("LENGTH"));
        model.viewsCount = cursor.getLong(cursor.getColumnIndex("VIEWS_COUNT"));
        model.duration = cursor.getString(cursor.getColumnIndex("DURATION"));
        model.title = cursor.getString(cursor.getColumnIndex("TITLE"));
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS"));
        model.learnedProgress = cursor.getFloat(cursor.getColumnIndex("LEARNED"));
        model.strengthProgress  = cursor.getFloat(cursor.getColumnIndex("STRENGTH"));
        if (favourites!=null){
            for (BestContent content: favourites){
                if (content.getContentId() == model.id){
                    model.isPopularContent = true;
                    // For a popular item the BestContent's type string overrides the one derived
                    // from the row, so its spelling is what getContentType returns.
                    model.contentType = content.getContentType();
                    return model;
                }
            }
        }
        return model;
    }

    /**
     * One query mixes media and flashcards, so TYPE_NUM tells which kind each row is. loadStatus
     * comes from the row rather than being forced to STATUS_DISABLED.
     */
    public static BrowseContentModel fromAllBrowseQuery(Cursor cursor, List<BestContent> favourites){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        int typeNum = cursor.getInt(cursor.getColumnIndex("TYPE_NUM"));
        // 0 gives "Video", 1 gives "Audio" and 3 gives "Flashcard". Any other number, such as 2,
        // leaves contentType null unless the favourites match below sets it.
        switch (typeNum){
            case 0: model.contentType = "Video"; break;
            case 1: model.contentType = "Audio"; break;
            case 3: model.contentType = "Flashcard"; break;
        }

        model.loadStatus = cursor.getInt(cursor.getColumnIndex("DOWNLOADEDSTATUS"));
        model.mediaDuration = cursor.getFloat(cursor.getColumnIndex("LENGTH"));
        model.viewsCount = cursor.getLong(cursor.getColumnIndex("VIEWS_COUNT"));
        model.duration = cursor.getString(cursor.getColumnIndex("DURATION"));
        model.title = cursor.getString(cursor.getColumnIndex("TITLE"));
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS"));
        model.learnedProgress = cursor.getFloat(cursor.getColumnIndex("LEARNED"));
        model.strengthProgress = cursor.getFloat(cursor.getColumnIndex("STRENGTH"));
        if (favourites!=null){
            for (BestContent content: favourites){
                if (content.getContentId() == model.id){
                    model.isPopularContent = true;
                    model.contentType = content.getContentType();
                    return model;
                }
            }
        }
        return model;
    }

    /**
     * The cursor must carry every column fromAllBrowseQuery reads plus IS_OFFICIAL. The flag is
     * applied after delegation, so popular items get it too, even though the delegate returns
     * early.
     */
    public static BrowseContentModel fromAllRecentlyUsedQuery(Cursor cursor, List<BestContent> favourites){
        BrowseContentModel model = fromAllBrowseQuery(cursor, favourites);
        model.officialFlashcard = cursor.getInt(cursor.getColumnIndex("IS_OFFICIAL"))==1;
        return model;
    }

    /**
     * No constructor or factory sets this; only setFavourite does. It is not part of equals or
     * hashCode.
     */
    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * TYPE must be non-null, since a switch on a null String throws NullPointerException. An
     * unknown TYPE leaves contentType and duration null.
     */
    public static BrowseContentModel fromContentSearchQueryFTS(Cursor cursor){
        BrowseContentModel model = new BrowseContentModel();
        model.id = cursor.getLong(cursor.getColumnIndex("PK"));
        model.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        model.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
        model.isPremium = cursor.getInt(cursor.getColumnIndex("PREMIUM_PLAN"))==1;
        String type = cursor.getString(cursor.getColumnIndex("TYPE"));
        // This default is set before the switch so that the video and flashcard cases keep it.
        // Only the audio case replaces it.
        model.loadStatus = ContentMapper.INSTANCE.getSTATUS_DISABLED();

        switch (type){
            // No DURATION is read for flashcards, so duration stays null, unlike the "" set by the
            // other flashcard paths.
            case "flashcard": model.contentType = "Flashcard"; break;
            case "audio": model.contentType = "Audio";
                model.duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                model.loadStatus = 0;
                break;
            case "video": model.contentType = "Video";
                model.duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                break;
        }
        model.title = cursor.getString(cursor.getColumnIndex("TITLE"));
        return model;
    }

    /**
     * Used only by the four-argument constructor. It leaves contentType to the caller and does not
     * read LEARNED or STRENGTH, so both progress values stay -1.
     */
    private void fromFlashcardCursor(Cursor cursor, boolean loading){
        this.id = cursor.getLong(cursor.getColumnIndex("PK"));
        this.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
        this.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM"))==1;
        this.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
        this.duration = "";
        this.ratingCount = cursor.getInt(cursor.getColumnIndex("RATING_COUNT"));
        this.rating = cursor.getFloat(cursor.getColumnIndex("RATING"));
        this.title = cursor.getString(cursor.getColumnIndex("NAME"));
        this.datePublish = cursor.getLong(cursor.getColumnIndex("DATE_PUBLISH"));
        this.officialFlashcard = cursor.getInt(cursor.getColumnIndex("IS_OFFICIAL"))==1;
        this.loadStatus = cursor.getInt(cursor.getColumnIndex("DOWNLOADEDSTATUS"));
    }

    @Override
    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPremium() {
        return isPremium;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getWordsCount() {
        return wordsCount;
    }

    public String getDuration() {
        return duration;
    }

    public long getDatePublish() {
        return datePublish;
    }

    public long getDateAddedLearning() {
        return dateAddedLearning;
    }

    public float getMediaDuration() {
        return mediaDuration;
    }

    public long getViewsCount() {
        return viewsCount;
    }

    /**
     * This flag is only ever set through setLoading. It takes part in equals and hashCode, so
     * toggling it changes both.
     */
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * title, contentType and duration must be non-null on this object, or the result is false. For
     * example, two distinct items from fromMyFlashcardQuery with identical fields still differ
     * because duration is null. favourite, isPopularContent, officialFlashcard, editAvailable and
     * dateAddedLearning are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BrowseContentModel that = (BrowseContentModel) o;
        return isPremium == that.isPremium &&
                difficulty == that.difficulty &&
                Float.compare(that.rating, rating) == 0 &&
                Float.compare(that.mediaDuration, mediaDuration) == 0 &&
                ratingCount == that.ratingCount &&
                wordsCount == that.wordsCount &&
                id == that.id &&
                loadStatus == that.loadStatus &&
                datePublish == that.datePublish &&
                viewsCount == that.viewsCount &&
                Float.compare(that.learnedProgress, learnedProgress) == 0 &&
                Float.compare(that.strengthProgress, strengthProgress) == 0 &&
                title != null && title.equals(that.title) &&
                contentType != null && contentType.equals(that.contentType) &&
                duration != null && duration.equals(that.duration) &&
                loading == that.loading;
    }

    /**
     * Hashes a subset of the fields equals compares (loadStatus is left out), so equal objects
     * still get equal hashes. Changing a hashed field through a setter alters the hash of an item
     * already held in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, isPremium, contentType, difficulty, rating,
                mediaDuration, ratingCount, wordsCount, id, duration, datePublish,
                viewsCount, learnedProgress, strengthProgress, loading);
    }

    public boolean isOfficialFlashcard() {
        return officialFlashcard;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    /**
     * The same constant is returned for every instance, whatever its contentType.
     */
    @Override
    public int getListItemType() {
        return 4;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public float getLearnedProgress() {
        return learnedProgress;
    }

    public float getStrengthProgress() {
        return strengthProgress;
    }

    public void setLearnedProgress(float learnedProgress) {
        this.learnedProgress = learnedProgress;
    }

    public void setStrengthProgress(float strengthProgress) {
        this.strengthProgress = strengthProgress;
    }

    public boolean isPopularContent() {
        return isPopularContent;
    }

    public void setPopularContent(boolean popularContent) {
        isPopularContent = popularContent;
    }

    /**
     * Returns the raw int load status rather than a boolean. It can hold a DOWNLOADEDSTATUS column
     * value, STATUS_NONE, STATUS_DISABLED, the 0 set for FTS audio results, or whatever
     * setDownloaded stored.
     */
    public int isDownloaded() {
        return loadStatus;
    }

    public void setDownloaded(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    /**
     * Defaults to false. Only setEditAvailable changes it, and it plays no part in equality.
     */
    public boolean isEditAvailable() {
        return editAvailable;
    }

    public void setEditAvailable(boolean editAvailable) {
        this.editAvailable = editAvailable;
    }
}
