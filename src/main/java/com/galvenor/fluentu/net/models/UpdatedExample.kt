/*
 * Gson maps the JSON "data" key to a nullable list of uuid strings.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

data class UpdatedExample(
        @SerializedName("data")
        var uuids : List<String>? )
