/*
 * Contract of the language picker, implemented by LangsInteractor over LangsRepository. Lists are
 * delivered as Observables, while the count and the current language are returned at once.
 */
package com.galvenor.fluentu.interactors

import android.content.Context
import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem
import io.reactivex.Observable

/**
 * The language screen's operations: the user's languages, the languages and levels to pick from,
 * and switching the learned language.
 */
interface ILangsInteractor {
    fun allLanguagesCount(context: Context): Int
    fun currentUserLanguage(): String?
    fun userLanguages(): Observable<List<LangItem>>
    fun languagesToLearn(context: Context): Observable<List<LangItem>>
    fun allLanguagesToLearn(context: Context): Observable<List<LangItem>>
    fun languageLevels(context: Context): Observable<List<LevelItem>>
    /**
     * May return null, passed through from the repository.
     */
    fun selectLanguage(lang: LangItem, level: Int, processLevel: Boolean): Observable<List<LangItem>>?
    fun saveLanguage(context: Context, code: String)
}
