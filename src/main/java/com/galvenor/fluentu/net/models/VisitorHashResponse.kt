package com.galvenor.fluentu.net.models

import mj.b_2

/**
 * Adds abTestModels and hash to BaseResponse; both stay null unless set.
 */
class VisitorHashResponse : BaseResponse() {

    @b_2("data")
    var abTestModels: List<ABTestModel>? = null

    var hash: String? = null
}
