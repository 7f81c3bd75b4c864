/*
 * Holds one content row of the FUCONTENT table as plain boxed fields, with getters and setters and
 * no logic of its own. When reading, FContentDao builds instances with the full constructor in
 * column order; when binding, it reads every field back through the getters. Each wrapper type
 * lets a field be null, which stands for SQL NULL in both directions. titleAnalyticEn is the only
 * field outside that mapping.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUCONTENT".
 */
public class FContent {

    /**
     * Primary key; it stays null until FContentDao.updateKeyAfterInsert copies in the row id after
     * an insert.
     */
    private Long pk;
    private Integer areCaptDownl;
    private Integer difficulty;
    private Integer fullDescription;
    private Integer premiumPlan;
    private Integer uniqueWords;
    /**
     * Written with bindDouble and read with getFloat, so the value is widened to double when
     * stored and narrowed back to float when loaded.
     */
    private Float durationSec;
    /**
     * Stored in the column named PUBLIC, which also leads the composite index created with the
     * table.
     */
    private Long publicTime;
    private Float startSec;
    private String contentType;
    /**
     * Stored in the column named DURATIONHMS, so raw SQL has to use that name.
     */
    private String durationHMC;
    private String summary;
    private String titleEng;
    /**
     * Like the other Integer fields, this is written through bindLong and read back with getInt.
     */
    private Integer format;
    private String youtubeId;
    private Integer featuredWords;
    private Integer viewsCount;
    private Integer ordering;

    /**
     * Creates an entity with every field null, which FContentDao.readEntity(Cursor, FContent, int)
     * can then fill from a row.
     */
    public FContent() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public FContent(Long pk) {
        this.pk = pk;
    }

    /**
     * Parameter order is the column order 0 to 17 in which FContentDao.readEntity passes cursor
     * values. Reordering parameters here without changing that call would put values in the wrong
     * fields, and neighbours of the same type, such as difficulty and fullDescription, would still
     * compile.
     */
    public FContent(Long pk, Integer areCaptDownl, Integer difficulty, Integer fullDescription, Integer premiumPlan, Integer uniqueWords, Float durationSec, Long publicTime, Float startSec, String contentType, String durationHMC, String summary, String titleEng, Integer format, String youtubeId, Integer featuredWords, Integer viewsCount, Integer ordering) {
        this.pk = pk;
        this.areCaptDownl = areCaptDownl;
        this.difficulty = difficulty;
        this.fullDescription = fullDescription;
        this.premiumPlan = premiumPlan;
        this.uniqueWords = uniqueWords;
        this.durationSec = durationSec;
        this.publicTime = publicTime;
        this.startSec = startSec;
        this.contentType = contentType;
        this.durationHMC = durationHMC;
        this.summary = summary;
        this.titleEng = titleEng;
        this.format = format;
        this.youtubeId = youtubeId;
        this.featuredWords = featuredWords;
        this.viewsCount = viewsCount;
        this.ordering = ordering;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getAreCaptDownl() {
        return areCaptDownl;
    }

    public void setAreCaptDownl(Integer areCaptDownl) {
        this.areCaptDownl = areCaptDownl;
    }

    public Integer getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(Integer fullDescription) {
        this.fullDescription = fullDescription;
    }

    public Integer getPremiumPlan() {
        return premiumPlan;
    }

    public void setPremiumPlan(Integer premiumPlan) {
        this.premiumPlan = premiumPlan;
    }

    public Integer getUniqueWords() {
        return uniqueWords;
    }

    public void setUniqueWords(Integer uniqueWords) {
        this.uniqueWords = uniqueWords;
    }

    public Float getDurationSec() {
        return durationSec;
    }

    public void setDurationSec(Float durationSec) {
        this.durationSec = durationSec;
    }

    public Long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(Long publicTime) {
        this.publicTime = publicTime;
    }

    public Float getStartSec() {
        return startSec;
    }

    public void setStartSec(Float startSec) {
        this.startSec = startSec;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDurationHMC() {
        return durationHMC;
    }

    public void setDurationHMC(String durationHMC) {
        this.durationHMC = durationHMC;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitleEng() {
        return titleEng;
    }

    public void setTitleEng(String titleEng) {
        this.titleEng = titleEng;
    }

    public Integer getFormat() {
        return format;
    }

    public void setFormat(Integer format) {
        this.format = format;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public Integer getFeaturedWords() {
        return featuredWords;
    }

    public void setFeaturedWords(Integer featuredWords) {
        this.featuredWords = featuredWords;
    }

    public Integer getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(Integer viewsCount) {
        this.viewsCount = viewsCount;
    }

    public Integer getOrdering() {
        return ordering;
    }

    public void setOrdering(Integer ordering) {
        this.ordering = ordering;
    }

    /**
     * English title for analytics, taken from the server model; it has no column in FUCONTENT, so
     * a row loaded from the database leaves it null and callers fall back to titleEng.
     */
    private transient String titleAnalyticEn;

    public String getTitleAnalyticEn() {
        return titleAnalyticEn;
    }

    public void setTitleAnalyticEn(String titleAnalyticEn) {
        this.titleAnalyticEn = titleAnalyticEn;
    }

}
