/*
 * Declares the Retrofit contract for the app's backend calls, every one a form-encoded POST to a
 * relative path. The paths are token/ and refresh/ for token exchange, ordinary-auth/ and signup/
 * for credentials, token-free/ for calls without a user token, and access/ for the rest. Most
 * methods share access/ and differ only in the action form field, which callers fill from the
 * companion constants, so each of them also takes the access_token obtained through
 * getOrdinaryAuth, then getAccessToken or refreshToken. The return type decides error handling:
 * plain Observable or Single fail on non-2xx replies, Response wrappers emit the status and body
 * instead, Result wrappers also turn network failures into values, and Completable discards the
 * body.
 */
package com.galvenor.fluentu.net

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
import com.galvenor.fluentu.net.models.ScenariosModel
import com.galvenor.fluentu.net.models.SyncFluencyModel
import com.galvenor.fluentu.net.models.SyncVocabModel
import com.galvenor.fluentu.net.models.TopicFormatModel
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
import com.galvenor.fluentu.net.models.lang.LangResponse
import com.galvenor.fluentu.net.models.sign.SignResponse
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse
import com.galvenor.fluentu.net.models.userdata.StartDataResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * Retrofit generates the implementation at runtime from these annotations. Every path here is
 * relative and resolves against the Retrofit base URL, which Retrofit requires to end in a slash.
 */
interface FluentUAPI {
    @FormUrlEncoded
    @POST("token/")
    fun getAccessToken(
        @Field("grant_type") grant_type: String?,
        @Field("code") code: String?,
        @Field("client_id") client_id: String?,
        @Field("client_secret") client_secret: String?,
        @Field("redirect_uri") redirect_uri: String?,
    ): Observable<AccessToken?>

    /**
     * Same form as getAccessToken, with refresh_token in place of code and redirect_uri and posted
     * to its own path. It returns the same AccessToken type, so callers can handle both results in
     * one place.
     */
    @FormUrlEncoded
    @POST("refresh/")
    fun refreshToken(
        @Field("grant_type") grant_type: String?,
        @Field("client_id") client_id: String?,
        @Field("client_secret") client_secret: String?,
        @Field("refresh_token") refreshToken: String?,
    ): Observable<AccessToken?>

    /**
     * The fixed query string stays in the URL while the six fields travel in the body, so the
     * server gets both. action_time is a Long sent as its decimal text; a CodeModel comes back for
     * the token exchange.
     */
    @FormUrlEncoded
    @POST("ordinary-auth/?response_type=code&client_id=YOUR_CLIENT_ID&state=auth")
    fun getOrdinaryAuth(
        @Field("login") login: String?,
        @Field("password") password: String?,
        @Field("impersonate_id") impersonate: String?,
        @Field("signature") signature: String?,
        @Field("action_time") authTime: Long,
        @Field("key_id") keyID: String?,
    ): Observable<CodeModel?>

    /**
     * ad_tracking_enabled is a Boolean, which Retrofit's default conversion sends as the text true
     * or false. Any of the String identifiers left null is simply absent from the form.
     */
    @FormUrlEncoded
    @POST("signup/")
    fun signUp(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("visitor-hash") visitorHash: String?,
        @Field("appsflyer_id") appsflyerId: String?,
        @Field("ip") appsFlyerIp: String?,
        @Field("app_version") appVersion: String?,
        @Field("os_version") osVersion: String?,
        @Field("ad_tracking_enabled") adTrackEnabled: Boolean,
        @Field("idfa") idfa: String?,
        @Field("segment-anonymous-id") segmentAnonymousId: String?,
        @Field("device_id") deviceId: String?,
    ): Observable<SignResponse?>

    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun getAudioByIds(
        @Field("access_token") accessToken: String?,
        @Field("ids") audioIds: String?,
        @Field("action") action: String?,
    ): Observable<ResponseBody?>

    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun sendContentZip(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("id") id: Long,
        @Field("add-poster") poster: String?,
        @Field("add-captions") captions: String?,
        @Field("add-comprehensible") comprehencible: String?,
        @Field("add-examples") examples: String?,
        @Field("add-mp3") mp3: String?,
    ): Observable<ResponseBody?>

    /**
     * Same request as sendContentZip without the captions and mp3 flags, also streamed.
     */
    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun sendFlashcardZip(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("id") id: Long,
        @Field("add-poster") poster: String?,
        @Field("add-comprehensible") comprehencible: String?,
        @Field("add-examples") examples: String?,
    ): Observable<ResponseBody?>

    /**
     * Returns Single, so it emits exactly one BaseResponse or one error. Its keys are hyphenated
     * (entity-type, entity-id) while sendContentDetail uses underscores; copying fields between
     * the two must keep each spelling. is-official is an Int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendContentLearnedEvent(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("entity-type") contentType: String?,
        @Field("entity-id") contentID: String?,
        @Field("is-official") isOfficial: Int,
    ): Single<BaseResponse?>

    /**
     * course_id is an Int, while most ids elsewhere in this interface are Long, so larger ids
     * cannot be passed here without narrowing.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendCourseViewed(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("course_id") courseID: Int,
    ): Observable<ResponseBody?>

    /**
     * direct_visit is a String here but an Int in the two engagement events, so callers convert
     * differently for each.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendContentDetail(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("entity_type") entityType: String?,
        @Field("entity_id") entityID: Int,
        @Field("direct_visit") directVisit: String?,
    ): Observable<ResponseBody?>

    /**
     * portion is a Float turned into text by toString, so 0.25f is sent as 0.25, but values below
     * 0.001 switch to exponent form, e.g. 0.0001f is sent as 1.0E-4.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendContentPortionConsumed(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("entity_id") entityID: Int,
        @Field("portion") portion: Float,
    ): Observable<ResponseBody?>

    /**
     * The genres field carries JSON text that the caller serialises beforehand. Form encoding
     * percent-escapes its braces and quotes on the wire, and the server receives the decoded
     * string.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendFavouritesGenres(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("genres") json: String?,
    ): Observable<ResponseBody?>

    /**
     * Has exactly the same fields and return type as sendContentEngagedStarted, so the two
     * requests differ only in the argument values passed, such as action. The two Int flags are
     * sent as decimal text.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendContentEngagedEvent(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("entity-type") contentType: String?,
        @Field("entity-id") entityID: String?,
        @Field("is-official") isOfficial: Int,
        @Field("activity") activity: String?,
        @Field("device") device: String?,
        @Field("direct_visit") direct_visit: Int,
    ): Observable<BaseResponse?>

    /**
     * Mirror of sendContentEngagedEvent; keep the two field lists in step when either changes.
     */
    @FormUrlEncoded
    @POST("access/")
    fun sendContentEngagedStarted(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("entity-type") contentType: String?,
        @Field("entity-id") entityID: String?,
        @Field("is-official") isOfficial: Int,
        @Field("activity") activity: String?,
        @Field("device") device: String?,
        @Field("direct_visit") direct_visit: Int,
    ): Observable<BaseResponse?>

    @FormUrlEncoded
    @POST("access/")
    fun setUserSettings(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @FieldMap stringObjectMap: Map<String?, String>?,
        @Field("marketing") marketing: String?,
        @Field("reminders") reminders: String?,
    ): Observable<UserResponseModel?>

    /**
     * Needs only the token and action. It returns the same UserResponseModel type as
     * setUserSettings, so both results can share one handler.
     */
    @FormUrlEncoded
    @POST("access/")
    fun getUserData(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<UserResponseModel?>

    /**
     * The receipt goes out as raw JSON text under receiptJson together with its signature. The
     * result type is shared with cancelInAppPurchase.
     */
    @FormUrlEncoded
    @POST("access/")
    fun checkInAppPurchase(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("receiptJson") receipt: String?,
        @Field("signature") signature: String?,
    ): Observable<CheckPurchaseResponse?>

    /**
     * Takes no purchase data beyond the token and action.
     */
    @FormUrlEncoded
    @POST("access/")
    fun cancelInAppPurchase(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<CheckPurchaseResponse?>

    /**
     * date is a Long sent as decimal text. The reply is a raw ResponseBody, so parsing it and
     * closing it are left to the subscriber.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncVocabCore(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
    ): Observable<ResponseBody?>

    @FormUrlEncoded
    @POST("access/")
    fun getProgressByIDs(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("progress") progress: String?,
        @Field("ids[]") ids: List<Long>?,
    ): Observable<List<ProgressModel?>?>?

    @FormUrlEncoded
    @POST("access/")
    fun syncFluency(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("fluency") fluency: String?,
        @Field("captions") comprehensibles: String?,
    ): Observable<Result<SyncFluencyModel?>?>?

    @FormUrlEncoded
    @POST("access/")
    fun getTopicsList(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<TopicsResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun getStartUserInfo(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<StartDataResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun getCaptionsByIDs(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("ids[]") ids: List<Long>?,
    ): Observable<CaptionListModel?>?

    @FormUrlEncoded
    @POST("access/")
    fun getDefinitionByID(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("ids[]") ids: List<Long>?,
        @Field("data") idData: Int,
        @Field("pinyin") pinyin: Int,
        @Field("example") example: Int,
        @Field("poster") poster: Int,
    ): Observable<DefinitionResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun sendAdvertisementParams(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("ad_tracking_enabled") trackingEnabled: Boolean,
        @Field("ip") ip: String?,
        @Field("idfa") idfa: String?,
        @Field("app_version") appVersion: String?,
        @Field("os_version") osVersion: String?,
        @Field("device_class") device: String?,
        @Field("appsflyer_id") appsflyerId: String?,
        @Field("device_id") deviceId: String?,
    ): Observable<ResponseBody?>?

    @FormUrlEncoded
    @POST("access/")
    fun getUserLanguages(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<LangResponse>

    /**
     * The Int parameter named index is sent under the key level. Returns the same LangResponse
     * type as getUserLanguages, and neither one is nullable.
     */
    @FormUrlEncoded
    @POST("access/")
    fun setUserLanguage(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("code") code: String?,
        @Field("level") index: Int,
    ): Observable<LangResponse>

    /**
     * Posted to token-free/ without access_token, so it works before any account token exists. The
     * parameter named id carries the email address.
     */
    @FormUrlEncoded
    @POST("token-free/")
    fun checkEmailIsValidAndUsed(
        @Field("action") action: String?,
        @Field("email") id: String?,
    ): Observable<CheckEmailDataResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun getComprehensibles(
        @Field("access_token") accessToken: String?,
        @Field("date") date: Long,
        @Field("action") action: String?,
    ): Observable<Response<Comprehensibles?>?>

    /**
     * Wrapping in Response makes a non-2xx reply a normal emission whose body() is null, so
     * callers check isSuccessful instead of waiting for onError. Network failures still arrive as
     * onError.
     */
    @FormUrlEncoded
    @POST("token-free/")
    fun getLinguisticData(
        @Field("action") action: String?,
        @Field("date") date: Long,
    ): Observable<Response<LinguisticResponse?>?>

    /**
     * data is one pre-built String. The reply is Response-wrapped like getLinguisticData, so the
     * status must be checked before reading the body.
     */
    @FormUrlEncoded
    @POST("access/")
    fun getContentViewsCount(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("data") data: String?,
    ): Observable<Response<ContentViewCountNetModel?>?>

    /**
     * limit goes out as decimal text and definitions as one String the caller has already joined.
     * The reply is Response-wrapped, so an HTTP error shows up as a null body, not as onError.
     */
    @FormUrlEncoded
    @POST("access/")
    fun getDefinitionPreviewData(
        @Field("access_token") accessToken: String?,
        @Field("limit") limit: Int,
        @Field("definitions") definitions: String?,
        @Field("action") action: String?,
    ): Observable<Response<DefComprehensibles?>?>

    /**
     * Takes one content id, whereas getCaptionsByIDs takes a list. Both return CaptionListModel,
     * so their results can be handled alike.
     */
    @FormUrlEncoded
    @POST("access/")
    fun getCaptionsByContentId(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("id") id: Long,
    ): Observable<CaptionListModel?>?

    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun getDefinitions(
        @Field("access_token") accessToken: String?,
        @Field("date") timestamp: Long,
        @Field("action") action: String?,
    ): Observable<ResponseBody?>?

    @FormUrlEncoded
    @POST("token-free/")
    @Streaming
    fun getContent(
        @Field("date") timestamp: Long,
        @Field("action") action: String?,
    ): Call<ResponseBody?>?

    @FormUrlEncoded
    @POST("access/")
    fun syncContentRating(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
    ): Observable<Result<RateContentResponse?>?>

    /**
     * vocab is a payload serialised by the caller. The Response wrapper leaves status checks to
     * the subscriber.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncVocab(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("vocab") vocab: String?,
    ): Observable<Response<SyncVocabModel?>?>

    /**
     * Returns a parsed AlternativeWordsData, whereas getAlternativeWords streams raw bytes. date
     * comes before action in this signature, so positional calls must follow each method's own
     * order.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncAlternativeWords(
        @Field("access_token") accessToken: String?,
        @Field("date") date: Long,
        @Field("action") action: String?,
    ): Observable<AlternativeWordsData?>

    /**
     * Streams an unparsed body that the subscriber must read completely and close.
     */
    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun getAlternativeWords(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<ResponseBody?>?

    @FormUrlEncoded
    @POST("access/")
    fun syncAlternativeWordsRelations(
        @Field("access_token") accessToken: String?,
        @Field("date") date: Long,
        @Field("action") action: String?,
    ): Observable<AlternativeRelationData?>?

    @FormUrlEncoded
    @POST("access/")
    fun getUpdatedExamples(
        @Field("access_token") accessToken: String?,
        @Field("date") date: Long,
        @Field("action") action: String?,
    ): Observable<Response<UpdatedExample?>?>

    /**
     * Token-free and streamed. text is form-encoded as UTF-8, so non-ASCII characters are
     * percent-escaped on the wire, and the audio body must be read and closed by the subscriber.
     */
    @FormUrlEncoded
    @POST("token-free/")
    @Streaming
    fun getTextToSpeechAudio(
        @Field("action") action: String?,
        @Field("text") text: String?,
    ): Observable<ResponseBody?>?

    @FormUrlEncoded
    @POST("access/")
    fun syncProgress(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<ProgressResponseModel?>?

    @FormUrlEncoded
    @POST("access/")
    fun syncSchoolProgress(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("actions") actions: String?,
    ): Observable<BaseResponse?>?

    @FormUrlEncoded
    @POST("access/")
    @Deprecated("")
    fun syncFlashcardList(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("browse-date") browseData: Long,
        @Field("actions") learningRequestModels: String?,
    ): Observable<FlashCardResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun getContentList(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("browse-date") browseData: Long,
        @Field("actions") learningRequestModels: String?,
    ): Observable<ContentListResponseModel?>?

    @FormUrlEncoded
    @POST("access/")
    fun syncUserPlaylist(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("playlists") learningRequestModels: String?,
        @Field("items") items: String?,
    ): Observable<PlaylistResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun getContentStatus(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("actions") to: String?,
    ): Observable<ContentStatusResponseModel?>?

    @FormUrlEncoded
    @POST("access/")
    fun rateContent(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("id") id: Long,
        @Field("rating") rating: Int,
        @Field("comment") comment: String?,
        @Field("type") type: String?,
    ): Observable<Result<RateContentResponse?>?>?

    @FormUrlEncoded
    @POST("access/")
    fun activateFreeze(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<FreezeStreakResponse?>

    /**
     * Result wrapping turns even network failures into values. Check isError() for the exception,
     * then response() for the status and body, because onError is not used for those failures.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncFlashcardUsageState(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("actions") learningRequestModels: String?,
    ): Observable<Result<UserFlashcardResponse?>?>

    /**
     * Response-wrapped, so an HTTP error arrives as a normal emission with a null body.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncAssignmentsList(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
    ): Observable<Response<AssignmentsResponse?>?>

    /**
     * The count is passed as a String under the key points, so the caller formats the number.
     * client-time-zone is the same key that restoreStreak sends.
     */
    @FormUrlEncoded
    @POST("access/")
    fun syncDailyGoal(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("client-time-zone") zone: String?,
        @Field("points") newItemsCount: String?,
        @Field("date") date: Long,
    ): Observable<DailyGoalResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun getRecommendedContent(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("limit") limit: Int,
    ): Observable<RecommendedModel?>?


    @FormUrlEncoded
    @POST("access/")
    fun syncCoursesList(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("date") date: Long,
        @Field("browse-date") browseData: Long,
    ): Observable<CoursesListResponse?>?

    @FormUrlEncoded
    @POST("token-free/")
    fun trackRegistrationStarted(
        @Field("action") action: String?,
        @Field("hash") hash: String?,
    ): Completable?

    @FormUrlEncoded
    @POST("access/")
    fun trackRegistrationComplete(
        @Field("action") action: String?,
        @Field("access_token") accessToken: String?,
    ): Completable?


    @FormUrlEncoded
    @POST("access/")
    @Streaming
    fun getAchievements(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<AchievementResponse?>?

    @POST("token-free/")
    @FormUrlEncoded
    fun getVisitorHash(
        @Field("action") action: String?,
        @Field("hash") hash: String?,
        @Field("user-agent") userAgent: String?,
    ): Single<VisitorHashResponse?>

    /**
     * recovery_action takes the option argument as text. It is posted together with the same
     * client-time-zone key used by syncDailyGoal.
     */
    @FormUrlEncoded
    @POST("access/")
    fun restoreStreak(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("client-time-zone") zone: String?,
        @Field("recovery_action") option: String?,
    ): Observable<StreakRecoveryResponse?>?

    @FormUrlEncoded
    @POST("access/")
    fun sendExploreViewed(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("section") section: String?,
    ): Observable<ResponseBody?>?

    @FormUrlEncoded
    @POST("access/")
    fun sendMyContentViewed(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("section") section: String?,
    ): Observable<ResponseBody?>?

    @FormUrlEncoded
    @POST("access/")
    fun checkLanguageSettings(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
        @Field("primary_lang") lang: String?,
    ): Observable<PrimaryLangResponse?>?

    @FormUrlEncoded
    @POST("token-free/")
    fun getTopicsFormatsList(
        @Field("action") action: String?,
    ): Observable<TopicFormatModel?>?

    @FormUrlEncoded
    @POST("access/")
    fun getRecombeeScenarios(
        @Field("access_token") accessToken: String?,
        @Field("action") action: String?,
    ): Observable<ScenariosModel>?

    companion object {
        // Each value below is sent in a method's action field. A misspelt value still compiles and
        // still produces a well-formed request carrying an action string the caller did not
        // intend.
        const val GET_USER_DATA_ACTION: String = "get-user-data"

        const val ACTION_GET_CAPTIONS_BY_IDS: String = "get-captions-by-ids"

        const val ACTION_GET_MP3: String = "get-mp3"

        // This constant and ACTION_SET_ADS_PARAMS hold the same string, so either one sends an
        // identical action.
        const val SET_ADS_PARAM: String = "set-advertisement-params"

        const val ACTION_SET_ADS_PARAMS: String = "set-advertisement-params"

        const val SET_USER_SETTINGS_ACTION: String = "set-user-settings"

        const val CHECK_IN_APP_ACTION: String = "check-iap-google"

        const val CANCEL_IN_APP_ACTION: String = "cancel-iap-google"

        const val CONTENT_LISTS_ACTION: String = "content-lists"

        const val ACTION_EMAIL_CHECK: String = "check-email-is-valid-and-used"

        const val ACTION_CONTENT_ZIP: String = "content-zip"

        const val ACTION_FLASHCARD_ZIP: String = "flashcard-zip"

        const val ACTION_USER_PLAYLIST: String = "user-playlist"

        const val ACTION_COMPREHENSIBLE: String = "comprehensible"

        const val ACTION_LINGUISTIC: String = "get-linguistic-data"

        const val ACTION_GET_CAPTION_BY_CONTENT_ID: String = "get-captions"

        const val ACTION_GET_DEFINITIONS_SYNC: String = "definitions"

        const val ACTION_WORD_ITEM: String = "words"

        const val ACTION_GET_UPDATED_EXAMPLE: String = "get-updated-examples"

        const val ACTION_TEXT_TO_SPEECH: String = "text-to-speech"

        // This value and SYNC_VOCAB_CORE differ only by the -core suffix, and both are plain
        // Strings, so the compiler cannot catch one used in place of the other.
        const val SYNC_VOCAB: String = "vocab"
        const val SYNC_VOCAB_CORE: String = "vocab-core"

        const val SYNC_FLUENCY: String = "user-fluency"

        const val ACTION_ALTERNATIVE_WORD: String = "alternative-words"

        const val ACTION_PROGRESS_ALL: String = "progress-all"

        const val ACTION_SCHOOL_PROGRESS: String = "school-progress"

        const val ACTION_RATE_CONTENT: String = "rate-content"

        const val ACTION_USER_FLASHCARD: String = "user-flashcards"

        const val ACTION_CONTENT_STATUS: String = "content-status"

        const val FLASHCARD_LIST_ACTION: String = "flashcard-list"

        const val ACTION_RECOMENDED_CONTENT: String = "get-recommended-content"

        const val ACTION_ASSIGNMENTS: String = "assignments"

        const val ACTION_VISITOR_HASH: String = "visitor-hash"

        const val COURSES_LIST_ACTION: String = "course-list"

        // Values prefixed event/, ab/ or user-language/ are still plain form-field values. Their
        // slash stays inside the body and never changes the path a request is posted to.
        const val ACTION_COURSE_VIEWED: String = "event/course-viewed"

        const val ACTION_GET_COURSES_DATA: String = "get-courses-data"

        const val ACTION_GET_CONTENTS_DATA: String = "get-contents-data"

        const val ACTION_GET_DEFINITIONS_DATA: String = "get-definitions-data"

        const val ACTION_GET_RECOMBEE_SCENARIOS: String = "get-recombee-scenarios"

        const val ACTION_SET_GENRES: String = "set-favorite-genres"

        const val AB_TRACK_REGISTRATION_STARTED: String = "ab/track-registration-started"

        const val AB_TRACK_REGISTRATION_COMPLETED: String = "ab/track-registration-completed"

        const val ACTION_GET_ACHIEVEMENTS: String = "user-achievements"

        const val ACTION_STREAK_FREEZE_BUY: String = "user-streak-freeze-buy"

        const val ACTION_START_USER_INFO: String = "get-start-user-info"

        const val ACTION_USER_DAILY_GOAL: String = "user-daily-goal"

        const val ACTION_STREAK_RECOVERY: String = "user-streak-recovery"

        const val ACTION_CONTENT_ENGAGED: String = "event/content-engaged"

        const val ACTION_CONTENT_ENGAGED_STARTED: String = "event/content-engagement-started"

        const val ACTION_CONTENT_DETAIL: String = "event/content-detail-screen-viewed"

        const val ACTION_CONTENT_LEARNED: String = "event/content-100-learned"

        const val ACTION_CONTENT_POSTION_CONSUMED: String = "event/content-portion-consumed"

        const val ACTION_EXPLORE_VIEWED: String = "event/explore-viewed"

        const val ACTION_MY_CONTENT_VIEWED: String = "event/my-content-viewed"

        const val ACTION_PREVIEW_CAPTION: String = "get-definitions-preview-captions"

        // Both user-language values share one prefix and differ only in what follows it.
        const val ACTION_SET_USER_LANG: String = "user-language/set-user-primary-language"

        const val ACTION_USER_LANGUAGES: String = "user-language/get-user-languages-list"

        const val ACTION_GET_AUDIO_LIST_ZIP: String = "get-audio-list-zip"

        const val ACTION_GET_AUDIO_CONTENT_ZIP: String = "get-audio-content-zip"

        // Kept as a String, not an Int, so it can go straight into a String form field without
        // conversion.
        const val ANDROID_PLATFORM: String = "4"

        const val MIXPANEL_TYPE: String = "Mixpanel"

        const val ACTION_GET_CONTENT_VIEWS_COUNT: String = "content-views-count"

        const val ACTION_TOPICS: String = "get-topics"

        const val ACTION_CHECK_LANG_SETTINGS: String = "check-language-settings"

        const val ACTION_TOPICS_FORMATS: String = "formats-topics"

        // These three are capitalised words, unlike the lowercase hyphenated action values. Kotlin
        // string equality is case-sensitive, so comparisons must match the case exactly.
        const val WATCHED_ACTIVIY: String = "Watched"

        const val LISTENED_ACTIVIY: String = "Listened"

        const val LEARNED_ACTIVIY: String = "Learned"
    }
}
