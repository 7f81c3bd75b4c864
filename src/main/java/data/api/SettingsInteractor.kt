package data.api

import android.content.Context
import com.galvenor.fluentu.interactors.model.ActionResult
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.UserResponseModel
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse
import reactive.Task
import io.reactivex.Observable as Stream
import io.reactivex.internal.observers.LambdaObserver
import java.util.HashMap

interface SettingsInteractor {

    fun refreshUser(): Stream<UserResponseModel>
    fun setLanguage(context: Context,language: LanguageModel)
    fun getToken(): String
    /**
     * Null when no age is available.
     */
    fun getAge(): Int?
    fun setToken(token: String)
    fun completeAction(): Stream<ActionResult>
    fun skipAction(): Stream<ActionResult>
    fun submitAction(action: String, extra: String?): Stream<ActionResult>
    /**
     * May return null when there is no session.
     */
    fun getSession(): Task?

    fun fetchUser(): Stream<UserResponseModel>
    fun fetchPrimaryLanguage(userId: String): Stream<PrimaryLangResponse>
    /**
     * Returns the subscriber handle, so the caller can dispose the request.
     */
    fun trackInstall(context: Context): LambdaObserver<*>

    fun saveAnswers(userData: HashMap<*, *>)

    fun sendMarketing(context: Context,userId: String): LambdaObserver<*>


    /**
     * Unlike saveMarketing, this returns a stream that the caller must subscribe to.
     */
    fun sendMarketingAnswers(prefs: HashMap<*, *>, marketingAnswerModel: MarketingAnswerModel, unSynced: HashMap<*, *>)
            : Stream<*>

    fun saveMarketing(prefs: HashMap<*, *>,marketingAnswerModel: MarketingAnswerModel?,unSynced: HashMap<*, *>)

    fun isOnboarded(): Stream<Boolean>
    fun isSynced(): Stream<Boolean>
}
