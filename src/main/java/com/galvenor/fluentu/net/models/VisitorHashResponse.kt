/*
 * Extends BaseResponse, and Gson maps the JSON "data" key to the A/B test list and the "hash" key
 * by its field name.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

class VisitorHashResponse : BaseResponse() {

    @SerializedName("data")
    var abTestModels: List<ABTestModel>? = null

    var hash: String? = null
}
