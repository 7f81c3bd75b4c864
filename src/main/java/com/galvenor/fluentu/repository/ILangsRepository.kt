/*
 * Declares the language data used by the sign-up language selection. Language lists and levels
 * arrive as RxJava Observables of the UI item types. It also offers a count of all languages, the
 * current user language and a way to cache a language change.
 */
package com.galvenor.fluentu.repository

import android.content.Context

import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem

import io.reactivex.Observable

interface ILangsRepository {
    fun allLanguagesCount(context: Context): Int
    fun loadData(): Observable<List<LangItem>>
    fun loadAllLanguagesList(context: Context): Observable<List<LangItem>>
    fun loadNewLangsToLearn(context: Context): Observable<List<LangItem>>
    fun loadLevels(context: Context): Observable<List<LevelItem>>
    fun currentUserLanguage(): String?
    fun cacheLanguageChange(context: Context, language: LanguageModel)
    fun processLevelValue(level: Int): Int
}
