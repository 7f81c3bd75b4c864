/*
 * Builds raw SQL over the local flashcard tables and maps each cursor row to a ContentItem, giving
 * paged lists for browse, subscribed, downloaded, favorite and playlist views. Each paged query
 * reads its learned-status filter from AppPreferences, appends LIMIT and OFFSET, and opens a
 * cursor through the DaoSession provider that the use block closes once rows are read. Several
 * loaders then set premium, seen or selected flags on the mapped items based on checks from
 * accessCheckInteractor. hasAccess runs the premium check on the io scheduler, and a few overrides
 * simply return an empty list or false.
 */
package app.content.audio

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import com.galvenor.fluentu.db.dao.DaoSession
import rating.RatingInteractor
import javax.inject.Provider
import app.util.AppPreferences
import app.util.FilterQueries
import app.content2.ContentItem
import app.browse.BrowseInteractor
import data.api.UserStatus

class FlashcardListRepository(daoSession: Provider<DaoSession>, ratingInteractor: RatingInteractor,
                              accessInteractor: UserStatus) :
        BrowseInteractor(daoSession, ratingInteractor, accessInteractor) {

  /**
   * Held in its own field so the getRatingInteractor override returns the instance given to the
   * constructor.
   */
  private val ratingInteractor: RatingInteractor = ratingInteractor;
  override fun getRatingInteractor(): RatingInteractor = ratingInteractor

  /**
   * Returns an empty list when the active user id is negative. Filters and ordering come from
   * preferences; for example, levelFilter ["1","3"] with sort type 2 for a premium user gives "
   * and T.DIFFICULTY in (1, 3) order by  IS_PREMIUM, <difficulty order>,  T.WORDS_COUNT DESC ,
   * ctr.RATE DESC".
   */
  override fun loadFlashcards(offset: Int, limit: Int): ArrayList<ContentItem> {
    val items = ArrayList<ContentItem>()
    val preferences = AppPreferences.getInstance()
    val difficulties = ArrayList(preferences.levelFilter)
    val userId = preferences.activeUserId
    if (userId < 0) {
      return items
    }
    // The user row supplies both the premium check and languageLevel, which the ordering helpers
    // use.
    val fUser = daoSession.get().fUserDao.load(userId.toLong())
    // premium content is sorted first for users with premium access
    val premiumOrder = if (accessCheckInteractor.isPremium(fUser)) " IS_PREMIUM, " else ""
    val statusType = preferences.browseStatusType
    var sortType = preferences.browseSortType
    // Sort type 5 shares the default ordering of type 0.
    if (sortType == 5) {
      sortType = 0
    }
    val orderBy = when (sortType) {
      0 -> " order by " + premiumOrder + " " +
          BrowseInteractor.buildSortOrder(statusType, fUser.languageLevel) +
          ", ctr.RATE DESC, T.DATE_PUBLISH DESC "
      1, 3 -> " order by " + premiumOrder + BrowseInteractor.buildDifficultyOrder(fUser.languageLevel) +
          " , ctr.RATE DESC, T.DATE_PUBLISH DESC "
      2 -> " order by " + premiumOrder + BrowseInteractor.buildDifficultyOrder(fUser.languageLevel) +
          ",  T.WORDS_COUNT DESC , ctr.RATE DESC "
      // SQLite casts non-numeric text to 0, so such names get 1000000 and sort after numeric
      // names, which order by value; T.NAME then orders ties alphabetically.
      4 -> " order by " + premiumOrder + BrowseInteractor.buildDifficultyOrder(fUser.languageLevel) +
          ", CASE WHEN CAST(TRIM(T.NAME) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.NAME) as REAL) END ASC, T.NAME ASC , ctr.RATE DESC"
      else -> ""
    }
    // no difficulty filter when nothing is chosen or only 0 is chosen
    val difficultyClause = if (difficulties.isNotEmpty() && (!difficulties.contains("0") || difficulties.size != 1))
      " and T.DIFFICULTY in (" + difficulties.joinToString() + ")" else ""

    // The LEFT JOINs keep flashcards that lack rating, sort-rate, progress or download rows, and
    // those columns then read as null.
    val query = "SELECT DISTINCT T.PK,T.DIFFICULTY,T.IS_PREMIUM,T.NAME,T.WORDS_COUNT, T.DATE_PUBLISH, T.IS_OFFICIAL, " +
        "FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING, p.LEARNED, p.STRENGTH, d.DOWNLOADEDSTATUS, ctr.RATE " +
        "FROM FUFLASHCARD T " +
        "left Join FURATING ON T.PK = FURATING.ENTITY and FURATING.TYPE = 'flashcard' " +
        " LEFT JOIN FUCTRSORTCONTENT ctr ON T.PK = ctr.FLASHCARD " +
        " LEFT JOIN FUPROGRESS p ON T.PK = p.FLASHCARD " +
        "LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID " +
        "WHERE T.IS_OFFICIAL = 1 and ${FilterQueries.learnedCondition(preferences.browseStatusType)} " +
        difficultyClause + orderBy + " LIMIT $limit offset $offset"
    // Every value is built into the SQL text, so no bind arguments are passed.
    val cursor = daoSession.get().database.rawQuery(query, null)

    // use closes the cursor even if row mapping throws.
    cursor?.use {
      while (cursor.moveToNext()) {
        items.add(ContentItem.fromPublishedCursor(cursor, false))
      }
    }

    return items
  }

  /**
   * The inner join on FUUSERFLASHCARD plus IS_SUBSCRIBED = 1 keeps only subscribed cards, newest
   * subscription first.
   */
  override fun loadByType(offset: Int, limit: Int): ArrayList<ContentItem> {
    val hasNoAccess = !accessCheckInteractor.hasSubscription()
    val dataForAdapterItems = ArrayList<ContentItem>()
    val cursor = daoSession.get().database.rawQuery("SELECT DISTINCT T.PK,T.DIFFICULTY," +
        "T.IS_PREMIUM,T.NAME,T.WORDS_COUNT, T.IS_OFFICIAL, FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING, p.LEARNED, p.STRENGTH " +
        "FROM FUFLASHCARD T " +
        " LEFT JOIN FUPROGRESS p ON T.PK = p.FLASHCARD " +
        " JOIN FUUSERFLASHCARD ON T.PK = FUUSERFLASHCARD.PK " +
        "left Join FURATING ON T.PK = FURATING.ENTITY and FURATING.TYPE = 'flashcard' " +
        "WHERE FUUSERFLASHCARD.IS_SUBSCRIBED = 1" +
        " and ${FilterQueries.learnedCondition(AppPreferences.getInstance().browseStatusType)}" +
        " order by  FUUSERFLASHCARD.DATE_SUBSCRIBE DESC LIMIT $limit offset $offset", null)


    cursor?.use {
      while (cursor.moveToNext()) {
        val audioUnitItem = ContentItem.fromRatedCursor(cursor)

        // Non-official items are flagged premium when hasSubscription returns true.
        if(!audioUnitItem.isOfficial && !hasNoAccess) {
          audioUnitItem.isPremium = true
        }
        dataForAdapterItems.add(audioUnitItem)
      }
    }

    return dataForAdapterItems
  }

  /**
   * Lists cards whose download row has DOWNLOADEDSTATUS 3, with the most recently downloaded
   * first.
   */
  override fun loadItems(offset: Int, limit: Int): ArrayList<ContentItem> {
    val items = ArrayList<ContentItem>()
    val userId = AppPreferences.getInstance().activeUserId

    val user = daoSession.get().fUserDao.load(userId.toLong())
    val premiumPlan = user.premiumPlan!!
    // canDownload is true only for premiumPlan values 6 and 2.
    val canDownload = premiumPlan == 6 || premiumPlan == 2

    val query = "SELECT DISTINCT T.PK,T.DIFFICULTY," +
        "T.IS_PREMIUM,T.NAME,T.WORDS_COUNT, T.DATE_PUBLISH, FUUSERFLASHCARD.DATE_SUBSCRIBE as ADDDATE, T.IS_OFFICIAL, FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING, p.LEARNED, p.STRENGTH, d.DOWNLOADEDSTATUS " +
        "FROM FUFLASHCARD T " +
        " LEFT JOIN FUPROGRESS p ON T.PK = p.FLASHCARD " +
        " JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID " +
        " LEFT JOIN FUUSERFLASHCARD ON T.PK = FUUSERFLASHCARD.PK " +
        " left Join FURATING ON T.PK = FURATING.ENTITY and FURATING.TYPE = 'flashcard' " +
        " WHERE T.IS_OFFICIAL = 1 and ${FilterQueries.learnedCondition(AppPreferences.getInstance().browseStatusType)}" +
        " AND d.DOWNLOADEDSTATUS = 3 " +
        " order by d.DATEDOWNLOAD DESC LIMIT $limit offset $offset"
    Timber.d("q = %s", query)
    val cursor = daoSession.get().database.rawQuery(query, null)

    cursor?.use {
      while (cursor.moveToNext()) {
        val contentItem = ContentItem.fromPublishedCursor(cursor, true)

        // Every returned item is marked seen.
        contentItem.isSeen = true

        if (!contentItem.isOfficial && !canDownload) {
          contentItem.isPremium = true
        }

        items.add(contentItem)
      }
    }

    return items
  }

  /**
   * Always returns an empty list.
   */
  override fun loadAll(): ArrayList<ContentItem> {
    return ArrayList<ContentItem>()
  }

  /**
   * Lists official cards marked favorite, newest subscription date first; each one is returned as
   * selected and seen.
   */
  override fun loadPage(offset: Int, limit: Int): ArrayList<ContentItem> {
    val hasNoAccess = !accessCheckInteractor.hasSubscription()
    val dataForAdapterItems = ArrayList<ContentItem>()
    val cursor = daoSession.get().database.rawQuery("SELECT DISTINCT T.PK,T.DIFFICULTY," +
        "T.IS_PREMIUM,T.NAME,T.WORDS_COUNT, T.DATE_PUBLISH, FUUSERFLASHCARD.DATE_SUBSCRIBE as ADDDATE, T.IS_OFFICIAL, d.DOWNLOADEDSTATUS, FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING, p.LEARNED, p.STRENGTH " +
        "FROM FUFLASHCARD T " +
        " LEFT JOIN FUPROGRESS p ON T.PK = p.FLASHCARD " +
        " JOIN FUUSERFLASHCARD ON T.PK = FUUSERFLASHCARD.PK " +
        " LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID " +
        " LEFT JOIN FURATING ON T.PK = FURATING.ENTITY and FURATING.TYPE = 'flashcard' " +
        " WHERE FUUSERFLASHCARD.IS_FAVORITE = 1 and T.IS_OFFICIAL = 1" +
        " and ${FilterQueries.learnedCondition(AppPreferences.getInstance().browseStatusType)}" +
        " order by  FUUSERFLASHCARD.DATE_SUBSCRIBE DESC LIMIT $limit offset $offset", null)

    cursor?.use {
      while (cursor.moveToNext()) {
        val audioUnitItem = ContentItem.fromPublishedCursor(cursor, true)
        audioUnitItem.isSelected = true
        audioUnitItem.isSeen = true

        if (!audioUnitItem.isOfficial && !hasNoAccess) {
          audioUnitItem.isPremium = true
        }

        dataForAdapterItems.add(audioUnitItem)
      }
    }

    return dataForAdapterItems
  }

  /**
   * playlistUuid is passed as a bound argument for the ? placeholder rather than joined into the
   * SQL text. The constant columns (TYPE_NUM 3, zero counts, an empty DURATION) and the TITLE,
   * WORDS and PUBLIC aliases set the shape of each row, and p.ENTITY > 0 skips playlist items that
   * have a non-positive entity id.
   */
  override fun searchItems(offset: Int, limit: Int, playlistUuid: String): ArrayList<ContentItem> {
    val hasNoAccess = !accessCheckInteractor.hasSubscription()
    val dataForAdapterItems = ArrayList<ContentItem>()
    val cursor = daoSession.get().database.rawQuery(" SELECT DISTINCT f.PK, f.DIFFICULTY, " +
        "f.IS_PREMIUM, 3 as TYPE_NUM, 0 as LENGTH, 0 as VIEWS_COUNT, " +
        "'' as DURATION, f.NAME as TITLE,f.WORDS_COUNT as WORDS, f.DATE_PUBLISH as PUBLIC, " +
        "pr.LEARNED,pr.STRENGTH, d.DOWNLOADEDSTATUS FROM FUPLAYLISTITEM  p JOIN FUFLASHCARD f " +
        "ON p.ENTITY = f.PK  " +
        " LEFT JOIN FUPROGRESS pr ON f.PK = pr.CONTENT " +
        " LEFT JOIN FUUSERFLASHCARD fuf ON f.PK = fuf.PK " +
        " LEFT JOIN FUDOWNLOADED d ON f.PK = d.OBJ_ID " +
        "WHERE p.PLAYLIST_UUID = ? AND p.ENTITY > 0 " +
        "AND p.ENTITY_TYPE = 'flashcard' AND" +
        "${FilterQueries.learnedCondition(AppPreferences.getInstance().browseStatusType)}" +
        " limit ${limit} offset $offset", arrayOf(playlistUuid))

    cursor?.use {
      while (cursor.moveToNext()) {
        val audioUnitItem = ContentItem.fromRatedCursor(cursor)

        if(!audioUnitItem.isOfficial && !hasNoAccess) {
          audioUnitItem.isPremium = true
        }

        dataForAdapterItems.add(audioUnitItem)
      }
    }

    return dataForAdapterItems
  }

  /**
   * Work is deferred until subscription and runs on the io scheduler; any exception while loading
   * or checking the user is emitted as false instead of an error.
   */
  fun hasAccess(userId: Long): Single<Boolean> {
    return Single.fromCallable<Boolean> {
      val user = daoSession.get().fUserDao.load(userId)
      accessCheckInteractor.isPremium(user)
    }
        .onErrorReturnItem(false)
        .subscribeOn(Schedulers.io())
  }

  /**
   * Always returns an empty list, whatever the topic.
   */
  override fun loadByTopic(topic: String): ArrayList<ContentItem> {
    return ArrayList<ContentItem>()
  }

  /**
   * Always reports non-empty.
   */
  override fun isEmpty(): Boolean {
    return false
  }

  companion object {
    /**
     * Equals the sort type that loadFlashcards treats as its default ordering, which type 5 is
     * mapped onto.
     */
    const val SORT_NONE = 0
  }
}
