/*
 * Reads the JSON keys isValid and isUsed into the valid and used flags.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

data class CheckEmailResponse(
    @SerializedName("isValid") var valid: Boolean,
    @SerializedName("isUsed") var used: Boolean
    )
