/*
 * Declares a stream of ad-enabled flags and the AdsData pair of flag and id.
 */
package ads

import io.reactivex.Observable

interface AdsSource {
    fun observeAdsEnabled(): Observable<Boolean>
    data class AdsData(val enabled: Boolean, val id: String?)
}
