/*
 * Holds one definition row: text fields, nullable Integer and Long values, and five foreign-key
 * ids. On top of that it loads related rows lazily through greenDAO. Two to-many lists (examples
 * and flashcard words) are queried by this pk on first access and cached until reset. Five to-one
 * objects are loaded by their id fields and cached together with the key they were loaded for.
 * Every relation getter, and delete, refresh and update, needs __setDaoSession to have been called
 * with a non-null session first; otherwise it throws DaoException. Relation caches are written
 * under the object's own lock.
 */
package com.galvenor.fluentu.db.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class FDefinition {

    private Long pk;

    private Integer isWithPoster;

    private Integer isGrammar;

    private String engDefinition;

    private String entitySimple;

    private String entityTrad;

    private String extraInfo;

    private String grammarEntSimpl;

    private String grammarEntTrad;

    private String grammarPinyin;

    private String phrasePinyin;

    private Integer useExample;

    private Integer hasExample;

    private String gender;

    /**
     * partOfSpeechId, styleId, tenseId, quantityId and personId are the keys the matching to-one
     * getters load by. Changing one of them makes the next getter call reload the related object.
     */
    private Long partOfSpeechId;

    private Long styleId;

    private Long tenseId;

    private Long quantityId;

    private Long personId;

    private String audio;

    private Integer frequency;

    private Integer locked;

    private Integer isCapitalized;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FDefinitionDao myDao;

    /**
     * Null means not loaded yet, or reset; getFExampleList fills it from the database.
     */
    private List<FExample> fExampleList;

    private List<FuFlashcardWord> fuFlashcardWordList;

    /**
     * Cached related object; valid only while fTense__resolvedKey equals tenseId.
     */
    private FTense fTense;

    /** Used to resolve relations */
    private transient Long fTense__resolvedKey;

    private FPartOfSpeech fPartOfSpeech;

    /** Used to resolve relations */
    private transient Long fPartOfSpeech__resolvedKey;

    private FQuantity fQuantity;

    /** Used to resolve relations */
    private transient Long fQuantity__resolvedKey;

    private FStyle fStyle;

    /** Used to resolve relations */
    private transient Long fStyle__resolvedKey;

    private FPerson fPerson;

    /** Used to resolve relations */
    private transient Long fPerson__resolvedKey;

    /**
     * Leaves every field null and the entity detached, so relation access throws until a session
     * is attached.
     */
    public FDefinition() {
    }

    public FDefinition(Long pk) {
        this.pk = pk;
    }

    /**
     * Sets only the column fields. Relation caches stay empty and the entity stays detached until
     * __setDaoSession is called.
     */
    public FDefinition(Long pk, Integer isWithPoster, Integer isGrammar, String engDefinition,
            String entitySimple, String entityTrad, String extraInfo, String grammarEntSimpl,
            String grammarEntTrad, String grammarPinyin, String phrasePinyin, Integer useExample,
            Integer hasExample, String gender, Long partOfSpeechId, Long styleId, Long tenseId,
            Long quantityId, Long personId, String audio, Integer frequency, Integer locked,
            Integer isCapitalized) {
        this.pk = pk;
        this.isWithPoster = isWithPoster;
        this.isGrammar = isGrammar;
        this.engDefinition = engDefinition;
        this.entitySimple = entitySimple;
        this.entityTrad = entityTrad;
        this.extraInfo = extraInfo;
        this.grammarEntSimpl = grammarEntSimpl;
        this.grammarEntTrad = grammarEntTrad;
        this.grammarPinyin = grammarPinyin;
        this.phrasePinyin = phrasePinyin;
        this.useExample = useExample;
        this.hasExample = hasExample;
        this.gender = gender;
        this.partOfSpeechId = partOfSpeechId;
        this.styleId = styleId;
        this.tenseId = tenseId;
        this.quantityId = quantityId;
        this.personId = personId;
        this.audio = audio;
        this.frequency = frequency;
        this.locked = locked;
        this.isCapitalized = isCapitalized;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getIsWithPoster() {
        return isWithPoster;
    }

    public void setIsWithPoster(Integer isWithPoster) {
        this.isWithPoster = isWithPoster;
    }

    public Integer getIsGrammar() {
        return isGrammar;
    }

    public void setIsGrammar(Integer isGrammar) {
        this.isGrammar = isGrammar;
    }

    public String getEngDefinition() {
        return engDefinition;
    }

    public void setEngDefinition(String engDefinition) {
        this.engDefinition = engDefinition;
    }

    public String getEntitySimple() {
        return entitySimple;
    }

    public void setEntitySimple(String entitySimple) {
        this.entitySimple = entitySimple;
    }

    public String getEntityTrad() {
        return entityTrad;
    }

    public void setEntityTrad(String entityTrad) {
        this.entityTrad = entityTrad;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getGrammarEntSimpl() {
        return grammarEntSimpl;
    }

    public void setGrammarEntSimpl(String grammarEntSimpl) {
        this.grammarEntSimpl = grammarEntSimpl;
    }

    public String getGrammarEntTrad() {
        return grammarEntTrad;
    }

    public void setGrammarEntTrad(String grammarEntTrad) {
        this.grammarEntTrad = grammarEntTrad;
    }

    public String getGrammarPinyin() {
        return grammarPinyin;
    }

    public void setGrammarPinyin(String grammarPinyin) {
        this.grammarPinyin = grammarPinyin;
    }

    public String getPhrasePinyin() {
        return phrasePinyin;
    }

    public void setPhrasePinyin(String phrasePinyin) {
        this.phrasePinyin = phrasePinyin;
    }

    public Integer getUseExample() {
        return useExample;
    }

    public void setUseExample(Integer useExample) {
        this.useExample = useExample;
    }

    public Integer getHasExample() {
        return hasExample;
    }

    public void setHasExample(Integer hasExample) {
        this.hasExample = hasExample;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getPartOfSpeechId() {
        return partOfSpeechId;
    }

    public void setPartOfSpeechId(Long partOfSpeechId) {
        this.partOfSpeechId = partOfSpeechId;
    }

    public Long getStyleId() {
        return styleId;
    }

    public void setStyleId(Long styleId) {
        this.styleId = styleId;
    }

    public Long getTenseId() {
        return tenseId;
    }

    public void setTenseId(Long tenseId) {
        this.tenseId = tenseId;
    }

    public Long getQuantityId() {
        return quantityId;
    }

    public void setQuantityId(Long quantityId) {
        this.quantityId = quantityId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public Integer getLocked() {
        return locked;
    }

    public void setLocked(Integer locked) {
        this.locked = locked;
    }

    public Integer getIsCapitalized() {
        return isCapitalized;
    }

    public void setIsCapitalized(Integer isCapitalized) {
        this.isCapitalized = isCapitalized;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FExample> getFExampleList() {
        // The query runs outside the lock and its result is stored only if no other thread stored
        // one first. When two threads race, one result is dropped and both return the same stored
        // list. The list is queried by this entity's pk.
        if (fExampleList == null) {
            __throwIfDetached();
            final DaoSession daoSession = this.daoSession;
            FExampleDao targetDao = daoSession.getFExampleDao();
            List<FExample> fExampleListNew = targetDao._queryFDefinition_FExampleList(pk);
            synchronized (this) {
                if (fExampleList == null) {
                    fExampleList = fExampleListNew;
                }
            }
        }
        return fExampleList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFExampleList() {
        // Synchronized on the same lock the getter uses when storing, so a reset cannot interleave
        // with that store.
        fExampleList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FuFlashcardWord> getFuFlashcardWordList() {
        // Same lazy, lock-guarded loading as getFExampleList, here for the flashcard word rows
        // keyed by this pk.
        if (fuFlashcardWordList == null) {
            __throwIfDetached();
            final DaoSession daoSession = this.daoSession;
            FuFlashcardWordDao targetDao = daoSession.getFuFlashcardWordDao();
            List<FuFlashcardWord> fuFlashcardWordListNew = targetDao
                    ._queryFDefinition_FuFlashcardWordList(pk);
            synchronized (this) {
                if (fuFlashcardWordList == null) {
                    fuFlashcardWordList = fuFlashcardWordListNew;
                }
            }
        }
        return fuFlashcardWordList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFuFlashcardWordList() {
        fuFlashcardWordList = null;
    }

    /** To-one relationship, resolved on first access. */
    public FTense getFTense() {
        // Loads whenever nothing has been resolved or tenseId has changed since the last load. For
        // example, a cache resolved for 5 is reused while tenseId stays 5; after setTenseId(7),
        // the next call loads 7. A null tenseId never counts as resolved, so each call goes to the
        // DAO.
        Long __key = this.tenseId;
        if (fTense__resolvedKey == null || !fTense__resolvedKey.equals(__key)) {
            __throwIfDetached();
            final DaoSession daoSession = this.daoSession;
            FTenseDao targetDao = daoSession.getFTenseDao();
            FTense fTenseNew = targetDao.load(__key);
            synchronized (this) {
                fTense = fTenseNew;
                fTense__resolvedKey = __key;
            }
        }
        return fTense;
    }

    /**
     * Keeps the object, tenseId and the resolved key consistent under one lock, so the next
     * getFTense returns this object without a query. Passing null clears tenseId.
     */
    public void setFTense(FTense fTense) {
        synchronized (this) {
            this.fTense = fTense;
            tenseId = fTense == null ? null : fTense.getPk();
            fTense__resolvedKey = tenseId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FPartOfSpeech getFPartOfSpeech() {
        // Same load-on-key-change rule as getFTense, keyed by partOfSpeechId.
        Long __key = this.partOfSpeechId;
        if (fPartOfSpeech__resolvedKey == null
                || !fPartOfSpeech__resolvedKey.equals(__key)) {
            __throwIfDetached();
            final DaoSession daoSession = this.daoSession;
            FPartOfSpeechDao targetDao = daoSession.getFPartOfSpeechDao();
            FPartOfSpeech fPartOfSpeechNew = targetDao.load(__key);
            synchronized (this) {
                fPartOfSpeech = fPartOfSpeechNew;
                fPartOfSpeech__resolvedKey = __key;
            }
        }
        return fPartOfSpeech;
    }

    /**
     * Sets partOfSpeechId from the object's pk, or to null, and marks it resolved so no reload
     * follows.
     */
    public void setFPartOfSpeech(FPartOfSpeech fPartOfSpeech) {
        synchronized (this) {
            this.fPartOfSpeech = fPartOfSpeech;
            partOfSpeechId = fPartOfSpeech == null ? null : fPartOfSpeech.getPk();
            fPartOfSpeech__resolvedKey = partOfSpeechId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FQuantity getFQuantity() {
        // Reloads through FQuantityDao only when quantityId differs from the last resolved key or
        // nothing is resolved.
        Long __key = this.quantityId;
        if (fQuantity__resolvedKey == null || !fQuantity__resolvedKey.equals(__key)) {
            __throwIfDetached();
            final DaoSession daoSession = this.daoSession;
            FQuantityDao targetDao = daoSession.getFQuantityDao();
            FQuantity fQuantityNew = targetDao.load(__key);
            synchronized (this) {
                fQuantity = fQuantityNew;
                fQuantity__resolvedKey = __key;
            }
        }
        return fQuantity;
    }

    public void setFQuantity(FQuantity fQuantity) {
        synchronized (this) {
            this.fQuantity = fQuantity;
            quantityId = fQuantity == null ? null : fQuantity.getPk();
            fQuantity__resolvedKey = quantityId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FStyle getFStyle() {
        // Reloads through FStyleDao only when styleId differs from the last resolved key or
        // nothing is resolved.
        Long __key = this.styleId;
        if (fStyle__resolvedKey == null || !fStyle__resolvedKey.equals(__key)) {
            __throwIfDetached();
            final DaoSession daoSession = this.daoSession;
            FStyleDao targetDao = daoSession.getFStyleDao();
            FStyle fStyleNew = targetDao.load(__key);
            synchronized (this) {
                fStyle = fStyleNew;
                fStyle__resolvedKey = __key;
            }
        }
        return fStyle;
    }

    public void setFStyle(FStyle fStyle) {
        synchronized (this) {
            this.fStyle = fStyle;
            styleId = fStyle == null ? null : fStyle.getPk();
            fStyle__resolvedKey = styleId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FPerson getFPerson() {
        // Reloads through FPersonDao only when personId differs from the last resolved key or
        // nothing is resolved.
        Long __key = this.personId;
        if (fPerson__resolvedKey == null || !fPerson__resolvedKey.equals(__key)) {
            __throwIfDetached();
            final DaoSession daoSession = this.daoSession;
            FPersonDao targetDao = daoSession.getFPersonDao();
            FPerson fPersonNew = targetDao.load(__key);
            synchronized (this) {
                fPerson = fPersonNew;
                fPerson__resolvedKey = __key;
            }
        }
        return fPerson;
    }

    /**
     * Like the other to-one setters, this updates personId and the resolved key together so later
     * getter calls reuse this object.
     */
    public void setFPerson(FPerson fPerson) {
        synchronized (this) {
            this.fPerson = fPerson;
            personId = fPerson == null ? null : fPerson.getPk();
            fPerson__resolvedKey = personId;
        }
    }

    /**
     * Guards every relation getter: myDao is non-null only after a non-null session was attached.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Each of delete, refresh and update makes the same attachment check, then hands this
        // instance to the entity's own DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Passing null detaches the entity, so later relation getters, delete, refresh and update
     * throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFDefinitionDao() : null;
    }
}
