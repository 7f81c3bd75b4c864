/*
 * Declares the settings and account operations: fetching and syncing the user, languages, payments
 * and marketing answers. Most calls return RxJava streams that the caller subscribes to. A few
 * return nothing or a plain value and run without giving the caller a stream.
 */
package data.api

import android.content.Context
import com.galvenor.fluentu.interactors.model.ActionResult
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.UserResponseModel
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse
import io.reactivex.Completable
import io.reactivex.Observable as Stream
import io.reactivex.internal.observers.LambdaObserver
import java.util.HashMap

interface SettingsInteractor {

    fun fetchUserData(): Stream<UserResponseModel>
    fun applyLanguage(context: Context,language: LanguageModel)
    fun currentRoleCode(): String
    /**
     * The level is nullable, so callers must handle the case where none is available.
     */
    fun getLanguageLevel(): Int?
    fun updateChineseVariant(token: String)
    fun syncPayment(): Stream<ActionResult>
    fun restorePurchases(): Stream<ActionResult>
    fun updateInAppPayment(action: String, extra: String?): Stream<ActionResult>
    /**
     * A Completable signals only success or error and carries no value, unlike the
     * Observable-based sync calls.
     */
    fun syncUserCompletable(): Completable

    fun fetchUserIfLoggedIn(): Stream<UserResponseModel>
    fun fetchPrimaryLanguage(userId: String): Stream<PrimaryLangResponse>
    /**
     * Returns the observer for a subscription already made, which the caller can dispose to stop
     * receiving results.
     */
    fun loadLanguageSettings(context: Context): LambdaObserver<*>

    fun sendMarketingMap(userData: HashMap<*, *>)

    /**
     * Like loadLanguageSettings, this returns a disposable observer rather than a stream to
     * subscribe to.
     */
    fun updateLanguage(context: Context,userId: String): LambdaObserver<*>


    /**
     * Unlike sendMarketingAnswers, this returns a stream that the caller must subscribe to.
     */
    fun sendMarketingData(prefs: HashMap<*, *>, marketingAnswerModel: MarketingAnswerModel, unSynced: HashMap<*, *>)
            : Stream<*>

    /**
     * Returns Unit, so the caller gets no stream to observe or dispose, and the answer model may
     * be passed as null here.
     */
    fun sendMarketingAnswers(prefs: HashMap<*, *>,marketingAnswerModel: MarketingAnswerModel?,unSynced: HashMap<*, *>)

    fun syncStartData(): Stream<Boolean>
    fun hasSubscription(): Stream<Boolean>

    /** Saves the given user settings on the server. */
    fun closeContent(settings: Map<String, Any>)
}
