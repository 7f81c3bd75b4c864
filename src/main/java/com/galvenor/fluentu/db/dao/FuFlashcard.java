/*
 * Holds one flashcard set: a Long key, descriptive fields, and a list of FuFlashcardWord rows that
 * is loaded only when first asked for. Once __setDaoSession attaches a session, delete, refresh
 * and update pass this object to the session's FuFlashcardDao. getFuFlashcardWordList asks the
 * session's word DAO for the words matching this pk and caches the result until
 * resetFuFlashcardWordList clears it. Calling any of these on an entity with no session throws
 * DaoException, except that an already cached word list is still returned.
 */
package com.galvenor.fluentu.db.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class FuFlashcard
{
   /**
    * A null value means the words have not been loaded yet; it does not mean the set is empty.
    */
   private List<FuFlashcardWord> fuFlashcardWordList;
   private Long pk;
   private Integer difficulty;
   private Integer isOfficial;
   private Integer isPremium;
   private String name;
   private Long publishDate;
   private String summary;
   private Integer subscribers;
   private Integer wordsCount;
   /**
    * transient keeps the DAO and session out of Java serialization, so a deserialized entity is
    * detached until __setDaoSession is called again.
    */
   private transient FuFlashcardDao myDao;
   private transient DaoSession daoSession;

   public FuFlashcard()
   {
   }

   private void __throwIfDetached()
   {
      if (this.myDao == null) {
         throw new DaoException("Entity is detached from DAO context");
      }
   }

   public void delete()
   {
      this.__throwIfDetached();
      this.myDao.delete(this);
   }

   public Integer getDifficulty()
   {
      return this.difficulty;
   }

   public List<FuFlashcardWord> getFuFlashcardWordList()
   {
      // The query runs outside the lock, so two threads may both run it. The check repeated under
      // synchronized stores only the first list, and both callers then return that stored list.
      if (this.fuFlashcardWordList == null) {
         this.__throwIfDetached();
         List<FuFlashcardWord> list = this.daoSession.getFuFlashcardWordDao()._queryFuFlashcard_FuFlashcardWordList(this.pk);
         synchronized (this) {
            if (this.fuFlashcardWordList == null) {
               this.fuFlashcardWordList = list;
            }
         }
      }

      return this.fuFlashcardWordList;
   }

   public Integer getIsOfficial()
   {
      return this.isOfficial;
   }

   public Integer getIsPremium()
   {
      return this.isPremium;
   }

   public String getName()
   {
      return this.name;
   }

   public Long getPk()
   {
      return this.pk;
   }

   public Long getPublishDate()
   {
      return this.publishDate;
   }

   public Integer getSubscribers()
   {
      return this.subscribers;
   }

   public String getSummary()
   {
      return this.summary;
   }

   public Integer getWordsCount()
   {
      return this.wordsCount;
   }

   public void refresh()
   {
      this.__throwIfDetached();
      this.myDao.refresh(this);
   }

   /**
    * After clearing, the next getFuFlashcardWordList call queries again. This method uses the same
    * monitor as the getter's synchronized check.
    */
   public synchronized void resetFuFlashcardWordList()
   {
      this.fuFlashcardWordList = null;
   }

   public void setDifficulty(final Integer difficulty)
   {
      this.difficulty = difficulty;
   }

   public void setIsOfficial(final Integer isOfficial)
   {
      this.isOfficial = isOfficial;
   }

   public void setIsPremium(final Integer isPremium)
   {
      this.isPremium = isPremium;
   }

   public void setName(final String name)
   {
      this.name = name;
   }

   public void setPk(final Long pk)
   {
      this.pk = pk;
   }

   public void setPublishDate(final Long publishDate)
   {
      this.publishDate = publishDate;
   }

   public void setSubscribers(final Integer subscribers)
   {
      this.subscribers = subscribers;
   }

   public void setSummary(final String summary)
   {
      this.summary = summary;
   }

   public void setWordsCount(final Integer wordsCount)
   {
      this.wordsCount = wordsCount;
   }

   public void update()
   {
      this.__throwIfDetached();
      this.myDao.update(this);
   }

   /**
    * Passing null detaches the entity: both links become null, so delete, update and refresh throw
    * afterwards.
    */
   public void __setDaoSession(final DaoSession daoSession)
   {
      this.daoSession = daoSession;
      FuFlashcardDao dao;
      if (daoSession != null) {
         dao = daoSession.getFuFlashcardDao();
      } else {
         dao = null;
      }

      this.myDao = dao;
   }

   public FuFlashcard(final Long pk)
   {
      this.pk = pk;
   }

   /**
    * The parameters run pk, name, publishDate, difficulty, wordsCount, isOfficial, isPremium,
    * summary, subscribers, which is not the order the fields are declared in. Several neighbouring
    * arguments share a type, so swapping them still compiles.
    */
   public FuFlashcard(final Long pk, final String name, final Long publishDate, final Integer difficulty, final Integer wordsCount, final Integer isOfficial, final Integer isPremium, final String summary, final Integer subscribers)
   {
      this.pk = pk;
      this.name = name;
      this.publishDate = publishDate;
      this.difficulty = difficulty;
      this.wordsCount = wordsCount;
      this.isOfficial = isOfficial;
      this.isPremium = isPremium;
      this.summary = summary;
      this.subscribers = subscribers;
   }
}
