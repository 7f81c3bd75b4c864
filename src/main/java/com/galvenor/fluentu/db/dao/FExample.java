/*
 * Entity for one example, keyed by a String uuid, with a lazily loaded list of FWord rows that
 * refer to it. The DAO attaches a DaoSession through __setDaoSession. Until then, getFWordList,
 * delete, update and refresh throw DaoException. The loaded list is cached on the instance until
 * resetFWordList clears it, and both share the instance lock.
 */
package com.galvenor.fluentu.db.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "FUEXAMPLE".
 */
public class FExample {

    private String uuid;
    private Long definitionId;
    private String engText;
    private String audio;

    /**
     * Cached result of the FWord query for this uuid. null means it has not been loaded yet or was
     * reset.
     */
    private List<FWord> fWordList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FExampleDao myDao;

    public FExample() {
    }

    public FExample(String uuid) {
        this.uuid = uuid;
    }

    public FExample(String uuid, Long definitionId, String engText, String audio) {
        this.uuid = uuid;
        this.definitionId = definitionId;
        this.engText = engText;
        this.audio = audio;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getDefinitionId() {
        return definitionId;
    }

    public void setDefinitionId(Long definitionId) {
        this.definitionId = definitionId;
    }

    public String getEngText() {
        return engText;
    }

    public void setEngText(String engText) {
        this.engText = engText;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FWord> getFWordList() {
        // The unlocked null check lets calls after the first return the cache without
        // synchronizing.
        if (fWordList == null) {
            __throwIfDetached();
            // The query runs outside the lock, so two threads on first access may both query. The
            // inner check keeps whichever list was stored first, and both callers return that one.
            List<FWord> fWordListNew = daoSession.getFWordDao()._queryFExample_FWordList(uuid);
            synchronized (this) {
                if (fWordList == null) {
                    fWordList = fWordListNew;
                }
            }
        }
        return fWordList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFWordList() {
        // Synchronized on the same lock as the store in getFWordList, so a reset cannot be lost to
        // a store in progress.
        fWordList = null;
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so the active-entity methods and
        // the first getFWordList call throw DaoException.
        myDao = daoSession != null ? daoSession.getFExampleDao() : null;
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
