/*
 * Reads, creates and updates local fluency, speaking-count and vocabulary rows through a greenDAO
 * DaoSession, with vocabulary queries limited to obveNiaConfig.userId. The getters fill null
 * counters in memory with defaults so later arithmetic can run on them, and the single-definition
 * getter inserts a fresh row when none exists. The answer methods bump the L1 or L2 counter chosen
 * by the language flags, stamp lastAnswer, run the record through SRSImpl and save it. Vocabulary
 * changes, answer updates and already-known flags also queue a FuOfflineConnection row naming the
 * changed record. calculateRound and isUnderstood turn the same counters into a game round and a
 * learned flag.
 */
package com.galvenor.fluentu.utils.game.plan.sesion

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FWord
import com.galvenor.fluentu.db.dao.FWordDao
import com.galvenor.fluentu.db.dao.FuFluency
import com.galvenor.fluentu.db.dao.FuFluencyDao
import com.galvenor.fluentu.db.dao.FuFluencySqCounts
import com.galvenor.fluentu.db.dao.FuFluencySqCountsDao
import com.galvenor.fluentu.db.dao.FuOfflineConnection
import com.galvenor.fluentu.db.dao.FuVocab
import com.galvenor.fluentu.db.dao.FuVocabDao
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig
import com.galvenor.fluentu.utils.game.plan.srs.SRSImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.greendao.DaoException
import timber.log.Timber

class GameFluencyUtil(
    val daoSession: DaoSession,
    val obveNiaConfig: ObveNiaConfig
) {

    /**
     * Builds an unsaved sync marker: date is Unix time in seconds and objectId is the record's key
     * as text. Callers store it with insertOrReplace.
     */
    private fun createOfflineModel(`object` : Long, type : String) : FuOfflineConnection {
        val offlineConnection = FuOfflineConnection()
        offlineConnection.date = System.currentTimeMillis() / 1000
        offlineConnection.objectId = `object`.toString()
        offlineConnection.type = type
        return offlineConnection
    }

    private fun incrementIncorrectL1(fluency: FuFluency) {
        fluency.l1InCorrQuiz = fluency.l1InCorrQuiz + 1
    }

    private fun incrementIncorrectL2(fluency: FuFluency) {
        fluency.l2InCorrQuiz = fluency.l2InCorrQuiz + 1
    }

    private fun incrementL1(fluency: FuFluency) {
        fluency.l1CorrQuiz = fluency.l1CorrQuiz + 1
    }

    private fun incrementL2(fluency: FuFluency) {
        fluency.l2CorrQuiz = fluency.l2CorrQuiz + 1
    }

    /**
     * Only fills nulls in the object in memory and never writes to the database. Counters start at
     * 0, iteration and interval at 1, and ef at the configured initial EF. A null argument is
     * ignored, so query results can be passed straight in.
     */
    private fun initFluencyEmptyFieldsWithDefaultParameters(fluency: FuFluency?) {
        if (fluency == null) {
            return
        }

        if (fluency.alreadyKnown == null) {
            fluency.alreadyKnown = 0
        }

        if (fluency.l1CorrQuiz == null) {
            fluency.l1CorrQuiz = 0
        }

        if (fluency.l2CorrQuiz == null) {
            fluency.l2CorrQuiz = 0
        }

        if (fluency.l1InCorrQuiz == null) {
            fluency.l1InCorrQuiz = 0
        }

        if (fluency.l2InCorrQuiz == null) {
            fluency.l2InCorrQuiz = 0
        }

        if (fluency.iteration == null) {
            fluency.iteration = DEFAULT_ITERATION
        }

        if (fluency.interval == null) {
            fluency.interval = DEFAULT_INTERVAL
        }

        if (fluency.ef == null) {
            fluency.ef = obveNiaConfig.srsSettings.initialEF.toFloat()
        }
    }

    /**
     * Same null-filling for a speaking-count row: a null count becomes 0 in memory only.
     */
    private fun initFluencySQEmptyFieldsWithDefaultParameters(fluencySqCounts: FuFluencySqCounts?) {
        if (fluencySqCounts == null) {
            return
        }
        if (fluencySqCounts.count == null) {
            fluencySqCounts.count = 0
        }
    }

    /**
     * Emits false when this user already has a vocab row for the definition, and also when any
     * step throws, because of onErrorReturnItem. It emits true only after a new row is written.
     * The work runs on the computation scheduler and the result is delivered on the main thread.
     */
    fun addDefinitionToSyncVocab(definitionId : Long) : Single<Boolean> {
        return Single.fromCallable{
            if (daoSession.fuVocabDao.queryBuilder()
                    .where(FuVocabDao.Properties.DefinitionId.eq(definitionId),
                        FuVocabDao.Properties.UserId.eq(obveNiaConfig.userId))
                    .build()
                    .unique() != null
            ) {
                false
            } else {
                val vocab = FuVocab()
                // An empty row is inserted first to get its key, then filled in and updated; the
                // key is also needed for the offline sync marker below.
                vocab.pk = daoSession.fuVocabDao.insert(vocab)
                vocab.isVisible = 1
                vocab.isAlreadyKnow = 0
                vocab.definitionId = definitionId
                vocab.userId = obveNiaConfig.userId
                vocab.addedByUser = 0
                vocab.addDate = System.currentTimeMillis() / 1000
                daoSession.fuVocabDao.update(vocab)
                daoSession.fuOfflineConnectionDao.insertOrReplace(createOfflineModel(vocab.pk.toLong(), "FuVocab"))
                true
            }
        }
        .onErrorReturnItem(false)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Picks the round for a definition from its L1 and L2 correct answer counts;
     * the result can be greater than [GAME_LEVEL_ROUNDS_COUNT].
     */
    fun calculateRound(definitionfluencyL1Correct: Int, definitionfluencyL2Correct: Int): Int {
        // Example, two-way with multiple equivalents: L1=3, L2=1 gives min(1+3+1, 6) = 5. With
        // L1=2, only L1 counts and the result is 3.
        val isTwoWayGame = obveNiaConfig.isPinyin
        val hasMultiEquivalents = !obveNiaConfig.isChinese || obveNiaConfig.isHieroglyphChar

        // Example, one-way with multiple equivalents: L2=0 gives 4, L2=1 gives 5, and L2=2 or more
        // gives 6. One-way without multiple equivalents always gives 0.
        return if (isTwoWayGame) {
            if (hasMultiEquivalents) {
                if (definitionfluencyL1Correct >= GAME_LEVEL_ROUNDS_COUNT && definitionfluencyL2Correct >= GAME_LEVEL_ROUNDS_COUNT) {
                    6
                } else if (definitionfluencyL1Correct >= GAME_LEVEL_ROUNDS_COUNT) {
                    Math.min(definitionfluencyL2Correct + GAME_LEVEL_ROUNDS_COUNT + 1, 6)
                } else {
                    definitionfluencyL1Correct + 1
                }
            } else {
                // Two-way without multiple equivalents caps at 3. The L1 == 0 branch returns 1,
                // the same value L1+1 would give.
                if (definitionfluencyL1Correct >= GAME_LEVEL_ROUNDS_COUNT) {
                    GAME_LEVEL_ROUNDS_COUNT
                } else if (definitionfluencyL1Correct == 0) {
                    1
                } else {
                    definitionfluencyL1Correct + 1
                }
            }
        } else {
            if (hasMultiEquivalents) {
                if (definitionfluencyL2Correct == 0) {
                    4
                } else if (definitionfluencyL2Correct < GAME_LEVEL_ROUNDS_COUNT) {
                    Math.min(definitionfluencyL2Correct + GAME_LEVEL_ROUNDS_COUNT + 1, 6)
                } else {
                    6
                }
            } else {
                0
            }
        }
    }

    /**
     * Reuses the caption's existing row when there is one; otherwise it inserts a row with
     * definitionId 0 as the marker for a caption-level record. The result is never null.
     */
    fun createCaptionFluency(captionId: Long): FuFluency {
        var captionFluency = getCaptionFluency(captionId)

        if (captionFluency == null) { // this is just for sure that caption fluency always exists
            captionFluency = FuFluency()
            captionFluency.definitionId = 0
            captionFluency.captionId = captionId.toInt()
            initFluencyEmptyFieldsWithDefaultParameters(captionFluency)
            captionFluency.pk = daoSession.fuFluencyDao.insert(captionFluency)
        }
        return captionFluency
    }

    /**
     * Speaking-count counterpart of createCaptionFluency: it returns the existing row or inserts
     * one with definition 0 and count 0.
     */
    fun createCaptionSQfluency(captionId: Long): FuFluencySqCounts {
        var captionFluency = getCaptionSQFluency(captionId)

        if (captionFluency == null) {
            captionFluency = FuFluencySqCounts()
            captionFluency.definition = 0
            captionFluency.caption = captionId.toInt()
            captionFluency.count = 0
            captionFluency.pk = daoSession.fuFluencySqCountsDao.insert(captionFluency)
        }

        return captionFluency
    }

    /**
     * Inserts a new row with no check for an existing one; getDefinitionFluency calls it only
     * after finding none. captionId 0 marks a definition-level record.
     */
    fun createDefinitionFluency(definitionId: Long): FuFluency {
        val definitionFluency = FuFluency()
        definitionFluency.definitionId = definitionId.toInt()
        definitionFluency.captionId = 0
        initFluencyEmptyFieldsWithDefaultParameters(definitionFluency)
        definitionFluency.pk = daoSession.fuFluencyDao.insert(definitionFluency)
        return definitionFluency
    }

    /**
     * Always inserts a new speaking-count row with count 0, without looking for an existing one.
     */
    fun createDefinitionSpeakingFluency(definitionId: Int): FuFluencySqCounts {
        val fluency = FuFluencySqCounts()
        fluency.definition = definitionId
        fluency.caption = 0
        fluency.count = 0
        fluency.pk =  daoSession.fuFluencySqCountsDao.insert(fluency)
        return fluency
    }

    /**
     * When no vocab row exists for this user, it creates a hidden one marked as added by the user.
     * In both cases it then sets isAlreadyKnow to 1, saves the row and queues it for sync.
     */
    fun createVocabAlreadyKnow(definitionId: Long) {
        var vocab: FuVocab? = getVocab(definitionId)

        if (vocab == null) {
            vocab = FuVocab()
            vocab.isVisible = 0
            vocab.definitionId = definitionId
            vocab.captionId = 0L
            vocab.contentId = 0L
            vocab.addDate = System.currentTimeMillis() / 1000
            vocab.userId = obveNiaConfig.userId
            vocab.addedByUser = 1
            vocab.pk = daoSession.fuVocabDao.insert(vocab)
        }
        vocab.isAlreadyKnow = 1
        daoSession.fuVocabDao.update(vocab)
        daoSession.getFuOfflineConnectionDao().insertOrReplace(createOfflineModel(vocab.pk.toLong(), "FuVocab"))
    }

    /**
     * limit(1) makes unique() return the first match or null. Defaults are filled in memory only,
     * so a row read here keeps its nulls in the database until it is updated.
     */
    fun getCaptionFluency(captionId: Long): FuFluency? {
        val captionFluency: FuFluency?
        captionFluency = daoSession.fuFluencyDao.queryBuilder()
            .where(FuFluencyDao.Properties.CaptionId.eq(captionId)).limit(1).build().unique()
        initFluencyEmptyFieldsWithDefaultParameters(captionFluency)
        return captionFluency
    }

    /**
     * Reads the [FuFluencySqCounts] row of a caption.
     * @param captionId ID of [FuFluencySqCounts.caption] adjustable field
     * @return the first matching [FuFluencySqCounts], or null if there is none
     */
    fun getCaptionSQFluency(captionId: Long): FuFluencySqCounts? {
        val fluencyCounts = daoSession.fuFluencySqCountsDao
            .queryBuilder()
            .where(FuFluencySqCountsDao.Properties.Caption.eq(captionId))
            .limit(1)
            .build()
            .unique()
        initFluencySQEmptyFieldsWithDefaultParameters(fluencyCounts)
        return fluencyCounts
    }

    /**
     * Never returns null: when no row matches, it inserts one with defaults. When several rows
     * match, the first in list order is used.
     */
    fun getDefinitionFluency(definitionId: Long): FuFluency {
        val definitionFluency: FuFluency
        val result = daoSession.fuFluencyDao.queryBuilder()
            .where(FuFluencyDao.Properties.DefinitionId.eq(definitionId)).build().list()
        if (result == null || result.isEmpty()) {
            definitionFluency = createDefinitionFluency(definitionId)
        } else {
            definitionFluency = result[0]
            initFluencyEmptyFieldsWithDefaultParameters(definitionFluency)
        }
        return definitionFluency
    }

    /**
     * Returns the first row for this definition and the current user, or null when there is none.
     */
    fun getVocab(definitionId: Long): FuVocab? {
        val fuVocabs = daoSession.fuVocabDao.queryBuilder().where(FuVocabDao.Properties.DefinitionId.eq(definitionId),
                FuVocabDao.Properties.UserId.eq(obveNiaConfig.userId)).build().list()
        return if (fuVocabs.size > 0)fuVocabs[0] else null
    }

    /**
     * Orders the matching words randomly and takes one, so repeated calls for the same definition
     * can return different words.
     */
    fun getWord(definitionId: Long): FWord {
        Timber.d("getWord %s", definitionId)
        return daoSession.fWordDao.queryBuilder()
            .where(FWordDao.Properties.Definition.eq(definitionId))
            .orderRaw("RANDOM () ")
            .limit(1)
            .unique()
    }

    /**
     * A definition counts as understood when the counter or counters for its language setup reach
     * three correct answers. Example, Chinese with both Latin and hieroglyph characters: l1=3 and
     * l2=2 gives false. A Chinese setup with neither flag set always gives false.
     */
    fun isUnderstood(fluency : FuFluency?): Boolean {
        if (fluency == null) {
            return false
        }

        if (obveNiaConfig.isChinese) {
            if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
                // TWOWAY DEFINITION FLUENCY
                // check for l1 correct answer and l2 correct answer
                if (fluency.l1CorrQuiz < 3 || fluency.l2CorrQuiz < 3) {return false}
            }
            else if (obveNiaConfig.isLatinChar) {
                if ((fluency.l1CorrQuiz ?: 0) < 3) {
                    return false
                }
            } else if (obveNiaConfig.isHieroglyphChar) {
                if ((fluency.l2CorrQuiz ?: 0) < 3) {
                    return false
                }
            } else {
                return false
            }
        } else {
            if ((fluency.l2CorrQuiz ?: 0) < 3) {
                return false
            }
        }
        return true
    }

    /**
     * Marks the record as already known, saves it and queues it for sync as a FuFluency change.
     */
    fun setCaptionAlreadyKnow(fluency : FuFluency) {
        fluency.alreadyKnown = 1
        daoSession.fuFluencyDao.update(fluency)
        daoSession.getFuOfflineConnectionDao().insertOrReplace(createOfflineModel(fluency.pk.toLong(), "FuFluency"))
    }

    /**
     * The counters must already be non-null, as the get and create methods above ensure. For
     * Chinese, both flags choose by isL2Answer, Latin alone uses L1, and any other Chinese setup
     * uses L2. Non-Chinese languages always use L2.
     */
    fun setFluencyCorrectAnswer(fluency: FuFluency, isL2Answer : Boolean) {
        // check if its single charachter or two char
        if (obveNiaConfig.isChinese) {
            // CHINESE LANGUAGE ONLY
            if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
                // TWOWAY DEFINITION FLUENCY
                // check for l1 correct answer and l2 correct answer
                if (isL2Answer) {
                    incrementL2(fluency)
                } else {
                    incrementL1(fluency)
                }
            } else if (obveNiaConfig.isLatinChar) {
                incrementL1(fluency)
            } else {
                incrementL2(fluency)
            }
        } else {
            incrementL2(fluency)
        }

        // The counter and the answer time are set before SRS processing, so the record passed to
        // SRSImpl and then saved carries this answer. The true flag marks a correct answer.
        fluency.lastAnswer = System.currentTimeMillis() / 1000
        val fuFluency = SRSImpl.processGameItemWithSRS(obveNiaConfig.srsSettings, fluency, true)
        daoSession.fuFluencyDao.update(fuFluency)
        // A DaoException from refresh is only logged, so the sync marker below is still queued.
        try {
            daoSession.fuFluencyDao.refresh(fuFluency)
        } catch (e: DaoException) {
            e.printStackTrace()
            Timber.e(e)
        }

        daoSession.getFuOfflineConnectionDao().insertOrReplace(createOfflineModel(fuFluency.pk.toLong(), "FuFluency"))
    }

    /**
     * Uses the same L1/L2 choice as setFluencyCorrectAnswer, but updates the incorrect counters
     * and passes false to SRSImpl.
     */
    fun setFluencyIncorrectAnswer(fluency: FuFluency, isL2Answer: Boolean) { // check if its single charachter or two char

        if (obveNiaConfig.isChinese) {
            if (obveNiaConfig.isLatinChar && obveNiaConfig.isHieroglyphChar) {
                // TWOWAY DEFINITION
                // check for l1 correct answer and l2 correct answer
                if (isL2Answer) {
                    incrementIncorrectL2(fluency)
                } else {
                    incrementIncorrectL1(fluency)
                }
            } else if (obveNiaConfig.isLatinChar) {
                incrementIncorrectL1(fluency)
            } else {
                incrementIncorrectL2(fluency)
            }
        } else {
            incrementIncorrectL2(fluency)
        }

        fluency.lastAnswer = System.currentTimeMillis() / 1000
        // Fills any remaining null fields before the record goes to SRSImpl.
        initFluencyEmptyFieldsWithDefaultParameters(fluency)
        val fuFluency = SRSImpl.processGameItemWithSRS(obveNiaConfig.srsSettings, fluency, false)
        daoSession.fuFluencyDao.update(fuFluency)
        daoSession.fuFluencyDao.refresh(fuFluency)

        daoSession.getFuOfflineConnectionDao().insertOrReplace(createOfflineModel(fuFluency.pk.toLong(), "FuFluency"))

    }

    /**
     * count must already be non-null, as getCaptionSQFluency and the create methods ensure. Unlike
     * the other update methods, this one queues no sync marker.
     */
    fun setSQFluencyCorrectAnswer(fluencySqCounts: FuFluencySqCounts) {
        fluencySqCounts.count = fluencySqCounts.count + 1
        daoSession.fuFluencySqCountsDao.update(fluencySqCounts)
    }

    /**
     * Returns every row for the given definitions that belongs to the current user, in no
     * guaranteed order. Ids with no row are simply absent.
     */
    fun getVocab(definitionIds: List<Long>): List<FuVocab> {

        val fuVocabs = daoSession.fuVocabDao.queryBuilder().where(FuVocabDao.Properties.DefinitionId.`in`(definitionIds),
                FuVocabDao.Properties.UserId.eq(obveNiaConfig.userId)).build().list()
        return fuVocabs
    }

    /**
     * Unlike the single-id overload, this creates no rows for missing ids, so the result can be
     * shorter than the input. It only fills defaults in memory.
     */
    fun getDefinitionFluency(definitionId: List<Long>): List<FuFluency> {
        val result = daoSession.fuFluencyDao.queryBuilder()
            .where(FuFluencyDao.Properties.DefinitionId.`in`(definitionId))
            .build()
            .list()

        if (result != null && result.isNotEmpty()) {
            for (fuFluency in result) {
                initFluencyEmptyFieldsWithDefaultParameters(fuFluency)
            }
        }
        return result
    }

    companion object {
        /**
         * The per-direction correct-answer count that calculateRound treats as finishing one
         * direction; rounds above it belong to the L2 direction.
         */
        private const val GAME_LEVEL_ROUNDS_COUNT = 3

        /**
         * Starting iteration and interval given to records whose values are null.
         */
        private const val DEFAULT_ITERATION = 1

        private const val DEFAULT_INTERVAL = 1
    }

}
