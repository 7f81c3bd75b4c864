/*
 * Contract for posting the advertising settings; the answer body is returned raw.
 */
package com.galvenor.fluentu.interactors.ads

import okhttp3.ResponseBody
import io.reactivex.Observable

/**
 * Sends the device's advertising settings to the server.
 */
interface IAdsInfoInteractor {
    fun sendAdsSettings(): Observable<ResponseBody>
}
