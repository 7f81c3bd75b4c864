/*
 * Every method forwards to LangsRepository one to one, with Contexts passed through unchanged. The
 * only logic of its own is the optional level conversion in selectLanguage. The repository thus
 * holds all state and decides threading; this class adds neither schedulers nor caching.
 */
package com.galvenor.fluentu.interactors

import android.content.Context
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.repository.LangsRepository
import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Language screen operations on top of LangsRepository.
 */
class LangsInteractor @Inject constructor(
    private val repository: LangsRepository
) : ILangsInteractor {

    override fun allLanguagesCount(context: Context): Int = repository.allLanguagesCount(context)

    override fun currentUserLanguage(): String? = repository.currentUserLanguage()

    /**
     * The user's own languages come from the repository's loadData.
     */
    override fun userLanguages(): Observable<List<LangItem>> = repository.loadData()

    override fun languagesToLearn(context: Context): Observable<List<LangItem>> =
        repository.loadNewLangsToLearn(context)

    override fun allLanguagesToLearn(context: Context): Observable<List<LangItem>> =
        repository.loadAllLanguagesList(context)

    override fun languageLevels(context: Context): Observable<List<LevelItem>> = repository.loadLevels(context)

    /**
     * With processLevel the level is a list index and is first turned into the level value the
     * server expects for the user's role.
     */
    override fun selectLanguage(lang: LangItem, level: Int, processLevel: Boolean): Observable<List<LangItem>>? {
        // Example: with processLevel false, level 3 is sent as 3. With true, processLevelValue(3)
        // is sent instead. The nullable result of the repository is returned as is.
        val value = if (processLevel) repository.processLevelValue(level) else level
        return repository.selectLanguage(lang.code, value)
    }

    /**
     * Stores the new language for the active user (code such as "spanish-en") and announces it.
     */
    override fun saveLanguage(context: Context, code: String) {
        // LanguageModel derives the lang and locale from the code before the repository caches the
        // change.
        repository.cacheLanguageChange(context, LanguageModel(code))
    }
}
