/*
 * Holds one FUCAPTION row as an entity with nullable boxed fields and a lazily loaded list of
 * FWord rows. FCaptionDao attaches it by calling __setDaoSession, after which getFWordList,
 * delete, update and refresh work through that session. Before attachment, or after attaching with
 * a null session, those calls throw DaoException.
 */
package com.galvenor.fluentu.db.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class FCaption {
    private Long pk;
    private Integer areWordsDownl;
    private Integer content;
    private Float startTime;
    private Float stopTime;
    private String engText;
    private Integer wordsCount;
    private Integer uniqueWords;
    private String hash;
    private String audio;
    private List<FWord> fWordList;
    /**
     * transient keeps the session and DAO out of Java serialization; within this class they are
     * set only by __setDaoSession.
     */
    private transient DaoSession daoSession;
    private transient FCaptionDao myDao;

    public FCaption() {
    }

    public FCaption(Long pk) {
        this.pk = pk;
    }

    public FCaption(Long pk, Integer areWordsDownl, Integer content, Float startTime, Float stopTime, String engText, Integer wordsCount, Integer uniqueWords, String hash, String audio) {
        this.pk = pk;
        this.areWordsDownl = areWordsDownl;
        this.content = content;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.engText = engText;
        this.wordsCount = wordsCount;
        this.uniqueWords = uniqueWords;
        this.hash = hash;
        this.audio = audio;
    }

    /**
     * Sets both references together, so either both are usable or myDao is null; that is why the
     * detach check only needs to test myDao.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.myDao = daoSession != null ? daoSession.getFCaptionDao() : null;
    }

    public Long getPk() {
        return this.pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getAreWordsDownl() {
        return this.areWordsDownl;
    }

    public void setAreWordsDownl(Integer areWordsDownl) {
        this.areWordsDownl = areWordsDownl;
    }

    public Integer getContent() {
        return this.content;
    }

    public void setContent(Integer content) {
        this.content = content;
    }

    public Float getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Float startTime) {
        this.startTime = startTime;
    }

    public Float getStopTime() {
        return this.stopTime;
    }

    public void setStopTime(Float stopTime) {
        this.stopTime = stopTime;
    }

    public String getEngText() {
        return this.engText;
    }

    public void setEngText(String engText) {
        this.engText = engText;
    }

    public Integer getWordsCount() {
        return this.wordsCount;
    }

    public void setWordsCount(Integer wordsCount) {
        this.wordsCount = wordsCount;
    }

    public Integer getUniqueWords() {
        return this.uniqueWords;
    }

    public void setUniqueWords(Integer uniqueWords) {
        this.uniqueWords = uniqueWords;
    }

    public String getHash() {
        return this.hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getAudio() {
        return this.audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * The query runs outside the lock, so two threads may both query, but only the first result is
     * stored. Every later call returns that cached list until resetFWordList clears it, even if
     * the word rows in the database have changed since.
     */
    public List<FWord> getFWordList() {
        if (this.fWordList == null) {
            this.__throwIfDetached();
            List<FWord> fWordListNew = this.daoSession.getFWordDao()._queryFCaption_FWordList(this.pk);
            synchronized (this) {
                if (this.fWordList == null) {
                    this.fWordList = fWordListNew;
                }
            }
        }

        return this.fWordList;
    }

    /**
     * Clears the cache so the next getFWordList call queries the database again.
     */
    public synchronized void resetFWordList() {
        this.fWordList = null;
    }

    public void delete() {
        this.__throwIfDetached();
        this.myDao.delete(this);
    }

    public void update() {
        this.__throwIfDetached();
        this.myDao.update(this);
    }

    public void refresh() {
        this.__throwIfDetached();
        this.myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (this.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
