/*
 * Fetches the user's learning languages from the server, builds the selectable language and level
 * lists from string resources, saves a chosen primary language, and applies a language change on
 * the device. The methods loadData and selectLanguage record the titles of the languages they
 * receive in lastLoadedList. The methods loadNewLangsToLearn and loadAllLanguagesList compare
 * English names from languages_array against that set, so their results depend on which of those
 * calls ran last. Each server call reads the access token when it is subscribed. On a token-expiry
 * error it refreshes the token through TokenInteractor and repeats the call, then goes through
 * RetryWithDelay(3, 2000), running on the io scheduler and delivering on the main thread. Level
 * values depend on the active user's role, read from the database.
 */
package com.galvenor.fluentu.repository

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.TokenInteractor
import com.galvenor.fluentu.net.RestClient
import com.galvenor.fluentu.net.models.AccessToken
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.lang.LangModel
import com.galvenor.fluentu.net.models.lang.LangResponse
import com.galvenor.fluentu.ui.notification.NotificationUtil
import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem
import com.galvenor.fluentu.utils.AccessTokenThrowable
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.LocaleUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.OnLanguageChanged
import com.onesignal.OneSignal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class LangsRepository @Inject constructor(
        val restClient: RestClient,
        val sharedHelper: SharedHelper,
        val tokenInteractor: TokenInteractor,
        val daoSessionProvider: Provider<DaoSession>,
        val rxBus: RxBus
) : ILangsRepository {

    /**
     * Titles in toAppFormat form of languages the user already has. The set is compared with
     * English entries of languages_array, so a language counts as owned only when its title equals
     * such an entry.
     */
    val lastLoadedList = mutableSetOf<String>()

    override fun loadData(): Observable<List<LangItem>> {
        // The set is emptied when this method is called, not when the response arrives, so it
        // stays empty until the mapping below runs.
        lastLoadedList.clear()
        return requestLanguagesList()
                .map { langResponse ->
                    val langItemList = mutableListOf<LangItem>()

                    val models = langResponse.data
                    if (!models.isNullOrEmpty()) {
                        models.forEach {
                            val langItem = convertLangModel(it)
                            // Every language in this response is flagged as one the user already
                            // studies.
                            langItem.userLang = true
                            langItemList.add(langItem)
                            lastLoadedList.add(langItem.title)
                        }
                    }

                    langItemList
                }
    }

    override fun loadNewLangsToLearn(context: Context): Observable<List<LangItem>> {

        // English resources are read regardless of device locale, so entries can match titles in
        // lastLoadedList.
        val stringArray = getLocalizedResources(context, Locale.ENGLISH).getStringArray(R.array.languages_array)

        val newList = mutableListOf<LangItem>()
        val copy = mutableSetOf<String>()
        // The loop reads a snapshot, unaffected by later changes to lastLoadedList.
        copy.addAll(lastLoadedList)

        var counter = 0
        stringArray.forEach {
            if (!copy.contains(it)) {
                val model = Utils.convertLanguageToServerParam(it, context.resources)
                newList.add(convertLangModel(model))
                // Stops after seven unowned languages, in array order. For example, with 10
                // entries of which 2 are owned, only the first 7 of the remaining 8 are returned.
                counter++
                if (counter == 7) return Observable.just(newList)
            }
        }

        return Observable.just(newList)
    }

    private fun getLocalizedResources(context: Context, desiredLocale: Locale): Resources {
        var conf = context.resources.configuration
        // Copying the configuration keeps setLocale from changing the configuration the context
        // itself uses.
        conf = Configuration(conf)
        conf.setLocale(desiredLocale)
        val localizedContext = context.createConfigurationContext(conf)
        return localizedContext.resources
    }

    private fun convertLangModel(langModel: LangModel): LangItem {
        // The id is the hash of the code, so the same code always yields the same id.
        val langItem = LangItem(
                id = langModel.code.hashCode().toLong(),
                1,
                iconRes = LanguageUtils.imageIconForLang(LanguageModel(langModel.code).lang),
                title = LanguageModel(langModel.code).toAppFormat(),
                levelIcon = LanguageUtils.imageIconForLevel(langModel.level),
                level = langModel.level,
                code = langModel.code
        )
        langItem.updatedMS = langModel.updated

        // The server's primary language comes back preselected.
        if (langModel.primary) {
            langItem.selected1 = true
        }
        return langItem
    }

    private fun convertLangModel(languageModel: LanguageModel): LangItem {
        // Items built from resources carry no server data, so levelIcon is 0, level is 1 and
        // updatedMS is 0.
        val langItem = LangItem(
                id = languageModel.primaryLanguage.hashCode().toLong(),
                1,
                iconRes = LanguageUtils.imageIconForLang(languageModel.lang),
                title = languageModel.toAppFormat(),
                levelIcon = 0,
                level = 1,
                code = languageModel.primaryLanguage
        )
        langItem.updatedMS = 0

        return langItem
    }

    private fun requestLanguagesList(): Observable<LangResponse> {
        // Deferring reads sharedHelper.accessToken at each subscription, so a call repeated after
        // a refresh sends the new token.
        return Observable.defer({
            restClient.api.getUserLanguages(sharedHelper.accessToken, "user-language/get-user-languages-list")
        })
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer({
                            restClient.api.getUserLanguages(sharedHelper.accessToken, "user-language/get-user-languages-list")
                        }),
                        getAccessTokenObservable()))
                .retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> refreshTokenAndRetry(
            toBeResumed: Observable<T>, refresh: Observable<AccessToken>
    ): Function<Throwable, out Observable<out T>> {
        // A token-expiry error or an AccessTokenThrowable subscribes to the refresh and then to
        // toBeResumed. Any other error is re-emitted and left to retryWhen.
        return Function<Throwable, Observable<out T>> { throwable ->
            if (Utils.isTokenExpired(restClient.retrofit, throwable) || throwable is AccessTokenThrowable)
            // Refresh the token and resume
                refresh.subscribeOn(Schedulers.io()).flatMap { toBeResumed }
            else
            // Just pass along the throwable
                Observable.error(throwable)
        }
    }


    private fun getAccessTokenObservable(): Observable<AccessToken> {
        return tokenInteractor.accessTokenObservable
    }

    override fun allLanguagesCount(context: Context): Int {
        val stringArray = getLocalizedResources(context, Locale.ENGLISH).getStringArray(R.array.languages_array)
        return stringArray.size
    }

    override fun loadAllLanguagesList(context: Context): Observable<List<LangItem>> {
        val stringArray = getLocalizedResources(context, Locale.ENGLISH).getStringArray(R.array.languages_array)
        val list = mutableListOf<LangItem>()
        val userLangList = mutableListOf<LangItem>()
        val copy = mutableSetOf<String>()

        copy.addAll(lastLoadedList)

        // Unowned languages are collected first, and owned ones are appended at the end with
        // userLang set. For example, with entries A, B, C and B owned, the result is A, C, B.
        stringArray.forEach {
            val model = Utils.convertLanguageToServerParam(it, context.resources)
            val item = convertLangModel(model)
            if (!copy.contains(it)) {
                list.add(item)
            } else {
                item.userLang = true
                userLangList.add(item)
            }
        }
        list.addAll(userLangList)
        return Observable.just(list)
    }

    override fun loadLevels(context: Context): Observable<List<LevelItem>> {

        val levelsList = mutableListOf<LevelItem>()
        // A TypedArray must be recycled, so the finally block releases it even if reading fails. A
        // missing resource id becomes -1.
        val typedArray = context.resources.obtainTypedArray(R.array.array_levels_icon)
        val iconsArray = IntArray(typedArray.length())

        try {
            for (i in 0 until typedArray.length()) {
                iconsArray[i] = typedArray.getResourceId(i, -1)
            }
        } finally {
            typedArray.recycle()
        }

        val role = getUserRoleCode()

        // Roles with full levels read levels_array, where each pair of entries shares an icon via
        // index / 2. For example, index 3 uses icon 1. Other roles read levels_array_simpl, with
        // one icon per entry.
        val arrayStringNames = if (Utils.isRoleWithFulLevels(role)) context.resources.getStringArray(R.array.levels_array)
        else context.resources.getStringArray(R.array.levels_array_simpl)


        arrayStringNames.forEachIndexed { index, levelName ->
            if (Utils.isRoleWithFulLevels(role))
                // The level value comes from processLevelValue, which decides by its own role list
                // rather than isRoleWithFulLevels.
                levelsList.add(LevelItem(index.toLong(), levelName, iconsArray[index / 2], processLevelValue(index)))
            else
                levelsList.add(LevelItem(index.toLong(), levelName, iconsArray[index], processLevelValue(index)))
        }

        return Observable.just(levelsList)
    }

    private fun getUserRoleCode(): String? {

        val userDB = daoSessionProvider.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        // With no stored user the role is "", which falls to the else branches of role checks.
        return if (userDB == null) "" else userDB.roleCode
    }

    fun selectLanguage(code: String, level: Int): Observable<List<LangItem>> {
        return saveSelectedLanguageList(code, level)
                .map { langResponse ->
                    val langItemList = mutableListOf<LangItem>()

                    val models = langResponse.data
                    if (!models.isNullOrEmpty()) {
                        models.forEach {
                            val langItem = convertLangModel(it)
                            langItemList.add(langItem)
                            // Titles are added without clearing the set, and userLang is left
                            // unset here.
                            lastLoadedList.add(langItem.title)
                        }
                    }

                    langItemList
                }
    }

    private fun changeLocale(context: Context) {
        val locale = sharedHelper.userLocale
        val localeUtils = LocaleUtils()
        // Settings are rewritten only when the stored locale differs from the context's current
        // one.
        val isLocaleChanged = localeUtils.isLocaleChanged(context, locale)

        if (isLocaleChanged) {
            localeUtils.updateSettings(context, Locale(locale))
        }
    }

    override fun processLevelValue(level: Int): Int {
        val role = getUserRoleCode()
        return when (role) {
            "user", "admin", "super-admin" -> {
                // For user, admin and super-admin, index 0 gives 1, 1 gives 3 and 2 gives 5. Other
                // roles, including "" when no user row exists, get index + 1, so 1 gives 2.
                val value = 2 * (level + 1) - 1
                value
            }
            else -> level + 1
        }
    }

    override fun currentUserLanguage(): String? {
        return sharedHelper.userLanguage
    }

    private fun saveSelectedLanguageList(code: String, level: Int): Observable<LangResponse> {
        return Observable.defer({
            restClient.api.setUserLanguage(sharedHelper.accessToken, "user-language/set-user-primary-language", code, level)
        })
                .onErrorResumeNext(refreshTokenAndRetry(
                        Observable.defer({
                            restClient.api.setUserLanguage(sharedHelper.accessToken, "user-language/set-user-primary-language", code, level)
                        }),
                        getAccessTokenObservable()))
                .retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun cacheLanguageChange(context: Context, languageModel: LanguageModel) {
        // Each value is stored for the active user. The locale must be written before changeLocale
        // runs, since changeLocale reads sharedHelper.userLocale back.
        sharedHelper.setUserLanguage(sharedHelper.userActiveId, languageModel.lang)
        sharedHelper.setUserLocale(sharedHelper.userActiveId, languageModel.locale)
        sharedHelper.setUserPrimaryLang(sharedHelper.userActiveId, languageModel.primaryLanguage)
        OneSignal.sendTag("language_code", languageModel.primaryLanguage)
        // Filters and the sync timestamp are reset so that later loads start fresh for the new
        // language.
        sharedHelper.resetFilters()
        sharedHelper.setLastRecombeeSyncTimestamp(0)
        changeLocale(context)

        // Subscribers are told of the change only after storage and locale are updated.
        rxBus.send(OnLanguageChanged(true))

        NotificationUtil.cancelAlarm(context)
    }
}

/**
 * Display name as the language lists show it: the capitalised language name ("spanish" gives
 * "Spanish"); English for a native speaker of another language gets that language's English
 * course label from LanguageUtils.getLangByLocale.
 */
private fun LanguageModel.toAppFormat(): String {
    val name = lang?.replaceFirstChar { it.titlecase(Locale.ENGLISH) } ?: ""
    return if (LanguageUtils.ENGLISH == lang) LanguageUtils.getLangByLocale(locale, name) else name
}
