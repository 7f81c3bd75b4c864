/*
 * Holds a success flag and error code parsed from JSON.
 */
package com.galvenor.fluentu.net.models.sign

import com.google.gson.annotations.SerializedName

class SignData(
    val success: Int?,
    @SerializedName("error_code") val errorCode: Int?
)
