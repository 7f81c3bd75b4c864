/*
 * Gson reads the JSON "data" object into a nested holder whose tracked flag defaults to false.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

class RegistrationTrackResponse {

    @SerializedName("data")
    internal var data: TrackedData? = null

    inner class TrackedData {
        var tracked: Boolean = false
    }
}
