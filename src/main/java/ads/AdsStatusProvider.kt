/*
 * Reads the device's advertising-ID state through Google Play Services and exposes it as a
 * one-item Observable. The lookup runs inside observeAdsEnabled on the caller's thread, before
 * subscribeOn takes effect. Only the emission and the MultiCaseMapper step move to the io
 * scheduler. When Play Services is unavailable, or the lookup throws, enabled stays false.
 */
package ads

import android.content.Context
import app.api.ApiClient
import app.sync.MultiCaseMapper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class AdsStatusProvider @Inject constructor(
        val restClient: ApiClient,
        val context: Context,
        @Named("deviceClass") val deviceClass: String
) : AdsSource {
    override fun observeAdsEnabled(): Observable<Boolean> {

        var advertisingId = ""
        var enabled = false

        val isGooglePlay = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

        if (isGooglePlay) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // If the id is null, this throws before enabled is assigned, so the catch leaves
                // enabled false and advertisingId at its initial value.
                advertisingId = adInfo.id!!
                enabled = !adInfo.isLimitAdTrackingEnabled
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return Observable.just(AdsSource.AdsData(enabled, advertisingId))
                .subscribeOn(Schedulers.io())
                .flatMap(MultiCaseMapper(this, 3) as io.reactivex.functions.Function<AdsSource.AdsData, Observable<Boolean>>)
    }

}
