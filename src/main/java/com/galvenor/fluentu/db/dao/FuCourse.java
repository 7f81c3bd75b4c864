/*
 * Holds one FUCOURSE row (course text, counts, duration, subscriber count, premium flag and
 * timestamp) and, once attached to a DaoSession, acts on its own row. __setDaoSession stores the
 * session and its FuCourseDao. delete, update and refresh go through that DAO and throw
 * DaoException while it is unset. The list of FuCourseEntity objects is loaded lazily from the
 * session by this course's pk and cached until resetFuCourseEntityList clears it.
 */
package com.galvenor.fluentu.db.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "FUCOURSE".
 */
public class FuCourse {

    private Long pk;
    private String title;
    private String type;
    private String shortDescription;
    private String description;
    private Integer difficulty;
    private Integer itemsCount;
    private Integer wordsCount;
    private Integer uniqueWords;
    private Integer itemsDownloaded;
    private Float duration;
    private Long subscribers;
    private Integer premium;
    private Long publicTimestamp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FuCourseDao myDao;

    /**
     * Null until first read through getFuCourseEntityList and again after resetFuCourseEntityList;
     * once set, later reads return the same list without a query.
     */
    private List<FuCourseEntity> fuCourseEntityList;

    public FuCourse() {
    }

    public FuCourse(Long pk) {
        this.pk = pk;
    }

    public FuCourse(Long pk, String title, String type, String shortDescription, String description, Integer difficulty, Integer itemsCount, Integer wordsCount, Integer uniqueWords, Integer itemsDownloaded, Float duration, Long subscribers, Integer premium, Long publicTimestamp) {
        this.pk = pk;
        this.title = title;
        this.type = type;
        this.shortDescription = shortDescription;
        this.description = description;
        this.difficulty = difficulty;
        this.itemsCount = itemsCount;
        this.wordsCount = wordsCount;
        this.uniqueWords = uniqueWords;
        this.itemsDownloaded = itemsDownloaded;
        this.duration = duration;
        this.subscribers = subscribers;
        this.premium = premium;
        this.publicTimestamp = publicTimestamp;
    }

    /** Attaches this entity to a session; a null session detaches it. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getFuCourseDao() : null;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Float getDuration() {
        return duration;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public Integer getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(Integer itemsCount) {
        this.itemsCount = itemsCount;
    }

    public Integer getItemsDownloaded() {
        return itemsDownloaded;
    }

    public void setItemsDownloaded(Integer itemsDownloaded) {
        this.itemsDownloaded = itemsDownloaded;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<FuCourseEntity> getFuCourseEntityList() {
        // An already loaded list is returned without locking and without needing a session, so a
        // detached course still answers if the list was read before detaching.
        if (fuCourseEntityList == null) {
            // Throws DaoException when detached and nothing is cached yet.
            __throwIfDetached();
            // The query runs outside the lock, so two threads arriving together may both query;
            // the synchronized check below keeps only the first result and discards the other.
            List<FuCourseEntity> fuCourseEntityListNew = daoSession.getFuCourseEntityDao()._queryFuCourse_FuCourseEntityList(pk);
            synchronized (this) {
                if(fuCourseEntityList == null) {
                    fuCourseEntityList = fuCourseEntityListNew;
                }
            }
        }
        return fuCourseEntityList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFuCourseEntityList() {
        // Synchronized on this like the assignment in getFuCourseEntityList, so the two never
        // interleave; the next get runs a fresh query by pk.
        fuCourseEntityList = null;
    }

    public Integer getPremium() {
        return premium;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public Long getPublicTimestamp() {
        return publicTimestamp;
    }

    public void setPublicTimestamp(Long publicTimestamp) {
        this.publicTimestamp = publicTimestamp;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public Long getSubscribers() {
        return subscribers;
    }

    public void setSubscribers(Long subscribers) {
        this.subscribers = subscribers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getUniqueWords() {
        return uniqueWords;
    }

    public void setUniqueWords(Integer uniqueWords) {
        this.uniqueWords = uniqueWords;
    }

    public Integer getWordsCount() {
        return wordsCount;
    }

    public void setWordsCount(Integer wordsCount) {
        this.wordsCount = wordsCount;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Fails before touching the DAO if __setDaoSession was never called or was called with
        // null.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is the attachment test because __setDaoSession sets it and daoSession together.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
