/*
 * Keeps the app's session tokens, user settings, sync timestamps and cached server models in one
 * private SharedPreferences file, with a typed getter and setter for each key. Every read goes to
 * the preferences on each access, so nothing is cached in this class. Structured values are stored
 * as Gson JSON text and parsed on read, and a missing or unparsable value becomes null, an empty
 * list or a default object depending on the getter. Many keys are scoped by appending a user id,
 * language, level or content type to a base name, and several getters take that scope from the
 * active user id and that user's language, so setActiveUserId and setUserLanguage decide which
 * entries they see. Writes use apply(), so later reads see them at once while the disk write
 * happens in the background.
 */
package com.galvenor.fluentu.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.datasource.LivePreference
import com.galvenor.fluentu.datasource.LiveSharedHelper
import com.galvenor.fluentu.net.growthbook.PricingFeatureModel
import com.galvenor.fluentu.net.models.ABTestModel
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.galvenor.fluentu.net.models.userdata.RFRVocabData
import com.galvenor.fluentu.net.models.userdata.RatingVars
import com.galvenor.fluentu.ui.main_flow.content_link.NewContentLink
import com.galvenor.fluentu.ui.main_flow.filters.FilterModel
import com.galvenor.fluentu.ui.main_flow.filters.SortByType
import com.galvenor.fluentu.ui.notification.NotificationUtil
import com.galvenor.fluentu.ui.playlist.PlayItem
import com.galvenor.fluentu.ui.review.ReviewState
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.Arrays.asList
import timber.log.Timber

/**
 * The constructor is private; the companion passes ::SharedHelper to SingletonHolder, so callers
 * get an instance through the companion instead of constructing one.
 */
class SharedHelper private constructor(pContext: Context) {

    /**
     * Opened once per instance in MODE_PRIVATE. Every key in this class lives in this one file, so
     * the prefix-based clears below scan all of its entries.
     */
    private val mSharedPreferences: SharedPreferences = pContext.getSharedPreferences("FluentU", Context.MODE_PRIVATE)

    /**
     * An absent token reads as "", which is also what clearAccessUserDataSharedPreferences writes
     * on sign-out, so a cleared token and one never stored look the same to callers.
     */
    val accessToken: String
        get() = mSharedPreferences.getString(ACCESS_TOKEN, "")!!

    val refreshToken: String
        get() = mSharedPreferences.getString(REFRESH_TOKEN, "")!!

    /**
     * Takes two reads: the active user id, then that user's language key. With no stored language
     * the result is "english", including when no user is active (id -1, key "userlang-1").
     */
    val userLanguage: String
        get() = getUserLanguage(userActiveId)!!

    /**
     * The key is the base, then the language, then the user id, with no separators: language
     * "english" and user 5 read "user_hided_subtitlesenglish5". This matches the key that both
     * setUserHidedSubtitlesForLanguage overloads write. An absent set gives an empty list, and
     * Arrays.asList returns a fixed-size list.
     */
    val listUserHidedSubtitlesForLanguage: List<String>
        get() {
            val getLanguageResultSet = mSharedPreferences.getStringSet(USER_HIDED_SUBTITLES + userLanguage + userActiveId, emptySet())
            val getLanguageResult = getLanguageResultSet!!.toTypedArray()
            return asList(*getLanguageResult)
        }

    /**
     * -1 means no active user. It is both the default and the value written on sign-out, and every
     * getter that appends this id reads the -1 slot until setActiveUserId is called.
     */
    val userActiveId: Int
        get() = mSharedPreferences.getInt(USER_ACTIVE_ID, -1)

    /**
     * Reads the same key as getUserLocale(userActiveId); absent gives "".
     */
    val userLocale: String?
        get() = mSharedPreferences.getString(USER_LOCALE + userActiveId, "")

    val lastAuthorizedEmail: String?
        get() = mSharedPreferences.getString(KEY_LAST_AUTH_EMAIL, null)

    /**
     * Per-language timestamp that reads -1 when absent. The alternatives counterpart below reads 1
     * instead, so a "never synced" check must use the sentinel that matches the getter.
     */
    fun getDefinitionsSyncTimestamp(currentLang: String): Long {
        return mSharedPreferences.getLong(LAST_DEFINITIONS_SYNC_TIMESTAMP + currentLang, -1L)
    }

    /**
     * Absent reads as 1, not the -1 the definitions timestamp uses.
     */
    fun getAlternativesSyncTimestamp(currentLang: String): Long {
        return mSharedPreferences.getLong(LAST_ALTERNATIVES_SYNC_TIMESTAMP + currentLang, 1L)
    }

    /**
     * Defaults to true, so the custom keyboard is on until setCustomKeyboard(false) is stored.
     */
    val isCustomKeyboard: Boolean
        get() = mSharedPreferences.getBoolean(WQ_CUSTOM_KEYBOARD, true)

    /**
     * Parsed from JSON on every access. A stored value that contains "~" is swapped for an empty
     * string before Gson sees it. Any exception during parsing is logged and gives an empty list.
     */
    val topicFilters: List<FilterModel>
        get() {
            val gson = Gson()
            val json = mSharedPreferences.getString(TOPIC_FILTER, "")
                    .takeUnless { it!!.contains("~") } ?: ""
            // The anonymous TypeToken subclass keeps the generic List<FilterModel> type at
            // runtime; a plain class literal would lose the element type to erasure.
            val topicFiltersListType = object : TypeToken<List<FilterModel>>() {
            }.type
            var topicFilters: List<FilterModel>
            try {
                topicFilters = gson.fromJson<List<FilterModel>>(json, topicFiltersListType)
            } catch (e: Exception) {
                Timber.e(e)
                topicFilters = emptyList()
            }
            return topicFilters
        }

    /**
     * Collects only the ids of the topic filters into a set, so duplicate ids collapse; each
     * access re-parses the JSON through topicFilters.
     */
    val topicFilterIds: Set<Long>
        get() {
            val topicFilters = topicFilters
            val topicFilterIds = HashSet<Long>()
            if (topicFilters != null) {
                for (filterModel in topicFilters) {
                    topicFilterIds.add(filterModel.id)
                }
            }
            return topicFilterIds
        }

    /**
     * Same parsing rules as topicFilters, applied to the level-filter key.
     */
    val levelFilters: List<FilterModel>
        get() {
            val gson = Gson()
            val json = mSharedPreferences.getString(LEVEL_FILTER, "")
                    .takeUnless { it!!.contains("~") } ?: ""
            val levelFiltersListType = object : TypeToken<List<FilterModel>>() {
            }.type
            var levelFilters: List<FilterModel>
            try {
                levelFilters = gson.fromJson<List<FilterModel>>(json, levelFiltersListType)
            } catch (e: Exception) {
                Timber.e(e)
                levelFilters = emptyList()
            }
            return levelFilters
        }

    /**
     * Id set built from levelFilters, re-parsed on each access.
     */
    val levelFilterIds: Set<Long>
        get() {
            val levelFilters = levelFilters
            val levelFilterIds = HashSet<Long>()
            if (levelFilters != null) {
                for (filterModel in levelFilters) {
                    levelFilterIds.add(filterModel.id)
                }
            }
            return levelFilterIds
        }

    /**
     * Same parsing rules as topicFilters, applied to the format-filter key.
     */
    val formatFilters: List<FilterModel>
        get() {
            val gson = Gson()
            val json = mSharedPreferences.getString(FORMAT_FILTER, "")
                    .takeUnless { it!!.contains("~") } ?: ""
            val formatFiltersListType = object : TypeToken<List<FilterModel>>() {
            }.type
            var formatFilters: List<FilterModel>
            try {
                formatFilters = gson.fromJson<List<FilterModel>>(json, formatFiltersListType)
            } catch (e: Exception) {
                Timber.e(e)
                formatFilters = emptyList()
            }
            return formatFilters
        }

    /**
     * Id set built from formatFilters, re-parsed on each access.
     */
    val formatFilterIds: Set<Long>
        get() {
            val formatFilters = formatFilters
            val formatFilterIds = HashSet<Long>()
            if (formatFilters != null) {
                for (filterModel in formatFilters) {
                    formatFilterIds.add(filterModel.id)
                }
            }
            return formatFilterIds
        }

    /**
     * Returns null both when nothing is stored and when parsing fails (the exception is logged),
     * so callers cannot tell the two apart. saveSRSSettings ignores null, so this class can
     * replace the stored value but never clears it.
     */
    val sRSSettings: SRSSettings?
        get() {
            val json = mSharedPreferences.getString(SRS_SETTINGS, null)
            var settings: SRSSettings? = null
            if (json != null) {
                val gson = Gson()
                try {
                    settings = gson.fromJson(json, SRSSettings::class.java)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            return settings
        }

    /**
     * The stored string is whatever savePricingScreenFormat received, not text produced by Gson
     * here. An empty or absent value returns null before Gson is called. Only JsonSyntaxException
     * is caught, printed and logged, which leaves the result null.
     */
    val pricingFeatureModel: PricingFeatureModel?
        get() {
            val json = mSharedPreferences.getString(PRICING_SCREEN_FORMAT, null)
            var model: PricingFeatureModel? = null
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val gson = Gson()
            try {
                model = gson.fromJson(json, PricingFeatureModel::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                Timber.e(e.message)
            }

            return model
        }

    /**
     * saveWeeklyNewContentLink(null) writes a null string, which removes the key, so after
     * sign-out this returns null.
     */
    val weeklyNewContentLink: NewContentLink?
        get() {
            val json = mSharedPreferences.getString(WEEKLY_NEW_CONTENT, null)
            var link: NewContentLink? = null
            if (json != null) {
                val gson = Gson()
                try {
                    link = gson.fromJson(json, NewContentLink::class.java)
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }
            return link
        }

    /**
     * Null when absent or unparsable; a parse failure is logged. saveRatingSettings ignores null,
     * so the value is never cleared through this class.
     */
    val ratingSettings: RatingVars?
        get() {
            val json = mSharedPreferences.getString(RATING_SETTINGS, null)
            var settings: RatingVars? = null
            if (json != null) {
                val gson = Gson()
                try {
                    settings = gson.fromJson(json, RatingVars::class.java)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            return settings
        }

    /**
     * Same null rules as ratingSettings, applied to the daily-goal settings key.
     */
    val dailyGoalVars: DailyGoalVars?
        get() {
            val json = mSharedPreferences.getString(DAILY_GOAL_SETTINGS, null)
            var settings: DailyGoalVars? = null
            if (json != null) {
                val gson = Gson()
                try {
                    settings = gson.fromJson(json, DailyGoalVars::class.java)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            return settings
        }

    /**
     * The JSON is read as an array and wrapped by Arrays.asList, giving a fixed-size list. Absent
     * data or a parse error gives null, never an empty list.
     */
    val dailyGoalLevels: List<DailyGoalLevel>?
        get() {
            val json = mSharedPreferences.getString(DAILY_GOAL_LEVELS, null)
            var settings: List<DailyGoalLevel>? = null
            if (json != null) {
                val gson = Gson()
                try {
                    settings = asList(*gson.fromJson(json, Array<DailyGoalLevel>::class.java))

                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            return settings
        }

    /**
     * Parse failures are swallowed without logging and give null, the same result as an absent
     * key.
     */
    val marketingAnswerModels: MarketingAnswerModel?
        get() {
            val json = mSharedPreferences.getString(MARKETING_ANSWER, null)
            var answers: MarketingAnswerModel? = null
            if (json != null) {
                val gson = Gson()
                try {
                    answers = gson.fromJson(json, MarketingAnswerModel::class.java)
                } catch (ex: Exception) {
                }

            }
            return answers
        }

    /**
     * Never returns null from the absent or failing paths: both fall back to a new default
     * SignDataModel. saveSignDataModels(null) removes the key, which brings that default back.
     */
    val signDataModels: SignDataModel
        get() {
            val json = mSharedPreferences.getString(SIGN_PARAMS, null)
            var model: SignDataModel
            if (json != null) {
                val gson = Gson()
                try {
                    model = gson.fromJson(json, SignDataModel::class.java)
                } catch (e: Exception) {
                    model = SignDataModel()
                }

                return model
            } else {
                return SignDataModel()
            }
        }

    /**
     * Raw string with no parsing. Sign-out stores "" here rather than removing the key, so after
     * sign-out this returns "", not null.
     */
    val tooltipsState: String?
        get() = mSharedPreferences.getString(TOOLTIPS_DATA, null)

    /**
     * Raw JSON under the "game_plan" key. Absent reads as "", and sign-out writes "" through
     * saveLastObveNia.
     */
    val lastObveNia: String?
        get() {
            val obveNiaAsJson = mSharedPreferences.getString(GAME_PLAN, "")
            return obveNiaAsJson
        }

    /**
     * Absent reads as ""; sign-out writes "" here too.
     */
    val obveNiaSessionProgress: String?
        get() = mSharedPreferences.getString(GAME_PLAN_SESSION_PROGRESS, "")

    val savedAudioIds: String?
        get() = mSharedPreferences.getString(GAME_PLAN_AUDIOS_IDS, "")

    /**
     * -1 when no course id has been saved.
     */
    val savedCourseId: Long
        get() = mSharedPreferences.getLong(GAME_PLAN_COURSE_ID, -1)

    val host: String?
        get() = mSharedPreferences.getString(HOST, "www.langapp.example")

    val revision: String?
        get() = mSharedPreferences.getString(REVISION, "312101")

    /**
     * Per user id and true by default, so it stays true until setFirstTimeLogin(false, id) is
     * stored, and it turns true again after clearAllFirstTimeLoginStates.
     */
    fun isFirstTimeLogin(userId: Int): Boolean {
        return mSharedPreferences.getBoolean(FIRST_TIME_LOGIN + userId, true)
    }

    val lastBuildVersion: Int
        get() = mSharedPreferences.getInt(LAST_BUILD_VERSION, -1)

    val lastSyncAllTimestamp: Long
        get() = mSharedPreferences.getLong(LAST_SYNC_ALL, -1)

    /**
     * Defaults to 0, the same value sign-out writes.
     */
    val lastRecombeeSyncTimestamp: Long
        get() = mSharedPreferences.getLong(LAST_RECOMBEE_SYNC_TIMESTAMP, 0L)

    /**
     * The key is the base plus the Long user id, e.g. user 42 reads "review_state42". An absent
     * state gives a new ReviewState with enabled forced to false. A parse failure is logged at
     * debug level and gives the same disabled default.
     */
    fun getReviewState(userId: Long): ReviewState {
        val reviewStateString = mSharedPreferences.getString(REVIEW_STATE + userId,
                null) ?: return ReviewState().apply { enabled = false }
        var reviewState: ReviewState
        try {
            reviewState = Gson().fromJson(reviewStateString, ReviewState::class.java)
        } catch (ex: Exception) {
            Timber.d(ex)
            reviewState = ReviewState()
            reviewState.enabled = false
        }

        return reviewState
    }

    /**
     * Raw text of the same per-user key that getReviewState parses, or null when absent.
     */
    fun getReviewStateStr(userId: Long): String? {
        return mSharedPreferences.getString(REVIEW_STATE + userId, null)
    }

    val isAutoPauseEnabled: Boolean
        get() = mSharedPreferences.getBoolean(AUTO_PAUSE, true)

    /**
     * Defaults to 1 when no sync date is stored for the user.
     */
    fun getLinguisticSyncDate(userId: Long): Long {
        return mSharedPreferences.getLong(LAST_LINGUISTIC_SYNC + userId, 1)
    }

    /**
     * setRFRUserData(null) removes the key, so this returns null after sign-out; a parse error is
     * logged and also gives null.
     */
    val rFRUserData: RFRVocabData?
        get() {
            val json = mSharedPreferences.getString(KEY_RFR_DATA, null)
            var rfrData: RFRVocabData? = null
            if (json != null) {
                val gson = Gson()
                try {
                    rfrData = gson.fromJson(json, RFRVocabData::class.java)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            return rfrData
        }

    /**
     * Defaults to 0, the first item.
     */
    val playlistPlayPosition: Int
        get() = mSharedPreferences.getInt(PLAYLIST_ITEM_POS, 0)

    /**
     * An empty or absent string returns null before parsing. setPlaylistToPlay(null) stores Gson's
     * "null" text, which is not empty; Gson turns it into a null array, and the null check makes
     * this return null as well.
     */
    val playlistToPlay: List<PlayItem>?
        get() {
            val jsonPlaylist = mSharedPreferences.getString(SELECTED_PLAYLIST, null)
            if (!TextUtils.isEmpty(jsonPlaylist)) {
                val gson = Gson()
                try {
                    val playlist = gson.fromJson(jsonPlaylist, Array<PlayItem>::class.java)
                    if (playlist != null) {
                        return asList(*playlist)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            return null
        }

    /**
     * setExperimentsData(null), which sign-out calls, stores the text "null". Parsing it gives a
     * null array, so this returns null rather than an empty list.
     */
    val experimentsData: List<ABTestModel>?
        get() {
            val json = mSharedPreferences.getString(AB_TEST_DATA, null)
            var abTestModels: List<ABTestModel>? = null
            if (json != null) {
                val gson = Gson()
                try {
                    val models = gson.fromJson(json, Array<ABTestModel>::class.java)
                    if (models != null) {
                        abTestModels = asList(*models)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            return abTestModels
        }

    val streakDaysLostCount: Int
        get() = mSharedPreferences.getInt(STREAK_DAYS_LOST_COUNT, 0)

    val isStreakRecoveryAllowed: Boolean
        get() = mSharedPreferences.getBoolean(STREAK_RECOVERY_ALLOWED, false)

    val streakFreezeCost: Long
        get() = mSharedPreferences.getLong(STREAK_FREEZE_COST, 0L)

    val isStreakFreezeBought: Boolean
        get() = mSharedPreferences.getBoolean(STREAK_FREEZE_BOUGHT, false)

    /**
     * Absent reads as the SORT_BY_RECOMENDED value; sign-out writes that same value.
     */
    val browseSortType: Int
        get() = mSharedPreferences.getInt(BROWSE_SORT_TYPE, SortByType.SORT_BY_RECOMENDED.value)

    /**
     * The default is SORT_BY_RECOMENDED, but sign-out writes SORT_BY_TITLE, so the signed-out
     * audio sort differs from the value on a fresh install.
     */
    val audioSortType: Int
        get() = mSharedPreferences.getInt(BROWSE_SORT_TYPE_AUDIO, SortByType.SORT_BY_RECOMENDED.value)

    /**
     * Defaults to 1.
     */
    val getSelectedStatusType: Int
        get() = mSharedPreferences.getInt(STATUS_FILTER, 1)

    val browseSelectedStatusType: Int
        get() = mSharedPreferences.getInt(BROWSE_STATUS_TYPE, 1)

    val lastViewsCountSyncTimestamp: Long
        get() = mSharedPreferences.getLong(LAST_VIEWS_COUNT_SYNC_TIMESTAMP, 0L)

    val isOpenedAsFreeTrial: Boolean
        get() = mSharedPreferences.getBoolean(KEY_FREE_TRIAL_, false)

    val isReviewCheatIntervalEnabled: Boolean
        get() = mSharedPreferences.getBoolean(CHEAT_REVIEW_INTERVAL, false)

    /**
     * When the key is absent, the default comes from NotificationUtil on every read and is not
     * written back.
     */
    val streakNotifyTime: Long
        get() = mSharedPreferences.getLong(KEY_STREAK_NOTIFY_TIME, NotificationUtil.getTimeForNotification())

    /**
     * Same rule as streakNotifyTime: when absent, NotificationUtil supplies the default on each
     * read.
     */
    val streakNotifyPeriod: Long
        get() = mSharedPreferences.getLong(KEY_STREAK_NOTIFY_PERIOD, NotificationUtil.getNotifyPeriod())

    /**
     * Uses a literal key shared only with setRatingState; defaults to 1.
     */
    val rateViewState: Int
        get() = mSharedPreferences.getInt("RATE_VIEW_STATE", 1)

    fun setAccessToken(pAccessToken: String) {
        mSharedPreferences.edit().putString(ACCESS_TOKEN, pAccessToken).apply()
    }

    fun setRefreshToken(pRefreshToken: String) {
        mSharedPreferences.edit().putString(REFRESH_TOKEN, pRefreshToken).apply()
    }

    /**
     * Falls back to "english" when no language is stored for that user id.
     */
    fun getUserLanguage(userId: Int): String? {
        return mSharedPreferences.getString(USER_LANG + userId, "english")
    }

    //whether progress was already loaded for the language
    fun getProgressPreviosSynced(lang: String): Boolean {
        return mSharedPreferences.getBoolean(KEY_PROGRESS_LOADED_PREVIOSLY + lang, false)
    }

    /**
     * Observe shared pref change.
     * @param key to observe
     * @return live data from pref
     */
    fun observe(key: String): LivePreference<String> {
        // Each call wraps the same preferences in a new LiveSharedHelper and asks it for a String
        // preference with "" as the default.
        val liveShared = LiveSharedHelper(mSharedPreferences)
        return liveShared.getString(key, "")
    }

    /**
     * Observe shared pref change, integer
     * @param key to observe
     * @return live data from pref
     */
    fun observeInt(key: String): LivePreference<Int> {
        // Uses the SORT_BY_RECOMENDED value as the default for any key, so observing an absent key
        // that is not a sort key also reports that value.
        val liveShared = LiveSharedHelper(mSharedPreferences)
        return liveShared.getInt(key, SortByType.SORT_BY_RECOMENDED.value)
    }

    /**
     * Keyed by language, e.g. "progress_loadedspanish". clearProgressSyncState removes every such
     * flag by prefix.
     */
    fun setProgressPreviosSynced(lang: String, synced: Boolean) {
        mSharedPreferences.edit().putBoolean(KEY_PROGRESS_LOADED_PREVIOSLY + lang, synced).apply()
    }

    /**
     * Passing null removes the key, so getUserLanguage then falls back to "english".
     */
    fun setUserLanguage(userId: Int, userLang: String?) {
        mSharedPreferences.edit().putString(USER_LANG + userId, userLang).apply()
    }

    fun setLastAuthorizedEmail(email: String?) {
        mSharedPreferences.edit().putString(KEY_LAST_AUTH_EMAIL, email).apply()
    }

    fun setDefinitionsSyncTimestamp(currentLang: String, timestamp: Long) {
        mSharedPreferences.edit().putLong(LAST_DEFINITIONS_SYNC_TIMESTAMP + currentLang, timestamp).apply()

    }

    fun setAlternativesSyncTimestamp(currentLang: String, timestamp: Long) {
        mSharedPreferences.edit().putLong(LAST_ALTERNATIVES_SYNC_TIMESTAMP + currentLang, timestamp).apply()

    }

    fun setCustomKeyboard(enable: Boolean) {
        mSharedPreferences.edit().putBoolean(WQ_CUSTOM_KEYBOARD, enable).apply()
    }

    /**
     * Appends "-en" to a stored code with no hyphen: "es" reads as "es-en", "pt-br" stays "pt-br",
     * and an empty or absent value stays "". The !! relies on the "" default, so an absent key
     * does not reach it as null.
     */
    fun getUserPrimaryLang(userId: Int): String? {
        val userlang = mSharedPreferences.getString(USER_PRIMARY_LANG + userId, "")
        return if (!userlang!!.contains("-") && !TextUtils.isEmpty(userlang)) "$userlang-en" else userlang
    }

    /**
     * Same "-en" rule as getUserPrimaryLang, applied to the server-side key.
     */
    fun getUserPrimaryLangServer(userId: Int): String? {
        val userlang = mSharedPreferences.getString(USER_PRIMARY_LANG_SERVER + userId, "")
        return if (!userlang!!.contains("-") && !TextUtils.isEmpty(userlang)) "$userlang-en" else userlang
    }

    /**
     * The vararg is copied into a HashSet, so duplicate codes collapse and order is lost. The key
     * puts the language before the user id, matching the getters.
     */
    fun setUserHidedSubtitlesForLanguage(userId: Int, userLang: String, vararg subtitlesArray: String) {
        val hideSet = HashSet(asList(*subtitlesArray))
        mSharedPreferences.edit().putStringSet(USER_HIDED_SUBTITLES + userLang + userId, hideSet).apply()
    }

    /**
     * Same as the overload above, but scoped to the active user id at call time.
     */
    fun setUserHidedSubtitlesForLanguage(userLang: String, vararg subtitlesArray: String) {
        val hideSet = HashSet(asList(*subtitlesArray))
        mSharedPreferences.edit().putStringSet(USER_HIDED_SUBTITLES + userLang + userActiveId, hideSet).apply()
    }

    /**
     * Uses the explicit language but the active user id.
     */
    fun getUserHidedSubtitlesForLanguage(userLang: String): Array<String>? {
        val getLanguageResultSet = mSharedPreferences.getStringSet(USER_HIDED_SUBTITLES + userLang + userActiveId, emptySet())
        return getLanguageResultSet!!.toTypedArray()
    }

    /**
     * Gives the same set as listUserHidedSubtitlesForLanguage, as an array instead of a list.
     */
    fun getUserHidedSubtitlesForLanguage(): Array<String>? {
        val getLanguageResultSet = mSharedPreferences.getStringSet(USER_HIDED_SUBTITLES + userLanguage + userActiveId,
                emptySet())
        return getLanguageResultSet!!.toTypedArray()
    }

    /**
     * Normalized before storing, so "fr" is saved as "fr-en"; the getter applies the same rule
     * again on read.
     */
    fun setUserPrimaryLang(userId: Int, userLocale: String) {
        val userlang = if (!userLocale.contains("-") && !TextUtils.isEmpty(userLocale)) "$userLocale-en" else userLocale
        mSharedPreferences.edit().putString(USER_PRIMARY_LANG + userId, userlang).apply()
    }

    /**
     * Same normalization as setUserPrimaryLang, written to the server-side key.
     */
    fun setUserPrimaryLangServer(userId: Int, userLocale: String) {
        val userlang = if (!userLocale.contains("-") && !TextUtils.isEmpty(userLocale)) "$userLocale-en" else userLocale
        mSharedPreferences.edit().putString(USER_PRIMARY_LANG_SERVER + userId, userlang).apply()
    }

    /**
     * Null removes the key, after which userLocale and getUserLocale read "".
     */
    fun setUserLocale(userId: Int, userLocale: String?) {
        mSharedPreferences.edit().putString(USER_LOCALE + userId, userLocale).apply()
    }

    fun getUserLocale(userId: Int): String? {
        return mSharedPreferences.getString(USER_LOCALE + userId, "")
    }

    /**
     * SharedPreferences keeps only a weak reference to registered listeners, so the caller must
     * hold its own reference for callbacks to keep arriving.
     */
    fun listenChanges(sp: SharedPreferences.OnSharedPreferenceChangeListener) {
        mSharedPreferences.registerOnSharedPreferenceChangeListener(sp)
    }

    /**
     * Must receive the same listener instance that was registered.
     */
    fun removeListenChange(sp: SharedPreferences.OnSharedPreferenceChangeListener) {
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(sp)
    }

    /**
     * Null stores "" rather than removing the key, and topicFilters then gives callers no filters.
     */
    fun setTopicFilters(filters: List<FilterModel>?) {
        if (filters != null) {
            val json = Gson().toJson(filters)
            mSharedPreferences.edit().putString(TOPIC_FILTER, json).apply()

        } else {
            mSharedPreferences.edit().putString(TOPIC_FILTER, "").apply()

        }
    }

    /**
     * Null stores "", as in setTopicFilters.
     */
    fun setLevelFilters(filters: List<FilterModel>?) {
        if (filters != null) {
            val json = Gson().toJson(filters)
            mSharedPreferences.edit().putString(LEVEL_FILTER, json).apply()

        } else {
            mSharedPreferences.edit().putString(LEVEL_FILTER, "").apply()

        }
    }

    /**
     * Null stores "", as in setTopicFilters.
     */
    fun setFormatFilters(filters: List<FilterModel>?) {
        if (filters != null) {
            val json = Gson().toJson(filters)
            mSharedPreferences.edit().putString(FORMAT_FILTER, json).apply()
        } else {
            mSharedPreferences.edit().putString(FORMAT_FILTER, "").apply()
        }
    }

    /**
     * Changing this moves every active-user-scoped getter (language, locale, hidden subtitles,
     * animation tooltips) to another user's entries.
     */
    fun setActiveUserId(activeUserID: Int) {
        mSharedPreferences.edit().putInt(USER_ACTIVE_ID, activeUserID).apply()
    }

    /**
     * Resets session state on sign-out, starting with the active user id so per-user getters then
     * resolve to the -1 slot. Keys scoped by user id (language, locale, IAB receipt and signature,
     * reminder settings, review state) are left as they are, so they remain for a later sign-in
     * with the same id. Each step does its own apply() rather than one batched edit.
     */
    fun clearAccessUserDataSharedPreferences() {
        setActiveUserId(-1)
        setRefreshToken("")
        setAccessToken("")
        setAudioBrowseSortType(SortByType.SORT_BY_TITLE.value)
        setBrowseSortType(SortByType.SORT_BY_RECOMENDED.value)
        resetFilters()
        saveTooltipsState("")
        setRFRUserData(null)
        saveObveNiaSessionProgress("")
        saveLastObveNia("")
        saveWeeklyNewContentLink(null)
        setExperimentsData(null)
        setAutoPauseState(true)
        setStreakDaysLostCount(0)
        setStreakRecoveryAllowed(false)
        setStreakFreezeBought(false)
        setStreakFreezeCost(0)
        setDefinitionsNeedsExtraSync(true)
        setLastViewsCountSyncTimestamp(0)
        setLastRecombeeSyncTimestamp(0)
        // Drops every per-language "progress loaded" flag, so progress is treated as not yet
        // loaded for each language.
        clearProgressSyncState()
    }

    /**
     * Defaults to true, and sign-out sets it back to true.
     */
    fun isDefinitionsNeedsExtraSync(): Boolean = mSharedPreferences.getBoolean(DEFINITIONS_EXTRA_SYNC, true)

    fun setDefinitionsNeedsExtraSync(extraSync: Boolean) {
        mSharedPreferences.edit().putBoolean(DEFINITIONS_EXTRA_SYNC, extraSync).apply()
    }

    val previousServer: String?
        get() = mSharedPreferences.getString(PREVIOUS_SERVER, "")

    fun setPreviousServer(previousServer: String?) {
        mSharedPreferences.edit().putString(PREVIOUS_SERVER, previousServer).apply()

    }

    /**
     * Stores "" in all three filter keys, so each filter getter then returns an empty list.
     */
    fun resetFilters() {
        setLevelFilters(null)
        setFormatFilters(null)
        setTopicFilters(null)
    }

    /**
     * Null is ignored, so it never clears stored settings.
     */
    fun saveSRSSettings(srsSettings: SRSSettings?) {
        if (srsSettings == null) {
            return
        }
        val json = Gson().toJson(srsSettings)
        mSharedPreferences.edit().putString(SRS_SETTINGS, json).apply()
    }

    /**
     * Stored exactly as given; null removes the key, and pricingFeatureModel then returns null.
     */
    fun savePricingScreenFormat(json: String?) {
        mSharedPreferences.edit().putString(PRICING_SCREEN_FORMAT, json).apply()
    }

    /**
     * Null writes a null string, which removes the key instead of storing JSON.
     */
    fun saveWeeklyNewContentLink(contentLink: NewContentLink?) {
        val gson = Gson()
        var contentLinkJson: String? = null
        if (contentLink != null) {
            contentLinkJson = gson.toJson(contentLink)
        }
        mSharedPreferences.edit().putString(WEEKLY_NEW_CONTENT, contentLinkJson).apply()
    }

    fun setRatingState(value: Int) {
        mSharedPreferences.edit().putInt("RATE_VIEW_STATE", value).apply()
    }

    /**
     * Null is ignored, as in saveSRSSettings.
     */
    fun saveRatingSettings(ratingVars: RatingVars?) {
        if (ratingVars == null) {
            return
        }
        val json = Gson().toJson(ratingVars)
        mSharedPreferences.edit().putString(RATING_SETTINGS, json).apply()
    }

    /**
     * Null is ignored; the value is serialized to the daily-goal settings key.
     */
    fun saveDailyGoalVars(srsSettings: DailyGoalVars?) {
        if (srsSettings == null) {
            return
        }
        val json = Gson().toJson(srsSettings)
        mSharedPreferences.edit().putString(DAILY_GOAL_SETTINGS, json).apply()
    }

    /**
     * Null is ignored. The list is serialized as a JSON array, which is the shape dailyGoalLevels
     * parses back.
     */
    fun saveDailyGoalLevels(dailyGoalSettings: List<DailyGoalLevel>?) {
        if (dailyGoalSettings == null) {
            return
        }
        val json = Gson().toJson(dailyGoalSettings)
        mSharedPreferences.edit().putString(DAILY_GOAL_LEVELS, json).apply()
    }

    /**
     * Null is ignored, as in the other save methods.
     */
    fun saveMarketingAnswerModels(answerModel: MarketingAnswerModel?) {
        if (answerModel == null) {
            return
        }
        val json = Gson().toJson(answerModel)
        mSharedPreferences.edit().putString(MARKETING_ANSWER, json).apply()
    }

    /**
     * Unlike most save methods here, null removes the key instead of being ignored, so
     * signDataModels then returns a new default model.
     */
    fun saveSignDataModels(answerModel: SignDataModel?) {
        if (answerModel == null) {
            mSharedPreferences.edit().remove(SIGN_PARAMS).apply()
            return
        }
        val json = Gson().toJson(answerModel)
        mSharedPreferences.edit().putString(SIGN_PARAMS, json).apply()
    }

    /**
     * Null removes the key; sign-out passes "", which is stored as an empty string.
     */
    fun saveTooltipsState(tooltipsState: String?) {
        mSharedPreferences.edit().putString(TOOLTIPS_DATA, tooltipsState).apply()
    }

    /**
     * The key is built from the active user, language, locale and level: user 7, "english", locale
     * "en", level 2 give "arrow_tooltips_data7_english_en_2". A change to any of these points
     * later reads at a different entry.
     */
    fun saveAnimationsTooltipsState(tooltipsState: String?, level: Int) {
        val key = userActiveId.toString() + "_" + userLanguage + "_" + userLocale
        mSharedPreferences.edit().putString(ARROW_TOOLTIPS_DATA + key + "_" + level, tooltipsState).apply()
    }

    /**
     * Uses the same key construction as saveAnimationsTooltipsState; null when nothing was saved
     * for that combination.
     */
    fun getAnimationState(level:Int):String? {
        val key = userActiveId.toString() + "_" + userLanguage + "_" + userLocale
        return mSharedPreferences.getString(ARROW_TOOLTIPS_DATA + key + "_" + level, null)
    }

    /**
     * Per user id; absent reads as "".
     */
    fun getUserLastSearch(userId: Int): String? {
        return mSharedPreferences.getString(LAST_SEARCH + userId, "")
    }

    fun setUserLastSearch(userId: Int, searchText: String?) {
        mSharedPreferences.edit().putString(LAST_SEARCH + userId, searchText).apply()
    }

    /**
     * Logs the full JSON at debug level on every save.
     */
    fun saveLastObveNia(obveNiaInJson: String?) {
        mSharedPreferences.edit().putString(GAME_PLAN, obveNiaInJson).apply()
        Timber.d("Save last game plan = %s", obveNiaInJson)
    }

    fun saveObveNiaSessionProgress(obveNiaInJson: String?) {
        mSharedPreferences.edit().putString(GAME_PLAN_SESSION_PROGRESS, obveNiaInJson).apply()
    }

    fun saveAudioIds(ids: String?) {
        mSharedPreferences.edit().putString(GAME_PLAN_AUDIOS_IDS, ids).apply()
    }

    fun saveCourseId(courseId: Long) {
        mSharedPreferences.edit().putLong(GAME_PLAN_COURSE_ID, courseId).apply()
    }

    /**
     * Per user id, e.g. user 3 reads "iab_receipt_json3"; returns "" when absent.
     */
    fun getIabReceiptJson(userId: Int): String {
        val json = mSharedPreferences.getString(IAB_RECEIPT_JSON + userId, "")
        return if (json != null) json else ""
    }

    fun saveIabReceiptJson(json: String?, userId: Int) {
        mSharedPreferences.edit().putString(IAB_RECEIPT_JSON + userId, json).apply()
    }

    /**
     * Per user id; returns "" when absent.
     */
    fun getIabSignature(userId: Int): String {
        val signature = mSharedPreferences.getString(IAB_SIGNATURE + userId, "")
        return if (signature != null) signature else ""
    }

    fun saveIabSignature(signature: String?, userId: Int) {
        mSharedPreferences.edit().putString(IAB_SIGNATURE + userId, signature).apply()
    }

    fun saveHost(host: String?) {
        mSharedPreferences.edit().putString(HOST, host).apply()
    }

    fun saveRevision(revision: String?) {
        mSharedPreferences.edit().putString(REVISION, revision).apply()
    }

    fun saveReminderFlag(needRemind: Boolean, userId: Int) {
        mSharedPreferences.edit().putBoolean(REMINDER_FLAG + userId, needRemind).apply()
    }

    /**
     * Defaults to true when no flag is stored for the user.
     */
    fun getReminderFlag(userId: Int): Boolean {
        return mSharedPreferences.getBoolean(REMINDER_FLAG + userId, true)
    }

    fun saveSoundFlag(soundOn: Boolean) {
        mSharedPreferences.edit().putBoolean(SOUND_FLAG, soundOn).apply()
    }

    fun saveSpellingHints(isEnabled: Boolean) {
        mSharedPreferences.edit().putBoolean(SPELLING_HINTS, isEnabled).apply()
    }

    /**
     * Defaults to true.
     */
    fun getSpellingHints(): Boolean {
        return mSharedPreferences.getBoolean(SPELLING_HINTS, true)
    }

    /**
     * Defaults to true.
     */
    fun getSoundFlag(): Boolean {
        return mSharedPreferences.getBoolean(SOUND_FLAG, true)
    }

    fun saveQuestionSoundFlag(soundOn: Boolean, userId: Int) {
        mSharedPreferences.edit().putBoolean(QUESTION_SOUND_FLAG + userId, soundOn).apply()
    }

    /**
     * Per user id and true by default.
     */
    fun getQuestionSoundFlag(userId: Int): Boolean {
        return mSharedPreferences.getBoolean(QUESTION_SOUND_FLAG + userId, true)
    }

    fun saveReminderTime(time: String?, userId: Int) {
        mSharedPreferences.edit().putString(REMINDER_TIME + userId, time).apply()
    }

    /**
     * Defaults to "11:00"; stored text is returned as given, without format checks.
     */
    fun getReminderTime(userId: Int): String {
        return mSharedPreferences.getString(REMINDER_TIME + userId, "11:00")!!
    }

    fun saveLastReminderTimestamp(timestamp: Long) {
        mSharedPreferences.edit().putLong(LAST_REMINDER_TIMESTAMP, timestamp).apply()
    }

    /**
     * 0 when no reminder timestamp is stored.
     */
    fun getLastReminderTimestamp(): Long {
        return mSharedPreferences.getLong(LAST_REMINDER_TIMESTAMP, 0L)
    }

    val visitorHash: String?
        get() = mSharedPreferences.getString(VISITOR_HASH, "")

    fun setVisitorHash(hash: String?) {
        mSharedPreferences.edit().putString(VISITOR_HASH, hash).apply()
    }

    fun setFirstTimeLogin(firstLogin: Boolean, userId: Int) {
        mSharedPreferences.edit().putBoolean(FIRST_TIME_LOGIN + userId, firstLogin).apply()
    }

    /**
     * Removes every key that begins with "first_time_login", e.g. "first_time_login42", in one
     * editor with one apply(), so isFirstTimeLogin returns true again for every user id.
     */
    fun clearAllFirstTimeLoginStates() {
        val all = mSharedPreferences.all
        val editor = mSharedPreferences.edit()
        for (key in all.keys) {
            if (key.startsWith(FIRST_TIME_LOGIN)) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    /**
     * Removes every key that begins with "progress_loaded" in one batched edit, e.g.
     * "progress_loadedspanish".
     */
    fun clearProgressSyncState() {
        val all = mSharedPreferences.all
        val editor = mSharedPreferences.edit()
        for (key in all.keys) {
            if (key.startsWith(KEY_PROGRESS_LOADED_PREVIOSLY)) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    fun setLastBuildVersion(version: Int) {
        mSharedPreferences.edit().putInt(LAST_BUILD_VERSION, version).apply()
    }

    fun setLastSyncAllTimestamp(timestamp: Long) {
        mSharedPreferences.edit().putLong(LAST_SYNC_ALL, timestamp).apply()
    }

    fun setLastRecombeeSyncTimestamp(timestamp: Long) {
        mSharedPreferences.edit().putLong(LAST_RECOMBEE_SYNC_TIMESTAMP, timestamp).apply()
    }

    /**
     * Null is ignored. The key is the base plus the user id, the same key getReviewState reads.
     */
    fun setReviewState(reviewState: ReviewState?, userId: Long) {
        if (reviewState == null) {
            return
        }
        val reviewStateString = Gson().toJson(reviewState)
        mSharedPreferences.edit().putString(REVIEW_STATE + userId, reviewStateString).apply()
    }

    fun setAutoPauseState(enabled: Boolean) {
        mSharedPreferences.edit().putBoolean(AUTO_PAUSE, enabled).apply()
    }

    fun setWLookupAvailable(opened: Boolean, userId: Int) {
        mSharedPreferences.edit().putBoolean(KEY_WORD_LOOKUP_AVAILABLE + userId, opened).apply()
    }

    /**
     * Per user id and true by default.
     */
    fun isWLookupAvailable(userId: Int): Boolean {
        return mSharedPreferences.getBoolean(KEY_WORD_LOOKUP_AVAILABLE + userId, true)
    }

    fun setLinguisticSyncDate(date: Long, userId: Long) {
        mSharedPreferences.edit().putLong(LAST_LINGUISTIC_SYNC + userId, date).apply()
    }

    /**
     * Unlike most setters, null removes the key outright.
     */
    fun setRFRUserData(rfr: RFRVocabData?) {
        if (rfr != null) {
            val json = Gson().toJson(rfr)
            mSharedPreferences.edit().putString(KEY_RFR_DATA, json).apply()
        } else {
            mSharedPreferences.edit().remove(KEY_RFR_DATA).apply()
        }
    }

    fun setPlaylistPlayPosition(pos: Int) {
        mSharedPreferences.edit().putInt(PLAYLIST_ITEM_POS, pos).apply()
    }

    /**
     * Gson turns null into the text "null", which is stored; playlistToPlay reads that back as
     * null.
     */
    fun setPlaylistToPlay(items: List<PlayItem>?) {
        val jsonPlaylist = Gson().toJson(items)
        mSharedPreferences.edit().putString(SELECTED_PLAYLIST, jsonPlaylist).apply()
    }

    /**
     * Null is stored as the text "null"; experimentsData reads that back as null.
     */
    fun setExperimentsData(abTestModels: List<ABTestModel>?) {
        val json = Gson().toJson(abTestModels)
        mSharedPreferences.edit().putString(AB_TEST_DATA, json).apply()
    }

    fun setStreakDaysLostCount(count: Int) {
        mSharedPreferences.edit().putInt(STREAK_DAYS_LOST_COUNT, count).apply()
    }

    fun setStreakRecoveryAllowed(allowed: Boolean) {
        mSharedPreferences.edit().putBoolean(STREAK_RECOVERY_ALLOWED, allowed).apply()
    }

    fun setStreakFreezeCost(count: Long) {
        mSharedPreferences.edit().putLong(STREAK_FREEZE_COST, count).apply()
    }

    fun setStreakFreezeBought(bought: Boolean) {
        mSharedPreferences.edit().putBoolean(STREAK_FREEZE_BOUGHT, bought).apply()
    }

    fun setBrowseSortType(i: Int) {
        mSharedPreferences.edit().putInt(BROWSE_SORT_TYPE, i).apply()
    }

    fun setAudioBrowseSortType(i: Int) {
        mSharedPreferences.edit().putInt(BROWSE_SORT_TYPE_AUDIO, i).apply()
    }

    fun setGetSelectedStatusType(i: Int) {
        mSharedPreferences.edit().putInt(STATUS_FILTER, i).apply()
    }

    fun setBrowseSelectedStatusType(i: Int) {
        mSharedPreferences.edit().putInt(BROWSE_STATUS_TYPE, i).apply()
    }

    fun setLastViewsCountSyncTimestamp(timestamp: Long) {
        mSharedPreferences.edit().putLong(LAST_VIEWS_COUNT_SYNC_TIMESTAMP, timestamp).apply()
    }

    fun setOpenedAsFreeTrial(enabled: Boolean) {
        mSharedPreferences.edit().putBoolean(KEY_FREE_TRIAL_, enabled).apply()
    }

    fun setFreeTrialSplashShown(shown: Boolean) {
        mSharedPreferences.edit().putBoolean("free_trial_splash_shown", shown).apply()
    }

    /**
     * Defaults to false.
     */
    fun skipPricingPage(): Boolean {
        return mSharedPreferences.getBoolean(CHEAT_SKIP_PRICING, false)
    }

    fun enableReviewCheatInterval(enable: Boolean) {
        mSharedPreferences.edit().putBoolean(CHEAT_REVIEW_INTERVAL, enable).apply()
    }

    fun setSkipPricing(skip: Boolean) {
        mSharedPreferences.edit().putBoolean(CHEAT_SKIP_PRICING, skip).apply()
    }

    fun setStreakNotifyTime(time: Long) {
        mSharedPreferences.edit().putLong(KEY_STREAK_NOTIFY_TIME, time).apply()
    }

    fun setStreakNotifyPeriod(time: Long) {
        mSharedPreferences.edit().putLong(KEY_STREAK_NOTIFY_PERIOD, time).apply()
    }

    /**
     * The key concatenates user, level and language with no separators: user 12, level 3,
     * "english" give "typing_question_1_learn123english".
     */
    fun setTypingQuestion1Learn(enabled: Boolean, user: Int, level: Int, lang: String) {
        mSharedPreferences
                .edit()
                .putBoolean(TYPING_QUESTION_1_LEARN + user + level + lang, enabled).apply()
    }

    /**
     * Absent keys fall back to the shared quizQuestionsEnabled flag at call time, so changing that
     * flag changes the answer for every combination not yet stored.
     */
    fun isTypingQuestion1LearnEnabled(user: Int, level: Int, lang: String): Boolean {
        return mSharedPreferences
                .getBoolean(TYPING_QUESTION_1_LEARN + user + level + lang, quizQuestionsEnabled)
    }

    fun setTypingQuestion2Learn(enabled: Boolean, user: Int, level: Int, lang: String) {
        mSharedPreferences
                .edit()
                .putBoolean(TYPING_QUESTION_2_LEARN + user + level + lang, enabled)
                .apply()
    }

    /**
     * Same fallback to quizQuestionsEnabled as the other typing-question getters.
     */
    fun isTypingQuestion2LearnEnabled(user: Int, level: Int, lang: String): Boolean {
        return mSharedPreferences
                .getBoolean(TYPING_QUESTION_2_LEARN + user + level + lang, quizQuestionsEnabled)
    }

    fun setTypingQuestion1Review(enabled: Boolean, user: Int, level: Int, lang: String) {
        mSharedPreferences
                .edit()
                .putBoolean(TYPING_QUESTION_1_REVIEW + user + level + lang, enabled).apply()
    }

    /**
     * Same fallback to quizQuestionsEnabled as the other typing-question getters.
     */
    fun isTypingQuestion1ReviewEnabled(user: Int, level: Int, lang: String): Boolean {
        return mSharedPreferences
                .getBoolean(TYPING_QUESTION_1_REVIEW + user + level + lang, quizQuestionsEnabled)
    }

    fun setTypingQuestion2Review(enabled: Boolean, user: Int, level: Int, lang: String) {
        mSharedPreferences
                .edit()
                .putBoolean(TYPING_QUESTION_2_REVIEW + user + level + lang, enabled).apply()
    }

    /**
     * Same fallback to quizQuestionsEnabled as the other typing-question getters.
     */
    fun isTypingQuestion2ReviewEnabled(user: Int, level: Int, lang: String): Boolean {
        return mSharedPreferences
                .getBoolean(TYPING_QUESTION_2_REVIEW + user + level + lang, quizQuestionsEnabled)
    }

    fun setDowloadPopupInfo(displayed: Boolean, contentType: String) {
        mSharedPreferences
                .edit()
                .putBoolean(KEY_DOWNLOAD_POPUP_INFO + contentType, displayed)
                .apply()
    }

    /**
     * Per content type and false by default, so each type shows as not displayed until the setter
     * records it.
     */
    fun isDownloadPopupInfoDisplayed(contentType: String): Boolean {
        return mSharedPreferences
                .getBoolean(KEY_DOWNLOAD_POPUP_INFO + contentType, false)
    }

    fun redirectedByLink(): Boolean {
        return mSharedPreferences.getBoolean(REDIRECTED_TO_CONTENT, false)
    }

    fun setRedirectedByLink(redirected: Boolean) {
        mSharedPreferences.edit().putBoolean(REDIRECTED_TO_CONTENT, redirected).apply()
    }

    /**
     * Besides storing the per user, level and language flag, this overwrites the process-wide
     * FluentUApplication.swqEnabled, so that global holds whichever combination was written last.
     */
    fun enableSpeakingQuestion(enable: Boolean, user: Int, level: Int, lang: String) {
        mSharedPreferences
                .edit()
                .putBoolean(SPEAKING_QUESTION + user + level + lang, enable)
                .apply()
        FluentUApplication.swqEnabled = enable
    }

    /**
     * This read can also write: an expired disable is cleared and the flag re-enabled, which
     * updates FluentUApplication.swqEnabled as well.
     */
    fun isSpeakingQuestionEnabled(user: Int, level: Int, lang: String): Boolean {
        //a disable expires after one hour
        val disableTimeStamp = getSpeakingDisableTimestamp(user, level, lang)
        // A timestamp of 0, the default, means no pending disable and goes straight to the stored
        // flag.
        if (disableTimeStamp > 0) {
            // Example: disabled at T and read at T + 3,600,001 ms; the gap exceeds 3,600,000, so
            // the timestamp is reset to 0 and the flag stored as true before returning. Read at
            // exactly T + 3,600,000, the stored flag is returned unchanged.
            if (System.currentTimeMillis() - disableTimeStamp > 3600000L) {
                setSpeakingDisableTimestamp(0, user, level, lang)
                enableSpeakingQuestion(true, user, level, lang)
                return true
            }
        }
        // Defaults to true when nothing is stored for the combination.
        return mSharedPreferences
                .getBoolean(SPEAKING_QUESTION + user + level + lang, true)
    }

    fun getSpeakingDisableTimestamp(user: Int, level: Int, lang: String): Long {
        return mSharedPreferences
                .getLong(SPEAKING_QUESTION_DISABLE_TIMESTAMP + user + level + lang, 0L)
    }

    /**
     * Only records the time. For the flag to read false, enableSpeakingQuestion(false, ...) must
     * also be stored, and the one-hour expiry only starts from a non-zero stamp.
     */
    fun setSpeakingDisableTimestamp(timestamp: Long, user: Int,
                                    level: Int, lang: String) {
        mSharedPreferences
                .edit()
                .putLong(SPEAKING_QUESTION_DISABLE_TIMESTAMP + user + level + lang,
                        timestamp).apply()
    }

    fun setKeyIdValid(key: String, valid: Boolean) {
        mSharedPreferences.edit().putBoolean(KEY_ID_VALID + key, valid).apply()
    }

    /**
     * Defaults to true, so a key reads as valid until marked otherwise.
     */
    fun isKeyValid(key: String): Boolean {
        return mSharedPreferences.getBoolean(KEY_ID_VALID + key, true)
    }

    fun getTypingPromotedCount(user: Int, level: Int, lang: String): Int {
        return mSharedPreferences.getInt(TYPING_PROMOTED + user + level + lang, 0)
    }

    /**
     * Read-then-write increment through getTypingPromotedCount, so the same key and 0 default
     * apply: 0 becomes 1, 2 becomes 3.
     */
    fun saveTypingQuestionPromoted(user: Int, level: Int, lang: String) {
        val count = getTypingPromotedCount(user, level, lang)
        mSharedPreferences.edit()
                .putInt(TYPING_PROMOTED + user + level + lang, count + 1).apply()
    }

    fun saveLastContentQuery(query: String?) {
        mSharedPreferences.edit().putString(LAST_CONTENT_QUERY, query).apply()
    }

    /**
     * Null when no query has been saved.
     */
    fun getLastContentQuery(): String? {
        return mSharedPreferences.getString(LAST_CONTENT_QUERY, null)
    }

    fun saveLastContentPosition(selectedPosition: Int) {
        mSharedPreferences.edit()
                .putInt(LAST_SELECTED_CONTENT_QUERY, selectedPosition).apply()
    }

    /**
     * -1 when no position has been saved.
     */
    fun getLastContentPosition(): Int {
        return mSharedPreferences.getInt(LAST_SELECTED_CONTENT_QUERY, -1)
    }

    fun saveLastCourseId(course: Int) {
        mSharedPreferences.edit()
                .putInt(LAST_COURSE_ID, course).apply()
    }

    /**
     * -1 when no course id has been saved.
     */
    val lastLastCourseId: Int
        get() = mSharedPreferences.getInt(LAST_COURSE_ID, -1)

    fun saveLastContentInCourse(content: Long) {
        mSharedPreferences.edit()
                .putLong(LAST_CONTENT_IN_COURSE, content).apply()
    }

    /**
     * -1 when no content id has been saved.
     */
    val lastContentInCourse: Long
        get() = mSharedPreferences.getLong(LAST_CONTENT_IN_COURSE, -1)

    /**
     * Holds every preference key. Most are private, but TOPIC_FILTER, LEVEL_FILTER, FORMAT_FILTER,
     * STATUS_FILTER and BROWSE_SORT_TYPE are public, so callers can pass them to observe,
     * observeInt or a change listener.
     */
    companion object : SingletonHolder<SharedHelper, Context>(::SharedHelper) {
        private const val NAME = "FluentU"
        private const val ACCESS_TOKEN = "AccessToken"
        private const val REFRESH_TOKEN = "RefreshToken"
        private const val USER_LANG = "userlang"
        // Serves both as the prefix of per-language keys and as the prefix clearProgressSyncState
        // matches, so any new key that starts with this text would also be wiped.
        private const val KEY_PROGRESS_LOADED_PREVIOSLY = "progress_loaded"
        private const val KEY_LAST_AUTH_EMAIL = "last_auth_email"
        private const val LAST_DEFINITIONS_SYNC_TIMESTAMP = "last_definitions_sync_timestamp"
        private const val LAST_ALTERNATIVES_SYNC_TIMESTAMP = "last_alternatives_sync_timestamp"
        private const val WQ_CUSTOM_KEYBOARD = "wq_custom_keyboard"
        private const val USER_PRIMARY_LANG = "userPrimaryLang"
        private const val USER_PRIMARY_LANG_SERVER = "userPrimaryLangServer"
        private const val USER_HIDED_SUBTITLES = "user_hided_subtitles"
        private const val USER_LOCALE = "userLocale"
        const val TOPIC_FILTER = "topicFilter"
        const val LEVEL_FILTER = "levelFilter"
        const val FORMAT_FILTER = "formatFilter"
        private const val SRS_SETTINGS = "srs_settings"
        private const val WEEKLY_NEW_CONTENT = "weekly_new_content"
        private const val DEFINITIONS_EXTRA_SYNC = "definitions_extra_sync"
        private const val PREVIOUS_SERVER = "previous_server"
        const val STATUS_FILTER = "statusFilter"
        private const val RATING_SETTINGS = "rating_settings"
        private const val DAILY_GOAL_SETTINGS = "daily_goal_settings"
        private const val DAILY_GOAL_LEVELS = "daily_goal_levels"
        private const val MARKETING_ANSWER = "marketing_answer"
        private const val SIGN_PARAMS = "sign_params"
        private const val TOOLTIPS_DATA = "tooltips_data"
        private const val ARROW_TOOLTIPS_DATA = "arrow_tooltips_data"
        private const val LAST_SEARCH = "last_search"

        private const val GAME_PLAN = "game_plan"
        private const val GAME_PLAN_SESSION_PROGRESS = "game_plan_session_progress"
        private const val GAME_PLAN_AUDIOS_IDS = "game_plan_audio_ids"
        private const val GAME_PLAN_COURSE_ID = "game_plan_course_id"
        private const val IAB_RECEIPT_JSON = "iab_receipt_json"
        private const val IAB_SIGNATURE = "iab_signature"
        private const val HOST = "host"
        private const val REVISION = "revision"
        private const val REMINDER_FLAG = "reminder_flag"
        private const val SPELLING_HINTS = "spelling_hints"
        private const val SOUND_FLAG = "sound_flag"
        private const val QUESTION_SOUND_FLAG = "question_sound_flag"
        private const val REMINDER_TIME = "reminder_time"
        private const val VISITOR_HASH = "visitor_hash"
        // Also the prefix matched by clearAllFirstTimeLoginStates; any key that starts with this
        // text is removed there.
        private const val FIRST_TIME_LOGIN = "first_time_login"
        private const val LAST_BUILD_VERSION = "last_build_version"
        private const val LAST_SYNC_ALL = "last_sync_all"
        private const val REVIEW_STATE = "review_state"
        private const val AUTO_PAUSE = "auto_pause"
        private const val KEY_WORD_LOOKUP_AVAILABLE = "w_l_available"
        private const val LAST_LINGUISTIC_SYNC = "last_linguistic_sync"
        private const val KEY_RFR_DATA = "start_rfr_data"
        //playlist
        private const val PLAYLIST_ITEM_POS = "playlist_item_pos"
        private const val SELECTED_PLAYLIST = "selected_playlist"
        private const val AB_TEST_DATA = "ab_test_data"

        //streak
        private const val STREAK_DAYS_LOST_COUNT = "streak_days_lost_count"
        private const val STREAK_RECOVERY_ALLOWED = "streak_recovery_allowed"
        private const val STREAK_FREEZE_COST = "streak_freeze_cost"
        private const val STREAK_FREEZE_BOUGHT = "streak_freeze_bought"
        const val BROWSE_SORT_TYPE = "browse_sort_type"
        private const val BROWSE_SORT_TYPE_AUDIO = "browse_sort_type_audio"
        private const val BROWSE_STATUS_TYPE = "browse_status_type"
        private const val LAST_VIEWS_COUNT_SYNC_TIMESTAMP = "last_views_count_sync_timestamp"
        private const val REDIRECTED_TO_CONTENT = "redirected_to_content"
        //cheats
        private const val CHEAT_REVIEW_INTERVAL = "review_interavl"
        private const val CHEAT_SKIP_PRICING = "review_pricing"
        private const val USER_ACTIVE_ID = "user_active_id"
        //date of last sent reminder
        private const val LAST_REMINDER_TIMESTAMP = "last_reminder_timestamp"
        private const val LAST_RECOMBEE_SYNC_TIMESTAMP = "last_recombee_sync"
        private const val KEY_STREAK_NOTIFY_TIME = "streak_notify_time"
        private const val KEY_STREAK_NOTIFY_PERIOD = "streak_notify_period"
        private const val KEY_FREE_TRIAL_ = "opened_as_free_trial"
        private const val SPEAKING_QUESTION = "speaking_question"
        private const val KEY_ID_VALID = "key_id_valid"
        private const val TYPING_QUESTION_1_LEARN = "typing_question_1_learn"
        private const val TYPING_QUESTION_1_REVIEW = "typing_question_1_review"
        private const val TYPING_QUESTION_2_LEARN = "typing_question_2_learn"
        private const val TYPING_QUESTION_2_REVIEW = "typing_question_2_review"
        private const val TYPING_PROMOTED = "typing_promoted_count"
        private const val LAST_SELECTED_CONTENT_QUERY = "last_selected_content_query"
        //last content search query
        private const val LAST_CONTENT_QUERY = "last_content_query"
        private const val KEY_DOWNLOAD_POPUP_INFO = "download_popup_info"
        private const val PRICING_SCREEN_FORMAT = "pricing_screen_format"
        private const val SPEAKING_QUESTION_DISABLE_TIMESTAMP = "speaking_question_disable_timestamp"
        private const val LAST_COURSE_ID = "last_course_id"
        private const val LAST_CONTENT_IN_COURSE = "last_content_in_course"
        // @JvmField exposes this to Java as a plain static field. It is mutable, starts false, and
        // is read as the default by all four typing-question getters.
        @JvmField
        var quizQuestionsEnabled = false
    }
}
