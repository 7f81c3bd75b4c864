/*
 * Declares the user settings operations. These cover saving settings fields with optional
 * marketing answers and reminders, and checking the primary language. They also cover changing and
 * syncing the language, Chinese script choice, payment and subscription status, topics, and user
 * data. Results come back in mixed forms: calls with no return value, RxJava Observables and
 * Completables, Disposables, and plain nullable getters.
 */
package com.galvenor.fluentu.interactors.interfaces

import android.content.Context
import com.galvenor.fluentu.interactors.model.ActionResult
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.UserResponseModel
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface SettingsInteractor {
    fun saveSettings(values: Map<String, String>, answerModel: MarketingAnswerModel?)
    /**
     * Same as the overload above, with an optional reminders map added.
     */
    fun saveSettings(values: Map<String, String>, answerModel: MarketingAnswerModel?, remindersMap: HashMap<String, String>?)
    fun saveSettingsObservable(fieldsMap: Map<String, String>, answerModel: MarketingAnswerModel?, remindersMap: HashMap<String, String>?): Observable<UserResponseModel>
    fun checkPrimaryLangObservable(lang: String?): Observable<PrimaryLangResponse>

    fun updateChineseSettings(useTraditional: String)

    /**
     * Returns a Disposable rather than a stream, so the caller can cancel the started work but
     * cannot observe its outcome.
     */
    fun changeLanguage(lang: String, context: Context): Disposable
    fun saveLanguageChange(context: Context, languageModel: LanguageModel)

    fun syncPaymentStatus(): Observable<ActionResult>
    /**
     * Takes an in-app purchase's JSON payload and its signature as raw strings.
     */
    fun updateInAppPayment(json: String, signature: String): Observable<ActionResult>

    fun cancelUserSubscription(): Observable<ActionResult>

    fun syncLanguage(context: Context): Disposable

    fun loadTopics(): Observable<Boolean>
    fun preloadTopics(): Completable

    fun getObservableSyncUserData(): Observable<UserResponseModel>
    fun getUserDataObservable(): Observable<UserResponseModel>
    fun trackRegistrationCompleteEvent(): Completable
    fun loadInitialData(): Observable<Boolean>

    /**
     * Returns its value directly and may return null.
     */
    fun getUserRoleCode(): String?
    fun getLanguageLevel(): Int?
}
