/*
 * Drives a step-by-step language and level picker. The current LangSelectState decides which
 * interactor stream loadData subscribes to, and the results are pushed into the languages and
 * levels LiveData. Click handlers record selectedLang and selectedLevel and move the step through
 * changeSelectionStep, which reloads only once loadData has stored a context.
 * applySelectedLanguage submits the chosen pair unless RequestsQueueHolder still has active
 * requests or is syncing, in which case it raises langChangeWarn. A single disposable holds the
 * current subscription, and onDestroy clears it along with the context.
 */
package com.galvenor.fluentu.ui.langs

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galvenor.fluentu.interactors.ILangsInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.requestholder.RequestsQueueHolder
import com.galvenor.fluentu.ui.BaseViewModel
import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.MoreLang
import com.galvenor.fluentu.utils.LanguageUtils

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

class LangViewModel @Inject constructor(
    val interactor: ILangsInteractor,
    val settingsInteractor: SettingsInteractor): BaseViewModel() {

        private var languagesList: MutableLiveData<List<ListItem>> = MutableLiveData<List<ListItem>>()
        private var levelsList: MutableLiveData<List<ListItem>> = MutableLiveData<List<ListItem>>()

        val languages: LiveData<List<ListItem>> = languagesList
        val levels: LiveData<List<ListItem>> = levelsList

        /**
         * Holds the current subscription. Both loadData and applySelectedLanguage dispose the
         * previous one before replacing it, so a late result from an earlier step cannot overwrite
         * the lists.
         */
        private var disposable: Disposable? = null
        private val selectionState = MutableLiveData<LangSelectState>(LangSelectState.Initial)
        /**
         * Holds the step that was active when SelectLevel was entered. It survives
         * SelectedLangAndLevel, is cleared by any other step, and is where changeClicked returns
         * to.
         */
        private var stepBeforeLevel: LangSelectState? = null
        var currentState: LiveData<LangSelectState> = selectionState
        private var loading = MutableLiveData<Boolean>(false)
        val progressDisplay: LiveData<Boolean> = loading

        private var langChangeWarning = MutableLiveData<Boolean>(false)

        val langChangeWarn: LiveData<Boolean> = langChangeWarning

        /**
         * Set by loadData and cleared by onDestroy. While it is null, step changes do not reload,
         * and the success handler of applySelectedLanguage dereferences it.
         */
        private var context: Context? = null

        private var selectedLang: LangItem? = null
        private var selectedLevel: LevelItem? = null

        /**
         * Stays 0 until loadData sets it from the user's current language.
         */
        var currentLangIcon = MutableLiveData<Int>(0)

        fun allLanguagesCount(context: Context): Int = interactor.allLanguagesCount(context)

        /**
         * Reads the current step and fills the lists for it. Steps that show languages always
         * empty levels, and the level steps replace languages with one entry.
         */
        fun loadData(context: Context) {
            this.context = context
            disposable?.takeIf { !it.isDisposed }?.run {
                dispose()
                disposable = null
            }
            currentLangIcon.value = LanguageUtils.imageIconForLang(interactor.currentUserLanguage())

            if(currentState.value == LangSelectState.Initial) {
                //show the user's languages, most recently updated first
                disposable = interactor.userLanguages().sorted().subscribe({
                        // sortedBy is stable and ascending, so reversing gives descending order.
                        // For example, updatedMS values 5, 9, 2 come out as 9, 5, 2, and ties end
                        // up in the reverse of their incoming order.
                        languagesList.value = it.sortedBy { it.updatedMS }.reversed()
                    }, {
                        it.printStackTrace()
                        Timber.e(it)
                    })
                levelsList.value = emptyList()
            } else if(currentState.value == LangSelectState.SelectLangFirst) {
                //show some languages (or all languages) to learn
                disposable = interactor.languagesToLearn(context).sorted().subscribe({
                    if(it != null) {
                        // MoreLang is appended as the last row. Picking it in langItemSelected
                        // moves the picker to SelectLangMore.
                        var listWithMore = ArrayList<ListItem>()
                        listWithMore.addAll(it)
                        listWithMore.add(MoreLang())
                        languagesList.value = listWithMore
                    } else {
                        languagesList.value = emptyList()
                    }
                }, {
                    it.printStackTrace()
                    Timber.e(it)
                })
                levelsList.value = emptyList()
            } else if(currentState.value == LangSelectState.SelectLangMore){
                //show all languages to learn
                disposable = interactor.allLanguagesToLearn(context).sorted().subscribe({
                    if(it != null) {
                        var listAll = ArrayList<ListItem>()
                        listAll.addAll(it)
                        languagesList.value = listAll
                    } else {
                        languagesList.value = emptyList()
                    }
                }, {
                    it.printStackTrace()
                    Timber.e(it)
                })
                levelsList.value = emptyList()
            } else if(currentState.value == LangSelectState.SelectLevel || currentState.value == LangSelectState.SelectedLangAndLevel) {
                //show levels for lang to learn
                disposable = interactor.languageLevels(context).subscribe({
                    if(it != null) {
                        var levels = ArrayList<ListItem>()
                        levels.addAll(it)
                        // An explicitly chosen level wins and is matched by itemId. Otherwise, for
                        // a language the user already has, the level equal to its current level is
                        // marked. Only the first match is flagged, and the marking changes the
                        // items the interactor returned.
                        if (selectedLevel != null) {
                            for (item in levels) {
                                if (item is LevelItem &&
                                    item.itemId == selectedLevel!!.itemId
                                ) {
                                    item.selected = true
                                    break
                                }
                            }

                        } else if (selectedLevel == null && selectedLang != null) {
                            if (selectedLang!!.userLang) {
                                for(item in levels) {
                                    if(item is LevelItem &&
                                        item.level == selectedLang!!.level) {
                                        item.selected = true
                                        break
                                    }
                                }
                            }
                        }
                        levelsList.value = levels
                    } else {
                        levelsList.value = emptyList()
                    }
                    //do not change selected lang level, just update it into lang screen state
                    var list = ArrayList<ListItem>()
                    list.add(
                        LangItem(
                            id = selectedLang!!.id,
                            type = selectedLang!!.type,
                            iconRes = selectedLang!!.iconRes,
                            title = selectedLang!!.title,
                            levelIcon = selectedLang!!.levelIcon,
                            level = selectedLang!!.level,
                            code = selectedLang!!.code
                        ).apply {
                            this.levelChanging = true
                            this.userLang = selectedLang!!.userLang
                            this.selected1 = selectedLang!!.selected1
                        }
                    )
                    languagesList.value = list
                }, {
                    it.printStackTrace()
                    Timber.e(it)
                })
            }
        }

        /**
         * After this call, step changes no longer reload until loadData is called again.
         */
        fun onDestroy() {
            context = null
            disposable?.takeIf { !it.isDisposed }?.run {
                dispose()
                disposable = null
            }
        }

        /**
         * Entering SelectLevel remembers the step it came from. SelectedLangAndLevel keeps that
         * memory, and every other step forgets it. For example, SelectLangFirst → SelectLevel
         * stores SelectLangFirst, and a later → Initial sets it back to null.
         */
        private fun changeSelectionStep(state: LangSelectState) {
            if(state == LangSelectState.SelectLevel) {
                stepBeforeLevel = selectionState.value
            } else if(state != LangSelectState.SelectedLangAndLevel) {
                stepBeforeLevel = null
            }
            // The new step must be stored before loadData runs, because loadData branches on
            // currentState.
            selectionState.value = state
            context?.let {
                loadData(it)
            }
        }

        /**
         * On the final step this commits the language with processLevel = true. From any other
         * step it starts picking at SelectLangFirst.
         */
        fun addLanguageClicked() {
            if(currentState.value == LangSelectState.SelectedLangAndLevel) {
                applySelectedLanguage(true) //cause we are changing level
            } else {
                changeSelectionStep(LangSelectState.SelectLangFirst)
            }
        }

        /**
         * Goes back to the remembered step, except that SelectLangMore is mapped to Initial. For
         * example, SelectLangMore → SelectLevel → change lands on Initial, while SelectLangFirst →
         * SelectLevel → change returns to SelectLangFirst.
         */
        fun changeClicked() {
            if (stepBeforeLevel != null) {
                if(LangSelectState.SelectLangMore == stepBeforeLevel!!) {
                    changeSelectionStep(LangSelectState.Initial)
                } else {
                    changeSelectionStep(stepBeforeLevel!!)
                }
            } else {
                changeSelectionStep(LangSelectState.Initial)
            }
        }

        /**
         * Submits selectedLang, so it must be non-null. The level sent is selectedLevel's if one
         * was chosen, otherwise the language's own level.
         */
        private fun applySelectedLanguage(processLevel: Boolean) {
            langChangeWarning.value = false
            val requestsHolder = RequestsQueueHolder.getInstance()
            // Requests are dropped with the 3000L argument first, and the queue is only checked
            // afterwards.
            requestsHolder.dropRequests(3000L)
            // The language is sent only when nothing is active and no sync is running. Otherwise
            // the warning flag is set and no request goes out.
            if( !(requestsHolder.getActiveRequestsCount() > 0 || requestsHolder.isSyncing) ) {
                requestsHolder.dropRequests()
                disposable?.takeIf {!it.isDisposed}?.run {
                    dispose()
                    disposable = null
                }
                // Only the error handler below resets loading to false.
                loading.value = true
                val lang = selectedLang!!
                var level = lang.level
                if(selectedLevel != null) {
                    level = selectedLevel!!.level
                }
                // Because of the safe call, a null return leaves disposable null and nothing is
                // subscribed.
                disposable = interactor.selectLanguage(lang, level, processLevel)?.subscribe({
                    // The code is saved before selectedLang is cleared, since the save reads it.
                    interactor.saveLanguage(context!!, selectedLang!!.code)
                    selectedLang = null
                    selectedLevel = null
                }, {
                    it.printStackTrace()
                    loading.value = false
                })
            } else {
                langChangeWarning.value = true
            }
        }

        /**
         * Dispatches on the row type. A LangItem with selected1 set is ignored. A language the
         * user already has is applied at once with processLevel = false, skipping the level step.
         */
        fun langItemSelected(item: ListItem) {
            if(item is MoreLang) {
                changeSelectionStep(LangSelectState.SelectLangMore)
            } else if(item is LangItem && !item.selected1){
                selectedLang = item
                if(item.userLang) {
                    applySelectedLanguage(false)
                } else {
                    changeSelectionStep(LangSelectState.SelectLevel)
                }
            } else if(item is LevelItem) {
                // Choosing a level moves straight to the final step, where addLanguageClicked
                // commits it.
                selectedLevel = item
                changeSelectionStep(LangSelectState.SelectedLangAndLevel)
            }
        }

        /**
         * Opens the level step for any LangItem, including ones with selected1 or userLang set.
         */
        fun languageLevelClick(langItem: ListItem) {
            if(langItem is LangItem) {
                selectedLang = langItem
                changeSelectionStep(LangSelectState.SelectLevel)
            }
        }
}
