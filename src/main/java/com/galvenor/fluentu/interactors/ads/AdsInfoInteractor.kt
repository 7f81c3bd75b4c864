/*
 * sendAdsSettings is cold: on subscription it reads the advertising data on an io thread, then
 * builds one request. The request carries the access token, IP address, app version, Android API
 * level, injected device class, AppsFlyer id and Android id. readAdsData and appVersion fall back
 * to false or empty values instead of failing, so only the request itself can end the stream with
 * an error. No observe scheduler is set.
 */
package com.galvenor.fluentu.interactors.ads

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.galvenor.fluentu.net.FluentUAPI
import com.galvenor.fluentu.net.RestClient
import com.galvenor.fluentu.utils.NetUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody

/**
 * Reads the advertising id and whether ad tracking is allowed (through Google Play services when
 * available) and posts them with the device details ("set-advertisement-params").
 */
class AdsInfoInteractor @Inject constructor(
    private val restClient: RestClient,
    private val context: Context,
    @Named("deviceClass") private val deviceClass: String,
    private val sharedHelper: SharedHelper
) : IAdsInfoInteractor {

    /**
     * The !! on the API's result and on each item turn a null into a NullPointerException, which
     * reaches the subscriber as an error.
     */
    override fun sendAdsSettings(): Observable<ResponseBody> {
        // fromCallable on the io scheduler keeps the blocking advertising-id lookup off the main
        // thread, where Google Play services refuses it.
        return Observable.fromCallable { readAdsData() }
            .subscribeOn(Schedulers.io())
            .flatMap { data ->
                restClient.api.sendAdvertisementParams(
                    sharedHelper.accessToken,
                    FluentUAPI.ACTION_SET_ADS_PARAMS,
                    data.enabled,
                    NetUtils.getIPAddress(),
                    data.id,
                    appVersion(),
                    "API " + Build.VERSION.SDK_INT,
                    deviceClass,
                    AppsFlyerLib.getInstance().getAppsFlyerUID(context),
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                )!!.map { it!! }
            }
    }

    /**
     * Without Google Play services, or when the lookup fails, ads count as disabled with an empty
     * id; they are enabled only when the user has not limited ad tracking.
     */
    private fun readAdsData(): AdsData {
        // These defaults are the answer whenever Play services is missing or the lookup throws.
        var advertisingId = ""
        var enabled = false
        val isGooglePlay = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        if (isGooglePlay) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // A null id becomes empty, so the request always gets a string.
                advertisingId = adInfo.id ?: ""
                enabled = !adInfo.isLimitAdTrackingEnabled
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return AdsData(enabled, advertisingId)
    }

    private fun appVersion(): String {
        return try {
            // An empty string stands in when versionName is null or the package lookup throws.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Carries the lookup result from the io callable into the request.
     */
    private data class AdsData(val enabled: Boolean, val id: String)
}
