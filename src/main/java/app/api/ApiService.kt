/*
 * Declares the Retrofit calls the app makes to its backend; each is a form-encoded POST whose
 * @Field parameters become the request body, and whose relative path resolves against the
 * service's base URL. Most calls share the "access/" path, send an access_token, and choose the
 * server operation through the "action" string. The "token-free/", "signup/", "auth/", "token/"
 * and "refresh/" paths serve calls made without a token. A token is obtained with login and then
 * requestAccessToken, and is renewed with refreshAccessToken. The return type sets error handling:
 * bare models fail the stream on a non-2xx status, Response passes any status through, and Result
 * also captures network failures.
 */
package app.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import com.galvenor.fluentu.interactors.model.ContentThumbnailResponse
import com.galvenor.fluentu.net.models.AccessToken
import com.galvenor.fluentu.net.models.AchievementResponse
import com.galvenor.fluentu.net.models.BaseResponse
import com.galvenor.fluentu.net.models.CaptionListModel
import com.galvenor.fluentu.net.models.CheckEmailDataResponse
import com.galvenor.fluentu.net.models.CheckPurchaseResponse
import com.galvenor.fluentu.net.models.CodeModel
import com.galvenor.fluentu.net.models.Comprehensibles
import com.galvenor.fluentu.net.models.ContentListResponseModel
import com.galvenor.fluentu.net.models.ContentStatusResponseModel
import com.galvenor.fluentu.net.models.ContentViewCountNetModel
import com.galvenor.fluentu.net.models.DefComprehensibles
import com.galvenor.fluentu.net.models.DefinitionResponse
import com.galvenor.fluentu.net.models.FlashCardResponse
import com.galvenor.fluentu.net.models.LinguisticResponse
import com.galvenor.fluentu.net.models.PlaylistResponse
import com.galvenor.fluentu.net.models.ProgressModel
import com.galvenor.fluentu.net.models.ProgressResponseModel
import com.galvenor.fluentu.net.models.RateContentResponse
import com.galvenor.fluentu.net.models.RecommendedModel
import com.galvenor.fluentu.net.models.SyncFluencyModel
import com.galvenor.fluentu.net.models.SyncVocabModel
import com.galvenor.fluentu.net.models.TopicsResponse
import com.galvenor.fluentu.net.models.UpdatedExample
import com.galvenor.fluentu.net.models.UserFlashcardResponse
import com.galvenor.fluentu.net.models.UserResponseModel
import com.galvenor.fluentu.net.models.VisitorHashResponse
import com.galvenor.fluentu.net.models.alternative_words.AlternativeRelationData
import com.galvenor.fluentu.net.models.alternative_words.AlternativeWordsData
import com.galvenor.fluentu.net.models.assignments.AssignmentsResponse
import com.galvenor.fluentu.net.models.courses.CoursesListResponse
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalResponse
import com.galvenor.fluentu.net.models.daily_goal.FreezeStreakResponse
import com.galvenor.fluentu.net.models.daily_goal.StreakRecoveryResponse
import com.galvenor.fluentu.net.models.sign.SignResponse
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse
import com.galvenor.fluentu.net.models.userdata.StartDataResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Streaming

interface ApiService {

    /**
     * Requests visitor hash.
     */
    @FormUrlEncoded
    @POST("token-free/")
    fun fetchVisitorHash(
            @Field("action") action: String,
            @Field("hash") key: String,
            @Field("user-agent") user_agent: String
    ): Single<VisitorHashResponse>

    /**
     * Get comprehensible wordlist.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchComprehensibles(
            @Field("access_token") access_token: String,
            @Field("date") date: Long,
            @Field("action") action: String
    ): Observable<Response<Comprehensibles>>

    /**
     * Get definitions.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchDefinitions(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("ids[]") definitionIds: List<Long>,
            @Field("data") data: Int,
            @Field("pinyin") pinyin: Int,
            @Field("example") example: Int,
            @Field("poster") poster: Int
    ): Observable<DefinitionResponse>

    /**
     * Sends the same three fields as fetchComprehensibles. Because the return is the bare
     * AlternativeWordsData, an HTTP error status reaches the subscriber as onError rather than as
     * a Response to inspect.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchAlternativeWords(
            @Field("access_token") access_token: String,
            @Field("date") date: Long,
            @Field("action") action: String
    ): Observable<AlternativeWordsData>

    /**
     * With the Result wrapper, neither an error status nor a failed connection ends the stream
     * with onError, so the caller must check isError() and the response inside. The fluency and
     * captions values are sent as whole strings, so callers serialize them beforehand.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncFluency(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("fluency") fluency: String,
            @Field("captions") captions: String
    ): Observable<Result<SyncFluencyModel>>

    /**
     * Create user
     *
     * @param email            Email of the user.
     * @param password         Password of the user.
     * @param visitor_hash     Visitor hash.
     * @param appsflyer_id     Apps flyer id.
     * @param ip Ip
     */
    @FormUrlEncoded
    @POST("signup/")
    fun signUp(
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("visitor-hash") visitor_hash: String,
            @Field("appsflyer_id") appsflyer_id: String,
            @Field("ip") ip: String,
            @Field("app_version") app_version: String,
            @Field("os_version") os_version: String,
            @Field("ad_tracking_enabled") ad_tracking_enabled: Boolean,
            @Field("idfa") idfa: String,
            @Field("segment-anonymous-id") segmentAnonymousId: String
    ): Observable<SignResponse>

    /**
     * Get list of assignments.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchAssignments(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long
    ): Observable<Response<AssignmentsResponse>>

    /**
     * Get linguistics/grammar content.
     */
    @FormUrlEncoded
    @POST("token-free/")
    fun fetchLinguistics(
            @Field("action") action: String,
            @Field("date") date: Long
    ): Observable<Response<LinguisticResponse>>

    /**
     * Wrapped in Response, so a 4xx or 5xx arrives as a value whose body() is null. The caller
     * checks isSuccessful before reading it. The vocab value is already a serialized string.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncVocab(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("vocab") vocab: String
    ): Observable<Response<SyncVocabModel>>

    /**
     * Posts to "refresh/" without an access_token, using the OAuth 2 token-request field names, so
     * the caller supplies grant_type itself. Because the return is a bare AccessToken, a rejected
     * refresh token arrives as an HttpException on the stream.
     */
    @FormUrlEncoded
    @POST("refresh/")
    fun refreshAccessToken(
            @Field("grant_type") grant_type: String,
            @Field("client_id") client_id: String,
            @Field("client_secret") client_secret: String,
            @Field("refresh_token") refresh_token: String
    ): Observable<AccessToken>

    /**
     * Only the token and action are sent, so no date or id from the client affects what the server
     * returns.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchThumbnail(
            @Field("access_token") access_token: String,
            @Field("action") action: String
    ): Observable<ContentThumbnailResponse>

    /**
     * Logs the activity on an entity.
     *
     * @param token           Access token for authentication.
     * @param action          Action to logActivity.
     * @param entity_type     Entity type.
     * @param entity_id       The entity id.
     * @param is_official     Whether the content is official.
     * @param activity        Activity to log.
     * @param device          Current device.
     * @param directVisit     Whether the content was opened directly.
     */
    @FormUrlEncoded
    @POST("access/")
    fun logActivity(
        @Field("access_token") token: String,
        @Field("action") action: String,
        @Field("entity-type") entity_type: String,
        @Field("entity-id") entity_id: String,
        @Field("is-official") is_official: Int,
        @Field("activity") activity: String,
        @Field("device") device: String,
        @Field("direct_visit") directVisit: Int): Observable<BaseResponse>

    /**
     * Update primary language
     */
    @FormUrlEncoded
    @POST("access/")
    fun setPrimaryLang(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("primary_lang") primary_lang: String): Observable<PrimaryLangResponse>

    /**
     * Requests access token
     *
     * @param code          The string containing the code.
     * @param redirect_uri  The redirect uri used for authorization.
     */
    @FormUrlEncoded
    @POST("token/")
    fun requestAccessToken(
            @Field("grant_type") grant_type: String,
            @Field("code") code: String,
            @Field("client_id") client_id: String,
            @Field("client_secret") clint_secret: String,
            @Field("redirect_uri") redirect_uri: String
    ): Observable<AccessToken>

    /**
     * Sends date and browse-date as two independent Long fields. The same pair appears in
     * fetchContentList and fetchFlashCards.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchCourses(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("browse-date") browseDate: Long
    ): Observable<CoursesListResponse>

    /**
     * Retrofit writes portion using its string form, so 0.5f becomes "0.5". The raw ResponseBody
     * is returned, so the caller must consume or close it to release the connection.
     */
    @FormUrlEncoded
    @POST("access/")
    fun reportPortion(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("entity_id") entity_id: Int,
            @Field("portion") portion: Float
    ): Observable<ResponseBody>

    /**
     * Fetches contents from user stream and courses.
     *
     * @param token   Access token for authentication.
     * @param action  Action to fetchContentList.
     * @param date    Date when modified.
     * @param browse_date Browse date.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchContentList(
            @Field("access_token") token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("browse-date") browse_date: Long,
            @Field("actions") actions: String
    ): Observable<ContentListResponseModel>

    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun deleteItems(
            @Field("access_token") access_token: String,
            @Field("ids") ids: String,
            @Field("action") action: String
    ): Observable<ResponseBody>

    /**
     * Sync the progress
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncProgress(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("progress") progress: String,
            @Field("ids[]") selected: List<Long>
    ): Observable<List<ProgressModel>>

    /**
     * Gets caption list
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchCaptions(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("ids[]") selected: List<Long>
    ): Observable<CaptionListModel>

    /**
     * A token-and-action request. TopicsResponse is parsed by whatever converter the Retrofit
     * instance was built with.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchTopics(
            @Field("access_token") access_token: String,
            @Field("action") action: String
    ): Observable<TopicsResponse>

    /**
     * Returns the unparsed, streamed ResponseBody, so success is judged only by the stream not
     * erroring. Besides the token and action, the date Long is the only payload.
     */
    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun submitDailySync(
            @Field("access_token") access_token: String,
            @Field("date") date: Long,
            @Field("action") action: String
    ): Observable<ResponseBody>

    /**
     * Every add-* field carries only the string passed in, not file contents, because a
     * form-encoded body has no part for raw bytes. srt_file goes out under add-captions.
     */
    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun uploadContentMedia(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("id") id: Long,
            @Field("add-poster") poster_file_name: String,
            @Field("add-captions") srt_file: String,
            @Field("add-comprehensible") comprehensible_file_name: String,
            @Field("add-examples") examples_file_name: String,
            @Field("add-mp3") mp3_file_name: String
    ): Observable<ResponseBody>

    /**
     * Get the authorization code.
     */
    @FormUrlEncoded
    @POST("auth/?response_type=code&client_id=testclient&state=auth")
    fun login(
            @Field("login") name: String,
            @Field("password") password: String
    ): Observable<CodeModel>

    /**
     * The singular action picks the server operation. The plural actions is a separate serialized
     * payload the caller prepares, sent alongside date.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchContentStatus(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("actions") actions: String
    ): Observable<ContentStatusResponseModel>

    /**
     * Fetches user information
     *
     * @param access_token  Token for authentication
     * @param action User
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchUser(
            @Field("access_token") access_token: String,
            @Field("action") action: String
    ): Observable<UserResponseModel>

    /**
     * Sends the same field set as fetchAlternativeWords. Retrofit writes body fields in
     * declaration order, so date comes before action.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchAlternativeRelations(
            @Field("access_token") access_token: String,
            @Field("date") date: Long,
            @Field("action") action: String
    ): Observable<AlternativeRelationData>

    /**
     * Sends underscored entity_type and entity_id, while logActivity and fetchEntityStatus send
     * hyphenated entity-type and entity-id, so the wire names differ between these calls. Here
     * directVisit is a String, whereas logActivity takes an Int.
     */
    @FormUrlEncoded
    @POST("access/")
    fun logVisit(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("entity_type") entityType: String,
            @Field("entity_id") entityId: Int,
            @Field("direct_visit") directVisit: String
    ): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("access/")
    fun fetchPlaylist(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("playlists") playlists: String,
            @Field("items") items: String
    ): Observable<PlaylistResponse>

    /**
     * Returns a Single, so exactly one BaseResponse or one error is emitted. The is-official flag
     * is an Int, not a Boolean, so callers pass a number.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchEntityStatus(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("entity-type") entityType: String,
            @Field("entity-id") entityId: String,
            @Field("is-official") is_official: Int
    ): Single<BaseResponse>

    /**
     * Freeze user streak
     */
    @FormUrlEncoded
    @POST("access/")
    fun freezeStreak(
            @Field("access_token") access_token: String,
            @Field("action") action: String
    ): Observable<FreezeStreakResponse>

    /**
     * Get user achievements
     */
    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun fetchAchievements(
            @Field("access_token") access_token: String,
            @Field("action") action: String
    ): Observable<AchievementResponse>

    /**
     * Recover user streak
     */
    @FormUrlEncoded
    @POST("access/")
    fun recoverStreak(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("client-time-zone") time_zone: String,
            @Field("recovery_action") recovery_action: String
    ): Observable<StreakRecoveryResponse>

    /**
     * Declares the same path, fields in the same order and the same BaseResponse type as
     * logActivity. Both therefore build identical requests for identical arguments.
     */
    @FormUrlEncoded
    @POST("access/")
    fun reportActivity(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("entity-type") entity_type: String,
            @Field("entity-id") entity_id: String,
            @Field("is-official") is_official: Int,
            @Field("activity") activity: String,
            @Field("device") device: String,
            @Field("direct_visit") directVisit: Int
    ): Observable<BaseResponse>


    /**
     * Fetches flashcards.
     *
     * @param token                Access token for authentication
     * @param action               Action to send
     * @param date                 Date of the last sync
     * @param browse_date          Browse date
     * @param actions              Actions to send
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchFlashCards(
            @Field("access_token") token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("browse-date") browse_date: Long,
            @Field("actions") actions: String
    ): Observable<FlashCardResponse>

    /**
     * The limit Int is written as decimal text. The definitions value is one serialized string
     * rather than an ids[] list, so identifiers are not sent as repeated keys.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchDefComprehensibles(
            @Field("access_token") access_token: String,
            @Field("limit") limit: Int,
            @Field("definitions") definitions: String,
            @Field("action") action: String
    ): Observable<Response<DefComprehensibles>>

    /**
     * Sends a caller-serialized actions payload. The outcome arrives as a BaseResponse, and an
     * HTTP error status fails the Observable.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendActions(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("actions") actions: String
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("access/")
    fun updateUserSettings(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @FieldMap fieldMap: Map<String, String>,
            @Field("marketing") marketing: String,
            @Field("reminders") reminders: String
    ): Observable<UserResponseModel>

    /**
     * Matches uploadContentMedia without add-captions and add-mp3, so only the poster,
     * comprehensible and example names are sent for the given id.
     */
    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun editContent(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("id") id: Long,
            @Field("add-poster") poster_file_name: String,
            @Field("add-comprehensible") comprehensible_file_name: String,
            @Field("add-examples") examples_file_name: String
    ): Observable<ResponseBody>

    /**
     * With the Result wrapper, a dropped connection yields a value whose isError() is true instead
     * of onError. Retries or fallbacks therefore depend on inspecting each emitted Result.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchUserFlashcards(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("actions") actions: String
    ): Observable<Result<UserFlashcardResponse>>

    /**
     * The Completable ignores the body: it completes on a 2xx status and errors otherwise, so the
     * status alone reports whether the hash was accepted. Unlike fetchVisitorHash, it sends no
     * user-agent field.
     */
    @FormUrlEncoded
    @POST("token-free/")
    fun registerVisitorHash(
            @Field("action") action: String,
            @Field("hash") key: String
    ): Completable

    /**
     * The parameter order is action then access_token, the reverse of the other methods. Both are
     * Strings, so a swapped positional call still compiles.
     */
    @FormUrlEncoded
    @POST("access/")
    fun postAction(
            @Field("action") action: String,
            @Field("access_token") access_token: String
    ): Completable

    /**
     * A token-free call, so it needs no access_token. Retrofit URL-encodes the address as a form
     * field, so "@" is sent as "%40".
     */
    @FormUrlEncoded
    @POST("token-free/")
    fun checkEmail(
        @Field("action") action: String,
        @Field("email") email: String
    ): Observable<CheckEmailDataResponse>

    /**
     * The Result wraps RateContentResponse, the same type submitRating returns, so one handler can
     * process both responses.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchContentRatings(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long
    ): Observable<Result<RateContentResponse>>

    /**
     * Because comment and type are non-null Strings, a rating without a comment still sends an
     * empty comment field. The rating Int goes out as decimal text.
     */
    @FormUrlEncoded
    @POST("access/")
    fun submitRating(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("date") date: Long,
            @Field("id") id: Long,
            @Field("rating") rating: Int,
            @Field("comment") comment: String,
            @Field("type") type: String
    ): Observable<Result<RateContentResponse>>

    /**
     * Returns a ProgressResponseModel from the token and action alone, and a non-2xx status fails
     * the stream with onError.
     */
    @FormUrlEncoded
    @POST("access/")
    fun getProgress(
        @Field("access_token") access_token: String,
        @Field("action") action: String
    ): Observable<ProgressResponseModel>

    /**
     * Sends the offline progress JSON under the given action ("school-progress").
     */
    @FormUrlEncoded
    @POST("access/")
    fun saveProgress(
        @Field("access_token") access_token: String,
        @Field("action") action: String,
        @Field("actions") actions: String
    ): Observable<BaseResponse>

    /**
     * Sends only the token and action; any HTTP error status ends the Observable with onError.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchRecommended(
        @Field("access_token") access_token: String,
        @Field("action") action: String
    ): Observable<RecommendedModel>

    /**
     * Retrofit does not care about annotation order. receiptJson and signature are form-encoded as
     * given, so the caller must pass the exact strings the server is to check.
     */
    @POST("access/")
    @FormUrlEncoded
    fun verifyPurchase(
        @Field("access_token") access_token: String,
        @Field("action") action: String,
        @Field("receiptJson") receiptJson: String,
        @Field("signature") signature: String
    ): Observable<CheckPurchaseResponse>

    /**
     * Returns the same CheckPurchaseResponse as verifyPurchase but sends no receipt or signature,
     * so the server answers from the token and action alone.
     */
    @POST("access/")
    @FormUrlEncoded
    fun checkPurchase(
        @Field("access_token") access_token: String,
        @Field("action") action: String
    ): Observable<CheckPurchaseResponse>

    /**
     * The Response wrapper exposes the status and headers. Because body() is null for a non-2xx
     * status, it must be checked before use.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchUpdatedExamples(
            @Field("access_token") access_token: String,
            @Field("date") date: Long,
            @Field("action") action: String): Observable<Response<UpdatedExample>>

    /**
     * Update the daily goal.
     */
    @FormUrlEncoded
    @POST("access/")
    fun updateDailyGoal(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("client-time-zone") time_zone: String,
            @Field("points") points: String,
            @Field("date") date: Long
    ): Observable<DailyGoalResponse>

    /**
     * Returns a StartDataResponse from the token and action alone. Like the other bare-model
     * calls, it reports an HTTP failure through onError.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchStartData(
            @Field("access_token") access_token: String,
            @Field("action") action: String
    ): Observable<StartDataResponse>

    /**
     * Sends device and tracking information.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendDeviceInfo(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("ad_tracking_enabled") ad_tracking_enabled: Boolean,
            @Field("ip") ip: String,
            @Field("idfa") idfa: String,
            @Field("app_version") app_version: String,
            @Field("os_version") os_version: String,
            @Field("device_class") device_class: String,
            @Field("appsflyer_id") appsflyer_id: String
    ): Observable<ResponseBody>

    /**
     * Here data is one caller-serialized string. The Response wrapper lets the caller tell an
     * error status apart from an empty body.
     */
    @FormUrlEncoded
    @POST("access/")
    fun fetchContentViewCounts(
            @Field("access_token") access_token: String,
            @Field("action") action: String,
            @Field("data") data: String
    ): Observable<Response<ContentViewCountNetModel>>
}
